/*
 * Turns app actions into screen starts. Each public method builds an Intent for one activity
 * class, adds extras under fixed string keys, and starts it from the activity returned by the
 * inherited getActivity(). Screens that must report back are started through startIntentForResult
 * with a request code, and Android delivers their result to that same activity's onActivityResult.
 * A few actions first call ApiService and pass this navigator to a callback, which opens the
 * screen once the data arrives. Callers share one instance through getInstance(). The extra keys
 * written here must match, spelling included, what each target activity reads.
 */
package com.velbelix.agricul.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.BlastActivity;
import com.velbelix.agricul.activity.CartActivity;
import com.velbelix.agricul.activity.CategoryActivity;
import com.velbelix.agricul.activity.ChargeActivity;
import com.velbelix.agricul.activity.CommentActivity;
import com.velbelix.agricul.activity.FinanceActivity;
import com.velbelix.agricul.activity.FindPwdActivity;
import com.velbelix.agricul.activity.GiftActivity;
import com.velbelix.agricul.activity.IntegralMallActivity;
import com.velbelix.agricul.activity.LoginActivity;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.MessageDetailActivity;
import com.velbelix.agricul.activity.MixBuyGoodActivity;
import com.velbelix.agricul.activity.OrderSubmitActivity;
import com.velbelix.agricul.activity.PaymentFindPwdActivity;
import com.velbelix.agricul.activity.PaymentWayActivity;
import com.velbelix.agricul.activity.RegisterActivity;
import com.velbelix.agricul.activity.SearchActivity;
import com.velbelix.agricul.activity.ShopkeeOrderTrackActivity;
import com.velbelix.agricul.activity.ShopkeeperOrderActivity;
import com.velbelix.agricul.activity.ShopkeeperOrderDtlActivity;
import com.velbelix.agricul.activity.ShowBigPictrueActivity;
import com.velbelix.agricul.activity.SupportBankActivity;
import com.velbelix.agricul.activity.TransformationOrderActivity;
import com.velbelix.agricul.activity.UpdateMemberStationActivity;
import com.velbelix.agricul.activity.UpdateShopStationActivity;
import com.velbelix.agricul.activity.UpdateShopkeeperStationActivity;
import com.velbelix.agricul.activity.UploadProductActivity;
import com.velbelix.agricul.activity.WebMessageActivity;
import com.velbelix.agricul.activity.WholeProductActivity;
import com.velbelix.agricul.activity.ucenter.Uc_AboutActivity;
import com.velbelix.agricul.activity.ucenter.Uc_AdrEditActivity;
import com.velbelix.agricul.activity.ucenter.Uc_AdrListActivity;
import com.velbelix.agricul.activity.ucenter.Uc_AdviceActivity;
import com.velbelix.agricul.activity.ucenter.Uc_CashCouponActivity;
import com.velbelix.agricul.activity.ucenter.Uc_ChangeMobileActivity;
import com.velbelix.agricul.activity.ucenter.Uc_FarmingActivity;
import com.velbelix.agricul.activity.ucenter.Uc_FindPwdActivity;
import com.velbelix.agricul.activity.ucenter.Uc_GiftCardMainActivity;
import com.velbelix.agricul.activity.ucenter.Uc_GiftCardRecordActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Giftcard_ValidityActivity;
import com.velbelix.agricul.activity.ucenter.Uc_LearnVideoActivity;
import com.velbelix.agricul.activity.ucenter.Uc_LqActiveActivity;
import com.velbelix.agricul.activity.ucenter.Uc_MeActivity;
import com.velbelix.agricul.activity.ucenter.Uc_MeJfActivity;
import com.velbelix.agricul.activity.ucenter.Uc_ModifyMeActivity;
import com.velbelix.agricul.activity.ucenter.Uc_MyCouponActivity;
import com.velbelix.agricul.activity.ucenter.Uc_MyOrderActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderCommentActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderDtlActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderGetCommentActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderReturnGoodActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderSearchActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderSearchResultActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderTrackActivity;
import com.velbelix.agricul.activity.ucenter.Uc_SetPriceActivity;
import com.velbelix.agricul.activity.ucenter.Uc_SettingActivity;
import com.velbelix.agricul.activity.ucenter.Uc_UploadLocActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Vip_DtlActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Vip_FlowlistActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Vip_MainActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Vip_RechargActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Vip_RecharglistActivity;
import com.velbelix.agricul.activity.ucenter.Uc_WalletActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Wallet_BankEditActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Wallet_FlowlistActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Wallet_GetActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Wallet_MeActivity;
import com.velbelix.agricul.activity.ucenter.Uc_Wallet_MyBankActivity;
import com.velbelix.agricul.activity.ucenter.Uc_WebViewActivity;
import com.velbelix.agricul.activity.ucenter.Uc_WebViewTitleActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.AppEnter;
import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.base.BaseApp;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.normal.AccountOrderSubmit;
import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.bean.normal.CommentAllType;
import com.velbelix.agricul.bean.normal.CommentDetailBean;
import com.velbelix.agricul.bean.normal.CommentListBean;
import com.velbelix.agricul.bean.normal.CommentType;
import com.velbelix.agricul.bean.normal.IntegralMall;
import com.velbelix.agricul.bean.normal.Member;
import com.velbelix.agricul.bean.normal.MessageDetail;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.bean.normal.PushMsg;
import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.bean.normal.uc.Uc_VIpItemBean;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.PermissionUtils;
import com.velbelix.agricul.view.YstCart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Navigator extends AppHolder {

    /**
     * Created lazily on the first getInstance() call and reused after that, so every caller works
     * through the same navigator and the same inherited getActivity().
     */
    private static Navigator instance = null;

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;

    }

    /**
     * Package-private rather than private so callbacks in this package can start screens after an
     * asynchronous load; ProductDetailCallback uses it this way.
     */
    void startIntent(Context context, Intent intent) {
        context.startActivity(intent);

    }

    /**
     * The result returns to the given activity with the same request code. This class uses 0
     * (login, find password), 1 (address list, order comment, address edit), 101 (payment way) and
     * 201 (transformation order). Because codes are shared, a caller that opens two screens with
     * the same code must tell their results apart some other way.
     */
    private void startIntentForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * If a MainActivity is already running (MainActivity stores itself in AppEnter.mainActivity),
     * it is brought back and the tag is not passed on.
     */
    public void openMainWithTag(Context context, int tag) {
        if (AppEnter.mainActivity != null) {
            AppEnter.openMainActivity(AppEnter.mainActivity);
        } else {
            // With no MainActivity recorded, a new one is started with the tag. The two branches
            // differ only in the empty list they attach: "extra_groups" when
            // PermissionUtils.isRestrictedUser is true for the stored user, "extra_products"
            // otherwise.
            if (PermissionUtils.isRestrictedUser(UserDBBean.getInstance(context))) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tag", tag);
                intent.putParcelableArrayListExtra("extra_groups", new ArrayList<>());
                startIntent(getActivity(), intent);
                // The launching activity is finished after the start, so pressing back in
                // MainActivity does not return to it.
                getActivity().finish();
            } else {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tag", tag);
                intent.putParcelableArrayListExtra("extra_products", new ArrayList<>());
                startIntent(getActivity(), intent);
                getActivity().finish();
            }
        }
    }

    public void openLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing LoginActivity in the task to the front
        // instead of stacking a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (getApp() instanceof BaseApp) {
            // Request code 0 is also used by openFindPwd, so the same onActivityResult branch in
            // the caller may see results from either screen.
            startIntentForResult(getActivity(), intent, 0);
        } else {
            startIntentForResult(getActivity(), intent, 0);
        }
    }

    public void openLoginWithSubmit(AccountOrderSubmit submit) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // The pending order travels into LoginActivity under "extra_submit". This is a plain
        // start, so unlike openLogin no result returns to the caller.
        intent.putExtra("extra_submit", submit);
        startIntent(getActivity(), intent);
    }

    public void openRegister() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openFindPwd() {
        Intent intent = new Intent(getActivity(), FindPwdActivity.class);
        // Started for a result with request code 0, the same code openLogin uses.
        startIntentForResult(getActivity(), intent, 0);
    }

    public void openPaymentFindPwd() {
        Intent intent = new Intent(getActivity(), PaymentFindPwdActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openMain(Context context) {
        // The same restricted and unrestricted split as openMainWithTag, but with no tag, and with
        // no check for a running MainActivity. Both branches start a new MainActivity and finish
        // the launching one.
        if (PermissionUtils.isRestrictedUser(UserDBBean.getInstance(context))) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putParcelableArrayListExtra("extra_groups", new ArrayList<>());
            startIntent(getActivity(), intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putParcelableArrayListExtra("extra_products", new ArrayList<>());
            startIntent(getActivity(), intent);
            getActivity().finish();
        }
    }

    public void openMainChecked(Context context, boolean isCheck) {

        if (PermissionUtils.isRestrictedUser(UserDBBean.getInstance(context))) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // Differs from openMain only by the boolean "isCheck" extra, which is set in both
            // branches.
            intent.putExtra("isCheck", isCheck);
            intent.putParcelableArrayListExtra("extra_groups", new ArrayList<>());
            startIntent(getActivity(), intent);
            getActivity().finish();

        } else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("isCheck", isCheck);
            intent.putParcelableArrayListExtra("extra_products", new ArrayList<>());
            startIntent(getActivity(), intent);
            getActivity().finish();

        }

    }

    public void openMessageDetail(MessageDetail detail) {
        // TextUtils.isEmpty treats null and "" the same way. For example, a message with link ""
        // opens MessageDetailActivity with only its id under "extra_message_id". A message with a
        // link is copied into a PushMsg (summary, title, link as content, create time, id) and
        // opened in WebMessageActivity under "extra_push_msg".
        if (TextUtils.isEmpty(detail.getLink())) {
            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
            intent.putExtra("extra_message_id", detail.getId());
            startIntent(getActivity(), intent);
        } else {
            Intent intent = new Intent(getActivity(), WebMessageActivity.class);
            PushMsg msg = new PushMsg();
            msg.setNotifyMsg(detail.getSummary());
            msg.setNotifyTitle(detail.getTitle());
            msg.setContent(detail.getLink());
            msg.setTime(detail.getCreateTime());
            msg.setId(detail.getId());
            intent.putExtra("extra_push_msg", msg);
            startIntent(getActivity(), intent);
        }
    }

    public void openGoodDetail(String goodId) {//进入商品详情
        // No screen opens here. The spec is fetched first, and ProductDetailCallback opens
        // GoodDetailActivity on success or shows a toast when the result is empty or the call
        // fails.
        ApiService.fetchGoodsSpec(goodId, new ProductDetailCallback(this));
    }

    public void openMixBuyGood(String templateId, String factoryId) {
        // Both ids are required. If either is null or empty, only the common error toast is shown
        // and nothing is started.
        if (TextUtils.isEmpty(templateId) || TextUtils.isEmpty(factoryId)) {
            AppUtils.showShortToastRes(R.string.common_error);
        } else {

            Intent intent = new Intent(getActivity(), MixBuyGoodActivity.class);
            intent.putExtra("extra_template_id", templateId);
            intent.putExtra("extra_factory_id", factoryId);
            startIntent(getActivity(), intent);
        }
    }

    public void openMixBuyGoodWithCart(String templateId, String factoryId, ArrayList<YstCart.CartGood> cartGoods) {
        // The same check as openMixBuyGood. An empty id means the cart list is never sent.
        if (TextUtils.isEmpty(templateId) || TextUtils.isEmpty(factoryId)) {
            AppUtils.showShortToastRes(R.string.common_error);
        } else {
            Intent intent = new Intent(getActivity(), MixBuyGoodActivity.class);
            // The cart list goes in under "list" as a Serializable extra, so every CartGood in it
            // must itself be serializable when the intent is parcelled.
            intent.putExtra("list", cartGoods);
            intent.putExtra("extra_template_id", templateId);
            intent.putExtra("extra_factory_id", factoryId);
            startIntent(getActivity(), intent);
        }
    }

    /**
     * The comment screen gets the good id, the full filter set, the preselected filter key and the
     * comment count as separate extras. None are checked here, so null arguments reach the screen
     * as null extras.
     */
    public void openComment(String goodId, CommentAllType type, ArrayList<CommentType> types, String selectKey, String commentNumber) {
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("extra_good_id", goodId);
        intent.putExtra("extra_comment_all_type", type);
        intent.putExtra("extra_comment_types", types);
        intent.putExtra("extra_comment_select_key", selectKey);
        intent.putExtra("extra_comment_number", commentNumber);
        startIntent(getActivity(), intent);
    }

    public void openBigPicture(ArrayList<AdsBean> images, int position) {
        Intent intent = new Intent(getActivity(), ShowBigPictrueActivity.class);
        intent.putExtra("extra_images", images);
        // The key is spelled "extra_postiion"; the picture screen must read it with that exact
        // spelling.
        intent.putExtra("extra_postiion", position);
        startIntent(getActivity(), intent);
    }

    public void openWholeProduct() {
        Intent intent = new Intent(getActivity(), WholeProductActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openCharge() {
        Intent intent = new Intent(getActivity(), ChargeActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openBlast() {
        Intent intent = new Intent(getActivity(), BlastActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openGift() {
        Intent intent = new Intent(getActivity(), GiftActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openUploadProduct() {
        Intent intent = new Intent(getActivity(), UploadProductActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openIntegralMall() {
        Intent intent = new Intent(getActivity(), IntegralMallActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openCart() {
        Intent intent = new Intent(getActivity(), CartActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openUpdateMemberStation(ArrayList<Member> members) {
        Intent intent = new Intent(getActivity(), UpdateMemberStationActivity.class);
        // The members go in under the key "extra_memebers", spelled as it stands; the reader must
        // use the same spelling.
        intent.putExtra("extra_memebers", members);
        startIntent(getActivity(), intent);
    }

    public void checkPaymentCode(String code) {
        // An empty or null code shows a toast and makes no request.
        if (TextUtils.isEmpty(code)) {
            AppUtils.showShortToastRes(R.string.paymentway_empty_code);
        } else {
            // The check is asynchronous. PayWayCallback is given this navigator and the code, and
            // it handles the reply, so nothing is opened directly here.
            ApiService.fetchPayMethods(code, new PayWayCallback(this, code));
        }
    }

    public void openPaymentWay(String code, String money) {
        Intent intent = new Intent(getActivity(), PaymentWayActivity.class);
        intent.putExtra("extra_payway_money", money);
        intent.putExtra("extra_payway_code", code);
        // "type" is fixed to "charge". The result comes back under request code 101, which no
        // other screen in this class uses.
        intent.putExtra("type", "charge");
        startIntentForResult(getActivity(), intent, 101);
    }

    public void openSupportBank() {
        Intent intent = new Intent(getActivity(), SupportBankActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openCategory(String key, ProductGroup group) {
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        // The search key and the product group are passed together; the group goes in as a single
        // object extra.
        intent.putExtra("extra_key", key);
        intent.putExtra("extra_key_category", group);
        startIntent(getActivity(), intent);
    }
    public void submitOrder(AccountOrderSubmit submit){
        // Sends the order to the server. OrderSubmitCallback keeps both this navigator and the
        // submit object, so what happens after the reply is decided there.
        ApiService.submitOrder(submit, new OrderSubmitCallback(this,submit));
    }
    public void openIntegralOrder(IntegralMall mall) {
        Intent intent = new Intent(getActivity(), OrderSubmitActivity.class);
        // The fixed "extra_submit_type" value tells OrderSubmitActivity that this is an
        // integral-mall order; the item itself is under "extra_integral".
        intent.putExtra("extra_submit_type", "extra_submit_type_integral");
        intent.putExtra("extra_integral", mall);
        startIntent(getActivity(), intent);
    }

    public void openAdrList(int tag) {
        Intent intent = new Intent(getActivity(), Uc_AdrListActivity.class);
        intent.putExtra("tag", tag);
        // The same screen and tag as openAddressList, but started for a result with code 1. Only
        // this variant gets a selection back to the caller.
        startIntentForResult(getActivity(), intent, 1);

    }

    /**
     * Only the keeper index is requested. FarmingAllCallback handles what comes back.
     */
    public void openShopkeeperManager() {
        ApiService.fetchKeeperIndex(new FarmingAllCallback(this));
    }

    public void openShopkeeperOrders(int  page,String serviceShopId){
        Intent intent = new Intent(getActivity(), ShopkeeperOrderActivity.class);
        // The page index and service shop id are forwarded as extras; nothing is fetched here.
        intent.putExtra("page",page);
        intent.putExtra("serviceShopId",serviceShopId);
        startIntent(getActivity(), intent);

    }
    /**
     * The parameter order is (shopId, orderId), the reverse of openShopkeeperOrderTrack, although
     * both use the keys "shop_id" and "order_id".
     */
    public void openShopkeeperOrderDetail(String shopId,String orderId){
        Intent intent = new Intent(getActivity(), ShopkeeperOrderDtlActivity.class);
        intent.putExtra("shop_id",shopId);
        intent.putExtra("order_id",orderId);
        startIntent(getActivity(), intent);

    }

    /**
     * The parameter order is (orderId, shopId), the reverse of openShopkeeperOrderDetail; a
     * swapped call would put the ids under the wrong keys.
     */
    public void openShopkeeperOrderTrack(String orderId,String shopId){
        Intent intent = new Intent(getActivity(), ShopkeeOrderTrackActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("shop_id",shopId);
        startIntent(getActivity(), intent);
    }

    public void openShopkeeperStation(){
        Intent intent = new Intent(getActivity(), UpdateShopkeeperStationActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openSetPrice(int tag) {
        Intent intent = new Intent(getActivity(), Uc_SetPriceActivity.class);
        // The int tag is forwarded unchanged under "tag".
        intent.putExtra("tag", tag);
        startIntent(getActivity(), intent);
    }

    public void openShopStation() {
        Intent intent = new Intent(getActivity(), UpdateShopStationActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openWebView(String url) {
        Intent intent = new Intent(getActivity(), Uc_WebViewActivity.class);
        // The url is passed as given, with no empty check, under the key "url".
        intent.putExtra("url", url);
        startIntent(getActivity(), intent);
    }

    public void openMyOrders(int page, int orderType) {
        Intent intent = new Intent(getActivity(), Uc_MyOrderActivity.class);
        // "page" and "order_type" are forwarded as ints, so the order list opens on the given tab
        // and type.
        intent.putExtra("page", page);
        intent.putExtra("order_type", orderType);
        startIntent(getActivity(), intent);
    }

    public void openOrderDetail(String orderId) {
        Intent intent = new Intent(getActivity(), Uc_OrderDtlActivity.class);
        intent.putExtra("order_id", orderId);
        startIntent(getActivity(), intent);
    }

    public void openOrderTrack(String orderId, String orderCode) {
        Intent intent = new Intent(getActivity(), Uc_OrderTrackActivity.class);
        intent.putExtra("order_id", orderId);
        // The track screen gets both the internal order id and the order code.
        intent.putExtra("order_code", orderCode);
        startIntent(getActivity(), intent);
    }

    public void openOrderRefund(String orderId) {
        Intent intent = new Intent(getActivity(), Uc_OrderReturnGoodActivity.class);
        intent.putExtra("order_id", orderId);
        startIntent(getActivity(), intent);
    }

    public void openOrderComment(List<CommentListBean> comments, Uc_OrderListBean.ListBean entity) {
        Intent intent = new Intent(getActivity(), Uc_OrderCommentActivity.class);
        // The List is cast to Serializable to pick the right putExtra overload. At run time the
        // list object must really be Serializable (ArrayList is), or the cast throws
        // ClassCastException.
        intent.putExtra("list", (Serializable) comments);
        intent.putExtra("entity", entity);
        // Request code 1 is also used by openAdrList and openAdrEdit.
        startIntentForResult(getActivity(), intent, 1);
    }

    public void openOrderGetComment(List<CommentDetailBean> details, Uc_OrderListBean.ListBean entity) {
        Intent intent = new Intent(getActivity(), Uc_OrderGetCommentActivity.class);
        // The same Serializable cast as openOrderComment, but this is a plain start, so no result
        // comes back.
        intent.putExtra("list", (Serializable) details);
        intent.putExtra("entity", entity);
        startIntent(getActivity(), intent);
    }

    public void openOrderSearch(int orderType, String shopId) {
        Intent intent = new Intent(getActivity(), Uc_OrderSearchActivity.class);
        intent.putExtra("order_type", orderType);
        // Order type and shop id scope the search; openOrderSearchResult adds the keyword to the
        // same two extras.
        intent.putExtra("shop_id", shopId);
        startIntent(getActivity(), intent);
    }

    public void openOrderSearchResult(int orderType, String shopId, String keyword) {
        Intent intent = new Intent(getActivity(), Uc_OrderSearchResultActivity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("shop_id", shopId);
        intent.putExtra("keyword", keyword);
        startIntent(getActivity(), intent);
    }

    public void openAddressList(int tag) {
        Intent intent = new Intent(getActivity(), Uc_AdrListActivity.class);
        intent.putExtra("tag", tag);
        // A plain start, so the address list cannot return a selection here; use openAdrList for
        // that.
        startIntent(getActivity(), intent);
    }

    public void openAdrEdit(Uc_AdrListItemBean item) {
        Intent intent = new Intent(getActivity(), Uc_AdrEditActivity.class);
        Bundle bundle = new Bundle();
        // The address item is wrapped in a Bundle under "item" and merged into the intent. The
        // edit result returns with request code 1.
        bundle.putSerializable("item", item);
        intent.putExtras(bundle);
        startIntentForResult(getActivity(), intent, 1);

    }

    public void openSetting() {
        Intent intent = new Intent(getActivity(), Uc_SettingActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openUcFindPwd() {
        Intent intent = new Intent(getActivity(), Uc_FindPwdActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openChangeMobile() {
        Intent intent = new Intent(getActivity(), Uc_ChangeMobileActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openAbout() {
        Intent intent = new Intent(getActivity(), Uc_AboutActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openWebViewPage(String url) {
        Intent intent = new Intent(getActivity(), Uc_WebViewActivity.class);
        intent.putExtra("url", url);
        startIntent(getActivity(), intent);
    }

    public void openWebViewWithTitle(String url) {
        // Takes the same "url" extra as openWebView, but targets the web screen variant that has a
        // title.
        Intent intent = new Intent(getActivity(), Uc_WebViewTitleActivity.class);
        intent.putExtra("url", url);
        startIntent(getActivity(), intent);
    }

    //会员中心
    public void openMe() {
        Intent intent = new Intent(getActivity(), Uc_MeActivity.class);
        startIntent(getActivity(), intent);
    }

    //上传位置
    public void openUploadLocation() {
        Intent intent = new Intent(getActivity(), Uc_UploadLocActivity.class);
        startIntent(getActivity(), intent);
    }

    //投诉建议
    public void openAdvice() {
        Intent intent = new Intent(getActivity(), Uc_AdviceActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openLearnVideo() {
        Intent intent = new Intent(getActivity(), Uc_LearnVideoActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openWallet() {
        Intent intent = new Intent(getActivity(), Uc_WalletActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openWalletMe(String aid, String type) {
        Intent intent = new Intent(getActivity(), Uc_Wallet_MeActivity.class);
        // "aid" and "type" are forwarded unchanged; like the vip and wallet openers below, this
        // takes the account id as the string extra "aid".
        intent.putExtra("aid", aid);
        intent.putExtra("type", type);
        startIntent(getActivity(), intent);
    }

    public void openVipDetail(Uc_VIpItemBean bean, int position) {
        Intent intent = new Intent(getActivity(), Uc_Vip_DtlActivity.class);
        Bundle bundle = new Bundle();
        // The vip item goes in through a Bundle under "item", and its list position is added as a
        // separate int extra "position".
        bundle.putSerializable("item", bean);
        intent.putExtras(bundle);
        intent.putExtra("position", position);
        startIntent(getActivity(), intent);
    }

    public void openVipRecharge(String aid) {
        // Only the account id is passed; the recharge screen receives nothing else from here.
        Intent intent = new Intent(getActivity(), Uc_Vip_RechargActivity.class);
        intent.putExtra("aid", aid);
        startIntent(getActivity(), intent);
    }

    public void openVipRechargeList(String aid) {
        Intent intent = new Intent(getActivity(), Uc_Vip_RecharglistActivity.class);
        intent.putExtra("aid", aid);
        startIntent(getActivity(), intent);
    }

    public void openVipFlowList(String aid) {
        Intent intent = new Intent(getActivity(), Uc_Vip_FlowlistActivity.class);
        intent.putExtra("aid", aid);
        startIntent(getActivity(), intent);
    }


    public void openWalletFlowList(String aid) {
        Intent intent = new Intent(getActivity(), Uc_Wallet_FlowlistActivity.class);
        intent.putExtra("aid", aid);
        startIntent(getActivity(), intent);
    }

    public void openWalletGet(String aid) {
        Intent intent = new Intent(getActivity(), Uc_Wallet_GetActivity.class);
        intent.putExtra("aid", aid);
        startIntent(getActivity(), intent);
    }

    public void openMyBank(String aid) {
        Intent intent = new Intent(getActivity(), Uc_Wallet_MyBankActivity.class);
        intent.putExtra("aid", aid);
        startIntent(getActivity(), intent);
    }

    /**
     * Forwards only "aid", the same as openMyBank; which bank entry is edited is not passed from
     * here.
     */
    public void openBankEdit(String aid) {
        Intent intent = new Intent(getActivity(), Uc_Wallet_BankEditActivity.class);
        intent.putExtra("aid", aid);
        startIntent(getActivity(), intent);
    }

    public void openVipMain() {
        Intent intent = new Intent(getActivity(), Uc_Vip_MainActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openFarming() {
        Intent intent = new Intent(getActivity(), Uc_FarmingActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openMeJf() {
        Intent intent = new Intent(getActivity(), Uc_MeJfActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openCashCoupon() {
        Intent intent = new Intent(getActivity(), Uc_CashCouponActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openGiftCardMain() {
        Intent intent = new Intent(getActivity(), Uc_GiftCardMainActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openLqActive() {
        Intent intent = new Intent(getActivity(), Uc_LqActiveActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openGiftCardRecord() {
        Intent intent = new Intent(getActivity(), Uc_GiftCardRecordActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openGiftCardValidity() {
        Intent intent = new Intent(getActivity(), Uc_Giftcard_ValidityActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openFinance() {
        Intent intent = new Intent(getActivity(), FinanceActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openModifyMe() {
        Intent intent = new Intent(getActivity(), Uc_ModifyMeActivity.class);
        startIntent(getActivity(), intent);
    }

    public void openTransformationOrder(String switchType, String amount, String payCode) {
        Intent intent = new Intent(getActivity(), TransformationOrderActivity.class);
        // All three values are forwarded as strings with no checks. The result returns with
        // request code 201.
        intent.putExtra("switchType", switchType);
        intent.putExtra("amount", amount);
        intent.putExtra("payCode", payCode);
        startIntentForResult(getActivity(),intent,201);
    }


    /**
     * Home menu entries (产品分类, 农品, 爆款, 节气礼品): the screen opens with what the home tab fetched
     * for it, under "extra_load", "extra_products" and "extra_packages".
     */
    public void openCategorys(Bundle bundle) {
        // Each of the four home-menu openers forwards its bundle untouched through openWithExtras,
        // changing only the target screen.
        openWithExtras(WholeProductActivity.class, bundle);
    }

    public void openNong(Bundle bundle) {
        openWithExtras(CategoryActivity.class, bundle);
    }

    public void openHot(Bundle bundle) {
        openWithExtras(BlastActivity.class, bundle);
    }

    /**
     * Overloads the no-argument openGift, which opens GiftActivity with no extras.
     */
    public void openGift(Bundle bundle) {
        openWithExtras(GiftActivity.class, bundle);
    }

    /**
     * Copies every key of the bundle into the intent, so the target reads them as ordinary extras,
     * exactly as the home tab wrote them.
     */
    private void openWithExtras(Class<?> screen, Bundle bundle) {
        Intent intent = new Intent(getActivity(), screen);
        intent.putExtras(bundle);
        startIntent(getActivity(), intent);
    }

    //领取优惠券
    public void openMyCoupons() {
        Intent intent = new Intent(getActivity(), Uc_MyCouponActivity.class);
        startIntent(getActivity(), intent);
    }

}
