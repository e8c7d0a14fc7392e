package com.dorrafen.pwdsettings;

import com.dorrafen.bindcard.BankCardListener;
import com.dorrafen.superpayment.model.BindCard;

/*default*/ class BindCardSelectListener implements BankCardListener {

    /**
     * Opens the retrieval step for the selected card and passes the target class along.
     */
    final ChooseBindCardActivity activity;

    BindCardSelectListener(ChooseBindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCardSelected(BindCard card) {
        activity.startFragment(RetrievePwdPresenter.create(card, activity.targetClass));
    }
}
