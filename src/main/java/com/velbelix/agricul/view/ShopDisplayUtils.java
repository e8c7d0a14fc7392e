/*
 * Static helpers that turn shop data beans into what list and price views show: comment tag lists
 * and their label strings, goods maps keyed by specification id, address and server-name strings,
 * and three price lines. The three bind methods fill the TextViews and then hand visibility of the
 * service station line to updatePriceVisibility, whose permission rules decide it. The promotion
 * variant re-hides that line afterwards for its special price. The numeric helpers parse strings
 * and return a fixed fallback when a value is not a number. No state is kept between calls.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.normal.AccountOrder;
import com.velbelix.agricul.bean.normal.CommentAllType;
import com.velbelix.agricul.bean.normal.CommentType;
import com.velbelix.agricul.bean.normal.GoodPrice;
import com.velbelix.agricul.bean.normal.IntegralMall;
import com.velbelix.agricul.bean.normal.LocationServer;
import com.velbelix.agricul.bean.normal.PayMethod;
import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers for cart, order, comment and price display
 */
public class ShopDisplayUtils {

  /**
   * Maps the tag codes 1 to 10 produced by buildCommentTypes to their label strings; any other
   * code, including 0 or a negative one, gets the label for code 1.
   */
  public static int getCommentLabelRes(int commentType) {
    switch (commentType) {
      case 1:
        return R.string.good_detail_comment_1;
      case 2:
        return R.string.good_detail_comment_2;
      case 3:
        return R.string.good_detail_comment_3;
      case 4:
        return R.string.good_detail_comment_4;
      case 5:
        return R.string.good_detail_comment_5;
      case 6:
        return R.string.good_detail_comment_6;
      case 7:
        return R.string.good_detail_comment_7;
      case 8:
        return R.string.good_detail_comment_8;
      case 9:
        return R.string.good_detail_comment_9;
      case 10:
        return R.string.good_detail_comment_10;
      default:
        return R.string.good_detail_comment_1;
    }
  }

