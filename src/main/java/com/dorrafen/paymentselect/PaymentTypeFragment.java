/*
 * Lets the user pick a bound card to pay with and records the choice as a PaymentType. initViews
 * inflates the layout, wires the add-card and show-more buttons to small listener classes, hides
 * show-more unless the cached "bindCard" result has more than three cards, and attaches a
 * BindCardChooseFragment as a child. Card selections reported to this fragment set type 2 or 3,
 * depending on whether the card has a pact number. getPaymentType returns null until the first
 * selection.
 */
package com.dorrafen.paymentselect;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.dorrafen.navigation.FragmentNavigator;
import com.dorrafen.base.CoreFragment;
import com.dorrafen.bindcard.BindCardChooseFragment;
import com.dorrafen.bindcard.OnBindCardSelectedListener;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardApplyFragment;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardWithUserInfoFragment;
import com.dorrafen.superpayment.utils.PayCheckUtil;

public class PaymentTypeFragment extends CoreFragment implements OnBindCardSelectedListener{

    /**
     * Found or created in setupBindCardChooser; collapseBindCards relies on initViews having set
     * it.
     */
    private BindCardChooseFragment bindCardChooser;
    private QueryBindCard bindCardResult;
    private View addCardButton;
    private ImageView showMoreButton;
    private PaymentType paymentType;

    public static PaymentTypeFragment newInstance() {
        return new PaymentTypeFragment();
    }



    private void setupBindCardChooser() {
        FragmentManager mchildFragmentManager = getChildFragmentManager();
        // Looking the child up by its container id first reuses an instance the child
        // FragmentManager already holds, so a second chooser is not added on top.
        bindCardChooser = (BindCardChooseFragment) mchildFragmentManager.findFragmentById(R.id
                .sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl);
        if (bindCardChooser == null) {
            bindCardChooser = BindCardChooseFragment.newInstance();
            mchildFragmentManager.beginTransaction().add(R.id
                    .sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl, bindCardChooser).commit();
        }
    }

    /**
     * Asks the chooser to show more cards, then hides the show-more button, so the button can be
     * used once.
     */
    final void collapseBindCards() {
        bindCardChooser.showMoreCards();
        showMoreButton.setVisibility(View.GONE);
    }

    final void openBindCardPage() {
        // The parent fragment's class is passed to the bind-card screen, so this fragment has to
        // be hosted inside another fragment.
        Class<? extends Fragment> internalClass = getParentFragment().getClass();
        final UserInfo userInfo = (UserInfo)
               DataCache.getInstance().get("user_info");
        // A cached user that PayCheckUtil reports as certified gets the bind-card-with-user-info
        // screen; a missing or uncertified user gets the apply screen. Both branches cast the host
        // activity to FragmentNavigator.
        if (userInfo != null && PayCheckUtil.isCertified(userInfo)) {
            ((FragmentNavigator) getActivity()).showFragment(BindCardWithUserInfoFragment
                   .create(internalClass));
       } else {
            ((FragmentNavigator) getActivity())
                    .showFragment(BindCardApplyFragment.create(internalClass));
       }

    }

    @Override
    public void onBindCardSelected(BindCard card) {
        // Null cards are rejected. The PaymentType is created once and reused, so each later
        // selection overwrites the same object.
        if(card==null){
            throw new IllegalArgumentException();
        }
        if(paymentType==null){
        	paymentType = new PaymentType();
        }
            // A card without a pact number sets type 2 and clears any earlier card; a card with
            // one sets type 3 and stores the card.
            if(card.getPactNo()==null){
            	paymentType.setType(2);
            	paymentType.setBindCard(null);
            }else{
            	paymentType.setType(3);
            	paymentType.setBindCard(card);
            }
    }

	public PaymentType getPaymentType() {
		return paymentType;
	}

	@Override
    public void initViews() {
        setContentLayout(R.layout.sp_pmt_pmttypechoose_fragment);
        addCardButton = findView(R.id.sp_pmt_pmttypechoose_fragment_addcard_tv);
        showMoreButton = (ImageView) findView(R.id.sp_pmt_pmttypechoose_fragment_showmore_iv);
        addCardButton.setOnClickListener(new AddCardClickListener(this));
        showMoreButton.setOnClickListener(new MoreCardsClickListener(this));
       
		bindCardResult = (QueryBindCard) DataCache.getInstance().get("bindCard");
		// Show-more stays visible only when the cached list has more than three cards: four cards
		// keep it, while three cards or a missing result or list hide it.
		if(bindCardResult==null||bindCardResult.getCardList()==null||bindCardResult.getCardList().size() <= 3){
			showMoreButton.setVisibility(View.GONE);
		}
        // The chooser is set up after the layout is inflated, so its container view exists when it
        // is added.
        setupBindCardChooser();
    }

}
