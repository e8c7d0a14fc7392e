/*
 * When the card number turns valid while the name and certificate section is hidden, this opens
 * the section and prefills it from extraParams. An invalid card, or a section that is already
 * shown, changes nothing.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

import com.dorrafen.bindcard.OnCardValidListener;

/**
 * 卡号有效性监听器
 *
 */
class CardNumValidityListener implements OnCardValidListener{
    final BindCardApplyFragment fragment;

    CardNumValidityListener(BindCardApplyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCardValidChanged(boolean isCardValid) {
        if(isCardValid && fragment.realNameLayout.getVisibility() != View.VISIBLE){
            fragment.realNameLayout.setVisibility(View.VISIBLE);
            fragment.showExtraParams();
        }
    }
}
