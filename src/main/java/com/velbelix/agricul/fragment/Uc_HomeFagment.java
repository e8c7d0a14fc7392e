/*
 * Builds the user-center home screen: a grid of menu entries, rows of shortcut tiles, and three
 * order badges, all shaped by the role flags of the stored user. onViewCreated builds the menu and
 * tile layout once for each view and creates the badges hidden with "0". onResume asks ApiService
 * for user info, points balance and order counts each time the screen returns; every answer goes
 * to a callback class that is given this fragment. Grid taps are dispatched by the title at the
 * tapped position, so menuTitles must stay in the same order as the items given to the adapter.
 * The order tiles open the order screen with a tab index and a second mode argument.
 */
package com.velbelix.agricul.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.HomeMenuAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseFragment;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.CircleImageView;
import com.velbelix.agricul.view.CustomLinearLayout;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_uc_home)
public class Uc_HomeFagment extends BusinessBaseFragment implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.mainfun_gridview)
    GridView funGridView;
    @ViewInject(R.id.user_name)
    TextView userNameView;
    @ViewInject(R.id.user_phone)
    TextView userPhoneView;
    @ViewInject(R.id.userhead)
    CircleImageView userHeadView;
    @ViewInject(R.id.uc_order_my)
    LinearLayout myOrderLayout;
    @ViewInject(R.id.uc_order_waitsend)
    LinearLayout waitSendLayout;
    @ViewInject(R.id.uc_order_waitget)
    LinearLayout waitGetLayout;
    @ViewInject(R.id.uc_order_waitpay)
    LinearLayout waitPayLayout;
    @ViewInject(R.id.btn_setting)
    ImageView settingButton;
    @ViewInject(R.id.row_2)
    CustomLinearLayout row2Layout;
    @ViewInject(R.id.row_3)
    CustomLinearLayout row3Layout;
    @ViewInject(R.id.uc_order_service)
    LinearLayout serviceLayout;
    @ViewInject(R.id.uc_order_area)
    LinearLayout areaLayout;
    @ViewInject(R.id.row_jf_text)
    TextView jfTextView;
    @ViewInject(R.id.item_cashcoupon)
    LinearLayout cashCouponLayout;
    @ViewInject(R.id.item_lq)
    LinearLayout lqLayout;
    @ViewInject(R.id.item_mejf)
    LinearLayout meJfLayout;
    //菜单数据
    private List<Map<String, Object>> menuItems;
    //菜单适配器
    private HomeMenuAdapter menuAdapter;
    //徽章
    BadgeView waitPayBadge;
    BadgeView waitSendBadge;
    BadgeView waitGetBadge;
    //菜单图标
    private List<Integer> menuIcons = new ArrayList<>();
    //菜单文字
    private List<String> menuTitles = new ArrayList<>();

    public Uc_HomeFagment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化菜单
        initMenu();
        // Each badge is attached to its order tile, starts at "0" with a 10, 15 margin, and stays
        // hidden until something else shows it. A new view gets new badges, so older ones are not
        // reused.
        waitPayBadge = new BadgeView(getContext(), waitPayLayout);
        waitPayBadge.setText("0");
        waitPayBadge.setBadgeMargin(10, 15);
        waitPayBadge.hide();
        waitSendBadge = new BadgeView(getContext(), waitSendLayout);
        waitSendBadge.setText("0");
        waitSendBadge.setBadgeMargin(10, 15);
        waitSendBadge.hide();
        waitGetBadge = new BadgeView(getContext(), waitGetLayout);
        waitGetBadge.setText("0");
        waitGetBadge.setBadgeMargin(10, 15);
        waitGetBadge.hide();
    }

    /**
     * 刷新在线数据
     */
    private void refreshData() {
        //用户信息
        ApiService.fetchUserInfo(new UserInfoCallback(this));
        //积分信息
        ApiService.fetchPointsBalance(new PointsBalanceCallback(this));
    }

    /**
     * 获取当前用户信息
     */
    private UserDBBean getCurrentUser() {
        // Looked up again on every call, and initMenu calls it many times. A null result makes
        // initMenu skip all of its work.
        return UserDBBean.getInstance(getActivity());
    }

    /**
     * 点击设置按钮
     */
    @Event(R.id.btn_setting)
    private void onSettingClick(View view) {
        Navigator.getInstance().openSetting();
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // With no stored user nothing is built: the grid gets no adapter and no listener, the
        // tiles keep their layout visibility, and row 3 is left in place.
        if (getCurrentUser() != null) {
            // A new list is made each time, so a recreated view never sees items from the previous
            // build.
            menuItems = new ArrayList<>();
            // 视图重建时不重复添加菜单项
            menuIcons.clear();
            menuTitles.clear();

            //我的钱包，所有角色可见
            menuIcons.add(R.drawable.icon_uc_wallet);
            menuTitles.add("我的钱包");
            //收货地址，所有角色可见
            menuIcons.add(R.drawable.icon_uc_location);
            menuTitles.add("收货地址");

            // Worked example: a user with only the service-station flag gets wallet, address, the
            // three entries here, upload location, newest, feedback and points mall, which is 9
            // entries. A user with no role flags gets just wallet, address and feedback.
            if (getCurrentUser().isServiceStationPermission() || getCurrentUser().isServiceCenterPermission() || getCurrentUser().isOperationPermission()) {
                //推荐新农宝，服务站、服务中心和运营商可见
                menuIcons.add(R.drawable.icon_uc_good);
                menuTitles.add("推荐新农宝");
                //视频教学，服务站、服务中心和运营商可见
                menuIcons.add(R.drawable.icon_uc_movie);
                menuTitles.add("视频教学");
                //推荐新农宝掌柜
                menuIcons.add(R.drawable.icon_uc_goodmain);
                menuTitles.add("推荐新农宝掌柜");
            }
            if (getCurrentUser().isServiceStationPermission() || getCurrentUser().isServiceCenterPermission()) {
                //上报定位，服务站和服务中心可见
                menuIcons.add(R.drawable.icon_uc_uploadloc);
                menuTitles.add("上报定位");
            }
            if (getCurrentUser().isServiceStationPermission() || getCurrentUser().isServiceCenterPermission() || getCurrentUser().isOperationPermission()) {
                //最新上架，服务站、服务中心和运营商可见
                menuIcons.add(R.drawable.icon_uc_new);
                menuTitles.add("最新上架");

            }
            // The member-card entry depends only on the shop-member flag, independent of the
            // station, center and operator checks.
            if (getCurrentUser().isShopMemberPermission()) {
                //会员卡，联盟商家可见
                menuIcons.add(R.drawable.icon_uc_vip);
                menuTitles.add("会员卡");
            }
            //问题反馈，所有角色可见
            menuIcons.add(R.drawable.icon_uc_advice);
            menuTitles.add("问题反馈");

            if (getCurrentUser().isServiceCenterPermission() ||
                    getCurrentUser().isServiceStationPermission()
                    ) {
                menuIcons.add(R.drawable.jf_integral);
                menuTitles.add("积分商城");
            }

//            服务中心可见
            if (getCurrentUser().isServiceCenterPermission()) {
                // The tiles below are only ever set VISIBLE here and never hidden, so for users
                // without the flag they keep whatever visibility the layout gives them.
                serviceLayout.setVisibility(View.VISIBLE);
            }
//            分区经理可见
            if (getCurrentUser().isManagerPermission()) {
                areaLayout.setVisibility(View.VISIBLE);
            }
//            服务站、服务中心和运营商可见
            if (getCurrentUser().isServiceStationPermission() ||
                    getCurrentUser().isServiceCenterPermission() ||
                    getCurrentUser().isOperationPermission()) {
                cashCouponLayout.setVisibility(View.VISIBLE);
            }
//            服务站、服务中心和运营商可见
            if (getCurrentUser().isServiceStationPermission() ||
                    getCurrentUser().isServiceCenterPermission() ||
                    getCurrentUser().isOperationPermission()) {
                lqLayout.setVisibility(View.VISIBLE);
            }

            // Pairs icon i with title i in a map keyed "image" and "text"; this list of maps is
            // what HomeMenuAdapter receives.
            for (int i = 0; i < menuIcons.size(); i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("image", menuIcons.get(i));
                item.put("text", menuTitles.get(i));
                menuItems.add(item);
            }
            menuAdapter = new HomeMenuAdapter(getActivity(), menuItems);
            funGridView.setAdapter(menuAdapter);
            funGridView.setOnItemClickListener(this);
            // Runs when the service tile or the area tile is GONE after the checks above. The
            // three tiles of row 3 move into row 2 and row 3 is hidden. Each removeView must come
            // before its addView, because adding a view that still has a parent throws.
            if (serviceLayout.getVisibility() == View.GONE || areaLayout.getVisibility() == View.GONE) {
//                把第三行的项目移到第二行，并隐藏第三行
                row3Layout.removeView(meJfLayout);
                row2Layout.addView(meJfLayout);
                row3Layout.removeView(cashCouponLayout);
                row2Layout.addView(cashCouponLayout);
                row3Layout.removeView(lqLayout);
                row2Layout.addView(lqLayout);
                row3Layout.setVisibility(View.GONE);
            }
//            服务中心和服务站可见我的积分
            if (getCurrentUser().isServiceCenterPermission() || getCurrentUser().isServiceStationPermission()) {
                // This runs after any move, so the points tile becomes visible in whichever row it
                // now sits.
                meJfLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 菜单点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Dispatch is by title rather than position, because one entry sits at different positions
        // for different roles. An unknown title does nothing. The two recommend entries start a
        // share request with a callback instead of opening a screen.
        switch (menuTitles.get(i)) {
            case "收货地址":
                Navigator.getInstance().openAddressList(2);
                break;
            case "上报定位":
                Navigator.getInstance().openUploadLocation();
                break;
            case "我的钱包":
                Navigator.getInstance().openWallet();
                break;
            case "最新上架":
                Navigator.getInstance().openUploadProduct();
                break;
            case "会员卡":
                Navigator.getInstance().openVipMain();
                break;
            case "视频教学":
                Navigator.getInstance().openLearnVideo();
                break;
            case "问题反馈":
                Navigator.getInstance().openAdvice();
                break;
            case "推荐新农宝":
                ApiService.fetchKeeperShareShop(new ShareRecommendShopCallback(this));
                break;
            case "推荐新农宝掌柜":
                ApiService.fetchShareShop(new ShareRecommendShopkeeperCallback(this));
                break;
            case "积分商城":
                Navigator.getInstance().openIntegralMall();
                break;
            default:
                break;
        }
    }

    /**
     * 点击 我的订单
     */
    @Event(R.id.uc_order_my)
    private void onOrderAllClick(View view) {
        // openMyOrders takes a tab index and a mode. The plain order tiles pass tabs 0 to 4 with
        // mode 0, while the refund and after-sales tiles pass tab 0 with modes 1 and 2.
        Navigator.getInstance().openMyOrders(0, 0);
    }

    /**
     * 点击待支付
     */
    @Event(R.id.uc_order_waitpay)
    private void onOrderWaitPayClick(View view) {
        Navigator.getInstance().openMyOrders(1, 0);
    }

    /**
     * 点击待发货
     */
    @Event(R.id.uc_order_waitsend)
    private void onOrderWaitSendClick(View view) {
        Navigator.getInstance().openMyOrders(2, 0);
    }

    /**
     * 点击待收货
     */
    @Event(R.id.uc_order_waitget)
    private void onOrderWaitGetClick(View view) {
        Navigator.getInstance().openMyOrders(3, 0);
    }

    /**
     * 点击已完成
     */
    @Event(R.id.uc_order_done)
    private void onOrderDoneClick(View view) {
        Navigator.getInstance().openMyOrders(4, 0);
    }

    /**
     * 退/换货
     */
    @Event(R.id.uc_order_refund)
    private void onOrderRefundClick(View view) {
        Navigator.getInstance().openMyOrders(0, 1);
    }

    /**
     * 售后单
     */
    @Event(R.id.uc_order_after_sales)
    private void onOrderAfterSaleClick(View view) {
        Navigator.getInstance().openMyOrders(0, 2);
    }

    /**
     * 服务中心一栏点击事件
     */
    @Event(R.id.uc_order_service)
    private void onServiceClick(View view) {
        Navigator.getInstance().openMe();
    }

    /**
     * 现金券点击事件
     */
    @Event(R.id.item_cashcoupon)
    private void onCashCouponClick(View view) {
        Navigator.getInstance().openMeJf();
    }

    /**
     * 分区一栏点击事件
     */
    @Event(R.id.uc_order_area)
    private void onAreaClick(View view) {
        Navigator.getInstance().openCashCoupon();
    }

    /**
     * 蓝券点击事件
     */
    @Event(R.id.item_lq)
    private void onLqClick(View view) {
        Navigator.getInstance().openGiftCardMain();
    }

    /**
     * 加载订单统计数据
     */
    private void loadStats() {
        // OrderCountCallback gets this fragment, so the counts can reach the three badges created
        // in onViewCreated.
        ApiService.fetchOrderCounts(new OrderCountCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // These requests run on every resume, not only the first, so user data, points and counts
        // are fetched again whenever the screen returns. The menu, by contrast, is built only in
        // onViewCreated, so a role change shows only once the view is recreated.
        refreshData();
        loadStats();
    }

}
