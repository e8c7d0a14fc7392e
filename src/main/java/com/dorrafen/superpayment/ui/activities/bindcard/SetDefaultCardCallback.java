/*
 * Handles the server reply to a set-default-card request. After the base callback's handling, it
 * records the card as the default in the cached card query and marks it in the manager's list
 * fragment.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.SetDefaultCardResult;

class SetDefaultCardCallback extends RequestCallback<SetDefaultCardResult> {
    final BindCardManagerFragment owner;
    final String pactNo;

    SetDefaultCardCallback(BindCardManagerFragment owner, Context context, String pactNo) {
        super(context);
        this.owner = owner;
        this.pactNo = pactNo;
    }

    @Override
    public void onSuccess(SetDefaultCardResult apiResponse) {
        super.onSuccess(apiResponse);
        QueryBindCard queryBindCard = (QueryBindCard) DataCache.getInstance().get("bindCard");
        // When no card query is cached, neither the cache nor the list is updated.
        if (queryBindCard != null) {
            queryBindCard.setDefaultPactNo(pactNo);
            // The changed object is written back under the same key that DefaultCardSelectListener
            // reads.
            DataCache.getInstance().set("bindCard", queryBindCard);
            owner.bindCardsListFragment.setDefaultCard(pactNo);
        }
    }
}
