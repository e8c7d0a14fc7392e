/*
 * Shows one page of goods for pricing, with multi-select, category filtering and submission of
 * changed prices. The arguments give a status index, which is both the page's mode and the status
 * sent with requests, plus a type sent with every request and a search text. loadGoods sends
 * these, the chosen category ids and searchKey to ApiService, and CenterPriceListCallback receives
 * the list. submitPrices checks every checked item's new price against its purchase price, turns
 * the items into JSON and posts them. applyChangedPrices writes the new prices into goodsList
 * without any request. The category buttons fetch category lists through callbacks, and
 * onCategorySelected records the ids the user picks.
 */
package com.velbelix.agricul.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.ucenter.Uc_SetPriceActivity;
import com.velbelix.agricul.adapter.PriceListAdapter;
import com.velbelix.agricul.adapter.CategoryAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseFragment;
import com.velbelix.agricul.bean.normal.CategoryFirst;
import com.velbelix.agricul.bean.normal.CenterPriceBean;
import com.velbelix.agricul.bean.normal.SetpriceCommitBean;
import com.velbelix.agricul.lrecyclerview.recyclerview.LRecyclerView;
import com.velbelix.agricul.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.view.popup.CategoryGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_set_price)
public class Uc_SetPriceFragment extends BusinessBaseFragment implements CategoryGridView.CategorySelectListener {

    @ViewInject(R.id.btn_downshelf)
    private Button downShelfButton;
    @ViewInject(R.id.btn_repush)
    private Button repushButton;
    private static final int MODE_CENTER = 0x00;
    private static final int MODE_PRICING = 0x01;
    @ViewInject(R.id.btn_fir_class_category)
    private Button firstCategoryButton;
    @ViewInject(R.id.btn_thir_class_category)
    private Button thirdCategoryButton;
    @ViewInject(R.id.btn_filter)
    private Button filterButton;
    private Uc_SetPriceActivity parentActivity;
    @ViewInject(R.id.ck_select_all)
    private CheckBox selectAllCheckBox;
    private CompoundButton.OnCheckedChangeListener checkAllListener;
    @ViewInject(R.id.lv_setprice)
    LRecyclerView priceListView;
    /**
     * Status index from the arguments. It is sent as a string with every request and is the
     * adapter's mode. Value 1 relabels the publish button, and value 3 hides the off-shelf button.
     */
    int statusIndex;
    /**
     * Type from the "tag" argument. It goes to every request, and in applyChangedPrices 1 writes
     * the center price while 2 writes the pricing price.
     */
    int type;
    private String pendingKeyword;
    private String pendingSearch;
    CategoryGridView categoryDialog;
    private CategoryAdapter categoryAdapter;
    List<CategoryFirst> firstCategories = new ArrayList<>();
    List<CategoryFirst> categoryList = new ArrayList<>();
    /**
     * This is the list handed to PriceListAdapter and returned by getGoodsList, so clearing or
     * filling it is what the rows are built from.
     */
    List<CenterPriceBean> goodsList = new ArrayList<>();
    private List<CenterPriceBean> selectedGoods = new ArrayList<>();
    PriceListAdapter priceAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private int pageNumber = 0;
    int pageNo;
    /**
     * Reset to "" before every fresh load: on view creation, on search, and on filter.
     */
    String searchKey = "";
    private String firstCategoryId = "";
    private String secondCategoryId = "";
    private String searchText = "";
    private String commitJson;
    private List<SetpriceCommitBean> commitBeans;
    int currentPage;
    private CategoryCallback categoryCallback;

    public interface CategoryCallback {
        void onCategoryChanged();
    }

    public List<CenterPriceBean> getGoodsList() {
        return goodsList;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusIndex = getArguments().getInt("order_index");
        type = getArguments().getInt("tag");
        Log.i("222", statusIndex + "--type");
        searchText = getArguments().getString("searckKey", "");
        // a page shown again (its view made anew) loads from its first goods: the list and the
        // paging cursor that the fragment kept meanwhile start afresh
        goodsList.clear();
        searchKey = "";
        loadGoods();
        initList();

        // initCheckBox reads priceAdapter, so it has to run after initList has built the adapter.
        initCheckBox();


    }

    /**
     * 初始化选择框
     */
    private void initCheckBox() {
        // The listener is kept in a field so that syncCheckBox can detach it and attach the same
        // instance again.
        checkAllListener = new ShelfCheckedListener(this);
        selectAllCheckBox.setOnCheckedChangeListener(checkAllListener);
        selectAllCheckBox.setChecked(priceAdapter.isAllChecked());
    }

