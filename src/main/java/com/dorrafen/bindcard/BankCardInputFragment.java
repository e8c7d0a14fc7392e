/*
 * Shows a bank card number field and, once at least 9 digits are typed, looks up the card's bank
 * and shows its name and icon or an unsupported mark. handleInput takes the field's text and posts
 * a 10 ms delayed message to CardNumHandler, which calls queryBin. CardBinCallback then writes the
 * reply straight into this fragment's package-visible fields (cardBin, cardValid, querying) and
 * views. The querying flag, shared with that callback, keeps at most one lookup from handleInput
 * running at a time. Outcomes go to a parent fragment that implements BinStateListener and to an
 * OnCardValidListener set by the caller.
 */
package com.dorrafen.bindcard;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.navigation.FragmentNavigator;
import com.dorrafen.api.CardBinApi;
import com.dorrafen.base.CoreFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.ui.activities.bindcard.SupportedBanksFragment;
import com.dorrafen.superpayment.utils.CardNumberTextWatcher;

public class BankCardInputFragment extends CoreFragment {

    /**
     * Created together with the fragment, so Handler() binds it to the Looper of the thread that
     * constructs the fragment. It holds the fragment only weakly, so a pending lookup message does
     * not keep a destroyed fragment in memory.
     */
    private CardNumHandler handler = new CardNumHandler(this);
    EditText cardNumEdit;
    private ImageView clearIcon;
    TextView bankNameText;
    WebImageView bankIcon;
    private TextView supportBankText;
    private OnCardValidListener cardValidListener;
    /**
     * Last successful lookup result, written by CardBinCallback; it is not cleared when the number
     * gets shorter or a lookup fails.
     */
    BindCardBin cardBin;
    /**
     * Set in onCreate only when the parent fragment implements BinStateListener; otherwise it
     * stays null and the found and not-found notices are skipped.
     */
    BinStateListener parentCallback;
    /**
     * cardValid is set by a successful lookup and cleared by a failed one or by a number shorter
     * than 9 digits. While a lookup is under way (querying), no new one is queued.
     */
    boolean cardValid = false;
    boolean querying = false;

    public static BankCardInputFragment newInstance() {
        return new BankCardInputFragment();
    }

    /**
     * Spaces are stripped before counting, so "6222 0212 3" becomes the 9-digit "622202123" and
     * starts a lookup, while "6222 0212" (8 digits) clears the shown bank.
     */
    void handleInput(CharSequence s) {
        //进行输入
        String cardno = s.toString().replace(" ", "");
        if (cardno.length() < 9) {
            // Too short to be a card: a lookup made for a longer number no longer counts.
            cardValid = false;
            bankNameText.setText("");
            bankIcon.setVisibility(View.INVISIBLE);
        } else {
            if (!querying) {
                querying = true;
                // Drops any lookup message still waiting, so at most one is pending. The 10 ms
                // delay hands the lookup to CardNumHandler, which checks the length again before
                // calling queryBin.
                handler.removeMessages(0);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = cardno;
                handler.sendMessageDelayed(msg, 10);
            }
        }
    }

    /**
     * Sends the digits to the bin lookup with a CardBinCallback bound to this fragment, and does
     * nothing once the fragment is detached. It skips the 9-digit and querying checks of
     * handleInput, so a number from setCardNum is looked up at once.
     */
    void queryBin(String cardno) {
        if (getActivity() == null) return;
        CardBinApi.checkCardNo(cardno, new CardBinCallback(this));
    }

    /**
     * Marks the number as unsupported with red text and the failure icon, then tells the parent.
     * CardBinCallback calls this when a lookup fails after the field has lost focus.
     */
    final void showUnsupportedCard() {
        if (getActivity() == null) return;
        bankNameText.setText("不支持的银行卡");
        bankNameText.setTextColor(Color.RED);
        bankIcon.setVisibility(View.VISIBLE);
        bankIcon.setImageDrawable(getResDrawable(R.drawable.sp_ic_payfail));
        if (parentCallback != null) {
            parentCallback.onBinNotFound();
        }
    }

    /**
     * Clears the querying flag and the shown bank, but leaves cardValid and cardBin as they are.
     */
    final void resetBinState() {
        querying = false;
        bankIcon.setVisibility(View.INVISIBLE);
        bankNameText.setText("");
    }

    /**
     * Requires the host activity to implement FragmentNavigator; otherwise the cast throws.
     */
    final void openBankList() {
        FragmentNavigator nav = (FragmentNavigator) getActivity();
        nav.navigateTo(SupportedBanksFragment.newInstance());
    }

    /**
     * Empties and refocuses the field, then resets the lookup state. This lets the next typed
     * number start a fresh lookup even if one was still in flight.
     */
    final void clearInput() {
        cardNumEdit.setText("");
        cardNumEdit.requestFocus();
        resetBinState();
    }

    public void setOnCardValidListener(OnCardValidListener cardValidListener) {
        this.cardValidListener = cardValidListener;
    }

    /**
     * Fills the field with a known number and looks it up at once. With readonly true the field is
     * disabled and the clear icon hidden; false leaves the field's enabled state unchanged.
     */
    public void setCardNum(String cardNum, boolean readonly) {
        if (getActivity() == null) return;
        cardNumEdit.setText(cardNum);
        cardNumEdit.setTextColor(getResColor(R.color.sp_textColor));
        queryBin(cardNum);
        if (readonly) {
            cardNumEdit.setEnabled(false);
            clearIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the digits without spaces, e.g. " 6222 0212 3456 " gives "622202123456".
     */
    public String getCardNum() {
        return cardNumEdit.getText().toString().trim().replace(" ", "");
    }

    /**
     * Must run before any method that touches the views. Both text watchers go on the number
     * field, and the clear icon, focus changes and the supported-banks link reach this fragment's
     * methods through small listener classes.
     */
    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_bindcard_inputnum_fragment);
        cardNumEdit = (EditText) findView(R.id.sp_bindcard_inputnum_fragment_cardnum_et);
        clearIcon = (ImageView) findView(R.id.sp_bindcard_inputnum_fragment_clear_iv);
        bankNameText = (TextView) findView(R.id.sp_bindcard_inputnum_factivity_cardname_tv);
        bankIcon = (WebImageView) findView(R.id.sp_bindcard_inputnum_fragment_icon_iv);
        supportBankText = (TextView) findView(R.id.sp_bindcard_inputnum_factivity_querysupportbank_tv);
        cardNumEdit.addTextChangedListener(new CardNumberTextWatcher(cardNumEdit, clearIcon));
        cardNumEdit.addTextChangedListener(new CardInputTextWatcher(this));
        cardNumEdit.setOnFocusChangeListener(new CardInputFocusListener(this));
        clearIcon.setOnClickListener(new CardInputClearListener(this));
        supportBankText.setOnClickListener(new CardInputQueryListener(this));
    }

    public boolean isCardValid() {
        return cardValid;
    }

    public OnCardValidListener getOnCardValidListener() {
        return cardValidListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BinStateListener) {
            parentCallback = (BinStateListener) parentFragment;
        }
    }
}
