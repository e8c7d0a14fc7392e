/*
 * Applies the reply of a card bin lookup to the BankCardInputFragment that started it, writing
 * that fragment's package-visible fields and views directly.
 */
package com.dorrafen.bindcard;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.utils.PayCheckUtil;

class CardBinCallback extends RequestCallback<BindCardBin> {

    final BankCardInputFragment owner;

    CardBinCallback(BankCardInputFragment owner) {
        super();
        this.owner = owner;
    }

    /**
     * A failed lookup clears validity. While the field still has focus the user may still be
     * typing, so the shown bank is only cleared; once focus has left, the card is marked
     * unsupported.
     */
    @Override
    public void onFailure(ApiError error) {
        owner.querying = false;
        owner.cardValid = false;
        if (owner.cardNumEdit.hasFocus()) {
            owner.resetBinState();
        } else {
            owner.showUnsupportedCard();
        }
    }

    @Override
    public void onRequestFinish(BindCardBin result) {
        Log.d("BINDCARD", "onRequestFinish: cardbininfo" + result.toString());
        // The lookup is over, so the next edit of the number looks it up again.
        owner.querying = false;
        if (owner.getActivity() == null) return;
        owner.cardBin = result;
        owner.cardValid = true;
        // Shows the bank name and the card type from PayCheckUtil.stripCardType, separated by four
        // spaces.
        owner.bankNameText.setText(String.format("%s    %s", result.getBankName(), PayCheckUtil.stripCardType(result.getCardType())));
        owner.bankNameText.setTextColor(owner.getResColor(R.color.sp_secondPrimary));

        owner.bankIcon.setVisibility(View.VISIBLE);
        // An empty icon URL falls back to the default bank drawable.
        if (TextUtils.isEmpty(result.getSmallIcon())) {
            owner.bankIcon.setImageDrawable(owner.getResDrawable(R.drawable.sp_ic_defaultbank));
        } else {
            owner.bankIcon.setUrl(result.getSmallIcon(), true);
        }
        // The parent hears of the find before the validity listener is told true.
        if (owner.parentCallback != null) {
            owner.parentCallback.onBinFound();
        }
        if (owner.getOnCardValidListener() != null) {
            owner.getOnCardValidListener().onCardValidChanged(owner.cardValid);
        }
    }
}