    /**
     * 同步全选按钮和单项选择按钮的状态
     */
    final void syncCheckBox() {
        // The listener is detached before setChecked so that a programmatic change does not fire
        // ShelfCheckedListener as if the user had toggled select-all. With no adapter, the
        // checkbox is left as it is.
        if (priceAdapter != null && priceAdapter.isAllChecked()) {
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(true);
            selectAllCheckBox.setOnCheckedChangeListener(checkAllListener);
        } else if (priceAdapter != null) {
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setOnCheckedChangeListener(checkAllListener);
        }
    }

    private void initList() {
        if(statusIndex==1) {
            repushButton.setText("确认发布");
        }
        if(statusIndex==3) {
            downShelfButton.setVisibility(View.INVISIBLE);
        }
        priceAdapter = new PriceListAdapter(goodsList, getActivity(), type,
                new CenterPriceClickCallback(this));
        // the rows follow this page's mode from the first load (a page loaded before it is shown too)
        priceAdapter.setMode(statusIndex);


        lRecyclerAdapter = new LRecyclerViewAdapter(priceAdapter);
        priceListView.setAdapter(lRecyclerAdapter);
        priceListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        priceListView.setRefreshProgressStyle(22);
        priceListView.setOnRefreshListener(new SetPriceLoadMoreListener(this));
        priceListView.setOnLoadMoreListener(new SetPriceRefreshListener(this));
        repushButton.setOnClickListener(new SetPriceModeOneClickListener(this));
        downShelfButton.setOnClickListener(new SetPriceModeZeroClickListener(this));
    }


