/*
 * Shows the shopping cart, lets the user select goods, and starts checkout. A cart load is
 * requested through ApiService.fetchCart with a CartListCallback that receives this fragment.
 * Loads are triggered at start-up, by message code 3, by an "event_cart" EventBus event, and by
 * onResume when needsRefresh is set. updatePrice copies the adapter's total and all-selected state
 * into the footer. Checkout turns the selected goods into an AccountOrderSubmit and sends it
 * either to order submission or to login, depending on LoginChecker.
 */
package com.velbelix.agricul.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.CartActivity;
import com.velbelix.agricul.adapter.MixCartAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseFragment;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.AccountOrderSubmit;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.photo.login.LoginChecker;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.velbelix.agricul.view.YstCart;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_cart)
public class CartFragment extends BusinessBaseFragment {
    @ViewInject(R.id.cart_display)
    ListView cartList;

    @ViewInject(R.id.cart_pay_cost)
    private TextView payCost;
    @ViewInject(R.id.cart_pay_select_all)
    private CheckBox selectAll;

    @ViewInject(R.id.cart_empty)
    ViewGroup emptyView;

    MixCartAdapter cartAdapter;
    /**
     * Kept so updatePrice can detach and reattach it around its own setChecked calls, which keeps
     * those syncs from reaching the select-all handler.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;
    List<YstCart> carts;
    /**
     * Set by onAnyEvent. onResume then reloads once and clears it.
     */
    private boolean needsRefresh = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        initViews();
    }

    private void initViews() {
        setupTitleBar();
        setSelectAllListener();
        loadCart();
    }

    private void setSelectAllListener() {
        checkedListener = new CartCheckedListener(this);
        selectAll.setOnCheckedChangeListener(checkedListener);
    }

    private void setupTitleBar() {
        initTitleBar();
        getTitleBar().setTitle(R.string.cart_title);
        getTitleBar().setRightImage(R.drawable.cart_rubish);
        getTitleBar().setRightClickListener(new CartClearListener(this));
        // The "extra_cart_type" argument must be present. Only the value "extra_cart_type_good"
        // gets a back listener; any other value hides the left button.
        if (getArguments().get("extra_cart_type").equals("extra_cart_type_good")) {
            getTitleBar().setLeftClickListener(new CartBackClickListener(this));
        } else {
            getTitleBar().hideLeft();
        }
    }

    @Override
    public void onMessageSuccess(Message msg) {
        super.onMessageSuccess(msg);
        switch (msg.what) {
            // Code 3 reloads the cart; every other code is left to the base class.
            case 3:
                loadCart();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            loadCart();
            needsRefresh = false;
        }
        // Runs on every resume, even without a reload, so the footer always reflects the adapter's
        // current selection.
        updatePrice();
    }

    public void loadCart() {
        ApiService.fetchCart(new CartListCallback(this));
    }

    @Event(R.id.checkout_cart)
    private void onCheckoutClick(View v) {
        // Checkout needs an adapter with a non-null, non-empty selection; otherwise only the
        // cart_no_select toast is shown.
        if (cartAdapter != null && cartAdapter.getSelectedGoods() != null
                && cartAdapter.getSelectedGoods().size() != 0) {
            AccountOrderSubmit orderSubmit = new AccountOrderSubmit();
            orderSubmit.setGoods(ShopDisplayUtils.cartGoodsToMap(cartAdapter.getSelectedGoods()));
            orderSubmit.setUsedGiftCard("true");

            // A non-blank saved token counts as logged in; without one, the same order object goes
            // to the login route instead.
            if (LoginChecker.isLoggedIn()) {
                Navigator.getInstance().submitOrder(orderSubmit);
            } else {
                Navigator.getInstance().openLoginWithSubmit(orderSubmit);
            }
        } else {
            AppUtils.showShortToastRes(R.string.cart_no_select);
        }
    }

    @Event(R.id.cart_continue_shopping)
    private void onContinueShoppingClick(View v) {
        // Main is opened only when the host is CartActivity, but "event_main" is posted in either
        // case.
        if (getActivity() instanceof CartActivity) {
            Navigator.getInstance().openMain(this.getActivity());
        }
        EventBus.getDefault().post(new AnyEventType("event_main"));
    }

    final void updatePrice() {
        // With no adapter yet, the footer shows 0.00 and the checkbox is left unchanged. For a
        // total of "12.50", the text reads a black label followed by ¥12.50 in red.
        String totalPrice = cartAdapter != null ? cartAdapter.getTotalPrice() : "0.00";
        payCost.setText(Html.fromHtml(String.format("<font color='%s'>合计:</font> <font color='%s'>¥%s</font>",
                "black", "red", totalPrice)));
        if (cartAdapter != null && cartAdapter.isAllSelected()) {
            // Detaching the listener stops this programmatic check from being treated as a user's
            // select-all tap.
            selectAll.setOnCheckedChangeListener(null);
            selectAll.setChecked(true);
            selectAll.setOnCheckedChangeListener(checkedListener);
        } else if (cartAdapter != null) {
            selectAll.setOnCheckedChangeListener(null);
            selectAll.setChecked(false);
            selectAll.setOnCheckedChangeListener(checkedListener);
        }
    }

    void removeGood(YstCart.CartGood good) {
        // Sends the good's cart id and its current number; CartRefreshCallback receives this
        // fragment to handle the result.
        ApiService.updateCartItemNumber(good.getCartId(), good.getNumber(), new CartRefreshCallback(this));
    }

    /**
     * Delivered on a background thread. It loads at once and also sets needsRefresh, so the next
     * onResume loads again.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAnyEvent(AnyEventType event){
        String eventType = event.getEventType();

        switch (eventType) {
            case "event_cart":
                needsRefresh = true;
                loadCart();
                break;
            default:
        }
    }
}
