/*
 * Lets the user recharge either a phone bill by a face value picked from a grid, or a free amount
 * typed into the goods tab, for a phone number that both modes require. onCreate hands all setup
 * to hide(), which binds AmountAdapter to the grid and attaches the item-click and tab listeners.
 * The adapter's selectedPosition is the state that onSubmitClick reads to index amounts. The
 * checked radio button picks the request. The phone tab calls ApiService.submitPhoneBillOrder with
 * a ChargeOrderCallback, and any other state calls submitRechargePayment with a
 * RechargePaymentCallback.
 */
package com.velbelix.agricul.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.utils.AppUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 充值: phone-bill recharge (pick a face value, its price is asked from the server) or a recharge
 * of a free amount (the goods tab). Both answer a pay code that goes on to the payment screen.
 */
@ContentView(R.layout.screens_charge)
public class ChargeActivity extends BusinessBaseActivity {

    @ViewInject(R.id.charge_select_type)
    RadioGroup typeGroup;

    @ViewInject(R.id.charge_slider)
    View slider;

    @ViewInject(R.id.charge_phone_input)
    EditText phoneInput;

    @ViewInject(R.id.charge_phone_parent)
    View phoneParent;

    @ViewInject(R.id.charge_goods_parent)
    View goodsParent;

    @ViewInject(R.id.charge_amount_display)
    GridView amountGrid;

    @ViewInject(R.id.charge_goods_amount)
    EditText goodsAmountInput;

    @ViewInject(R.id.charge_pay_needed)
    TextView payNeeded;

    /**
     * Face values offered for a phone-bill recharge.
     */
    final int[] amounts = {10, 20, 50, 100};

    /**
     * Created in hide(). Its selected position is the only record of the chosen face value and
     * indexes amounts directly.
     */
    AmountAdapter amountAdapter;

    /**
     * The price of the selected face value, as the server gave it.
     */
    String defaultAmount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hide();
    }

    /**
     * Sets up the title bar, the face-value grid and the tab listener; onCreate calls it once,
     * after the base onCreate.
     */
    @Override
    public void hide() {
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.screens_charge_title));
        getTitleBar().setBackListener(new ChargeBackClickListener(this));
        amountAdapter = new AmountAdapter(this);
        amountGrid.setAdapter(amountAdapter);
        amountGrid.setOnItemClickListener(new ChargeAmountClickListener(this));
        typeGroup.setOnCheckedChangeListener(new ChargeTypeCheckListener(this));
    }

    /**
     * Moves the tab underline from tab start to tab end.
     */
    void slideTo(int start, int end) {
        // Offsets are whole slider widths: with a width of 120 px, slideTo(0, 1) moves the
        // underline from x 0 to x 120.
        int width = slider.getWidth();
        TranslateAnimation animation = new TranslateAnimation(start * width, end * width, 0, 0);
        // A view animation snaps back when it ends unless fill-after is set, so this keeps the
        // underline under the new tab.
        animation.setFillAfter(true);
        animation.setDuration(200);
        slider.startAnimation(animation);
    }

    @Event(R.id.charge_submit)
    private void onSubmitClick(View v) {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showShortToastRes(R.string.screens_charge_no_phone);
            return;
        }
        // Any checked state other than the phone tab, including nothing checked, takes the
        // free-amount branch.
        if (typeGroup.getCheckedRadioButtonId() == R.id.charge_select_phone) {
            int position = amountAdapter.getSelectedPosition();
            // -1 is the adapter's value for no selection, so the order is not sent before a cell
            // has been selected.
            if (position < 0) {
                AppUtils.showShortToastRes(R.string.screens_charge_no_amount);
                return;
            }
            // The grid position indexes amounts directly: position 2 sends "50".
            ApiService.submitPhoneBillOrder(phone, amounts[position] + "", new ChargeOrderCallback(this));
        } else {
            // The typed amount goes to the server as text; only emptiness is checked here.
            String amount = goodsAmountInput.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                AppUtils.showShortToastRes(R.string.screens_charge_no_amount);
                return;
            }
            ApiService.submitRechargePayment(phone, amount, new RechargePaymentCallback(this));
        }
    }

    /**
     * The face values; the selected one is shown selected.
     */
    class AmountAdapter extends BaseAdapter {
        private final Context context;
        /**
         * Starts at -1, so no cell shows as selected until a position is set.
         */
        private int selectedPosition = -1;

        AmountAdapter(Context context) {
            this.context = context;
        }

        int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Does not redraw; call notifyDataSetChanged afterwards.
         */
        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public int getCount() {
            return amounts.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the face value boxed as an Integer.
            return amounts[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled view is given. Text and selected state are set on
            // every call, because a recycled cell still carries the state of its last position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.screens_charge_amount, parent, false);
            }
            TextView text = (TextView) convertView.findViewById(R.id.charge_amount_text);
            // Uses the activity's getString, with the face value as the format argument.
            text.setText(getString(R.string.screens_charge_amount, amounts[position]));
            text.setSelected(position == selectedPosition);
            return convertView;
        }
    }
}
