/*
 * Wraps each server request the app makes in a static method. Each method resolves its endpoint
 * with ApiEndpoints.buildApiUrl, fills a fresh JsonRequestParams with request fields, turns those
 * fields into a JSON body string, and hands params and the caller's ResponseCallback to
 * ApiClient.send. The server's answer reaches the caller only through that callback. The class
 * keeps no fields; the state its methods share is the SharedPrefs entries "street", "shop_id" and
 * "addr_num", read at call time. Order, checkout and comment bodies are instead serialized by Gson
 * from bean objects.
 */
package com.velbelix.agricul.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.normal.AccountOrder;
import com.velbelix.agricul.bean.normal.AccountOrderSubmit;
import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.bean.normal.CategoryFirst;
import com.velbelix.agricul.bean.normal.CenterPriceBean;
import com.velbelix.agricul.bean.normal.CommentDetailBean;
import com.velbelix.agricul.bean.normal.CommentListParentBean;
import com.velbelix.agricul.bean.normal.FileUploadResultBean;
import com.velbelix.agricul.bean.normal.GoodListBean;
import com.velbelix.agricul.bean.normal.IntegralMall;
import com.velbelix.agricul.bean.normal.JIesuanReturnBean;
import com.velbelix.agricul.bean.normal.JiesuanScanSubmit;
import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.bean.normal.MessageAllBean;
import com.velbelix.agricul.bean.normal.MessageDetail;
import com.velbelix.agricul.bean.normal.ProductDtlBean;
import com.velbelix.agricul.bean.normal.SearchkeyHistory;
import com.velbelix.agricul.bean.normal.ShopInfoBean;
import com.velbelix.agricul.bean.normal.ShopkeeperOrderListBean;
import com.velbelix.agricul.bean.normal.StartPay;
import com.velbelix.agricul.bean.normal.TransformationOrderBean;
import com.velbelix.agricul.bean.normal.Uc_OrderDetailBean;
import com.velbelix.agricul.bean.normal.VipChargeBean;
import com.velbelix.agricul.bean.normal.YiJiFuBean;
import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;
import com.velbelix.agricul.bean.normal.uc.Uc_CommentAppraiseBean;
import com.velbelix.agricul.bean.normal.uc.Uc_GiftCardRecordItem;
import com.velbelix.agricul.bean.normal.uc.Uc_LearnVideo;
import com.velbelix.agricul.bean.normal.uc.Uc_LogtrackItemBean;
import com.velbelix.agricul.bean.normal.uc.Uc_LqValidBean;
import com.velbelix.agricul.bean.normal.uc.Uc_Lq_BalanceBean;
import com.velbelix.agricul.bean.normal.uc.Uc_MoneyFlowBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderTrackBean;
import com.velbelix.agricul.bean.normal.uc.Uc_PointsBalanceBean;
import com.velbelix.agricul.bean.normal.uc.Uc_PointsItemBean;
import com.velbelix.agricul.bean.normal.uc.Uc_Userinfo;
import com.velbelix.agricul.bean.normal.uc.Uc_VIpItemBean;
import com.velbelix.agricul.bean.normal.uc.Uc_VersionBean;
import com.velbelix.agricul.bean.normal.uc.Uc_Vip_FlowItemBean;
import com.velbelix.agricul.bean.normal.uc.Uc_Vip_RechargeItemBean;
import com.velbelix.agricul.bean.normal.uc.Uc_WalletBankItemBean;
import com.velbelix.agricul.bean.normal.uc.Uc_WalletItem;
import com.velbelix.agricul.bean.normal.uc.Uc_WithDrawBean;
import com.velbelix.agricul.bean.normal.uc.Uc_YstOrderCount;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, and each public method builds its own JsonRequestParams per call, so the only
 * thing one request can pass to the next is what SharedPrefs holds when the next call reads it.
 */
public class ApiService {


    /**
     * Resets a password from a phone number, a verification code and the new password, all sent as
     * top-level fields. appType is sent as an empty string, the same value login, sendVerifyCode
     * and sendSmsCode send.
     */
    public static void findPassword(String phoneNumber, String verifyCode, String password, ResponseCallback<String> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.findPasswordPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addParameter("phoneNumber", phoneNumber);
        params.addParameter("verifyCode", verifyCode);
        params.addParameter("password", password);
        params.addParameter("appType", "");
        // toJSONString returns a String built from the fields added so far, and setBodyContent
        // stores that string. A field added to params after this line would therefore not appear
        // in the body; every method here keeps its add calls above this step for that reason.
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 扫码结算
     */
    public static void submitScanCheckout(String memberInfo, String couponInfo, List<ProductDtlBean> products, ResponseCallback<JIesuanReturnBean> callBack) {
        // The body here is not built from added fields. A JiesuanScanSubmit bean is filled and
        // serialized with Gson, so the JSON keys come from that bean class's fields rather than
        // from strings in this file.
        JsonRequestParams args = new JsonRequestParams(ApiEndpoints.buildApiUrl(ApiEndpoints.settleScanMemberCardPath));
        JiesuanScanSubmit jiesuanScanSubmit = new JiesuanScanSubmit();
        // Member and coupon barcodes are optional. A null, empty or blank value, as judged by
        // CollectionUtils.isNotBlank, leaves that bean field untouched instead of writing an empty
        // string into it.
        if (CollectionUtils.isNotBlank(memberInfo)) {
            jiesuanScanSubmit.setMemberBarCode(memberInfo);
        }
        if (CollectionUtils.isNotBlank(couponInfo)) {
            jiesuanScanSubmit.setCouponBarCode(couponInfo);
        }
        // products must not be null, because size() is called on it. An empty list still produces
        // a request, with an empty GOODS list. Each product becomes one entry carrying its id, its
        // quantity as text and possibly a price.
        List<JiesuanScanSubmit.ProductInfoEntity> vos = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            JiesuanScanSubmit.ProductInfoEntity goodproduct = new JiesuanScanSubmit.ProductInfoEntity();
            goodproduct.setGsid(products.get(i).getId());
            goodproduct.setNum(String.valueOf(products.get(i).getNum()));
            // A price is written only for a positive user price. A product with getUserPrice() of
            // 12.5 gets price "12.5", while 0.0 or a negative value leaves the entry's price
            // untouched, so that entry carries only its id and quantity.
            if (products.get(i).getUserPrice() > 0.0) {
                goodproduct.setPrice(String.valueOf(products.get(i).getUserPrice()));
            }
            vos.add(goodproduct);
        }
        // The entries are attached only after the loop, so the bean receives the complete list in
        // the same order as products.
        jiesuanScanSubmit.setGOODS(vos);
        Gson gson = new Gson();
        args.setBodyContent(gson.toJson(jiesuanScanSubmit));
        Log.e("content", args.getBodyContent());
        // No toJSONString call is made for this request. The Gson string set above is the whole
        // body.
        ApiClient.send(true, args, callBack);
    }

