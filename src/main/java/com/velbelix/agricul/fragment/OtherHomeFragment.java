/*
 * Shows a home screen as a pull-to-refresh grid whose header holds an ad banner and a menu chosen
 * by user permission, with paging through a footer. onActivityCreated reads a banner placeholder
 * from manifest meta-data and the starting lists from the arguments, starts a reload, and then
 * builds the menus, banner and adapter. Restricted users page by the template index of the last
 * product shown, and other users by the page number kept in pageIndex. isRefreshing is set by
 * onRegionSaved and cleared when a reload answers; while it is set, pulls and load-more are
 * ignored. setFooterState drives the LoadingFooter through Normal, Loading, TheEnd and
 * NetWorkError.
 */
package com.velbelix.agricul.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.LocationBaseFragment;
import com.velbelix.agricul.adapter.ProductGroupAdapter;
import com.velbelix.agricul.adapter.ProductRecyclerAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.CommonErrorListener;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.AdDetail;
import com.velbelix.agricul.bean.normal.Advertisement;
import com.velbelix.agricul.bean.normal.Member;
import com.velbelix.agricul.bean.normal.PagedItemList;
import com.velbelix.agricul.bean.normal.PeriodicCateList;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.config.Constants;
import com.velbelix.agricul.config.GoodGroup;
import com.velbelix.agricul.lrecyclerview.interfaces.OnLoadMoreListener;
import com.velbelix.agricul.lrecyclerview.interfaces.OnRefreshListener;
import com.velbelix.agricul.lrecyclerview.recyclerview.LRecyclerView;
import com.velbelix.agricul.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.velbelix.agricul.lrecyclerview.util.LRecyclerViewUtils;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;
import com.velbelix.agricul.utils.PermissionUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(value = R.layout.fragment_home_other)
public class OtherHomeFragment extends LocationBaseFragment {
    private ApplicationInfo appInfo;
    /**
     * Drawable resource read from the manifest meta-data key com.agricul.bannerload. Bundle.getInt
     * returns 0 for an absent key, and 0 makes BannerHolder fall back to banner_loading.
     */
    private int bannerLoadMode;
    @ViewInject(R.id.rlv_goods)
    LRecyclerView recyclerView;
    /**
     * Header row added to wrapAdapter. It contains both the banner and menusParent, so it must be
     * inflated before either of them is looked up.
     */
    View headView;
    ConvenientBanner banner;
    @ViewInject(R.id.home_location_parent)
    private ViewGroup locationParent;
    @ViewInject(R.id.home_location)
    private TextView locationText;
    @ViewInject(R.id.home_center_parent)
    private ViewGroup centerParent;
    @ViewInject(R.id.home_et_search)
    private EditText searchEdit;
    @ViewInject(R.id.home_img_search_parent)
    private ViewGroup searchParent;
    @ViewInject(R.id.rl_home_et_search)
    private RelativeLayout searchLayout;
    @ViewInject(R.id.home_title)
    private TextView titleText;
    @ViewInject(R.id.home_title_more)
    private ImageView titleMore;
    private ViewGroup menusParent;
    /**
     * Only one of these two adapters is created, by initBannerAndList, depending on which list
     * came in the arguments. The restricted-user paths in loadData and loadMore use groupAdapter,
     * and the other paths use productAdapter.
     */
    ProductGroupAdapter groupAdapter;
    ProductRecyclerAdapter productAdapter;
    private LoadingFooter footer;
    /**
     * Start out as the lists passed in the arguments; whichever is non-null picks the adapter
     * kind. loadData then replaces them with each reload response.
     */
    List<ProductGroup> groups;
    List<ProductBean> products;
    private ArrayList<Member> members;
    /**
     * Wraps the chosen adapter with header and footer views. It stays null until initBannerAndList
     * builds it, and stays null for good if neither list was passed.
     */
    LRecyclerViewAdapter wrapAdapter;
    /**
     * Last page requested for unrestricted users. loadData resets it to 1; loadMore raises it
     * before each request and lowers it again when the response comes while isUsable() is false.
     */
    private int pageIndex = 1;
    /**
     * Set by onRegionSaved and cleared only by a loadData response received while usable. While it
     * is true, pull-to-refresh and loadMore return at once.
     */
    boolean isRefreshing = false;
    /**
     * Passed through to fetchGoodsPageByArea. It is set by showArea when the area prompt is due
     * and by onRegionSaved, and nothing here ever clears it.
     */
    private boolean isFirstLoad = false;
    /**
     * The order of steps matters. The head views and the argument lists are read first. loadData
     * is started before initBannerAndList creates the adapters that its callbacks use. The
     * listeners are attached last, once wrapAdapter exists.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // headView, banner and menusParent must exist before initMenus and
        // initBannerAndList, which fill them.
        headView = View.inflate(context, R.layout.fragment_home_head, null);
        banner = (ConvenientBanner) headView.findViewById(R.id.home_slideshow);
        menusParent = (ViewGroup) headView.findViewById(R.id.home_fragment_menus_parent);

        // If the package lookup fails, the error is only printed and bannerLoadMode stays 0, so
        // banners use the default placeholder.
        try {
            appInfo = getActivity().getPackageManager().getApplicationInfo(
                    getActivity().getPackageName(),
                    PackageManager.GET_META_DATA);
            bannerLoadMode = appInfo.metaData.getInt("com.agricul.bannerload");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Either list may be null; initBannerAndList shows groups when both are present.
        groups = getArguments().getParcelableArrayList("extra_groups");
        products = getArguments().getParcelableArrayList("extra_products");
        loadData(true);
        initMenus();
        initBannerAndList();
        // initPermissionView comes after the menus and list are set up. For the first permission
        // type it may open the region picker through showArea.
        initLocationClient();
        initPermissionView();
        recyclerView.setOnScrollListener(new ScrollListener());
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made while a region reload is pending is dropped. The pending reload's
                // response ends the refresh indicator instead.
                if (isRefreshing) {
                    return;
                }
                loadData(false);
            }
        });
        // Duration of each banner page change, in milliseconds.
        banner.setScrollDuration(300);
        Log.e("footer",""+wrapAdapter.getFooterViewsCount());
        recyclerView.setOnLoadMoreListener(new HomeLoadMoreListener(this));

    }

    /**
     * Full reload that replaces the current content. Restricted users request from template index
     * 0 and all others from page 1. An empty result sets the footer to TheEnd. isRefreshing is
     * cleared, and a pull's refresh ended, only when a response arrives while isUsable() holds.
     */
    private void loadData(final boolean refresh) {
        // The footer is reset before the request, so an earlier TheEnd or error state is not shown
        // during the reload.
        LRecyclerViewUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        if (PermissionUtils.isRestrictedUser(UserDBBean.getInstance(context))) {
            // The groupAdapter and productAdapter used in these callbacks are created later, in
            // initBannerAndList. This relies on the response arriving after that.
            ApiService.fetchGoodsPageByArea(refresh, isFirstLoad, 0, new CommonErrorListener<PeriodicCateList>() {
                @Override
                public void onResponse(int code, String msg, final PeriodicCateList data) {
                    if (isUsable()) {
                        isRefreshing = false;
                        recyclerView.refreshComplete();
                        // groups is replaced even by an empty or null response. In that case
                        // setGroups is skipped, so the adapter keeps its previous groups and only
                        // the footer changes, to TheEnd.
                        groups = data.getGroups();
                        if (groups == null || groups.size() == 0) {
                            setFooterState(LoadingFooter.State.TheEnd);
                        } else {
                            // The cast requires the response list to be an ArrayList; any other
                            // List implementation throws ClassCastException here.
                            groupAdapter.setGroups((ArrayList<ProductGroup>) groups);
                            wrapAdapter.notifyDataSetChanged();
                            setFooterState(LoadingFooter.State.Normal);
                        }
                    }
                }
            });
        } else {
            pageIndex = 1;//每次刷新都从第一页开始
            ApiService.fetchPagedItems(refresh, pageIndex, new CommonErrorListener<PagedItemList>() {
                @Override
                public void onResponse(int code, String msg, PagedItemList data) {
                    if (isUsable()) {
                        // This branch and the restricted one are the only places that clear
                        // isRefreshing.
                        isRefreshing = false;
                        recyclerView.refreshComplete();
                        // As in the restricted branch, an empty page leaves the adapter's previous
                        // products in place and only sets the footer to TheEnd.
                        products = data.getItems();
                        if (products == null || products.size() == 0) {
                            setFooterState(LoadingFooter.State.TheEnd);
                        } else {
                            productAdapter.setProducts(data.getItems());
                            wrapAdapter.notifyDataSetChanged();
                            setFooterState(LoadingFooter.State.Normal);
                        }
                    }
                }
            });
        }
    }

