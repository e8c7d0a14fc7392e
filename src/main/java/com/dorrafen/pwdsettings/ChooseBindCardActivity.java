/*
 * Screen for retrieving the payment password that lists the bound cards cached under "bindCard" by
 * the user info loading flow. Picking a card opens the RetrievePwdPresenter step, and the add-card
 * view opens RetrievePwdNewCardActivity. Both receive targetClass, which travels in the fragment
 * arguments from newInstance to onCreate.
 */
package com.dorrafen.pwdsettings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dorrafen.bindcard.BankCardListFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class ChooseBindCardActivity extends BaseActivityFragment {

    private BankCardListFragment cardListFragment;

    private TextView tipsView;

    private TitleBar titleBar;

    private TextView addCardView;
    Class<? extends Fragment> targetClass;

    public static ChooseBindCardActivity newInstance(
            Class<? extends Fragment> targetClass) {
        ChooseBindCardActivity fragment =  new ChooseBindCardActivity() ;
        Bundle bundle = new Bundle();
        // Keeping the class in the arguments rather than in a field lets onCreate restore it when
        // the system recreates the fragment.
        bundle.putSerializable("targetClass",targetClass);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showCardList() {
        QueryBindCard card = (QueryBindCard) DataCache
                .getInstance().get(
                        "bindCard");
        // A missing record or an empty list hides the tips view and adds no list fragment.
        if(card == null || card.getCardList() == null || card.getCardList().size() <= 0){
            tipsView.setVisibility(View.GONE);
        }else{
            // Each call builds a new list fragment and replaces whatever occupies the container.
            cardListFragment = BankCardListFragment.newInstance();
            cardListFragment.setListener(new BindCardSelectListener(this));
            FragmentTransaction fmtransaction = getChildFragmentManager().beginTransaction();
            fmtransaction.replace(R.id.sp_settings_retrievepmtpwd_chooosebindcard_factivity_cardlist_fl
                    , cardListFragment);
            fmtransaction.commit();
        }

    }
    final void goAddCard() {
        startFragment(RetrievePwdNewCardActivity.newInstance(targetClass));
    }

    @Override
    public void initContentView() {
        setContentLayout(R.layout.sp_settings_retrievepmtpwd_choosebindcard_factivity);
        titleBar = (TitleBar) findView(R.id.sp_settings_retrievepmtpwd_choosebindcard_factivity_titlebar);
        tipsView = (TextView) findView(R.id.sp_settings_retrievepmtpwd_chooosebindcard_factivity_tips_tv);
        addCardView = (TextView) findView(R.id.sp_settings_retrievepmtpwd_choosebindcard_factivity_addcard_rl);

        titleBar.setTitleText(R.string.sp_settings_retrievepmtpwd);
        // showCardList runs last, after tipsView is bound, since it may hide that view.
        addCardView.setOnClickListener(new AddCardClickListener(this));

        showCardList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; otherwise there are no arguments to read.
        targetClass = (Class<? extends Fragment>) getArguments().getSerializable("targetClass");
    }
}
