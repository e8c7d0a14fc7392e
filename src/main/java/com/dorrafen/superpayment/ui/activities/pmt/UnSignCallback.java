/*
 * Result handler for the card unbind request sent by VerifyPayPwdFragment.unsignCard.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.UnSignResult;

import java.util.Iterator;

/**
 * After a successful unbind, the card leaves the cached list and control goes back through
 * forwardResultIfStackEmpty.
 */
class UnSignCallback extends RequestCallback<UnSignResult> {
	final VerifyPayPwdFragment fragment;

	UnSignCallback(VerifyPayPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onFailure(ApiError exception) {
		super.onFailure(exception);
	}

	@Override public void onSuccess(UnSignResult result) {
		super.onSuccess(result);
		QueryBindCard bindCard = (QueryBindCard) DataCache.getInstance().get("bindCard");
		// When no card list is cached, nothing is removed, but the screen still forwards its
		// result.
		if (bindCard != null && bindCard.getCardList() != null) {
			// Removing through the iterator avoids a ConcurrentModificationException, and every
			// card whose pact number matches is dropped, not just the first.
			for (Iterator<BindCard> it = bindCard.getCardList().iterator(); it.hasNext(); ) {
				if (this.fragment.pactNo.equals(it.next().getPactNo())) {
					it.remove();
				}
			}
		}
		this.fragment.forwardResultIfStackEmpty();
	}
}
