/*
 * Receives the supported-bank result for DebitCardListFragment and adds only entries whose card
 * type is "DEBIT".
 */
package com.dorrafen.paymentselect;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.QuerySupportBankResult;

import java.util.ArrayList;
import java.util.List;

class DebitCardQueryCallback extends RequestCallback<QuerySupportBankResult> {

    final DebitCardListFragment owner;

    DebitCardQueryCallback(DebitCardListFragment ownerFragment,Context context) {
      super(context);
      this.owner = ownerFragment;
    }

    @Override
    public void onSuccess(QuerySupportBankResult result) {
      super.onSuccess(result);
      // The result list is copied and filtered straight into the owner's list without clearing it
      // first, so a second response adds its cards after the existing ones.
      List<BindCardBin> tempList = new ArrayList<>();
      tempList.addAll(result.getCardList());
      for (int i=0;i<tempList.size();i++){
          if(tempList.get(i).getCardType().equals("DEBIT")){
              owner.cards.add(tempList.get(i));
          }
      }
      owner.adapter.notifyDataSetChanged();
    }

}
