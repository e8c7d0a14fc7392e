/*
 * Lists the credit cards the server reports as supported. onActivityCreated creates an empty list
 * and adapter, then starts a querySupportBank request with "DEDUCT". CreditCardQueryCallback fills
 * the package-visible cards list and refreshes the adapter, so both fields must exist before the
 * query starts.
 */
package com.dorrafen.paymentselect;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorrafen.adapter.DebitCardBinAdapter;
import com.dorrafen.api.ApiService;
import com.dorrafen.base.BaseListFragment;
import com.dorrafen.superpayment.model.BindCardBin;

import java.util.ArrayList;
import java.util.List;

public class CreditCardListFragment extends BaseListFragment<BindCardBin> {

    public static CreditCardListFragment newInstance() {
		return new CreditCardListFragment();
	}
    
    private void queryCreditCards(){
		 ApiService.querySupportBank("DEDUCT", new CreditCardQueryCallback(this ,getContext()));  
    }
    
    /**
     * Package-visible so the callback can refill it; the adapter holds this same list instance.
     */
    List<BindCardBin> cards;

    DebitCardBinAdapter adapter;
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cards = new ArrayList<>();
        adapter = new DebitCardBinAdapter(getActivity(),cards);
        setListAdapter(adapter);

        queryCreditCards();
    }
}
