/*
 * Lists the debit cards the server reports as supported. onActivityCreated creates an empty list
 * and a DebitCardLimitAdapter, then starts a querySupportBank request with "DEDUCT".
 * DebitCardQueryCallback appends to the package-visible cards list and refreshes the adapter, so
 * both fields must exist before the query starts.
 */
package com.dorrafen.paymentselect;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorrafen.adapter.DebitCardLimitAdapter;
import com.dorrafen.api.ApiService;
import com.dorrafen.base.BaseListFragment;
import com.dorrafen.superpayment.model.BindCardBin;

import java.util.ArrayList;
import java.util.List;

public class DebitCardListFragment extends BaseListFragment<BindCardBin> {

    public static DebitCardListFragment newInstance() {
		return new DebitCardListFragment();
	}
    
    private void queryDebitCards(){
		 ApiService.querySupportBank("DEDUCT", new DebitCardQueryCallback(this ,getContext()));  
    }
    
    /**
     * Package-visible so the callback can add to it; the adapter holds this same list instance.
     */
    List<BindCardBin> cards;

    DebitCardLimitAdapter adapter;
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cards = new ArrayList<>();
        adapter = new DebitCardLimitAdapter(getActivity(),cards);
        setListAdapter(adapter);

        queryDebitCards();
        
    }
}
