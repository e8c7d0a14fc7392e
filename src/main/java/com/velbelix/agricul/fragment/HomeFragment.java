/*
 * Home screen with an ad banner, a list of product groups or a grid of recommended products, a
 * permission-dependent menu and header, and pull-to-refresh. onActivityCreated runs initHome,
 * which binds adapters and requests ads, sets up location and refresh, inflates the menu, reads
 * the "tag" intent extra and applies the permission layout. It then sets the banner speed and
 * reads the placeholder resource from manifest meta-data. onResume starts a refresh and banner
 * auto-turning, and onPause stops the turning. Main-thread EventBus events change the member shop
 * and reload goods, or append to the bound list. BannerHolder draws each banner url using the
 * placeholder resource read at start-up.
 */
package com.velbelix.agricul.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.LocationBaseFragment;
import com.velbelix.agricul.adapter.ProductAdapter;
import com.velbelix.agricul.adapter.ProductGroupListAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.eventbus.UpdateEvent;
import com.velbelix.agricul.bean.normal.Member;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.PermissionUtils;
import com.velbelix.agricul.view.CommonPullToRefreshScrollView;
import com.velbelix.agricul.view.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_home)
public class HomeFragment extends LocationBaseFragment {
    @ViewInject(R.id.home_slideshow)
    ConvenientBanner banner;

    @ViewInject(R.id.home_scroll_parent)
    CommonPullToRefreshScrollView scrollParent;

    @ViewInject(R.id.home_display_back)
    ImageButton backButton;

    @ViewInject(R.id.home_display)
    NoScrollListView productList;

    @ViewInject(R.id.home_grid_display)
    private GridView productGrid;

    @ViewInject(R.id.home_fragment_menus_parent)
    private ViewGroup menuContainer;

    /**
     * Set in onRegionSaved to either a ProductGroupListAdapter on productList or a ProductAdapter
     * on productGrid. onUpdateEvent and onBackTopClick use whichever one was set.
     */
    BaseAdapter adapter;
    /**
     * Read from the "extra_products" argument; onUpdateEvent appends to this same list in place.
     */
    List<ProductBean> products;
    /**
     * Read from the "extra_groups" argument; when non-null, it takes precedence over products.
     */
    List<ProductGroup> groups;

    @ViewInject(R.id.home_location_parent)
    private ViewGroup locationParent;
    @ViewInject(R.id.home_location)
    private TextView locationText;

    @ViewInject(R.id.home_center_parent)
    private ViewGroup centerParent;
    @ViewInject(R.id.home_et_search)
    private EditText searchEdit;
    @ViewInject(R.id.rl_home_et_search)
    private RelativeLayout searchLayout;

    @ViewInject(R.id.home_img_search_parent)
    private ViewGroup searchIconParent;
    @ViewInject(R.id.home_img_search)
    private ImageView searchIcon;

    @ViewInject(R.id.home_title)
    private TextView titleText;
    @ViewInject(R.id.home_title_more)
    private ImageView titleMore;

    /**
     * Filled by updateShop from UserDBBean and null until then, which is why both member click
     * handlers check it.
     */
    private ArrayList<Member> members;

    private int intentTag;
    private ApplicationInfo appInfo;
    /**
     * Drawable id read from the "com.agricul.bannerload" meta-data. 0 means BannerHolder falls
     * back to R.drawable.banner_loading.
     */
    private int bannerLoadRes;
    private static final String TAG = "HomeFragment";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        initHome();
        // Sets the banner page change to take 300 ms.
        banner.setScrollDuration(300);//修改ViewPager 的切歌时间

