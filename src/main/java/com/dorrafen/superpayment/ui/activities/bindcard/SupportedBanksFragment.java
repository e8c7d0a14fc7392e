/*
 * Switches one container between debit and credit card lists, using two tab rows whose label color
 * and underline show which tab is active. Each tab tap goes through its listener to showDebitList
 * or showCreditList. These restyle both tabs and replace the container's child fragment. Each list
 * fragment is created on first use and kept in a field, so switching back reuses the same
 * instance. initViews ends by tapping the debit tab in code, so the debit list appears first.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.paymentselect.CreditCardListFragment;
import com.dorrafen.paymentselect.DebitCardListFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * This fragment presents a list of supported banks. There are two tabs
 * (debit and credit) on which users can switch between debit cards and
 * credit cards.
 */
public class SupportedBanksFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private RelativeLayout debitLayout;
    private RelativeLayout creditLayout;
    private FrameLayout cardListContainer;
    private TextView debitText;
    private View debitLine;
    private TextView creditText;
    private View creditLine;

    /**
     * Both list fragments are null until their tab is first shown, then reused on later switches.
     */
    private CreditCardListFragment creditListFragment;
    private DebitCardListFragment debitListFragment;

    /**
     * Greys out a tab's label and hides its underline.
     */
    private void setTabInactive(TextView text, View line) {
        // Does nothing while the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        text.setTextColor(colorOf(R.color.sp_textColorLabel));
        line.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights a tab's label and shows its underline.
     */
    private void setTabActive(TextView text, View line) {
        if (getActivity() == null) {
            return;
        }
        text.setTextColor(colorOf(R.color.sp_secondPrimary));
        line.setVisibility(View.VISIBLE);
    }

    public static SupportedBanksFragment newInstance() {
        return new SupportedBanksFragment();
    }

    /**
     * Shows the credit card list.
     */
    final void showCreditList() {
        if (getActivity() == null) {
            return;
        }
        // Both tabs are restyled each time, so only one looks active whatever was shown before.
        setTabActive(creditText, creditLine);
        setTabInactive(debitText, debitLine);
        // Lazy creation keeps the same fragment object across tab switches.
        if (creditListFragment == null) {
            creditListFragment = CreditCardListFragment.newInstance();
        }
        // replace removes whichever list is in the container before adding this one, so only one
        // list is shown at a time.
        getChildFragmentManager().beginTransaction().replace(
                R.id.sp_bindcard_supportedbanks_factivity_cardlist_fl,
                creditListFragment).commit();
    }

    /**
     * Shows the debit card list.
     */
    final void showDebitList() {
        if (getActivity() == null) {
            return;
        }
        // Mirrors showCreditList with the tab roles swapped.
        setTabActive(debitText, debitLine);
        setTabInactive(creditText, creditLine);
        // Created once and reused, like the credit list.
        if (debitListFragment == null) {
            debitListFragment = DebitCardListFragment.newInstance();
        }
        getChildFragmentManager().beginTransaction().replace(
                R.id.sp_bindcard_supportedbanks_factivity_cardlist_fl,
                debitListFragment).commit();
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_bindcard_supportedbanks_factivity);
        titleBar = (TitleBar) findView(
                R.id.sp_bindcard_supportedbanks_factivity_titlebar);
        debitLayout = (RelativeLayout) findView(
                R.id.sp_bindcard_supportedbanks_factivity_debit_rl);
        creditLayout = (RelativeLayout) findView(
                R.id.sp_bindcard_supportedbanks_factivity_credit_rl);
        cardListContainer = (FrameLayout) findView(
                R.id.sp_bindcard_supportedbanks_factivity_cardlist_fl);
        debitText = (TextView) findView(
                R.id.sp_bindcard_supportedbanks_factivity_debit_tv);
        debitLine = findView(
                R.id.sp_bindcard_supportedbanks_factivity_debitline_view);
        creditText = (TextView) findView(
                R.id.sp_bindcard_supportedbanks_factivity_credit_tv);
        creditLine = findView(
                R.id.sp_bindcard_supportedbanks_factivity_creditline_view);

        titleBar.setTitleText("支持银行卡列表");
        debitLayout.setOnClickListener(new DebitTabClickListener(this));
        creditLayout.setOnClickListener(new CreditTabClickListener(this));
        // performClick runs the debit listener set just above, as a real tap would, so the first
        // display shows the debit list with the tabs styled.
        debitLayout.performClick();
    }

}