    /**
     * Appends the next page below the current content. Restricted users ask from the template
     * index of the last item, which must have view type 2 and a non-zero index. Other users ask
     * for pageIndex + 1. An empty page sets TheEnd and marks the list as having no more. A
     * response that arrives while unusable shows NetWorkError with a click that retries.
     */
    final void loadMore() {
        if (isRefreshing) {
            return;
        }
        // Loading is set before the early returns below, so the footer still shows Loading when
        // one of them is taken.
        setFooterState(LoadingFooter.State.Loading);
        if (PermissionUtils.isRestrictedUser(UserDBBean.getInstance(context))) {
            if (wrapAdapter == null || wrapAdapter.getItemCount() <= 0) {
                return;
            }
            // 最后一项不是商品时表示已没有更多数据
            int iTemType = groupAdapter.getItemViewType(groupAdapter.getItemCount() - 1);
            if (iTemType != 2) {
                setFooterState(LoadingFooter.State.TheEnd);
                recyclerView.setNoMore(true);
                return;
            }
            // Example: if the last product has template index 40, then 40 is passed to
            // fetchGoodsPageByArea. An index of 0 ends paging without any request.
            int lastTemplateIndex = ((ProductBean) groupAdapter.getItem(groupAdapter.getItemCount() - 1)).getTemplateIndex();
            if (lastTemplateIndex == 0) {
                setFooterState(LoadingFooter.State.TheEnd);
                return;
            }
             ApiService.fetchGoodsPageByArea(false, isFirstLoad, lastTemplateIndex, new CommonErrorListener<PeriodicCateList>() {
                 @Override
                 public void onResponse(int code, String msg, final PeriodicCateList data) {
                     if (isUsable()) {
                         if (data.getGroups() == null || data.getGroups().size() == 0) {
                             setFooterState(LoadingFooter.State.TheEnd);
                             recyclerView.setNoMore(true);
                             return;
                         }
                         // New groups are added straight into the list returned by getGroups. They
                         // only appear after notifyDataSetChanged if that method returns the
                         // adapter's live list.
                         groupAdapter.getGroups().addAll(data.getGroups());
                         wrapAdapter.notifyDataSetChanged();
                         setFooterState(LoadingFooter.State.Normal);
                     } else {
                         // The retry click calls loadMore again, which returns at once if a region
                         // reload started in the meantime.
                         setFooterState(LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 setFooterState(LoadingFooter.State.Loading);
                                 loadMore();
                             }
                         });
                     }
                 }
             });
        } else {
            // Unlike the restricted branch, the emptiness check here is on productAdapter itself,
            // so an empty product list stops paging.
            if (wrapAdapter == null || productAdapter.getItemCount() <= 0) {
                return;
            }
            ((ProductBean) productAdapter.getProduct(productAdapter.getItemCount() - 1)).getTemplateIndex();
            // Example: after page 1, the request asks for page 2. If that response arrives while
            // unusable, pageIndex drops back to 1, so the retry asks for page 2 again.
            pageIndex++;
            ApiService.fetchPagedItems(false, pageIndex, new CommonErrorListener<PagedItemList>() {
                @Override
                public void onResponse(int code, String msg, final PagedItemList response) {
                    if (isUsable()) {
                        if (response.getItems() == null || response.getItems().size() == 0) {
                            setFooterState(LoadingFooter.State.TheEnd);
                            recyclerView.setNoMore(true);
                            return;
                        }
                        // As with groups, the appended items appear only if getProducts returns
                        // the adapter's live list.
                        productAdapter.getProducts().addAll(response.getItems());
                        wrapAdapter.notifyDataSetChanged();
                        setFooterState(LoadingFooter.State.Normal);
                    } else {
                        pageIndex--;
                        setFooterState(LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setFooterState(LoadingFooter.State.Loading);
                                loadMore();
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Reuses wrapAdapter's footer when there is one: it sets the footer's state, makes it visible
     * and caches it in footer. Otherwise it adds a new LoadingFooter that already has the state.
     */
    void setFooterState(LoadingFooter.State state) {
        if (null != wrapAdapter && wrapAdapter.getFooterViewsCount() > 0) {
            footer = (LoadingFooter) wrapAdapter.getFooterView();
            footer.setState(state);
            footer.setVisibility(View.VISIBLE);
        } else {
            LoadingFooter tmpFooter = new LoadingFooter(getContext());
            tmpFooter.setState(state);
            wrapAdapter.addFooterView(tmpFooter);
        }
    }

    /**
     * Same as the one-argument form, but it also attaches onClickListener to the footer, for
     * example the NetWorkError retry that calls loadMore.
     */
    void setFooterState(LoadingFooter.State state, View.OnClickListener onClickListener) {
        if (null != wrapAdapter && wrapAdapter.getFooterViewsCount() > 0) {
            footer = (LoadingFooter) wrapAdapter.getFooterView();
            footer.setState(state);
            footer.setOnClickListener(onClickListener);
            footer.setVisibility(View.VISIBLE);
        } else {
            LoadingFooter tmpFooter = new LoadingFooter(getContext());
            tmpFooter.setState(state);
            tmpFooter.setOnClickListener(onClickListener);
            wrapAdapter.addFooterView(tmpFooter);
        }
    }


    /**
     * 根据用户权限加载首页菜单
     */
    private void initMenus() {
        // Clearing first lets initMenus run more than once without stacking menu layouts.
        menusParent.removeAllViews();
        // Restricted users get the first menu layout and everyone else the second. Both go through
        // bindMenuButtons, which skips any button the chosen layout lacks.
        if (PermissionUtils.isRestrictedUser(UserDBBean.getInstance(context))) {
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_menus_first, null);
            menusParent.addView(view1);
            bindMenuButtons(view1);
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_menus_second, null);
            menusParent.addView(view);
            bindMenuButtons(view);
        }
    }


    /**
     * Shows or hides header parts according to the permission type string. The first type hides
     * the centre and search areas and shows the area name. The second type also hides the
     * location. The third type removes the search box, blanks the location and shows the shop
     * name. Any other type does what the third does, except show the shop name.
     */
    private void initPermissionView() {

        switch (PermissionUtils.getPermissionType(UserDBBean.getInstance(context))) {
            case "permission_type_fir":
                centerParent.setVisibility(View.GONE);
                searchParent.setVisibility(View.GONE);
                showArea();
                break;
            case "permission_type_sec":
                centerParent.setVisibility(View.GONE);
                searchParent.setVisibility(View.GONE);
                locationParent.setVisibility(View.GONE);
                break;
            case "permission_type_thir":
                // INVISIBLE rather than GONE keeps the space of the location area in the header
                // row.
                locationParent.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.GONE);
                showShopName();
                break;
            default:
                locationParent.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The region prompt is due when the user has no area ids, no saved street, or no "true" flag
     * stored under the user id. In that case isFirstLoad is set and the flag is written, so on
     * later visits only a missing area or street brings the prompt back. Otherwise the stored area
     * names fill the location text.
     */
    private void showArea() {//显示区县
        if (UserDBBean.getInstance(context) != null) {
            String stringArea = UserDBBean.getInstance(context).getAreaIds();
            SharedPrefs.getString("street", "");
            if (TextUtils.isEmpty(stringArea) || SharedPrefs.getString("street", "").equals("") ||  !"true".equals(SharedPrefs.getString(UserDBBean.getInstance(context).getUserid(), ""))) {
                isFirstLoad = true;
                // Main screen reopened with tag 1 (Navigator.openMainWithTag) keeps the area
                // prompt closed, as HomeFragment does.
                if (getActivity().getIntent().getIntExtra("tag", 0) != 1) {
                    showRegionPicker(true);
                }
                // The flag is written even when the picker stayed closed because of tag 1.
                SharedPrefs.putString(UserDBBean.getInstance(context).getUserid(), "true");
            } else {
                String vip_prov_areas_con = UserDBBean.getInstance(context).getAreaNames();
                Log.e("我想要的数据","运行了-----");
                // An empty area name leaves the location text unchanged.
                if (!TextUtils.isEmpty(vip_prov_areas_con)) {
                    locationText.setText(vip_prov_areas_con);
                }
            }
        }
    }

    /**
     * Shows the shop name of the member whose shop id matches member_shop_id in SharedPrefs. If no
     * id is saved or none matches, it uses the first member. With more than one member, the title
     * becomes clickable and the more icon appears; both lead to the switch screen.
     */
    private void showShopName() {
        if (UserDBBean.getInstance(context) != null && UserDBBean.getInstance(context).getMembers() != null) {
            // The cast requires getMembers to return an ArrayList. The field is kept for
            // onShopListClick and onShopSwitchClick, which do nothing until it holds at least one
            // member.
            members = (ArrayList<Member>) UserDBBean.getInstance(context).getMembers();

            if (members.size() > 0) {
                Member selectedMember = members.get(0);
                String selectedShopId = SharedPrefs.getString("member_shop_id", "");
                if (!TextUtils.isEmpty(selectedShopId)) {
                    for (Member mem : members) {
                        if (mem.getShopId().equals(selectedShopId)) {
                            selectedMember = mem;
                            break;
                        }
                    }
                }

                titleText.setText(selectedMember.getShopName());
                if (members != null && members.size() > 1) {
                    titleMore.setVisibility(View.VISIBLE);
                    titleText.setClickable(true);
                } else {
                    titleMore.setVisibility(View.GONE);
                    titleText.setClickable(false);
                }
            }
        }
    }

    /**
     * 绑定首页功能的按钮
     */
    private void bindMenuButtons(View view) {
        //1.产品分类
        ImageButton btn = (ImageButton) view.findViewById(R.id.home_categorys_btn);
        // Each button is looked up in whichever menu layout was inflated; a layout without the
        // button skips that entry.
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDBBean.getInstance(context) != null) {
                        recyclerView.scrollToPosition(0);
                        // The category, produce, hot and gift buttons all follow one pattern. Each
                        // fetches ads for its group and stores the link and alt of every ad whose
                        // type is 1, so the last such ad wins. It then opens its screen with the
                        // ads, products and packages in a Bundle.
                        ApiService.fetchAdsByLocation(context, GoodGroup.GOOD_GROUP_CAT, (ResponseCallback) new CommonErrorListener<Advertisement>() {
                            @Override
                            public void onResponse(int code, String msg, Advertisement response) {
                                if (isUsable()) {
                                    String url = null;
                                    String alt = null;
                                    if (response.getAds() != null) {
                                        for (AdDetail adDetail : response.getAds()) {
                                            if (adDetail.getAdtype() == 1) {
                                                url = adDetail.getLink();
                                                alt = adDetail.getAlt();
                                                SharedPrefs.putString(Constants.Config.CATEGORY_LINK, url);
                                                SharedPrefs.putString(Constants.Config.CATEGORY_ALT, alt);
                                            }
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    // These casts require the response lists to be ArrayLists of
                                    // Parcelable items. A null list is stored in the Bundle as
                                    // null.
                                    bundle.putParcelableArrayList("extra_load", (ArrayList<? extends Parcelable>) response.getAds());
                                    bundle.putParcelableArrayList("extra_products", (ArrayList<? extends Parcelable>) response.getProducts());
                                    bundle.putParcelableArrayList("extra_packages", (ArrayList<? extends Parcelable>) response.getPackages());
                                    Navigator.getInstance().openCategorys(bundle);
                                }
                            }
                        });
                    }
                }
            });
        }
        //2.农品
        btn = (ImageButton) view.findViewById(R.id.home_nong_btn);
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the scroll runs before the user check, unlike the category and gift
                    // buttons, so the list scrolls back even when no user is found.
                    recyclerView.scrollToPosition(0);
                    if (UserDBBean.getInstance(context) != null) {
                        ApiService.fetchAdsByLocation(context, GoodGroup.GOOD_GROUP_NONG, (ResponseCallback) new CommonErrorListener<Advertisement>() {
                            @Override
                            public void onResponse(int code, String msg, Advertisement response) {
                                if (isUsable()) {
                                    String nongUrl = null;
                                    String alt = null;
                                    if (response.getAds() != null) {
                                        for (AdDetail adDetail : response.getAds()) {
                                            if (adDetail.getAdtype() == 1) {
                                                nongUrl = adDetail.getLink();
                                                alt = adDetail.getAlt();
                                                SharedPrefs.putString(Constants.Config.NONG_LINK, nongUrl);
                                                SharedPrefs.putString(Constants.Config.NONG_ALT, alt);
                                            }
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("extra_load", (ArrayList<? extends Parcelable>) response.getAds());
                                    bundle.putParcelableArrayList("extra_products", (ArrayList<? extends Parcelable>) response.getProducts());
                                    bundle.putParcelableArrayList("extra_packages", (ArrayList<? extends Parcelable>) response.getPackages());
                                    Navigator.getInstance().openNong(bundle);
                                }
                            }
                        });
                    }
                }
            });
        }
        //3.货到通知
        btn = (ImageButton) view.findViewById(R.id.home_checkorder_btn);
        if (btn != null) {
            btn.setOnClickListener(new ToggleClickListener(this));
        }
        //4.领取优惠券
        btn = (ImageButton) view.findViewById(R.id.home_voucher_btn);
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.scrollToPosition(0);
                    Navigator.getInstance().openMyCoupons();
                }
            });
        }
        //5.爆款商品
        btn = (ImageButton) view.findViewById(R.id.home_hot_btn);
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.scrollToPosition(0);
                    if (UserDBBean.getInstance(context) != null) {
                        ApiService.fetchAdsByLocation(context, GoodGroup.GOOD_GROUP_HOT, (ResponseCallback) new CommonErrorListener<Advertisement>() {
                            @Override
                            public void onResponse(int code, String msg, Advertisement response) {
                                if (isUsable()) {
                                    String hotUrl = null;
                                    String alt = null;
                                    if (response.getAds() != null) {
                                        for (AdDetail adDetail : response.getAds()) {
                                            if (adDetail.getAdtype() == 1) {
                                                hotUrl = adDetail.getLink();
                                                alt = adDetail.getAlt();
                                                SharedPrefs.putString(Constants.Config.HOT_LINK, hotUrl);
                                                SharedPrefs.putString(Constants.Config.HOT_ALT, alt);
                                            }
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("extra_load", (ArrayList<? extends Parcelable>) response.getAds());
                                    bundle.putParcelableArrayList("extra_products", (ArrayList<? extends Parcelable>) response.getProducts());
                                    bundle.putParcelableArrayList("extra_packages", (ArrayList<? extends Parcelable>) response.getPackages());
                                    Navigator.getInstance().openHot(bundle);
                                }
                            }
                        });
                    }
                }
            });
        }
        //6.节气礼品
        btn = (ImageButton) view.findViewById(R.id.home_gift_btn);
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDBBean.getInstance(context) != null) {
                        recyclerView.scrollToPosition(0);
                        ApiService.fetchAdsByLocation(context, GoodGroup.GOOD_GROUP_GIFT, (ResponseCallback) new CommonErrorListener<Advertisement>() {
                            @Override
                            public void onResponse(int code, String msg, Advertisement response) {
                                if (isUsable()) {
                                    String hotUrl = null;
                                    String alt = null;
                                    if (response.getAds() != null) {
                                        for (AdDetail adDetail : response.getAds()) {
                                            if (adDetail.getAdtype() == 1) {
                                                hotUrl = adDetail.getLink();
                                                alt = adDetail.getAlt();
                                                SharedPrefs.putString(Constants.Config.HOT_LINK, hotUrl);
                                                SharedPrefs.putString(Constants.Config.HOT_ALT, alt);
                                            }
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("extra_load", (ArrayList<? extends Parcelable>) response.getAds());
                                    bundle.putParcelableArrayList("extra_products", (ArrayList<? extends Parcelable>) response.getProducts());
                                    bundle.putParcelableArrayList("extra_packages", (ArrayList<? extends Parcelable>) response.getPackages());
                                    Navigator.getInstance().openGift(bundle);
                                }
                            }
                        });
                    }

                }
            });
        }
        //7.服务管家个人主页
        btn = (ImageButton) view.findViewById(R.id.home_waiter_btn);
        if (btn != null) {
            btn.setOnClickListener(new PermissionCheckClickListener(this));
        }
        //8.会员中心
        btn = (ImageButton) view.findViewById(R.id.home_member_btn);
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.scrollToPosition(0);
                    Navigator.getInstance().openVipMain();
                }
            });
        }
        //9.财务管理
        btn = (ImageButton) view.findViewById(R.id.home_finance_waw);
        // user is used without a null check, so a user record must already exist when the menus
        // are built.
        UserDBBean user = UserDBBean.getInstance(context);
        // Without service-centre or service-station permission, the whole finance group is hidden
        // and the button gets no listener.
        if (user.isServiceCenterPermission() || user.isServiceStationPermission()) {
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerView.scrollToPosition(0);
                        Navigator.getInstance().openFinance();
                    }
                });
            }
        } else {
            ViewGroup grp = (ViewGroup) view.findViewById(R.id.grp_finance);
            if (grp != null) {
                grp.setVisibility(View.GONE);
            }
        }
        //10.农技通
        btn = (ImageButton) view.findViewById(R.id.home_farming_btn);
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.scrollToPosition(0);
                    Navigator.getInstance().openFarming();
                }
            });
        }
    }


    /**
     * Auto-turning stops while the fragment is paused, so the banner does not page in the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts with a 3000 ms interval. The isTurning check keeps it from being started twice.
        if (!banner.isTurning())
            banner.startTurning(3000L);
    }

    @Event(value = R.id.home_re_load)
    private void onReloadClick(View view) {
        // Tapping the reload view reopens the region picker with the same argument that showArea
        // uses.
        showRegionPicker(true);
    }

    @Event(value = R.id.home_title)
    private void onShopListClick(View view) {
        if (members != null && members.size() > 0) {
            Navigator.getInstance().openUpdateMemberStation(members);
        }
    }

    @Event(value = R.id.home_title_more)
    private void onShopSwitchClick(View view) {
        if (members != null && members.size() > 0) {
            Navigator.getInstance().openUpdateMemberStation(members);
        }
    }

    /**
     * Runs on the main thread. A shop change first relabels the title, then clears the list and
     * reloads it through onRegionSaved.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(AnyEventType event) {
        switch (event.getEventType()) {
            case "event_update_member_shop":
                showShopName();
                onRegionSaved();
                break;
            default:
                break;
        }
    }

    /**
     * The search box and the layout around it both open the search screen.
     */
    @Event(value = R.id.home_et_search)
    private void onServiceClick(View view) {
        Navigator.getInstance().openSearch();
    }

    @Event(value = R.id.rl_home_et_search)
    private void onServiceMenuClick(View view) {
        Navigator.getInstance().openSearch();
    }


    /**
     * 请求轮播广告并初始化商品列表
     */
    protected void initBannerAndList() {
        if (UserDBBean.getInstance(context) != null) {
            // The banner is filled from the ads this request returns. Only each ad's image is
            // used, in the order received, and a null ad list leaves the banner without pages.
            ApiService.fetchAdsByLocation(context, "20", (ResponseCallback) new CommonErrorListener<Advertisement>() {
                @Override
                public void onResponse(int code, String msg, Advertisement response) {
                    if (isUsable()) {
                        if (response.getAds() != null) {
                            List<String> images = new ArrayList<>();
                            for (AdDetail adDetail : response.getAds()) {
                                images.add(adDetail.getImage());
                            }
                            banner.setPages(new CBViewHolderCreator<BannerHolder>() {
                                @Override
                                public BannerHolder createHolder() {
                                    return new BannerHolder();
                                }
                            }, images).setPageIndicator(new int[]{R.drawable.ic_page_indicator,R.drawable.ic_page_in_indicator}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                        }
                    }
                }
            });
        }
        // groups wins when both lists were passed. If neither was passed, no adapter is set and
        // wrapAdapter stays null.
        if (groups != null) {//以分组列表展示
            groupAdapter = new ProductGroupAdapter(context);
            groupAdapter.setGroups((ArrayList<ProductGroup>) groups);
            groupAdapter.setListener(new HomeProductClickListener(this));
            wrapAdapter = new LRecyclerViewAdapter(groupAdapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(wrapAdapter);
            GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
            // The refresh header and the head view (positions 0 and 1) and the footer span both
            // columns; of the groups, titles span both and products sit two to a row.
            glm.setSpanSizeLookup(new HomeSpanSizeLookup(this));
            recyclerView.setLayoutManager(glm);
            wrapAdapter.addHeaderView(headView);
            recyclerView.setRefreshProgressStyle(22);
            recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        } else if (products != null) {//以商品列表展示
            productAdapter = new ProductRecyclerAdapter(context);
            productAdapter.setProducts(products);
            productAdapter.setListener(new HomeProductClickListener(this));
            wrapAdapter = new LRecyclerViewAdapter(productAdapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(wrapAdapter);
            GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
            // Headers and footer span both columns; products sit two to a row.
            glm.setSpanSizeLookup(new HomeGridSpanSizeLookup(this));
            recyclerView.setLayoutManager(glm);
            wrapAdapter.addHeaderView(headView);
            recyclerView.setRefreshProgressStyle(22);
            recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        }
    }

    /**
     * Runs after a region is chosen and after a shop change. isRefreshing is set first, so pulls
     * and load-more are ignored. The shown list is then emptied, and a full reload runs with
     * isFirstLoad set.
     */
    @Override
    protected void onRegionSaved() {
        isRefreshing = true;

        if (groups != null) {
            groups.clear();
            // Resetting the footer here clears any TheEnd state left from the previous region
            // before the new data arrives.
            setFooterState(LoadingFooter.State.Normal);
            wrapAdapter.notifyDataSetChanged();
        } else if (products != null) {
            products.clear();
            setFooterState(LoadingFooter.State.Normal);
            wrapAdapter.notifyDataSetChanged();
        }
        isFirstLoad = true;
        loadData(true);
    }

    /**
     * Pauses image loading while the user drags the list and resumes it once scrolling stops.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Holds the library's shared ImageLoader instance, so pausing it affects every load made
         * through that instance.
         */
        com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

        /***
         *
         * @param recyclerView
         * @param newState 0，滚动停止；1，手指开始拖拽；2，手指停止拖拽，但View还在滚动状态。
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case 0://手指停止拖拽,view 也停止滚动
                    imageLoader.resume();
                    break;
                case 1://手指开始拖拽
                    imageLoader.pause();
                    break;
                // State 2, when the view is still settling after the finger lifts, leaves the
                // loader paused until scrolling stops at state 0.
                default:
                    break;
            }
        }
    }

    /**
     * Banner page view: one FIT_XY ImageView per page, filled from an image URL. createView must
     * run before UpdateUI, because UpdateUI reuses imageView.
     */
    class BannerHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // A non-zero bannerLoadMode is used as the drawable for loading, empty URI and
            // failure; 0 falls back to banner_loading. Both variants cache in memory and on disk
            // and decode as RGB_565, which uses half the memory per pixel of ARGB_8888.
            DisplayImageOptions imageOptions = bannerLoadMode != 0 ? new DisplayImageOptions.Builder()
                    .showImageOnLoading(bannerLoadMode)// 设置图片下载期间显示的图片
                    .showImageForEmptyUri(bannerLoadMode)// 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(bannerLoadMode)// 设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                    .considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                    .build() // 创建配置过得DisplayImageOption对象
                    : new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.banner_loading)
                    .showImageForEmptyUri(R.drawable.banner_loading)
                    .showImageOnFail(R.drawable.banner_loading).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            ImageLoader.getInstance().displayImageWithOptionsReversed(imageView, imageOptions, data);
        }
    }
}