        try {
            appInfo = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            // getInt returns 0 when the key is missing, which selects the default banner drawable.
            bannerLoadRes = appInfo.metaData.getInt("com.agricul.bannerload");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initHome() {
        // Binds the list adapter from the arguments and requests banner ads before the rest of the
        // setup.
        onRegionSaved();
        initLocationClient();
        initPullRefresh();
        initMenus();
        // Absent extra gives 0. Only the value 1 stops restoreArea from calling
        // showRegionPicker(true).
        intentTag = getActivity().getIntent().getIntExtra("tag", 0);
        // Must run after intentTag is read, because the first permission type calls restoreArea,
        // which checks intentTag.
        initPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-turning while paused; onResume restarts it only when it is not already
        // turning.
        banner.stopTurning();
    }

    @Override
    public void onRegionSaved() {
        // Re-read from the arguments on every call, including calls from updateShop. If both lists
        // are null, no new adapter is set and adapter keeps its previous value.
        groups = getArguments().getParcelableArrayList("extra_groups");
        products = getArguments().getParcelableArrayList("extra_products");
        //获取轮播图
        if (UserDBBean.getInstance(context) != null){
            // AdsBannerCallback receives this fragment. No request is made when there is no user
            // record.
            ApiService.fetchAdsByLocation(context, "20", new AdsBannerCallback(this));//获取banner广告图
        }
        if (groups != null) {//分类列表
            adapter = new ProductGroupListAdapter(context, groups, new HomeRecommendClickListener(this));
            productList.setAdapter(adapter);
        } else if (products != null) {//推荐商品
            adapter = new ProductAdapter(context, products, new HomeRecommendClickListener(this));
            productGrid.setAdapter(adapter);
        }
    }

    private void initPullRefresh() {
        scrollParent.init();
        // BOTH enables pull-down and pull-up on the scroll parent; the scroll and refresh
        // listeners both receive this fragment.
        scrollParent.setMode(PullToRefreshBase.Mode.BOTH);
        scrollParent.setScrollListener(new HomeScrollListener(this));
        scrollParent.setOnRefreshListener(new HomeRefreshListener(this));
    }

    /**
     * Starts at 1 and is reset to 1 on every full reload in reloadGoods.
     */
    int pageIndex = 1;
    private String pageSize = "6";//分页6条

    final void reloadGoods() {//列表加载
        // Restricted users load goods by area with fixed arguments and leave pageIndex alone.
        // Everyone else restarts at page 1.
        if (PermissionUtils.isRestrictedUser(UserDBBean.getInstance(context))) {
            ApiService.fetchGoodsPageByArea(false, false, 0, new HomeAreaGoodsCallback(this));
        } else {
            pageIndex = 1;
            ApiService.fetchPagedItems(false, pageIndex, new HomePagedCallback(this));
        }
    }

    /**
     * Each lookup is null-checked, so one binder serves both menu layouts even when a layout lacks
     * some of these buttons.
     */
    private void bindMenuButtons(View menuView) {//菜单按钮点击事件
        ImageButton good_class_btn = (ImageButton) menuView.findViewById(R.id.home_categorys_btn);
        if (good_class_btn != null)
            good_class_btn.setOnClickListener(new HomeCategoryClickListener(this));

        ImageButton nong_btn = (ImageButton) menuView.findViewById(R.id.home_nong_btn);
        if (nong_btn != null)
            nong_btn.setOnClickListener(new HomeNongClickListener(this));

        ImageButton first_btn = (ImageButton) menuView.findViewById(R.id.home_checkorder_btn);
        if (first_btn != null)
            first_btn.setOnClickListener(new HomeFirstActionListener(this));

        ImageButton sec_btn = (ImageButton) menuView.findViewById(R.id.home_voucher_btn);
        if (sec_btn != null)
            sec_btn.setOnClickListener(new HomeSecondActionListener(this));

        ImageButton thir_btn = (ImageButton) menuView.findViewById(R.id.home_hot_btn);
        if (thir_btn != null)
            thir_btn.setOnClickListener(new HomeThirdActionListener(this));

        ImageButton four_btn = (ImageButton) menuView.findViewById(R.id.home_gift_btn);
        if (four_btn != null)
            four_btn.setOnClickListener(new HomeFourthActionListener(this));

        ImageButton three_btn = (ImageButton) menuView.findViewById(R.id.home_waiter_btn);
        if (three_btn != null)
            three_btn.setOnClickListener(new HomeWaiterClickListener(this));

        ImageButton five_btn = (ImageButton) menuView.findViewById(R.id.home_member_btn);
        if (five_btn != null)
            five_btn.setOnClickListener(new HomeFifthActionListener(this));

        ImageButton six_btn = (ImageButton) menuView.findViewById(R.id.home_finance_waw);
        UserDBBean userDBBean = UserDBBean.getInstance(context);
        // The finance button gets a listener only for service-center or service-station
        // permission. Otherwise its whole grp_finance group is hidden.
        if (userDBBean.isServiceCenterPermission() || userDBBean.isServiceStationPermission()) {
            if (six_btn != null)
                six_btn.setOnClickListener(new HomeSixthActionListener(this));
        } else {
            ViewGroup parent = (ViewGroup) menuView.findViewById(R.id.grp_finance);
            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
        }

        ImageButton seven_btn = (ImageButton) menuView.findViewById(R.id.home_farming_btn);
        if (seven_btn != null)
            seven_btn.setOnClickListener(new HomeSeventhActionListener(this));
    }

    private void initMenus() {
        // Clearing first lets a repeated call replace the menu instead of stacking a second one.
        menuContainer.removeAllViews();
        // Restricted users get the first menu layout and all others the second. Both are wired by
        // the same binder.
        if (PermissionUtils.isRestrictedUser(UserDBBean.getInstance(context))) {
            View footer = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_menus_first, null);
            menuContainer.addView(footer);
            bindMenuButtons(footer);
        } else {
            View footer = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_menus_second, null);
            menuContainer.addView(footer);
            bindMenuButtons(footer);
        }
    }

    /**
     * Shows the saved area names only when the user has area ids, a non-empty "street" preference,
     * and a per-user flag equal to "true". Otherwise it opens the region picker (unless intentTag
     * is 1) and sets that flag. For example, on a user's first visit with ids and street saved,
     * the picker opens and the flag is stored, so the next visit shows the names.
     */
    private void restoreArea() {
        if (UserDBBean.getInstance(context) != null) {
            String ids = UserDBBean.getInstance(context).getAreaIds();
            String streets = SharedPrefs.getString("street", "");
            if (!TextUtils.isEmpty(ids) && !SharedPrefs.getString("street", "").equals("")
                    && "true".equals(SharedPrefs.getString(UserDBBean.getInstance(context).getUserid(), ""))) {
                String names = UserDBBean.getInstance(context).getAreaNames();
                if (!TextUtils.isEmpty(names)) {
                    locationText.setText(names);
                }
            } else {
                if (1 != intentTag) {
                    showRegionPicker(true);
                }
                SharedPrefs.putString(UserDBBean.getInstance(context).getUserid(), "true");
            }
        }
    }

    private void initPermission() {
        // fir hides the center area and search icon and restores the area. sec also hides the
        // location. thir makes the location invisible, hides search and loads the shop. Any other
        // type gets thir's hiding but no shop load.
        switch (PermissionUtils.getPermissionType(UserDBBean.getInstance(context))) {
            case "permission_type_fir":
                centerParent.setVisibility(View.GONE);
                searchIconParent.setVisibility(View.GONE);
                restoreArea();
                break;
            case "permission_type_sec":
                centerParent.setVisibility(View.GONE);
                searchIconParent.setVisibility(View.GONE);
                locationParent.setVisibility(View.GONE);
                break;
            case "permission_type_thir":
                // INVISIBLE keeps the location's layout space, unlike GONE.
                locationParent.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.GONE);
                updateShop();
                break;
            default:
                locationParent.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void updateShop() {
        // Returns early when there is no user record or no member list, leaving members and the
        // title unchanged.
        if (UserDBBean.getInstance(context) == null || UserDBBean.getInstance(context).getMembers() == null) {
            return;
        }
        members = (ArrayList<Member>) UserDBBean.getInstance(context).getMembers();
        if (members.size() > 0) {
            // Defaults to the first member and switches to the one whose shop id matches the saved
            // "member_shop_id". For saved "B" and members [A, B], B is chosen; an unmatched id
            // keeps A.
            Member member = members.get(0);
            String memberId = SharedPrefs.getString("member_shop_id", "");
            if (!TextUtils.isEmpty(memberId)) {
                for (Member member_ : members) {
                    if (member_.getShopId().equals(memberId)) {
                        member = member_;
                        break;
                    }
                }
            }
            titleText.setText(member.getShopName());

            //更新地区广告图
            onRegionSaved();

            // With more than one member, an arrow appears and the title becomes clickable so
            // another shop can be picked.
            if (members != null && members.size() > 1) {
                titleMore.setVisibility(View.VISIBLE);
                titleText.setClickable(true);
            } else {
                titleMore.setVisibility(View.GONE);
                titleText.setClickable(false);
            }
        }
    }

    @Event(R.id.home_location_parent)//设置地区事件
    private void onLocationClick(View v) {
        showRegionPicker(true);
    }

    @Event(R.id.home_display_back)//返回顶部事件
    private void onBackTopClick(View v) {
        // Scrolls to the top only when the bound adapter has rows, then hides the back button.
        if (adapter != null && adapter.getCount() > 0) {
            scrollParent.getRefreshableView().smoothScrollTo(0, 0);
            backButton.setVisibility(View.INVISIBLE);
        }
    }

    @Event(R.id.rl_home_et_search)//搜索框事件
    private void onSearchClick(View v) {
        Navigator.getInstance().openSearch();
    }

    @Event(R.id.home_img_search_parent)
    private void onScanClick(View v) {
        // The scan area opens the same search screen as the search box.
        Navigator.getInstance().openSearch();
    }

    @Event(R.id.member_store_choose)
    private void onMembersClick(View v) {
        if (members != null && members.size() > 0) {
            // Passes the full member list to the station picker; an empty or null list does
            // nothing.
            Navigator.getInstance().openUpdateMemberStation(members);
        }
    }

    @Event(R.id.home_title_parent)
    private void onMemberClick(View v) {
        if (members != null && members.size() > 0) {
            Navigator.getInstance().openUpdateMemberStation(members);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a pull-refresh. The banner turns every 3000 ms if it is not already
        // turning.
        scrollParent.startRefresh();
        if (!banner.isTurning()) {
            banner.startTurning(3000L);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)//店铺信息
    public void onEvent(AnyEventType event) {
        String eventType = event.getEventType();
        switch (eventType) {
            case "event_update_member_shop":
                // A shop change refreshes the title and ads first, then reloads goods for that
                // shop.
                updateShop();
                reloadGoods();
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)//更新列表页
    public void onUpdateEvent(UpdateEvent event) {
        // The event's groups are checked before its goods. Either list is appended to the matching
        // field, and the shared adapter is then notified.
        if (event.getGroups() != null) {
            groups.addAll(event.getGroups());
            adapter.notifyDataSetChanged();
        } else if (event.getGoods() != null) {
            products.addAll(event.getGoods());
            adapter.notifyDataSetChanged();
        }
    }

    //Banner 图片加载
    class BannerHolder implements Holder<String> {
        /**
         * Created once per holder in createView and reused by every UpdateUI call for that holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            DisplayImageOptions options;

            // Both branches share the same caching and decoding settings. Only the loading, empty
            // and failure drawable differs: the meta-data resource when it is non-zero, else
            // banner_loading.
            if (bannerLoadRes != 0) {
                options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(bannerLoadRes)
                        .showImageForEmptyUri(bannerLoadRes)
                        .showImageOnFail(bannerLoadRes)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .imageScaleType(ImageScaleType.EXACTLY)//设置图片缩放的类型
                        .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                        .build();
            } else {
                options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.banner_loading)
                        .showImageForEmptyUri(R.drawable.banner_loading)
                        .showImageOnFail(R.drawable.banner_loading)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .imageScaleType(ImageScaleType.EXACTLY)//设置图片缩放的类型
                        .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                        .build();
            }
            ImageLoader.getInstance().displayImageWithOptionsReversed(imageView, options, data);
        }
    }
}