    void setFooterState(LoadingFooter.State state) {
        Log.i("222", lRecyclerAdapter.getItemCount() + "----itemcount---");
        // The footer is updated and shown only when the wrapping adapter reports at least 4 items
        // and has a footer view; for shorter lists it stays as it was.
        if (lRecyclerAdapter.getItemCount() >= 4) {
            if (lRecyclerAdapter.getFooterViewsCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) lRecyclerAdapter.getFooterView();
                footerView.setState(state);
                footerView.setVisibility(View.VISIBLE);
            }
        }

    }



    /**
     *获取列表数据
     */
    final void loadGoods() {
        // For example, statusIndex 2 is sent as "2". Empty category ids and an empty searchKey go
        // out as empty strings.
        ApiService.searchGoods(type, searchText, firstCategoryId, secondCategoryId, searchKey,
                String.valueOf(statusIndex), new CenterPriceListCallback(this));
    }

    /**
     * 更新搜索关键字和状态后重新加载列表
     */
    public void onSearch(String searchText, int statusIndex) {
        // The flag is set and then cleared within the same call, so every onSearch ends in exactly
        // one loadGoods; needReload is left true.
        searchRequested = true;
        Log.i("2222",searchRequested+"--sera--");
        this.searchText = searchText;
        searchKey = "";
        needReload = true;
        this.statusIndex = statusIndex;
        // priceAdapter must already exist, so onSearch may only be called after onViewCreated. The
        // rows switch mode before the new list arrives.
        priceAdapter.setMode(statusIndex);
        Log.i("2222",this.searchText+"---key");
        if (searchRequested) {
            searchRequested = false;
            loadGoods();
        }
    }


    /**
     * 校验选中的商品及价格，通过后提交
     */
    final void submitPrices() {
        selectedGoods.clear();
//        得到选中的商品
        selectedGoods = priceAdapter.getCheckedBeans();
//        没有选中货物
        if (selectedGoods == null || selectedGoods.size() == 0) {
            showMessage("您还未选中任何商品");
            return;
        }

        commitBeans = new ArrayList<>();
        boolean doCommit = true;
        for (int i = 0; i < selectedGoods.size(); i++) {
            SetpriceCommitBean commitBean = new SetpriceCommitBean();
            CenterPriceBean goods = selectedGoods.get(i);
            commitBean.setGoodsId(goods.getGoodsId());
            commitBean.setSpecId(goods.getGoodsSpecificationId());

            // Example: with a purchase price of 10.0, a new price of 9.5 shows a toast, stops the
            // loop and blocks sending. A new price of 10.0 passes, because only strictly lower
            // prices fail.
            double purchasePrice = goods.getPc();
            if (goods.getChangedPrice() < purchasePrice) {
                doCommit = false;
                showToast(context.getString(R.string.no_lower_price));
                break;
            }
            // The double is turned into a string by concatenation, so 12.5 becomes "12.5" and 12
            // becomes "12.0".
            commitBean.setPrices(goods.getChangedPrice() + "");
            commitBeans.add(commitBean);
        }
        // The JSON is built even after a failed check, but it is only sent when doCommit is still
        // true.
        commitJson = new Gson().toJson(commitBeans);
        if (doCommit) {
            commitPrices();
        }
    }

    /**
     * 提交定价数据
     */
    final void publishGoods() {
        // Uses the same fields as commitPrices, but through submitPricing. commitJson is set only
        // in submitPrices, so before any submit it is null.
        ApiService.submitPricing(String.valueOf(type), String.valueOf(statusIndex), String.valueOf(pageNo), commitJson, new SetPriceStringCallback(this));
    }

    /**
     * 通知所在页面重新加载
     */
    final void refreshAfterCommit() {
        ((Uc_SetPriceActivity) getActivity()).setPagerListener(new SetPricePagerCallback(this));
        ((Uc_SetPriceActivity) getActivity()).notifyPagerListener();

    }

    /**
     * 改变商品价格，不调用网络
     */
    final void applyChangedPrices() {
//        一个选中的商品
        for (CenterPriceBean bean : selectedGoods) {
//            当前列表中的商品
            for (int i = 0; i < goodsList.size(); i++) {
                // Items are matched by specification id. Every list entry sharing that id gets the
                // new price, and the adapter is notified once for each match.
                CenterPriceBean appBean = goodsList.get(i);
//                找到了同一个商品
                if (bean.getGoodsSpecificationId().equals(appBean.getGoodsSpecificationId())) {
                    appBean.setChangedPrice(bean.getChangedPrice());
                    // Profit is the changed price minus the purchase price, for example 12.0 -
                    // 10.0 = 2.0. If a getter throws, any value already read is kept and the rest
                    // stay 0.
                    double changedPrice = 0, pc = 0;
                    try {
                        changedPrice = appBean.getChangedPrice();
                        pc = appBean.getPc();
                    } catch (Exception e) {
                    }
                    appBean.setProfit(changedPrice - pc);
//                    中心价
                    if (type == 1) {
                        // Types other than 1 and 2 only update the profit and clear the check
                        // mark.
                        appBean.setCenterPS(changedPrice);
                    }
//                    定价
                    else if (type == 2) {
                        appBean.setPricingPB(changedPrice);
                    }
//                        商品不选中
                    appBean.setCheck(false);
//                        刷新列表
                    priceAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 调用网络请求，提交修改后的价格
     */
    private void commitPrices() {
        ApiService.submitPricingUpdate(String.valueOf(type), String.valueOf(statusIndex),
                String.valueOf(pageNo), commitJson, new SetPriceCallback(this));
    }

    private void downShelf(View view) {
        // The tapped view is passed on to CategoryFirstCallback together with this fragment.
        ApiService.fetchTopCategories(new CategoryFirstCallback(this, view));
    }

    private void onCategoryClick(View view) {
        // Second-level categories are fetched only after a first-level id has been chosen;
        // otherwise a toast asks for the parent category.
        if (CollectionUtils.isNotBlank(firstCategoryId)) {
            Log.i("2222", firstCategoryId + "firstCategory---");
            ApiService.fetchSubCategories(firstCategoryId, new CategorySecondCallback(this,view));
        } else {
            showToast("请先选择上级类目");
        }
    }

    final void showCategoryDialog() {
        categoryDialog.show(this);
    }

    @Override
    public void onCategorySelected(String fId, String sId, int level) {
        if (level == 0) {
            // Picking a new first level clears the second-level id and resets the third button's
            // label, so an old sub-category is not sent with a new parent.
            firstCategoryId = fId;
            firstCategoryButton.setText(sId);
            thirdCategoryButton.setText("三级类目");
            secondCategoryId = "";


        }
        if (level == 1) {
            secondCategoryId = sId;
            thirdCategoryButton.setText(sId);
            secondCategoryId = fId;

        }
    }

    @Event(R.id.btn_fir_class_category)
    private void onDownShelfClick(View view) {
        downShelf(view);
    }

    @Event(R.id.btn_thir_class_category)
    private void onRepushClick(View view) {
        onCategoryClick(view);

    }

    @Event(R.id.btn_filter)
    private void onFilterClick(View view) {
        // Filtering needs a first-level category. It starts over with an empty searchKey, marks
        // needReload, and loads again.
        if(CollectionUtils.isNotBlank(firstCategoryId)) {
            searchKey = "";
            needReload = true;
            loadGoods();
        }else{
            showToast("请选择筛选类目");
        }

    }

    /**
     * Set true by onSearch and by the filter button right before each of them reloads.
     */
    boolean needReload = false;
    private boolean searchRequested = false;

    public Uc_SetPriceFragment() {
    }

}
