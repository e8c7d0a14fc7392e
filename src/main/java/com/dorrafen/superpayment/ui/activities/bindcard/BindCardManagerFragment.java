/*
 * Hosts the bound-card list as a child fragment and wires its callbacks: tapping a card opens
 * password verification, and selecting one may make it the default through SetDefaultCardApi.
 * initViews sets up the title bar and the add-card row and reads the cached user info.
 * onActivityCreated then builds the list, which needs the scroll view found in initViews. Both
 * add-card entry points call onAddCardClick, which picks the bind flow by whether the cached user
 * is certified. The list field is package-visible so that SetDefaultCardCallback can mark the new
 * default on it.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dorrafen.api.SetDefaultCardApi;
import com.dorrafen.bindcard.BindCardsListFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.navigation.FragmentNavigator;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.SuperScrollView;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * Shows the user's bound bank cards and lets the user add a card or pick the
 * default one.
 */
public class BindCardManagerFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private View addCardView;
    private SuperScrollView scrollView;

    private UserInfo userInfo;

    /**
     * Set in initCardList; SetDefaultCardCallback reads it once the server accepts a new default.
     */
    BindCardsListFragment bindCardsListFragment;

    /**
     * Reads userInfo loaded in initViews; the callback keeps pactNo so that on success it can
     * update the cache and the list.
     */
    void setDefaultCard(String pactNo) {
        SetDefaultCardApi.setDefaultCard(
                pactNo,
                userInfo.getUserId(),
                new SetDefaultCardCallback(this, getContext(), pactNo));
    }

    public static BindCardManagerFragment newInstance() {
        return new BindCardManagerFragment();
    }

    private void initCardList() {
        if (getActivity() == null) {
            return;
        }
        bindCardsListFragment = BindCardsListFragment.newInstance();
        bindCardsListFragment.setCardClickCallback(
                new BindCardItemCallback(this));
        bindCardsListFragment.setCardSelectCallback(
                new DefaultCardSelectListener(this));

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(
                R.id.sp_bindcard_manager_factivity_cardlistContainer_fl,
                bindCardsListFragment);
        transaction.commit();

        // Uses scrollView from initViews, so initCardList has to run after initViews.
        scrollView.setBindCardsListFragment(bindCardsListFragment);
    }

    final void onAddCardClick() {
        // A missing user counts as uncertified, so a null userInfo leads to the apply flow. The
        // hosting activity must implement FragmentNavigator for these casts, and both flows
        // receive this class.
        if (userInfo != null && PayCheckUtil.isCertified(userInfo)) {
            ((FragmentNavigator) getActivity()).navigateTo(
                    BindCardWithUserInfoFragment.create(getClass()));
        } else {
            ((FragmentNavigator) getActivity()).navigateTo(
                    BindCardApplyFragment.create(getClass()));
        }
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_bindcard_manager_factivity);
        titleBar = (TitleBar) findView(R.id.sp_bindcard_manager_factivity_titlebar);
        addCardView = findView(R.id.sp_bindcard_manager_factivity_addcard_rl);
        scrollView = (SuperScrollView) findView(R.id
                .sp_bindcard_manager_factivity_content_ssv);

        titleBar.setTitleText(R.string.sp_settings_managercard_titel);
        titleBar.setRightDrawable(R.drawable.sp_ic_addcard_2);
        // The title's right icon and the add-card row both end in onAddCardClick.
        titleBar.setRightOnClickListener(new TitleRightClickListener(this));
        addCardView.setOnClickListener(new AddCardClickListener(this));
        userInfo = (UserInfo) DataCache.getInstance().get("user_info");
        // userType is read only for the notice check below.
        String userType = (String) DataCache.getInstance().get("userType");

        // An inner user without cached user info gets a notice.
        if (userInfo == null && "INNER".equals(userType)) {
            ToastUtil.showToast(getActivity(), stringOf(R.string.sp_toast_noneuserinfo));
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the card list only now, after initViews has found the scroll view it hands the
        // list to.
        initCardList();
    }
}