  /*Collect the comment tags that have a non-zero count*/
  public static ArrayList<CommentType> buildCommentTypes(CommentAllType allType) {
    // Codes 1 to 5 are the positive tags (quality, price, logistics, service, packing) and 6 to 10
    // the negative ones in the same order. A zero count leaves its tag out, so an all-zero
    // CommentAllType yields an empty list. Order follows the code, e.g. qualityGood 4 and packBad
    // 2 give [(1,4),(10,2)].
    ArrayList<CommentType> commentTypes = new ArrayList<CommentType>();
    if (0 != allType.getQualityGood()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 1, allType.getQualityGood()));
    }
    if (0 != allType.getPriceGood()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 2, allType.getPriceGood()));
    }
    if (0 != allType.getLogisticeGood()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 3, allType.getLogisticeGood()));
    }
    if (0 != allType.getServiceGood()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 4, allType.getServiceGood()));
    }
    if (0 != allType.getPackGood()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 5, allType.getPackGood()));
    }
    if (0 != allType.getQualityBad()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 6, allType.getQualityBad()));
    }
    if (0 != allType.getPriceBad()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 7, allType.getPriceBad()));
    }
    if (0 != allType.getLogisticeBad()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 8, allType.getLogisticeBad()));
    }
    if (0 != allType.getServiceBad()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 9, allType.getServiceBad()));
    }
    if (0 != allType.getPackBad()) {
      commentTypes.add(new CommentType(allType.getGoodsId(), 10, allType.getPackBad()));
    }
    return commentTypes;
  }

  // The loop body is empty, so this always returns an empty string
  public static String buildCartText(List<YstCart> carts) {
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < carts.size(); i++) {
    }
    return result.toString();
  }

  /**
   * Flatten the goods of all template goods into one list
   */
  public static List<AccountOrder.OrderGood> flattenOrderGoods(List<AccountOrder.TempldateGood> templateGoods) {
    // Goods keep template order, then list order within each template; each list is appended
    // whole, so goods repeated across templates appear repeatedly.
    List<AccountOrder.OrderGood> result = new ArrayList<AccountOrder.OrderGood>();
    for (AccountOrder.TempldateGood templateGood : templateGoods) {
      result.addAll(templateGood.getGoodsList());
    }
    return result;
  }

  /**
   * Convert a list of cart goods to a map (specId -> number)
   */
  public static HashMap<String, String> cartGoodsToMap(List<YstCart.CartGood> goods) {
    // A specification id appearing twice keeps the number of the later good, since put overwrites.
    HashMap<String, String> map = new HashMap<String, String>();
    for (YstCart.CartGood good : goods) {
      map.put(good.getGoodsSpecificationId(), good.getNumber());
    }
    return map;
  }

  /**
   * Convert a list of order goods to a map (specId -> number)
   */
  public static HashMap<String, String> orderGoodsToMap(List<AccountOrder.OrderGood> goods) {
    // As with cart goods, a repeated spec id keeps the last number seen.
    HashMap<String, String> map = new HashMap<String, String>();
    for (AccountOrder.OrderGood good : goods) {
      map.put(good.getSpecId(), good.getNumber());
    }
    return map;
  }

  /**
   * Convert an integral mall good to a single-entry map
   */
  public static HashMap<String, String> integralMallToMap(IntegralMall mall) {
    HashMap<String, String> map = new HashMap<String, String>();
    map.put(mall.getGoodsSpecId(), mall.getNumber());
    return map;
  }

  /**
   * Format address from Uc_AdrListItemBean.street
   */
  public static String formatAddress(Uc_AdrListItemBean.StreetBean street) {
    // Joins the present parts with underscores, e.g. all four give "P_C_X_S". A missing street
    // part leaves a trailing underscore after the county, and a null street returns an empty
    // string.
    StringBuilder sb = new StringBuilder();
    if (street != null) {
      if (street.getProvince() != null) {
        sb.append(street.getProvince().getName()).append("_");
      }
      if (street.getCity() != null) {
        sb.append(street.getCity().getName()).append("_");
      }
      if (street.getCounty() != null) {
        sb.append(street.getCounty().getName()).append("_");
      }
      if (street.getStreet() != null) {
        sb.append(street.getStreet().getName());
      }
    }
    return sb.toString();
  }

  /**
   * Find nickname for a given server id from list
   */
  public static String findServerNickName(String id, List<LocationServer> serverList) {
    // The loop does not break, so when several servers share the id the last one's nickname wins;
    // no match or an empty id gives an empty string.
    String nickName = "";
    if (TextUtils.isEmpty(id)) {
      return nickName;
    }
    for (LocationServer server : serverList) {
      if (id.equals(server.getId())) {
        nickName = server.getNickName();
      }
    }
    return nickName;
  }

  /**
   * Find shopName for a given server id from list
   */
  public static String findServerShopName(String id, List<LocationServer> serverList) {
    // Same lookup as findServerNickName: the last matching server wins, and an empty id or no
    // match gives an empty string.
    String shopName = "";
    if (TextUtils.isEmpty(id)) {
      return shopName;
    }
    for (LocationServer server : serverList) {
      if (id.equals(server.getId())) {
        shopName = server.getShopName();
      }
    }
    return shopName;
  }

  /**
   * Find PayMethod by type 3
   */
  public static PayMethod findPayMethodByType(List<PayMethod> payList) {
    // Stops at the first method whose type is 3 and returns null when none matches, so callers
    // must handle null.
    PayMethod target = null;
    for (PayMethod method : payList) {
      if (3 == method.getType()) {
        target = method;
        break;
      }
    }
    return target;
  }

  /**
   * Sync cart checked state: mark targetCarts goods as checked where corresponding goods are checked in fromCarts,
   * and all other targetCarts goods as unchecked
   */
  public static void syncCartCheckedState(List<YstCart> fromCarts, List<YstCart> targetCarts) {
    // Collects the cart ids of every checked good across fromCarts, then sets each good in
    // targetCarts to checked exactly when its id is in that list, matched with equals. Goods are
    // changed in place; if nothing in fromCarts is checked, every target good ends unchecked.
    ArrayList<Object> checkedIds = new ArrayList<Object>();
    for (YstCart cart : fromCarts) {
      List<YstCart.CartGood> goods = cart.getCartGoodsList();
      for (YstCart.CartGood good : goods) {
        if (good.isCheck()) {
          checkedIds.add(good.getCartId());
        }
      }
    }

    ArrayList<YstCart.CartGood> allGoods = new ArrayList<YstCart.CartGood>();
    for (YstCart cart : targetCarts) {
      allGoods.addAll(cart.getCartGoodsList());
    }
    for (YstCart.CartGood good : allGoods) {
      if (checkedIds.contains(good.getCartId())) {
        good.setCheck(true);
      } else {
        good.setCheck(false);
      }
    }
  }

  /**
   * Bind three price TextViews with GoodPrice
   */
  public static void bindPriceTexts(Context context, GoodPrice goodPrice, TextView receiptInfoTv, TextView serviceStationTv, TextView retailInfoTv) {
    // Each price shows its value only when above zero, otherwise the 未提供 text; the cost line is
    // HTML with a grey label and a red amount. Nothing happens for a null user or price. A
    // NullPointerException while binding is swallowed, which can leave some views already set.
    UserDBBean user = UserDBBean.getInstance(context);
    try {
      if (user != null && goodPrice != null) {
        if (goodPrice.getCostPrice() > 0)
          receiptInfoTv.setText(Html.fromHtml(String.format("<font color='#646464'>进货价</font><font color='red'> ¥%s</font>", goodPrice.getCostPrice())));
        else
          receiptInfoTv.setText(Html.fromHtml(String.format("<font color='#646464'>进货价</font><font color='red'>¥未提供</font>")));
        if (goodPrice.getStationPrice() > 0)
          serviceStationTv.setText("服务站价" + "¥" + goodPrice.getStationPrice());
        else
          serviceStationTv.setText("服务站价" + "¥" + "未提供");
        if (goodPrice.getRetailPrice() > 0)
          retailInfoTv.setText("建议售价" + "¥" + goodPrice.getRetailPrice());
        else
          retailInfoTv.setText("建议售价" + "¥" + "未提供");
        updatePriceVisibility(context, receiptInfoTv, serviceStationTv, retailInfoTv, goodPrice);
      }
    } catch (NullPointerException e) {
    }
  }

  /**
   * Bind three price TextViews with GoodPrice (promotion mode)
   */
  public static void bindPromotionPriceTexts(Context context, GoodPrice goodPrice, TextView receiptInfoTv, TextView serviceStationTv, TextView retailInfoTv) {
    UserDBBean user = UserDBBean.getInstance(context);
    try {
      if (user != null && goodPrice != null) {
        // Prices count as present only above 0.00001, so a tiny positive such as 0.000005 shows
        // 未提供.
        if (goodPrice.getCostPrice() - 0.00001 > 0)
          receiptInfoTv.setText(Html.fromHtml(String.format("<font color='#646464'>进货价</font><font color='red'> ¥%s</font>", goodPrice.getCostPrice())));
        else
          receiptInfoTv.setText(Html.fromHtml(String.format("<font color='#646464'>进货价</font><font color='red'>¥未提供</font>")));
        // The station line has three cases: a present price shows the amount, above -1 shows 未提供,
        // below -1 hides it. Exactly -1 leaves the view's text and visibility untouched at this
        // step.
        if (goodPrice.getStationPrice() - 0.00001 > 0)
          serviceStationTv.setText("服务站活动价" + "¥" + goodPrice.getStationPrice() + "");
        else if (goodPrice.getStationPrice() > -1)
          serviceStationTv.setText("服务站活动价" + "¥" + "未提供");
        else if (goodPrice.getStationPrice() < -1)
          serviceStationTv.setVisibility(View.GONE);
        if (goodPrice.getRetailPrice() - 0.00001 > 0)
          retailInfoTv.setText("活动价" + "¥" + goodPrice.getRetailPrice());
        else
          retailInfoTv.setText("活动价" + "¥" + "未提供");
        // A station price below -1 keeps the station view hidden whatever the permission rules say.
        updatePriceVisibility(context, receiptInfoTv, serviceStationTv, retailInfoTv, goodPrice);
        if (goodPrice.getStationPrice() < -1)
          serviceStationTv.setVisibility(View.GONE);
      }
    } catch (NullPointerException e) {
    }
  }

  /**
   * Bind three price TextViews with GoodPrice (plain format)
   */
  public static void bindSimplePriceTexts(Context context, GoodPrice goodPrice, TextView receiptInfoTv, TextView serviceStationTv, TextView retailInfoTv) {
    UserDBBean user = UserDBBean.getInstance(context);
    try {
      if (user != null && goodPrice != null) {
        // Unlike bindPriceTexts, the cost line here is plain text without colour markup; the
        // station and retail lines are built the same way.
        if (goodPrice.getCostPrice() > 0)
          receiptInfoTv.setText("进货价" + "¥" + goodPrice.getCostPrice() + "");
        else
          receiptInfoTv.setText(Html.fromHtml(String.format("进货价¥未提供")));
        if (goodPrice.getStationPrice() > 0)
          serviceStationTv.setText("服务站价" + "¥" + goodPrice.getStationPrice());
        else
          serviceStationTv.setText("服务站价" + "¥" + "未提供");
        if (goodPrice.getRetailPrice() > 0)
          retailInfoTv.setText("建议售价" + "¥" + goodPrice.getRetailPrice());
        else
          retailInfoTv.setText("建议售价" + "¥" + "未提供");
        updatePriceVisibility(context, receiptInfoTv, serviceStationTv, retailInfoTv, goodPrice);
      }
    } catch (NullPointerException e) {
    }
  }

  /**
   * Show or hide the service station price TextView based on user permissions
   */
  public static void updatePriceVisibility(Context context, TextView receiptInfoTv, TextView serviceStationTv, TextView retailInfoTv, GoodPrice goodPrice) {
    // Rules are tried in order and the first matching pair wins. Manager with service station or
    // shop member hides the station price, manager with service center or operation shows it, then
    // operation with service station shows it. The user must be non-null; the bind methods check
    // that before calling.
    UserDBBean user = UserDBBean.getInstance(context);
    if (user.isManagerPermission() && user.isServiceStationPermission()) {
      serviceStationTv.setVisibility(View.GONE);
    } else if (user.isManagerPermission() && user.isServiceCenterPermission()) {
      serviceStationTv.setVisibility(View.VISIBLE);
    } else if (user.isManagerPermission() && user.isOperationPermission()) {
      serviceStationTv.setVisibility(View.VISIBLE);
    } else if (user.isManagerPermission() && user.isShopMemberPermission()) {
      serviceStationTv.setVisibility(View.GONE);
    } else if (user.isOperationPermission() && user.isServiceStationPermission()) {
      serviceStationTv.setVisibility(View.VISIBLE);
    } else {
      // This first if is not exclusive with the chain below, so a later match overrides it:
      // operation plus service center plus shop member first shows the line, then hides it. A user
      // with none of these permissions keeps the current visibility.
      if (user.isOperationPermission() && user.isServiceCenterPermission()) {
        serviceStationTv.setVisibility(View.VISIBLE);
      }
      if (user.isOperationPermission() && user.isShopMemberPermission()) {
        serviceStationTv.setVisibility(View.GONE);
      } else if (user.isServiceCenterPermission() && user.isShopMemberPermission()) {
        // For a service center or station that is also a shop member, visibility follows the
        // price: above 0.00001 shows the line, anything else hides it.
        if (goodPrice.getStationPrice() - 0.00001 > 0)
          serviceStationTv.setVisibility(View.VISIBLE);
        else
          serviceStationTv.setVisibility(View.GONE);
      } else if (user.isServiceStationPermission() && user.isShopMemberPermission()) {
        if (goodPrice.getStationPrice() - 0.00001 > 0)
          serviceStationTv.setVisibility(View.VISIBLE);
        else
          serviceStationTv.setVisibility(View.GONE);
      } else if (user.isOperationPermission()) {
        serviceStationTv.setVisibility(View.VISIBLE);
      } else if (user.isServiceCenterPermission()) {
        serviceStationTv.setVisibility(View.VISIBLE);
      } else if (user.isServiceStationPermission()) {
        serviceStationTv.setVisibility(View.GONE);
      } else if (user.isShopMemberPermission()) {
        serviceStationTv.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Whether primary is a number not less than secondary
   */
  public static boolean isNumberAtLeast(String primary, String secondary) {
    // Parses both as doubles; a value that is not a number gives false, e.g. ("5","5") gives true
    // and ("abc","1") gives false.
    boolean isAtLeast = false;
    try {
      Double d1 = Double.parseDouble(primary);
      Double d2 = Double.parseDouble(secondary);
      if (d1 >= d2)
        isAtLeast = true;
      else
        isAtLeast = false;
    } catch (NumberFormatException e) {
      isAtLeast = false;
    }
    return isAtLeast;
  }

  /**
   * calcPaddingAmount between two strings (returns padding to fill to a certain step size)
   */
  public static Double calcPaddingAmount(String str1, String min, String step) {
    // Returns how much to add to the current amount to reach a valid quantity, min plus a whole
    // number of steps. Below min it returns the gap: current 1, min 2 gives 1. Otherwise it pads
    // up to the next step: current 7, min 2, step 3 gives discrepancy 5, remainder 2, padding 1,
    // reaching 8. Any exception returns 0.
    Double d1 = 0d;
    try {
      Double currentNum = Double.parseDouble(str1); // 当前的购物单位
      Double minNum = Double.parseDouble(min); // 最小单位
      Double stepNum = Double.parseDouble(step); // 步长
      if (currentNum < minNum) { // 如果当前购物单位小于最小单位直接返回差值
        d1 = minNum - currentNum;
      } else {
        double discrepancy = currentNum - minNum;
        if (discrepancy % stepNum == 0) {
          d1 = 0d;
        } else { // 不满足步长，向上补齐
          d1 = stepNum - discrepancy % stepNum;
        }
      }
    } catch (Exception e) {
      d1 = 0d;
    }
    return d1;
  }

  /**
   * Round num down to min plus a whole number of steps, but not below min; "1" if a value is not an integer
   */
  public static String roundUpToStep(String num, String min, String step) {
    String result = "1";
    try {
      int currentNum = Integer.parseInt(num);
      int minNum = Integer.parseInt(min);
      int stepNum = Integer.parseInt(step);
      // Integer division truncates toward zero: num 8, min 2, step 3 gives (6/3)*3+2 = 8, and num
      // 9 also gives 8. num 1 gives (-1/3)=0, hence 2, and the check below lifts any smaller
      // result to min. A zero step throws ArithmeticException and leaves "1".
      int tempnum = ((currentNum - minNum) / stepNum) * stepNum + minNum;
      if (tempnum < minNum) {
        tempnum = minNum;
      }
      result = "" + tempnum;
    } catch (NumberFormatException e) {
    } catch (ArithmeticException e) {
    }
    return result;
  }

  /**
   * Whether primary is a number greater than secondary
   */
  public static boolean isNumberGreater(String primary, String secondary) {
    // The comparison is strict, so equal values give false; any exception, including a null
    // string, also gives false.
    boolean isGreater = false;
    try {
      Double d1 = Double.parseDouble(primary);
      Double d2 = Double.parseDouble(secondary);
      if (d1 > d2)
        isGreater = true;
    } catch (Exception e) {
    }
    return isGreater;
  }
}
