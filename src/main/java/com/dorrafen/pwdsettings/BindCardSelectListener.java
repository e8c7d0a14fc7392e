/*
 * When a bound card is picked, opens the fragment from RetrievePwdPresenter.create with that card
 * and the activity's targetClass, which is read at click time.
 */
package com.dorrafen.pwdsettings;

import com.dorrafen.bindcard.OnBindCardSelectedListener;
import com.dorrafen.superpayment.model.BindCard;

/*default*/ class BindCardSelectListener implements OnBindCardSelectedListener {

    final ChooseBindCardActivity activity;

    BindCardSelectListener(ChooseBindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindCardSelected(BindCard card) {
        activity.startFragment(RetrievePwdPresenter.create(card, activity.targetClass));
    }
}