    /**
     * 获取店铺信息
     */
    public static void fetchShopInfo(ResponseCallback<ShopInfoBean> callBack) {
        // Takes no arguments. The body is whatever toJSONString yields when no fields have been
        // added.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.shopInfoPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 获取广告列表
     */
    public static void fetchAdsList(ResponseCallback<List<AdsBean>> callBack) {
        // Requests banners without any area or location filter. fetchAdsByLocation uses the same
        // bannerPath and adds those two fields when it can find an area.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.bannerPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 根据位置获取广告列表
     *
     * @param location 广告位置
     */
    public static void fetchAdsByLocation(Context mContext, String location, ResponseCallback<List<AdsBean>> callBack) {
        // The area is taken from the "street" preference first. The stored UserDBBean area ids are
        // consulted only when that preference is null or empty.
        String areaId = SharedPrefs.getString("street", "");
        if (TextUtils.isEmpty(areaId)) {
            // Both the UserDBBean instance and its area ids are checked for null. When either is
            // missing, areaId keeps the empty value read from SharedPrefs instead of becoming
            // null.
            if (UserDBBean.getInstance(mContext) != null && UserDBBean.getInstance(mContext).getAreaIds() != null) {
                areaId = UserDBBean.getInstance(mContext).getAreaIds();
            }
        }
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.bannerPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // location is sent only together with areaId. If neither source yields an area, no field
        // is added and the request matches fetchAdsList's, whatever location the caller passed.
        if (!TextUtils.isEmpty(areaId)) {
            params.addBodyParameter("areaId", areaId);
            params.addBodyParameter("location", location);
        }
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * Requests one slice of the shop home list keyed by lastIndex. It passes false as
     * ApiClient.send's first argument, where most methods here pass true. fetchGoodsPageByArea
     * uses the same path and lets the caller choose that flag.
     */
    public static void fetchGoodsPage(int lastIndex, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.initShopHomePath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The int is turned into text by concatenation, so a lastIndex of 20 is sent as "20" and 0
        // as "0".
        params.addBodyParameter("lastIndex", lastIndex + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(false, params, callBack);
    }


    /**
     * Asks for the current shop and passes the caller's fromCache straight to ApiClient.send as
     * its first argument.
     */
    public static void fetchCurrentShop(boolean fromCache, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.currentShopPath);
        JsonRequestParams params = new JsonRequestParams(url);
        String shopId = SharedPrefs.getString("shop_id", "");
        // shopId is added only when the "shop_id" preference holds a non-empty value. With no
        // saved shop, the request goes out with no shopId field at all rather than an empty one.
        if (!TextUtils.isEmpty(shopId)) {
            params.addBodyParameter("shopId", shopId);
        }
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);
    }

    /**
     * Same path and lastIndex field as fetchGoodsPage, but the caller decides ApiClient.send's
     * first argument and whether the area filter is applied.
     */
    public static void fetchGoodsPageByArea(boolean fromCache, boolean active, int lastIndex, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.initShopHomePath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("lastIndex", lastIndex + "");
        if (active) {
            // When active is true, the "street" preference is sent as areaId even when it is
            // empty. An unset street therefore produces areaId "" rather than an absent field,
            // which differs from how fetchCurrentShop treats its optional shopId.
            String areaId = SharedPrefs.getString("street", "");
            params.addBodyParameter("areaId", areaId);
        }
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);
    }


    /**
     * 获取商品分页列表
     */
    public static void fetchPagedItems(boolean fromCache, int lastIndex, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.shopItemsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The value is sent under the key pageIndex even though the parameter is named lastIndex.
        // For example, passing 2 sends "pageIndex":"2".
        params.addBodyParameter("pageIndex", lastIndex + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);
    }

    /**
     * 搜索商品
     */
    public static void searchGoods(int listTypes, String searchKey, String firstCategory, String threeCategory, String sortDate, String operationType, ResponseCallback<List<CenterPriceBean>> callBack) {
        // listTypes selects the endpoint: 1 uses centerPricingListPath and 2 uses
        // shopPricingListPath. Any other value leaves url as "", so buildApiUrl is called with an
        // empty path and the request still goes out.
        String url = "";
        if (listTypes == 1) {
            url = ApiEndpoints.centerPricingListPath;
        } else if (listTypes == 2) {
            url = ApiEndpoints.shopPricingListPath;
        }
        String tempSort;
        // A null or empty sortDate becomes "", so the sortDate field is always present and never
        // null. A given value such as "desc" is passed through unchanged.
        if (TextUtils.isEmpty(sortDate)) {
            tempSort = "";
        } else {
            tempSort = sortDate;
        }
        JsonRequestParams params = new JsonRequestParams(ApiEndpoints.buildApiUrl(url));
        // The other fields are passed to addBodyParameter as given. A null searchKey or category
        // is not normalized the way sortDate is.
        params.addBodyParameter("searchKey", searchKey);
        params.addBodyParameter("firstCategory", firstCategory);
        params.addBodyParameter("threeCategory", threeCategory);
        params.addBodyParameter("sortDate", tempSort);
        params.addBodyParameter("operationType", operationType);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * 提交要货
     */
    public static void submitPricing(String pricingType, String operationType, String state, String goodsWant, ResponseCallback<String> callBack) {
        // goodsWant must already be a finished string, because it is sent as is under the key
        // goods. This method does not serialize any list of goods itself.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.releaseGoodsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("pricingType", pricingType);
        params.addBodyParameter("operationType", operationType);
        params.addBodyParameter("state", state);
        params.addBodyParameter("goods", goodsWant);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 更新提交要货
     */
    public static void submitPricingUpdate(String pricingType, String operationType, String state, String goods, ResponseCallback<String> callBack) {
        // Sends the same four keys as submitPricing, but to checkReleaseGoodsPath. A field added
        // to one of the two methods has to be added to the other if both endpoints are to receive
        // it.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.checkReleaseGoodsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("pricingType", pricingType);
        params.addBodyParameter("operationType", operationType);
        params.addBodyParameter("state", state);
        params.addBodyParameter("goods", goods);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * Requests the top-level categories with no fields. It passes false as ApiClient.send's first
     * argument.
     */
    public static void fetchTopCategories(ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystTopCategoryPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(false, params, callBack);
    }

    /**
     * 获取子类
     */
    public static void fetchCategoryChildren(String pid, ResponseCallback info) {
        // Sends the given pid as the only field to the third-category-by-fid path. The result is
        // delivered to the raw callback info.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystThirdCategoryByFidPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("pid", pid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * Sends one first-level id under firstCid. The callback is typed to a list of CategoryFirst.
     */
    public static void fetchSubCategories(String firstCid, ResponseCallback<List<CategoryFirst>> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystSubCategoryPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("firstCid", firstCid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * 获取规格
     */
    public static void fetchGoodsSpec(String goodsSpecId, ResponseCallback callBack) {
        // goodsSpecId is the only field, and it is added with addParameter rather than
        // addBodyParameter. That is the same call the cart and template requests below use.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystSpecPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addParameter("goodsSpecId", goodsSpecId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * number arrives as a string, so the caller has to format the quantity before calling; for
     * example, 3 is passed as "3".
     */
    public static void addToCart(String goodsSpecificationId, String number, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.addYstCartItemPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addParameter("goodsSpecificationId", goodsSpecificationId);
        params.addParameter("number", number);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * The parameter names and the JSON keys differ here: goodsId is sent as goodsFactoryId and
     * lastValue as lastDate. lastValue is passed on without any empty check, unlike the lastDate
     * handling in fetchComments.
     */
    public static void fetchTemplateGoods(String templateId, String goodsId, String lastValue, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystItemsMixedPackingPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addParameter("templateId", templateId);
        params.addParameter("goodsFactoryId", goodsId);
        params.addParameter("lastDate", lastValue);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * No fields are added and no body content is set, unlike most methods here, which always set a
     * body even when it holds no fields.
     */
    public static void fetchCart(ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystCartPath);
        JsonRequestParams params = new JsonRequestParams(url);
        ApiClient.send(true, params, callBack);
    }


    /**
     * Sends a single goodsId. fetchComments uses the same goodsId and adds a mark filter and a
     * paging value.
     */
    public static void fetchCommentCounts(String goodsId, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.appraiseMarkPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("goodsId", goodsId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * The mark int is sent as text, so 3 becomes "3".
     */
    public static void fetchComments(String goodsId, int mark, String lastDate, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.listAppraisalPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("goodsId", goodsId);
        params.addBodyParameter("mark", mark + "");
        // lastValue is added only when lastDate is non-empty. Passing null or "" therefore sends
        // no lastValue key at all, rather than an empty one.
        if (!TextUtils.isEmpty(lastDate)) {
            params.addBodyParameter("lastValue", lastDate);
        }
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * No body content is set for the cart count request.
     */
    public static void fetchCartCount(ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystCartCountPath);
        JsonRequestParams params = new JsonRequestParams(url);
        ApiClient.send(true, params, callBack);
    }


    /**
     * 获取礼品商品分页列表
     */
    public static void fetchGiftItemsPage(boolean fromCache, int pageIndex, ResponseCallback callBack) {
        // Page size is fixed at "6", and pageIndex is the only paging value the caller controls.
        // For example, pageIndex 1 sends pageIndex "1" and pageSize "6". fromCache goes straight
        // to ApiClient.send.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.giftCardYstItemsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("pageIndex", pageIndex + "");
        params.addBodyParameter("pageSize", "6");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);
    }

    /**
     * 获取爆款商品分页列表
     */
    public static void fetchBlastItemsPage(boolean fromCache, int pageIndex, ResponseCallback callBack) {
        // Same paging shape as fetchGiftItemsPage, with a fixed size of 6 and an int pageIndex
        // sent as text, but against the explosion items path.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.explosionYstItemsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("pageIndex", pageIndex + "");
        params.addBodyParameter("pageSize", "6");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);
    }


    /**
     * 移除购物车项目
     */
    public static void removeCartItem(String cartId, ResponseCallback callBack) {
        // The single cartId field identifies the cart entry to remove.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.removeYstCartItemsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("cartId", cartId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * num is the new quantity as text. This method and addToCart both send their quantity under
     * the key number, to different paths.
     */
    public static void updateCartItemNumber(String cartId, String num, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.recountCartItemPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("cartId", cartId);
        params.addBodyParameter("number", num);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取退货列表
     */
    public static void fetchReturnsPage(boolean fromCache, int pageIndex, ResponseCallback callBack) {
        // The caller supplies pageIndex, and pageSize is fixed at "6", as in the gift and
        // explosion lists.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.returnsPagePath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("pageIndex", pageIndex + "");
        params.addBodyParameter("pageSize", "6");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);
    }


    /**
     * The caller's AccountOrderSubmit is serialized with Gson after its areaId may have been
     * overwritten. Because that change is made on the object itself, the caller sees the new
     * areaId after this returns.
     */
    public static void submitOrder(AccountOrderSubmit orderInfo, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.submitOrderPath);
        JsonRequestParams params = new JsonRequestParams(url);
        String addressNum = SharedPrefs.getString("addr_num", "");
        // A non-empty "addr_num" preference replaces whatever areaId the caller set on orderInfo.
        // For example, a caller value "A" and a preference of "B" send "B". When the preference is
        // empty, the caller's value is kept.
        if (!TextUtils.isEmpty(addressNum)) {
            orderInfo.setAreaId(addressNum);
        }
        Gson gson = new Gson();
        params.setBodyContent(gson.toJson(orderInfo));
        ApiClient.send(true, params, info);
    }


    /**
     * Starts a payment with no member card, no shared account and no password. Those three keys
     * are still sent, as empty strings, so the body has the same four keys as the two variants
     * below.
     */
    public static void startPayment(String order, ResponseCallback<StartPay> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.startPayPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("payCode", order);
        params.addBodyParameter("memberCardAccountId", "");
        params.addBodyParameter("shareAccountId", "");
        params.addBodyParameter("password", "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * Same endpoint and keys as startPayment. shareAccountId and password are filled from the
     * arguments, and memberCardAccountId stays "".
     */
    public static void startPaymentWithShare(String paycode, String accountId, String pwd, ResponseCallback<StartPay> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.startPayPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("payCode", paycode);
        params.addBodyParameter("memberCardAccountId", "");
        params.addBodyParameter("shareAccountId", accountId);
        params.addBodyParameter("password", pwd);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * Mirrors startPaymentWithShare with the roles swapped: memberCardAccountId and password are
     * filled and shareAccountId stays "". Across the three startPay methods, at most one of the
     * two account fields is non-empty in any call.
     */
    public static void startPaymentWithMemberCard(String paycode, String cardId, String pwd, ResponseCallback<StartPay> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.startPayPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("payCode", paycode);
        params.addBodyParameter("memberCardAccountId", cardId);
        params.addBodyParameter("shareAccountId", "");
        params.addBodyParameter("password", pwd);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * Sends only payCode, under the same key the startPay methods and fetchPayDetail use.
     */
    public static void fetchPayMethods(String payCode, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.payMethodPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("payCode", payCode);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * Sends payCode to orderPayPath. fetchOrderPayCode calls the same path with an orderId field
     * instead.
     */
    public static void confirmPayment(String payCode, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.orderPayPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("payCode", payCode);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * The paycode argument is sent under the key payCode.
     */
    public static void fetchPayDetail(String paycode, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.payDetailPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("payCode", paycode);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * Takes no arguments and adds no fields. The body is toJSONString of the empty params.
     */
    public static void fetchKeeperIndex(ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.keeperIndexPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }


    /**
     * shareGoodsPath is shared with fetchGoodsShare, which sends specId instead of shopId.
     */
    public static void fetchShopShare(String shopId, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.shareGoodsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("shopId", shopId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * No fields. Passes false as ApiClient.send's first argument, as fetchShareShop below does.
     */
    public static void fetchKeeperShareShop(ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.keeperShareShopPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(false, params, callBack);
    }

    /**
     * No fields. Passes false as ApiClient.send's first argument, like fetchKeeperShareShop but
     * against shareShopPath.
     */
    public static void fetchShareShop(ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.shareShopPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(false, params, info);
    }


    /**
     * Sends both an area and a shop id; regionShopId goes under the key shopId.
     */
    public static void fetchShopsInArea(String areaId, String regionShopId, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.shopsInAreaPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("areaId", areaId);
        params.addBodyParameter("shopId", regionShopId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }


    /**
     * distributorId is sent under shopId alongside orderId. fetchUserOrderTrack calls the same
     * path with orderId alone.
     */
    public static void fetchOrderTrack(String distributorId, String orderId, ResponseCallback<List<Uc_OrderTrackBean>> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.orderTrackPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("shopId", distributorId);
        params.addBodyParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * orderType is sent as state, and pageSize is fixed at "6". pageIndex is the int page turned
     * into text.
     */
    public static void fetchShopkeeperOrders(String serviceShopId, String keyWord, String orderType, int pageIndex, ResponseCallback<ShopkeeperOrderListBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.keeperOrdersPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("state", orderType);
        params.addBodyParameter("serviceShopId", serviceShopId);
        params.addBodyParameter("pageSize", "6");
        params.addBodyParameter("pageIndex", pageIndex + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * Adds shopId from distributorId. fetchUserOrderDetail calls the same orderDetailPath without
     * that field.
     */
    public static void fetchOrderDetail(String distributorId, String orderId, ResponseCallback<Uc_OrderDetailBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.orderDetailPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("shopId", distributorId);
        params.addBodyParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }


    /**
     * Same path and single field as confirmReceipt. The two differ only in the callback's declared
     * type.
     */
    public static void confirmOrder(String orderId, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.receiveOrderPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * The company name and tracking code are sent under expressCompany and expressTicket. notes is
     * always sent as "".
     */
    public static void shipOrder(String distributorId, String orderId, String shipCompanyName, String shipCode, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.keeperDeliveryPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("serviceShopId", distributorId);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("expressCompany", shipCompanyName);
        params.addBodyParameter("expressTicket", shipCode);
        params.addBodyParameter("notes", "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }


    /**
     * payCode and gateway are sent as given to prepareUnionPayPath, and the gateway string is not
     * checked here.
     */
    public static void startGatewayPayment(String payCode, String gateway, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.prepareUnionPayPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("payCode", payCode);
        params.addBodyParameter("gateway", gateway);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * amount is already a string. This method, submitPhoneBillOrder and submitRechargePayment send
     * phone and amount under the same two keys, each to a different path.
     */
    public static void fetchPhoneBillFee(String phone, String amount, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.phoneBillFeePath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("amount", amount);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    public static void submitPhoneBillOrder(String receiverAccount, String amount, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.phoneBillPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("phone", receiverAccount);
        // Concatenating "" leaves a String amount unchanged, except that a null amount becomes the
        // four-character text "null".
        params.addBodyParameter("amount", amount + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    public static void submitRechargePayment(String phone, String amount, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.rechargePaymentPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("amount", amount + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * Builds a new AccountOrderSubmit from the arguments and serializes it with Gson. Unlike
     * submitOrder, it does not read the "addr_num" preference.
     */
    public static void submitGoodsOrder(boolean useMemberCard, List<AccountOrder.OrderGood> orderGoods, String addressId, String leftMsg, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystSubmitPath);
        JsonRequestParams params = new JsonRequestParams(url);
        Gson gson = new Gson();
        AccountOrderSubmit orderInfo = new AccountOrderSubmit();
        // The boolean becomes the text "true" or "false" in the usedGiftCard field.
        orderInfo.setUsedGiftCard(useMemberCard + "");
        // ShopDisplayUtils.orderGoodsToMap converts the order goods into the value stored as the
        // bean's goods. Whatever shape it returns is what Gson writes into the body.
        orderInfo.setGoods(ShopDisplayUtils.orderGoodsToMap(orderGoods));
        orderInfo.setAddrId(addressId);
        orderInfo.setComment(leftMsg);
        params.setBodyContent(gson.toJson(orderInfo));
        ApiClient.send(true, params, callBack);
    }


    /**
     * Same bean shape as submitGoodsOrder, posted to the points exchange path. usedGiftCard is
     * fixed to "false", and the goods value is built from the single IntegralMall item.
     */
    public static void submitIntegralOrder(IntegralMall goodsInfo, String addressId, String leftMsg, ResponseCallback callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.pointsExchangePath);
        JsonRequestParams params = new JsonRequestParams(url);
        AccountOrderSubmit orderInfo = new AccountOrderSubmit();
        orderInfo.setUsedGiftCard(String.valueOf(false));
        orderInfo.setGoods(ShopDisplayUtils.integralMallToMap(goodsInfo));
        orderInfo.setAddrId(addressId);
        orderInfo.setComment(leftMsg);
        Gson gson = new Gson();
        params.setBodyContent(gson.toJson(orderInfo));
        ApiClient.send(true, params, callBack);
    }


    /**
     * Sends codeType, phone number, vid and cid to verifyCodePath, with appType as "". vid and cid
     * are forwarded without checks.
     */
    public static void sendVerifyCode(String codeType, String phoneNumber, String vid, String cid, ResponseCallback<String> callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.verifyCodePath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.addParameter("verifyCodeType", codeType);
        params.addParameter("phoneNumber", phoneNumber);
        params.addParameter("appType", "");
        params.addParameter("vid", vid);
        params.addParameter("cid", cid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * Same five fields as sendVerifyCode, including the empty appType, but sent to
     * registerVerifyCodePath.
     */
    public static void sendSmsCode(String verifyCodeType, String phoneNumber, String vid, String cid, ResponseCallback<String> callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.registerVerifyCodePath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.addParameter("verifyCodeType", verifyCodeType);
        params.addParameter("phoneNumber", phoneNumber);
        params.addParameter("appType", "");
        params.addParameter("vid", vid);
        params.addParameter("cid", cid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * Same path as sendSmsCode with the same fields except appType, which is not sent at all here
     * rather than sent empty.
     */
    public static void sendVerifyCodeLegacy(String codeType, String phoneNumber, String vid, String cid, ResponseCallback<String> callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.registerVerifyCodePath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.addParameter("verifyCodeType", codeType);
        params.addParameter("phoneNumber", phoneNumber);
        params.addParameter("vid", vid);
        params.addParameter("cid", cid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 提货券使用记录
     */
    public static void fetchCouponPage(boolean fromCache, int pageIndex, ResponseCallback callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.pointsItemsPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        // pageIndex goes in as text, for example 2 as "2", with a fixed pageSize of "6". The
        // request goes to pointsItemsPath.
        params.addParameter("pageIndex", pageIndex + "");
        params.addParameter("pageSize", "6");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);
    }

    /**
     * Takes no arguments. The body is toJSONString of params with no fields added.
     */
    public static void fetchAccountSummary(ResponseCallback info) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.pointsBalanceInfoPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }


    /**
     * username and password are sent as top-level fields, with appType as "". The LoginResultBean
     * reaches the caller only through callBack.
     */
    public static void login(String username, String password, ResponseCallback<LoginResultBean> callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.loginPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.addParameter("username", username);
        params.addParameter("password", password);
        params.addParameter("appType", "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 注册
     */
    public static void register(String phoneNumber, String verifyCode, String newPassword, ResponseCallback callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.registerPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        // The phone number is sent under the key username, the same key login uses for its first
        // argument.
        params.addParameter("username", phoneNumber);
        params.addParameter("verifyCode", verifyCode);
        params.addParameter("password", newPassword);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * No fields are added. The body is the empty field set's JSON, sent to prepareConfusionPath.
     */
    public static void fetchCaptcha(ResponseCallback info) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.prepareConfusionPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }


    /**
     * ResponseCallback<?> lets a callback of any result type through. Only pageIndex is sent, as
     * text.
     */
    public static void fetchMessages(boolean fromCache, int pageIndex, ResponseCallback<?> callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.messageListPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.addParameter("pageIndex", pageIndex + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);
    }


    /**
     * The messageId argument is sent under the key messageMemberDetailId.
     */
    public static void fetchMessageDetail(String messageId, ResponseCallback<MessageDetail> callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.messageDetailPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.addParameter("messageMemberDetailId", messageId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    /**
     * 普通搜索
     */
    public static void searchGoodsPage(boolean fromCache, String query, String categoryId, String brandId, int pageIndex, ResponseCallback<GoodListBean> callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.ystSearchPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        // A null query becomes "", so keywords is never null. categoryId and brandId are passed
        // through unchanged, even when null.
        params.addParameter("keywords", query == null ? "" : query);
        params.addParameter("categoryId", categoryId);
        params.addParameter("brandId", brandId);
        params.addParameter("pageIndex", pageIndex + "");
        // The page size is 8 here, unlike the fixed 6 used by the other paged lists in this class.
        params.addParameter("pageSize", 8 + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);
    }


    /**
     * 普通搜索
     */
    public static void searchGoodsCursor(boolean fromCache, String query, String categoryId, String brandId, String lastValue, ResponseCallback<GoodListBean> callBack) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.ystSearchPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.addParameter("keywords", query == null ? "" : query);
        params.addParameter("categoryId", categoryId);
        params.addParameter("brandId", brandId);
        // This cursor variant of searchGoodsPage replaces pageIndex with lastValue and sends no
        // pageSize. Both methods share ystSearchPath and the null-to-"" rule for keywords.
        params.addParameter("lastValue", lastValue);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(fromCache, params, callBack);

    }

    /**
     * All four loan fields are strings passed as given, and amount is not parsed or checked here.
     */
    public static void submitLoanApplication(String borrowerPhone, String borrowerName, String borrowPurpose, String amount, ResponseCallback<String> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.loanPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("borrowerPhone", borrowerPhone);
        params.addBodyParameter("borrowerName", borrowerName);
        params.addBodyParameter("borrowPurpose", borrowPurpose);
        params.addBodyParameter("amount", amount);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * listType is sent as text under type. fetchSearchHistory sends the same key, so a caller
     * wanting to clear the list it fetched passes the same number to both.
     */
    public static void clearSearchHistory(int listType, ResponseCallback<String> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.clearSearchHistoryPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("type", listType + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }


    public static void fetchSearchHistory(int searchType, ResponseCallback<List<SearchkeyHistory>> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.searchHistoryPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("type", searchType + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * Saves one keyword under searchKey. Unlike clearing and fetching history, no type field is
     * sent.
     */
    public static void saveSearchKey(String searchKeyword, ResponseCallback<String> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.saveSearchHistoryPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("searchKey", searchKeyword);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 获取搜索建议
     */
    public static void fetchSearchSuggest(String query, String categoryId, ResponseCallback callBack) {
        // keywords and categoryId go to searchBrandsPath without the null-to-"" replacement that
        // searchGoodsPage and searchGoodsCursor apply.
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.searchBrandsPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.addBodyParameter("keywords", query);
        params.addBodyParameter("categoryId", categoryId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * Reads the "token" preference, defaulting to "", sets it as the x_token header on the given
     * params, and returns the same params object so the call can be chained.
     */
    private static JsonRequestParams addTokenHeader(JsonRequestParams params) {
        String token = SharedPrefs.getString("token", "");
        params.setHeader("x_token", token);
        return params;
    }

    /**
     * cardNo is sent under memberCardId, and cardPwd under the key of the same name.
     */
    public static void bindMemberCard(String cardNo, String cardPwd, ResponseCallback<String> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.activateMemberCardPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("memberCardId", cardNo);
        params.addBodyParameter("cardPwd", cardPwd);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 获取省份列表
     */
    public static void fetchProvinces(ResponseCallback info) {
        // The province list request carries no body content.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.provincePath);
        JsonRequestParams params = new JsonRequestParams(url);
        ApiClient.send(true, params, info);
    }

    /**
     * 获取城市
     */
    public static void fetchCitiesByProvince(String provinceId, ResponseCallback netCallBack) {
        // Each level of the region lookup sends the id of the level above: provinceId here, cityId
        // in fetchCountiesByCity and countyId in fetchStreetsByCounty.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.cityPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("provinceId", provinceId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, netCallBack);
    }

    /**
     * 获取县城
     */
    public static void fetchCountiesByCity(String cityId, ResponseCallback netCallBack) {
        // cityId is the only field, sent to countyPath.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.countyPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("cityId", cityId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, netCallBack);
    }

    public static void fetchStreetsByCounty(String countyId, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.streetPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // countyId is the only field, sent to streetPath.
        params.addBodyParameter("countyId", countyId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取附近的服务站
     */
    public static void fetchNearbyShops(double longitude, double latitude, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.myLocationPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The doubles are turned into text by concatenation, so 116.397 is sent as "116.397". Very
        // small magnitudes use Java's exponent form; for example, 0.0001 is sent as "1.0E-4".
        params.addBodyParameter("longitude", longitude + "");
        params.addBodyParameter("latitude", latitude + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 设置用户区域
     */
    public static void setRegion(String areaId, ResponseCallback netCallBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.setRegionPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The single areaId field goes to setRegionPath as given.
        params.addBodyParameter("areaId", areaId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, netCallBack);
    }

    /**
     * The shop list request carries no body content.
     */
    public static void fetchKeeperShops(ResponseCallback info) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.myShopsPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        ApiClient.send(true, params, info);
    }

    /**
     * 切换门店
     */
    public static void switchShop(String shopId, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.switchShopPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // shopId names the target shop. switchMemberShop sends the same key to
        // switchMemberShopPath.
        params.addBodyParameter("shopId", shopId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    public static void fetchShopsByStreet(ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.nearbyItemPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The area is read from the "street" preference at call time and sent under areaId even
        // when it is empty.
        String streetId = SharedPrefs.getString("street", "");
        params.addBodyParameter("areaId", streetId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }


    public static void fetchShopServices(String shopId, ResponseCallback netCallBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.shopServicesPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Uses the same "street" lookup as fetchShopsByStreet, sent even when empty, plus the
        // given shopId.
        String streetId = SharedPrefs.getString("street", "");
        params.addBodyParameter("areaId", streetId);
        params.addBodyParameter("shopId", shopId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, netCallBack);
    }


    /**
     * 切换会员门店
     *
     * @param shopId 店铺ID
     */
    public static void switchMemberShop(String shopId, ResponseCallback info) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.switchMemberShopPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        params.addBodyParameter("shopId", shopId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }


    /**
     * 注册设备
     */
    public static void registerDevice(String appid, String clientId, String appType, String platform, ResponseCallback netCallBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.messageBindPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The four identifiers are forwarded as given. The deviceTokent key, spelled as shown, is
        // always sent as "".
        params.addBodyParameter("appId", appid);
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("appType", appType);
        params.addBodyParameter("platform", platform);
        params.addBodyParameter("deviceTokent", "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, netCallBack);
    }

    /**
     * 通知已读消息
     */
    public static void markMessageRead(boolean readAll, String msgId, ResponseCallback netCallBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.reportMessageReadPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // readAll sends status "", while marking a single message sends status "1". msgId is added
        // in both branches, so it is present even when readAll is true.
        if (readAll) {
            params.addBodyParameter("status", "");
        } else {
            params.addBodyParameter("status", "1");
        }
        params.addBodyParameter("msgId", msgId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, netCallBack);
    }

    /**
     * 删除消息
     */
    public static void deleteMessage(String msgId, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.deleteMessagePath);
        JsonRequestParams params = new JsonRequestParams(url);
        // msgId is the only field sent to deleteMessagePath.
        params.addBodyParameter("msgId", msgId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取订单列表
     */
    public static void fetchUserOrders(String keyWord, String orderType, int pageIndex, ResponseCallback<Uc_OrderListBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystOrdersPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // orderType goes under state and keyWord under searchKey. pageIndex is sent as text with
        // no page size, for example 1 as "1".
        params.addBodyParameter("state", orderType);
        params.addBodyParameter("searchKey", keyWord);
        params.addBodyParameter("pageIndex", pageIndex + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取订单详情
     */
    public static void fetchUserOrderDetail(String orderId, ResponseCallback<Uc_OrderDetailBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.orderDetailPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Same path as fetchOrderDetail, but only orderId is sent, with no shopId field.
        params.addBodyParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取订单物流信息
     */
    public static void fetchUserOrderTrack(String orderId, ResponseCallback<List<Uc_OrderTrackBean>> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.orderTrackPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Same path as fetchOrderTrack, but only orderId is sent, with no shopId field.
        params.addBodyParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取不同状态的订单列表
     */
    public static void fetchUserOrdersByState(String keyWord, String orderType, int pageIndex, ResponseCallback<Uc_OrderListBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.myServiceOrdersPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Sends the same three fields as fetchUserOrders, to myServiceOrdersPath.
        params.addBodyParameter("state", orderType);
        params.addBodyParameter("searchKey", keyWord);
        params.addBodyParameter("pageIndex", pageIndex + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取服务站订单列表
     */
    public static void fetchShopOrdersList(String distributorId, String keyWord, String orderType, int pageIndex, ResponseCallback<Uc_OrderListBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.keeperSearchOrdersPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Adds serviceShopId from distributorId to the three fields fetchUserOrders sends, against
        // keeperSearchOrdersPath.
        params.addBodyParameter("serviceShopId", distributorId);
        params.addBodyParameter("state", orderType);
        params.addBodyParameter("searchKey", keyWord);
        params.addBodyParameter("pageIndex", pageIndex + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 根据关键词获取订单列表
     */
    public static void fetchUserOrdersByKey(String keyword, String orderType, int pageIndex, ResponseCallback<Uc_OrderListBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.myRuleOrdersPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Sends the same state, searchKey and pageIndex fields again, to myRuleOrdersPath.
        params.addBodyParameter("state", orderType);
        params.addBodyParameter("searchKey", keyword);
        params.addBodyParameter("pageIndex", pageIndex + "");
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 删除订单
     */
    public static void deleteOrder(String orderId, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.deleteOrderPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // orderId is the only field sent to deleteOrderPath.
        params.addBodyParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    public static void confirmReceipt(String orderId, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.receiveOrderPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Same path and single field as confirmOrder, with the callback typed to String.
        params.addBodyParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    public static void delayReceipt(String orderId, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.delayReceiveOrderPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // orderId is the only field, sent to delayReceiveOrderPath.
        params.addBodyParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 地址列表
     */
    public static void fetchAddressList(ResponseCallback<List<Uc_AdrListItemBean>> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.myAddressPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Takes no arguments. The body is toJSONString of the empty params.
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 获取易极付支付信息
     */
    public static void fetchPayInfo(String payCode, String payMethod, ResponseCallback<YiJiFuBean> starPayBeanResponseCallback) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.startYijifuPayPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // payCode and payMethod are sent to startYijifuPayPath. fetchPayInfoSecondary and
        // fetchPayInfoThird send the same two values to their own paths.
        params.addBodyParameter("payCode", payCode);
        params.addParameter("payMethod", payMethod);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, starPayBeanResponseCallback);
    }

    /**
     * 设为默认地址
     */
    public static void setDefaultAddress(String rid, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.setDefaultAddressPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // rid is the only field, added through addParameter.
        params.addParameter("rid", rid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    public static void fetchPayInfoSecondary(String payCode, String payMethod, ResponseCallback<YiJiFuBean> starPayBeanResponseCallback) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.startYijifuMemberChargePayPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Same two values as fetchPayInfo, both added with addParameter and sent to the
        // member-charge pay path.
        params.addParameter("payCode", payCode);
        params.addParameter("payMethod", payMethod);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, starPayBeanResponseCallback);
    }

    public static void saveAddress(String rid, String recvName, String recvPhone, String addrId, String detailInfo, String setDefault, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.addAddressPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // rid is added only when it is not blank. A call without rid therefore sends only the five
        // contact, area and default fields.
        if (CollectionUtils.isNotBlank(rid)) {
            params.addParameter("rid", rid);
        }
        params.addBodyParameter("contactName", recvName);
        params.addBodyParameter("contactPhone", recvPhone);
        params.addBodyParameter("areaId", addrId);
        params.addBodyParameter("address", detailInfo);
        params.addBodyParameter("isDefault", setDefault);
        // The body string is captured before clearParams runs. Clearing the field list afterwards
        // leaves the body intact, and params no longer holds the individual fields when
        // ApiClient.send receives it.
        String content = params.toJSONString();
        params.clearParams();
        params.setBodyContent(content);
        ApiClient.send(true, params, info);
    }

    public static void deleteAddress(String rid, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.deleteAddressPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // rid is added with addQueryStringParameter rather than the body-field calls used by
        // saveAddress and setDefaultAddress.
        params.addQueryStringParameter("rid", rid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取用户信息
     */
    public static void fetchUserInfo(ResponseCallback<Uc_Userinfo> info) {
        String uri = ApiEndpoints.buildApiUrl(ApiEndpoints.userInfoPath);
        JsonRequestParams params = new JsonRequestParams(uri);
        // No fields and no body content are set. Passes false as ApiClient.send's first argument.
        ApiClient.send(false, params, info);
    }

    public static void submitFeedback(String content, String photoList, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.feedbackPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("content", content);
        // photoList is a single string, so any list of photo references has to be encoded into one
        // value by the caller before this call.
        params.addBodyParameter("photoList", photoList);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    public static void checkInStation(String stationId, String latitude, String longitude, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.setYstLocationPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // latitude and longitude arrive here as strings, while fetchNearbyShops takes doubles and
        // converts them itself.
        params.addBodyParameter("stationId", stationId);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("longitude", longitude);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 学习视频
     */
    public static void fetchLearnVideos(ResponseCallback<List<Uc_LearnVideo>> responseCallback) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.learnVideoJsonPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Takes no arguments. The callback is typed to a list of Uc_LearnVideo.
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, responseCallback);
    }

    /**
     * 更新性别
     */
    public static void updateGender(String gender, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.setGenderPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The gender text is sent as given, with no mapping done here.
        params.addBodyParameter("gender", gender);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取钱包列表
     */
    public static void fetchWalletList(ResponseCallback<List<Uc_WalletItem>> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.myAccountsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // No fields. The callback receives a list of Uc_WalletItem, and fetchWalletAccount fetches
        // one entry's nested AccountBean by aid.
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取钱包信息
     */
    public static void fetchWalletAccount(String aid, ResponseCallback<Uc_WalletItem.AccountBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.accountPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // aid selects the account. The callback is typed to Uc_WalletItem.AccountBean, the nested
        // type inside the wallet list entries.
        params.addBodyParameter("aid", aid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    public static void fetchMoneyFlow(String aid, String pageIndex, String pageSize, ResponseCallback<Uc_MoneyFlowBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.moneyFlowPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("aid", aid);
        // pageIndex and pageSize are strings supplied by the caller, unlike the int pageIndex and
        // fixed sizes used elsewhere in this class.
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("pageSize", pageSize);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取提现历史
     */
    public static void fetchWithdrawRecords(String aid, String pageIndex, String pageSize, ResponseCallback<Uc_WithDrawBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.listWithdrawPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Same aid, pageIndex and pageSize shape as fetchMoneyFlow, against listWithdrawPath.
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("pageSize", pageSize);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取银行卡列表
     */
    public static void fetchBankCards(String aid, ResponseCallback<List<Uc_WalletBankItemBean>> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.bankCardsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // aid is the only field, sent to bankCardsPath.
        params.addBodyParameter("aid", aid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 凭支付密码删除银行卡 (the bank-card list's delete calls it)
     */
    public static void deleteBankCard(String aid, String pwd, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.deleteCardPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The aid argument is sent under the key cid, together with the password under pwd.
        params.addBodyParameter("cid", aid);
        params.addBodyParameter("pwd", pwd);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 新增银行卡
     */
    public static void addBankCard(String aid, String cardNO, String bankName, String bankCardName, String idcardNO, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.bindCardPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("aid", aid);
        // cardNO is sent as bankNO, bankCardName as bankUserName and idcardNO as IDCardNO. The
        // JSON keys follow these strings, not the parameter names.
        params.addBodyParameter("bankNO", cardNO);
        params.addBodyParameter("bankName", bankName);
        params.addBodyParameter("bankUserName", bankCardName);
        params.addBodyParameter("IDCardNO", idcardNO);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 设为默认银行卡 (the bank-card list's set-default calls it)
     */
    public static void setDefaultBankCard(String aid, String cid, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.setDefaultCardPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // aid and cid are both sent, so the request names both the account and the card within it.
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("cid", cid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 理钱余额
     */
    public static void fetchLqBalance(ResponseCallback<Uc_Lq_BalanceBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.giftCardBalancePath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Takes no arguments. The body is toJSONString of the empty params.
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 兑换码
     */
    public static void redeemCode(String code, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.activateGiftCardPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // code goes to activateGiftCardPath. useCoupon sends the same key to
        // activateCashCouponPath.
        params.addBodyParameter("code", code);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取礼品卡记录
     */
    public static void fetchGiftCardRecords(ResponseCallback<List<Uc_GiftCardRecordItem>> info) {
        Log.i("222", "daozhel");
        // No fields. The callback is typed to a list of Uc_GiftCardRecordItem.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.myGiftCardLogsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取有效提货券列表
     */
    public static void fetchValidCoupons(String pageIndex, String pageSize, ResponseCallback<Uc_LqValidBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.myGiftCardsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // String paging values supplied by the caller are passed as given.
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("pageSize", pageSize);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 更新昵称
     */
    public static void updateNickName(String nickName, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.setAliasPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("nickName", nickName);
        // nickName is serialized before clearParams, so the body keeps it after the field list is
        // emptied.
        String content = params.toJSONString();
        params.clearParams();
        params.setBodyContent(content);
        ApiClient.send(true, params, info);
    }

    /**
     * 更新头像
     */
    public static void updateAvatar(String logoId, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.setPhotoPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("logoId", logoId);
        // Uses the same capture-then-clear order as updateNickName, here for logoId.
        String content = params.toJSONString();
        params.clearParams();
        params.setBodyContent(content);
        ApiClient.send(true, params, info);
    }

    public static void submitComment(Uc_CommentAppraiseBean appraiseBean, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.appraisePath);
        // Gson serializes the whole appraise bean as the body, and no fields are added to params.
        JsonRequestParams params = new JsonRequestParams(url);
        Gson gson = new Gson();
        params.setBodyContent(gson.toJson(appraiseBean));
        ApiClient.send(true, params, info);

    }

    public static void fetchCommentDetail(String orderId, String orderSpecId, ResponseCallback<CommentDetailBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.appraiseDetailPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("orderId", orderId);
        // orderSpecId is sent under the key goodsSpecId.
        params.addBodyParameter("goodsSpecId", orderSpecId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }


    public static void fetchCommentList(String orderid, ResponseCallback<CommentListParentBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.queryGoodsByOrderPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // orderid is the only field, sent under orderId to queryGoodsByOrderPath.
        params.addBodyParameter("orderId", orderid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取VIP列表
     */
    public static void fetchVipItems(ResponseCallback<List<Uc_VIpItemBean>> responseCallback) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.myYstMembersPath);
        // No fields are added and no body content is set.
        JsonRequestParams params = new JsonRequestParams(url);
        ApiClient.send(true, params, responseCallback);
    }


    public static void fetchVipFlow(String aid, String pageIndex, String pageSize, ResponseCallback<List<Uc_Vip_FlowItemBean>> responseCallback) {
        Log.i("2222", "sdfaf");
        // String paging values again. The callback receives a list of Uc_Vip_FlowItemBean.
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystMemberFlowPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("pageSize", pageSize);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, responseCallback);
    }

    public static void fetchGoodsShare(String spceId, ResponseCallback info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.shareGoodsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // spceId is sent under specId to shareGoodsPath, which fetchShopShare calls with shopId.
        params.addBodyParameter("specId", spceId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    public static void fetchVipRecharge(String aid, String pageIndex, String pageSize, ResponseCallback<List<Uc_Vip_RechargeItemBean>> responseCallback) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystMemberRechargeRecordsPath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("pageSize", pageSize);
        // Captures the body and then clears params, in the same order as updateNickName, so all
        // three fields stay in the body.
        String content = params.toJSONString();
        params.clearParams();
        params.setBodyContent(content);
        ApiClient.send(true, params, responseCallback);
    }

    /**
     * 提交VIP充值
     */
    public static void submitVipCharge(String aid, String chargeAmount, ResponseCallback<VipChargeBean> responseCallback) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.memberRechargePath);
        JsonRequestParams params = new JsonRequestParams(url);
        // chargeAmount is sent as a string, and the callback receives a VipChargeBean.
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("chargeAmount", chargeAmount);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, responseCallback);
    }

    /**
     * 更换手机号
     */
    public static void changePhoneNumber(String phoneNum, String code, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.resetPhoneNumberPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // phoneNum and code are sent under phoneNumber and verifyCode, the keys findPassword also
        // uses.
        params.addBodyParameter("phoneNumber", phoneNum);
        params.addBodyParameter("verifyCode", code);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取积分余额
     */
    public static void fetchPointsBalance(ResponseCallback<Uc_PointsBalanceBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.pointsBalancePath);
        JsonRequestParams params = new JsonRequestParams(url);
        params.setBodyContent(params.toJSONString());
        // No fields. Passes false as ApiClient.send's first argument.
        ApiClient.send(false, params, info);
    }

    /**
     * 获取积分使用历史
     */
    public static void fetchPointsHistory(String lastDate, ResponseCallback<List<Uc_PointsItemBean>> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.pointsFlowPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Paging uses a fixed pageSize of "10" with a lastDate value, unlike the pageIndex paging
        // elsewhere. lastDate is added even when null or empty.
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("lastDate", lastDate);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 使用优惠券
     */
    public static void useCoupon(String couponId, ResponseCallback<String> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.activateCashCouponPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // couponId is sent under the key code.
        params.addBodyParameter("code", couponId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 获取订单支付码
     */
    public static void fetchOrderPayCode(String orderId, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.orderPayPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Sends orderId to orderPayPath, which confirmPayment calls with payCode instead.
        params.addBodyParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 检查App版本
     */
    public static void checkAppVersion(String type, ResponseCallback<Uc_VersionBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.appUpgradePath);
        JsonRequestParams params = new JsonRequestParams(url);
        // type is the only field, added with addParameter.
        params.addParameter("type", type);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 账户提现评估
     */
    public static void fetchWithdrawAssessment(String aid, ResponseCallback<String> info) {
        // The path is a literal string here and in submitWithdraw rather than an ApiEndpoints
        // constant, so edits to the endpoint constants do not reach these two calls.
        String url = ApiEndpoints.buildApiUrl("money/asseswithdraw.do");
        JsonRequestParams params = new JsonRequestParams(url);
        params.addBodyParameter("aid", aid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 账户提现申请
     */
    public static void submitWithdraw(String aid, String pwd, String amount, ResponseCallback<String> info) {
        String url = ApiEndpoints.buildApiUrl("money/withdraw.do");
        JsonRequestParams params = new JsonRequestParams(url);
        // aid, pwd and amount are strings passed as given to the literal withdraw path.
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("pwd", pwd);
        params.addBodyParameter("amount", amount);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 订单流程跟踪，通过订单id获取操作日志
     */
    public static void fetchOrderLogs(String orderId, ResponseCallback<List<Uc_LogtrackItemBean>> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.logisticTrackPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The orderId argument is sent under the key orderLogId.
        params.addBodyParameter("orderLogId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 获取订单不同模块数量
     */
    public static void fetchOrderCounts(ResponseCallback<Uc_YstOrderCount> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.ystOrderCountPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Takes no arguments. The callback receives a Uc_YstOrderCount.
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 判断配送范围
     */
    public static void fetchAreaDelivery(String areaid, ResponseCallback<String> callBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.areaDeliveryPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // areaid is sent under areaId to areaDeliveryPath.
        params.addBodyParameter("areaId", areaid);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, callBack);
    }

    /**
     * 上传文件
     *
     * @param filename  文件路径
     * @param orgName   原始文件名
     */
    public static void uploadFile(String filename, String orgName, ResponseCallback<FileUploadResultBean> callBack) {
        String requestUrl = ApiEndpoints.buildApiUrl(ApiEndpoints.fileUploadPath);
        // The file is sent as a multipart request. orgName travels both in the x_file_name header
        // and as the part's last argument, and no JSON body content is set.
        JsonRequestParams params = new JsonRequestParams(requestUrl);
        params.setHeader("x_file_name", orgName);
        params.setMultipart(true);
        try {
            // filename is treated as a path and opened as a FileInputStream, which is handed to
            // params as the file part.
            params.addBodyParameter("file", new FileInputStream(new File(filename)), null, orgName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ApiClient.send(true, params, callBack);
    }

    /**
     * 退出登录
     */
    public static void logout(ResponseCallback<String> netCallBack) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.logoutPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Takes no arguments. The body is toJSONString of the empty params.
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, netCallBack);
    }

    /**
     * 易极付  已转订单
     */
    public static void switchToServiceCenter(String orderId, ResponseCallback<TransformationOrderBean> info) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.switchToServiceCenterPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // The orderId argument is sent under the key oldOrderId.
        params.addParameter("oldOrderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, info);
    }

    /**
     * 易极付  第三方支付
     */
    public static void fetchPayInfoThird(String payCode, String payMethod, ResponseCallback<YiJiFuBean> starPayBeanResponseCallback) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.startYijifuJHPayPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // Same two fields as fetchPayInfoSecondary, sent to startYijifuJHPayPath.
        params.addParameter("payCode", payCode);
        params.addParameter("payMethod", payMethod);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, starPayBeanResponseCallback);
    }

    /**
     * 获取转换订单详情
     */
    public static void fetchTransformDetail(String orderId, ResponseCallback<TransformationOrderBean> transformationOrderBeanResponseCallback) {
        String url = ApiEndpoints.buildApiUrl(ApiEndpoints.switchToFactoryPath);
        JsonRequestParams params = new JsonRequestParams(url);
        // orderId is sent to switchToFactoryPath. The callback uses the same
        // TransformationOrderBean type as switchToServiceCenter.
        params.addParameter("orderId", orderId);
        params.setBodyContent(params.toJSONString());
        ApiClient.send(true, params, transformationOrderBeanResponseCallback);
    }
}
