/*
 * Shows an order confirmation screen for either a regular order or a points-mall item, chosen by
 * the submit type string read from the intent. onCreate reads the intent extras, then builds the
 * title bar, fills the goods list and totals in hide, and requests the address list. An address
 * picked from the address list comes back through onActivityResult and is stored in addressBean by
 * showAddress. The submit button needs that address before it sends either a goods order or a
 * points order. TemplateGoodAdapter gives each template group its own inner ListView backed by an
 * OrderGoodAdapter, while IntegralAdapter shows the single points item.
 */
package com.velbelix.agricul.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.AccountOrder;
import com.velbelix.agricul.bean.normal.AccountOrderSubmit;
import com.velbelix.agricul.bean.normal.IntegralMall;
import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.TextFormatUtils;
import com.velbelix.agricul.utils.ViewUtils;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @class describe 常规/积分商城 订单提交
 */
@ContentView(R.layout.activity_order_submit)
public class OrderSubmitActivity extends BusinessBaseActivity {
    @ViewInject(R.id.order_submit_location_parent)
    ViewGroup locationParent;//地址选中
    @ViewInject(R.id.order_submit_add_position)
    TextView addPositionText;//地址的提示
    @ViewInject(R.id.order_submit_location_user_name)
    private TextView userNameText;
    @ViewInject(R.id.order_submit_location_addr_name)
    private TextView addrNameText;
    @ViewInject(R.id.order_submit_display)
    private ListView displayList;
    /**
     * Holds whichever adapter hide built: TemplateGoodAdapter for regular orders, IntegralAdapter
     * for points orders.
     */
    private BaseAdapter listAdapter;
    AccountOrder accountOrder;//常规订单对象
    private IntegralMall integralMall;//积分商城对象
    Uc_AdrListItemBean addressBean;//地址对象
    @ViewInject(R.id.order_submit_comment)
    private EditText commentInput;//备注输入
    @ViewInject(R.id.order_submit_good_amount)
    private TextView goodAmountText;//合计商品金额
    @ViewInject(R.id.order_submit_amount)
    TextView  amountText;//合计金额
    @ViewInject(R.id.order_submit_gift_parent)
    private ViewGroup  giftParent;
    @ViewInject(R.id.order_submit_gift_select)
    private CheckBox  giftSelectBox;//选中时使用专享码抵扣
    @ViewInject(R.id.order_submit_gift_discount)
    private TextView giftDiscountText;//专享卡抵扣金额
    @ViewInject(R.id.order_submit_gift_amount)
    private TextView giftAmountText;//可用优惠卡(个)
    @ViewInject(R.id.order_submit_gift_discount_tip)
    TextView  giftDiscountTip;//优惠卡的提示
    @ViewInject(R.id.order_submit_freight_parent)
    private ViewGroup freightParent;
    @ViewInject(R.id.order_submit_freight_desc)
    private TextView freightDescText;//首次配送或者超区消息
    @ViewInject(R.id.order_submit_amount_parent)
    private ViewGroup amountParent;
    /**
     * Read from the intent and sent only by confirmOrderSubmit, which runs after an address comes
     * back from the address list.
     */
    private AccountOrderSubmit submitData;//保存所需的参数
    /**
     * This default is replaced in loadIntentData by the intent extra; if the extra is absent,
     * getStringExtra yields null and every "normal" check below fails, so the points-mall branches
     * run.
     */
    private String submitType="extra_submit_type_normal";//订单类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntentData();//加载intent数据
    }
    /**
     * @description 加载intent数据
     **/
    private void loadIntentData() {
        accountOrder = (AccountOrder) getIntent().getSerializableExtra("extra_account_order");//常规订单
        integralMall = (IntegralMall) getIntent().getSerializableExtra("extra_integral");//积分商城
        submitData = (AccountOrderSubmit) getIntent().getSerializableExtra("extra_submit");
        // The exact string "extra_submit_type_normal" selects the regular path in hide,
        // confirmOrderSubmit and onSubmitClick; any other value selects the points path.
        submitType=getIntent().getStringExtra("extra_submit_type");//订单类型
        initViews();//初始化
        // hide needs the fields read above, so it must run after them; loadDefaultAddress runs
        // last so that an address result arrives after the list and totals exist.
        hide();//常规数据加载
        loadDefaultAddress();//地址身份加载
    }
    private void initViews(){
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.order_submit_title));//订单提交
        getTitleBar().setBackClickListener(new OrderSubmitBackClickListener(this));
    }
    @Override
    public void hide() {
        if ("extra_submit_type_normal".equals(submitType)){//普通订单
            if (accountOrder!=null&&accountOrder.getTemplateGoodsList()!=null){
                // The list shows one row per template group, and each row holds its own nested
                // list of goods.
                listAdapter=new TemplateGoodAdapter(context,accountOrder.getTemplateGoodsList());
                displayList.setAdapter(listAdapter);
            }
            // Amount is shown as red HTML text prefixed with the yuan sign, using the order's
            // total amount as a plain string.
            amountText.setText(Html.fromHtml(String.format("应付金额:<font color='#ec584e'>%s%s</font> 元","\u00a5", accountOrder.getTotalAmount())));
            giftParent.setVisibility(View.GONE);//隐藏专享卡区
            // The voucher discount and available-card count are still filled in even though their
            // section is hidden just above.
            giftDiscountText.setText(TextFormatUtils.formatMessageWithPrice(getString(R.string.order_submit_voucher_discount), accountOrder.getGiftCardAmount()));
            giftAmountText.setText(TextFormatUtils.formatMessageWithPrice(getString(R.string.order_submit_voucher_amount), accountOrder.getTotalGiftCardAmount()));
            goodAmountText.setText("\u00a5"+accountOrder.getTotalAmount());//商品的总额
            giftSelectBox.setOnCheckedChangeListener(new VoucherCheckedListener(this));//监听专享卡的点击事件
            // Only the exact string "true" counts as inside the delivery area; any other value,
            // including null, hides the freight row.
            if ("true".equals(accountOrder.getIsArrive())){//配送区域
                freightParent.setVisibility(View.VISIBLE);
                // MessageFormat fills placeholders {0}, {1} and {2} of the freight string with
                // minimum fee, maximum fee and description, in that order.
                freightDescText.setText(MessageFormat.format(getString(R.string.order_submit_amount_freight),accountOrder.getArriveFreightFeeMin(), accountOrder.getArriveFreightFeeMax(), accountOrder.getArriveFreightFeeDesc()));
            }else{
                freightParent.setVisibility(View.GONE);//不是配送区域
            }

        }else{//积分商城的
            if (integralMall!=null){
                // The single points item is wrapped in a one-element list so that
                // IntegralAdapter's count is 1.
                ArrayList<IntegralMall>integralMalls=new ArrayList<IntegralMall>();
                integralMalls.add(integralMall);
                listAdapter=new IntegralAdapter(context,integralMalls);
                displayList.setAdapter(listAdapter);
            }
            amountText.setText(MessageFormat.format(getString(R.string.order_submit_voucher_integral_payment), integralMall.getBonus()));
            // Points orders show their cost in points, so the goods-amount row is hidden.
            amountParent.setVisibility(View.GONE);
        }

        // Cleared first, so that performClick leaves it checked after each settle (a picked
        // address settles again). In the regular path it also fires the VoucherCheckedListener
        // set above.
        giftSelectBox.setChecked(false);
        giftSelectBox.performClick();//默认情况下使用专享卡
    }

    /**
     * @description 加载默认地址
     **/
    public void loadDefaultAddress() {
        // The fetched list is handled by DefaultAddressCallback, which receives this activity.
        ApiService.fetchAddressList(new DefaultAddressCallback(this));
    }
    /**
     * @description 订单提交
     **/
    private void confirmOrderSubmit(){
        // Only regular orders resend submitData; for points orders this method does nothing.
        if ("extra_submit_type_normal".equals(submitType)){//常规商品
           ApiService.submitOrder(submitData,new AccountOrderCallback(this));
        }
    }
    @Event(R.id.order_submit_location_parent)
    private void onSelectAddressClick(View view){
        // Uses the same value 1 that onActivityResult handles as the address request.
        Navigator.getInstance().openAdrList(1);//从配送地址列表返回
    }
    @Event(R.id.order_submit_add_position)
    private void onAddAddressClick(View view){
        // Opens the same address list as tapping the address area, with the same value 1.
        Navigator.getInstance().openAdrList(1);//去添加及列表
    }
    @Event(R.id.order_submit_bottom_submit)
    private void onSubmitClick(View view){
        // addressBean is set only by showAddress, which rejects addresses without a street, so
        // this also blocks submits before any address has loaded.
        if (addressBean==null||TextUtils.isEmpty(addressBean.getAddress())){
            AppUtils.showShortToastRes(R.string.order_submit_addr_empty);//地址为空
            return;
        }
        if ("extra_submit_type_normal".equals(submitType)){//常规订单
            // Template groups are flattened into one goods list before sending.
            List<AccountOrder.OrderGood> list=ShopDisplayUtils.flattenOrderGoods(accountOrder.getTemplateGoodsList());
            // The checkbox state decides whether the exclusive card is used; hide leaves it
            // checked by default. The comment is trimmed of surrounding whitespace.
            ApiService.submitGoodsOrder(giftSelectBox.isChecked(),list,addressBean.getId(),commentInput.getText().toString().trim(),new ChargeOrderPayCallback(this));
        }else{//积分商城
            // Points orders send the mall item itself with the address id and the trimmed comment.
            ApiService.submitIntegralOrder(integralMall,addressBean.getId(),commentInput.getText().toString().trim(),new BuySuccessCallback(this));
        }
    }
    /**
     * @class describe  返回刷新界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so the shown address stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://地址返回默认地址
                    Uc_AdrListItemBean addr = (Uc_AdrListItemBean) data.getExtras().getSerializable("address");
                    if (addr != null)
                        showAddress(addr);
                    // Runs even when no address came back, so a regular order's submitData is
                    // still sent.
                    confirmOrderSubmit();
                    break;
            }
        }
    }
    /**
     * @description  选中地址展示
     **/
    void showAddress(Uc_AdrListItemBean adrListItemBean){
        // A null bean or a missing street leaves the previous address and view state untouched.
        if (adrListItemBean==null||adrListItemBean.getStreet()==null)return;
        addressBean=adrListItemBean;
        // Showing the address block and hiding the add-address hint swaps the screen from "no
        // address" to "address chosen".
        locationParent.setVisibility(View.VISIBLE);
        addPositionText.setVisibility(View.GONE);
        addrNameText.setText(ShopDisplayUtils.formatAddress(adrListItemBean.getStreet()));
        // The contact line is set only when both name and phone are present; otherwise the
        // previous text stays.
        if (adrListItemBean.getContactName()!=null&&adrListItemBean.getContactPhone()!=null)
            userNameText.setText(adrListItemBean.getContactName()+"  "+adrListItemBean.getContactPhone());
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleAnyEvent(AnyEventType object) {
        // Only "event_cart" closes this screen; other event types are ignored.
        switch (object.getEventType()){
           case "event_cart":
               finish();
               break;
        }
    }

    /**
     * @class OrderGoodAdapter describe 展示单一提交订单适配器
     */
    public class OrderGoodAdapter extends BaseAdapter {
        private Context context;
        private List<AccountOrder.OrderGood> goods;
        public OrderGoodAdapter(Context context, List<AccountOrder.OrderGood> goods) {
            this.context = context;
            this.goods = goods;
        }
        @Override
        public int getCount() {
            return goods.size();
        }
        public AccountOrder.OrderGood getGood(int position) {
            return goods.get(position);
        }
        @Override
        public Object getItem(int position) {
            return getGood(position);
        }
        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AccountOrder.OrderGood good = getGood(position);
            if (convertView == null) {
                // Inflates with the activity's context field rather than the adapter's own
                // context; a recycled row is reused without inflating again.
                convertView = LayoutInflater.from(OrderSubmitActivity.this.context).inflate(R.layout.item_order_submit, parent, false);
            }
            // Child views are looked up through ViewUtils.findCachedView on the row, which may be
            // a recycled one.
            ImageView avator = (ImageView) ViewUtils.findCachedView(convertView, R.id.item_order_submit_avator);
            TextView desc = (TextView) ViewUtils.findCachedView(convertView, R.id.item_order_submit_desc);
            TextView number = (TextView) ViewUtils.findCachedView(convertView, R.id.item_order_submit_number);
            TextView price = (TextView) ViewUtils.findCachedView(convertView, R.id.item_order_submit_price);
            desc.setText(good.getGoodsTitle());//商品标题
            ImageLoader.getInstance().displayImage(good.getLogoUrl(), avator);//商品logo
            number.setText("X"+good.getNumber());//商品总数量
            // The price cell shows the item price and freight price combined by
            // TextFormatUtils.addPrices, not the price alone.
            price.setText(TextFormatUtils.addPrices(good.getPrice(), good.getFreightPrice()));//商品金额和运费
            return convertView;
        }
    }

    /**
     * @class describe  模板商品的适配器
     */
    public class TemplateGoodAdapter extends BaseAdapter{
        private Context context;
        private List<AccountOrder.TempldateGood> templateGoods;
        public TemplateGoodAdapter(Context context, List<AccountOrder.TempldateGood> templateGoods) {
            this.context = context;
            this.templateGoods = templateGoods;
        }
        @Override
        public int getCount() {
            return templateGoods.size();
        }
        @Override
        public Object getItem(int position) {
            return templateGoods.get(position);
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(OrderSubmitActivity.this.context).inflate(R.layout.item_order_mix_submit, parent, false);
            }
            ListView listView = (ListView) ViewUtils.findCachedView(convertView, R.id.item_submit_mix_display);
            TextView desc = (TextView) ViewUtils.findCachedView(convertView, R.id.item_submit_mix_desc);
            AccountOrder.TempldateGood templdateGood=(AccountOrder.TempldateGood) getItem(position);
            // Mixable groups show their own description, or the default mix text when it is empty;
            // non-mixable groups always show the unmix text.
            if (templdateGood.getMixBuy()) {//是否可以混购
                if (TextUtils.isEmpty(templdateGood.getTemplateDescription())) {
                    desc.setText(R.string.order_submit_mix);
                }else{
                    desc.setText(templdateGood.getTemplateDescription());//混购描述
                }
            }else{
                desc.setText(R.string.order_submit_unmix);
            }
            // A new OrderGoodAdapter is created on every bind, so a recycled row always shows the
            // current group's goods.
            listView.setAdapter(new OrderGoodAdapter(context, templdateGood.getGoodsList()));
           return convertView;
        }
    }
    /**
     * @class describe  积分商品的适配器
     */
    public class IntegralAdapter extends BaseAdapter{
        private Context context;
        private List<IntegralMall> integralMalls;
        public IntegralAdapter(Context context, List<IntegralMall> integralMalls) {
            this.context = context;
            this.integralMalls = integralMalls;
        }
        @Override
        public int getCount() {
            return integralMalls.size();
        }
        public IntegralMall getMall(int position) {
            return integralMalls.get(position);
        }
        @Override
        public Object getItem(int position) {
            return getMall(position);
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(OrderSubmitActivity.this.context).inflate(R.layout.item_order_submit, parent, false);
            }
            ImageView avator = (ImageView) ViewUtils.findCachedView(convertView, R.id.item_order_submit_avator);
            TextView desc = (TextView) ViewUtils.findCachedView(convertView, R.id.item_order_submit_desc);
            TextView number = (TextView) ViewUtils.findCachedView(convertView, R.id.item_order_submit_number);
            TextView price = (TextView) ViewUtils.findCachedView(convertView, R.id.item_order_submit_price);
            IntegralMall good= getMall(position);
            desc.setText(good.getTitle());//商品标题
            ImageLoader.getInstance().displayImage(good.getLogoImgUrl(), avator);//商品logo
            number.setText("X"+good.getNumber());//商品总数量
            // The price cell shows the item's points value from getBonus instead of a money
            // amount.
            price.setText(good.getBonus());//积分
            return convertView;
        }
    }
}
