/*
 * Receives the supported-bank result for CreditCardListFragment and keeps only entries whose card
 * type is "CREDIT".
 */
package com.dorrafen.paymentselect;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.QuerySupportBankResult;

import java.util.ArrayList;
import java.util.List;

class CreditCardQueryCallback extends RequestCallback<QuerySupportBankResult> {

    final CreditCardListFragment owner;

    CreditCardQueryCallback(CreditCardListFragment ownerFragment,Context context) {
      super(context);
      this.owner = ownerFragment;
    }

    @Override
    public void onSuccess(QuerySupportBankResult result) {
      super.onSuccess(result);
      // Clearing first makes a repeated response replace the rows rather than append to them: two
      // responses with one CREDIT card each still leave one row.
      owner.cards.clear();
      List<BindCardBin> tempList = new ArrayList<>();
      for (int i=0;i<result.getCardList().size();i++){
          if(result.getCardList().get(i).getCardType().equals("CREDIT")){
              tempList.add(result.getCardList().get(i));
          }
      }
      owner.cards.addAll(tempList);
      // The adapter wraps owner.cards, so notifying it is all that is needed to redraw.
      owner.adapter.notifyDataSetChanged();
    }

}
