/*
 * Lets a user price products across tabbed product lists and search within the current tab. The
 * intent's "tag" extra sets pageType, which picks the title and the tabs: 1 builds four
 * Uc_SetPriceFragment tabs with order indexes 1 to 4, and 2 builds three tabs with indexes 2 to 4.
 * toggleSearchBar opens or closes a search bar whose history list is fetched through ApiService.
 * Submitting a keyword hands it to the fragment of the visible tab, and activity results are
 * forwarded to that same fragment.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.SearchHistoryAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.SearchkeyHistory;
import com.velbelix.agricul.fragment.Uc_SetPriceFragment;
import com.velbelix.agricul.view.PullRefreshBaseListView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 定价
 */
@ContentView(R.layout.activity_set_price)
public class Uc_SetPriceActivity extends BusinessBaseActivity {
    @ViewInject(R.id.tab_setprice)
    SmartTabLayout tabLayout;
    @ViewInject(R.id.vp_setprice)
    ViewPager viewPager;
    @ViewInject(R.id.search_bar_group)
    ViewGroup searchBarGroup;
    @ViewInject(R.id.home_et_search)
    EditText searchEditText;
    @ViewInject(R.id.img_search_clear)
    private ImageView clearButton;
    @ViewInject(R.id.btn_search)
    private Button searchButton;
    @ViewInject(R.id.lay_lv_grop)
    LinearLayout listGroup;
    @ViewInject(R.id.search_history_display)
    private ListView historyListView;
    @ViewInject(R.id.search_history_tips)
    TextView historyTipsText;
    /**
     * Built in hide() from pageType; for a tag other than 1 or 2 no adapter is created.
     */
    private FragmentPagerItemAdapter pagerAdapter;
    private InputMethodManager inputMethodManager;
    private SearchHistoryAdapter historyAdapter;
    private Handler handler;
    private int pageIndex;
    private PullRefreshBaseListView productListView;
    private View footerView;
    /**
     * Copied into each tab's arguments when hide() builds the tabs, while it is still empty; later
     * keywords reach the fragments through searchCurrentPage() instead.
     */
    private String searchKey = "";//搜索关键字
    public static final String ORDER_INDEX_KEY = "order_index";
    /**
     * Comes from the intent's "tag" extra and is 0 when the extra is absent; 1 and 2 are the only
     * values that set a title and tabs.
     */
    int pageType;
    public static final String TAG_KEY = "tag";
    /**
     * True while the search bar is hidden; toggleSearchBar() flips it, and onSearchClick() sets it
     * back to true when it hides the bar itself.
     */
    boolean searchBarCollapsed = true;
    /**
     * Handed to the history adapter when that adapter is first created; refreshHistoryList() picks
     * the footer and tip text from its size.
     */
    ArrayList<SearchkeyHistory> searchHistory = new ArrayList<SearchkeyHistory>();
    /**
     * Only one listener is kept: setPagerListener replaces any earlier one, and
     * notifyPagerListener passes it the pager only when one is set.
     */
    private PagerListener pagerListener;

    public void setPagerListener(PagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra(TAG_KEY, 0);
        initTitleBar();
        if (pageType == 1) {
            getTitleBar().setTitle("服务站商品定价");
        }
        if (pageType == 2) {
            getTitleBar().setTitle("本店商品定价");
        }
        // Needed before toggleSearchBar() can show or hide the keyboard.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        getTitleBar().setBackClickListener(new SetPriceBackClickListener(this));
        getTitleBar().setRightImage(R.drawable.icon_search); // 搜索图片
        getTitleBar().setRightClickListener(new SetPriceSubmitClickListener(this));

        hide();
        // The footer view must exist before refreshHistoryList() can add it to the history list.
        initFooter();
        productListView = (PullRefreshBaseListView) findViewById(R.id.lv_setprice);
    }

    final void toggleSearchBar() {
        // Expanding shows the bar, puts the cursor after any existing text, raises the keyboard,
        // shows the history group and fetches the history. Collapsing reverses these steps and
        // clears the text, so the next expand starts empty.
        if (searchBarCollapsed) {
            searchBarCollapsed = false;
            searchBarGroup.setVisibility(View.VISIBLE);
            searchEditText.setSelection(searchEditText.getText().length());
            inputMethodManager.showSoftInput(searchEditText, 0);
            searchEditText.setFocusable(true);
            listGroup.setVisibility(View.VISIBLE);
            search(searchEditText.getText().toString());
        } else {
            searchBarCollapsed = true;
            searchBarGroup.setVisibility(View.GONE);
            inputMethodManager.hideSoftInputFromWindow(
                    searchEditText.getWindowToken(), 0);
            searchEditText.setText("");
            listGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Each bundle carries its tab's order index, the page type and the current keyword; bd1 is
        // used only when pageType is 1.
        Bundle bd1 = new Bundle();
        bd1.putInt(ORDER_INDEX_KEY, 1);
        bd1.putInt(TAG_KEY, pageType);
        bd1.putString("searckKey", searchKey);
        Bundle bd2 = new Bundle();
        bd2.putInt(ORDER_INDEX_KEY, 2);
        bd2.putInt(TAG_KEY, pageType);
        bd2.putString("searckKey", searchKey);
        Bundle bd3 = new Bundle();
        bd3.putInt(ORDER_INDEX_KEY, 3);
        bd3.putInt(TAG_KEY, pageType);
        bd3.putString("searckKey", searchKey);
        Bundle bd4 = new Bundle();
        bd4.putInt(ORDER_INDEX_KEY, 4);
        bd4.putInt(TAG_KEY, pageType);
        bd4.putString("searckKey", searchKey);
        // Example: with pageType 2, bd1 is skipped, so tab 0 shows 在售商品 with order index 2.
        if (pageType == 1) {
            pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                    FragmentPagerItems.with(this)
                            .add(FragmentPagerItem.of("待上架商品", Uc_SetPriceFragment.class, bd1))
                            .add(FragmentPagerItem.of("在售商品", Uc_SetPriceFragment.class, bd2))
                            .add(FragmentPagerItem.of("已下架商品", Uc_SetPriceFragment.class, bd3))
                            .add(FragmentPagerItem.of("价格变动商品", Uc_SetPriceFragment.class, bd4))
                            .create());
        }
        if (pageType == 2) {
            pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                    FragmentPagerItems.with(this)
                            .add(FragmentPagerItem.of("在售商品", Uc_SetPriceFragment.class, bd2))
                            .add(FragmentPagerItem.of("已下架商品", Uc_SetPriceFragment.class, bd3))
                            .add(FragmentPagerItem.of("价格变动商品", Uc_SetPriceFragment.class, bd4))
                            .create());
        }
        // Keeps one page on each side of the visible one alive while the user swipes.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new SetPagePageChangeListener(this));
        viewPager.setCurrentItem(0);
    }

    private void initFooter() {
        footerView = LayoutInflater.from(this).inflate(
                R.layout.view_footer, null);
        footerView.setOnClickListener(new SetPriceRefreshClickListener(this));
    }

    @Event(R.id.btn_search)
    private void onSearchClick(View view) {
        searchKey = searchEditText.getText().toString();
        // An empty keyword only writes a debug log and leaves the search bar and history open.
        if (TextUtils.isEmpty(searchKey)) {
            logDebug("请输入关键字");
        } else {
            searchBarGroup.setVisibility(View.GONE);
            listGroup.setVisibility(View.GONE);
            // The bar is hidden directly here rather than through toggleSearchBar(), so the flag
            // is reset by hand; the next toggle then opens the bar again.
            searchBarCollapsed = true;
            searchCurrentPage();
        }
    }

    public void notifyPagerListener() {
        if (pagerListener != null) {
            pagerListener.onPagerReady(viewPager);
        }
    }

    @Event(R.id.img_search_clear)
    private void onClearClick(View view) {
        searchEditText.setText("");
    }

    public void searchCurrentPage() {
        // instantiateItem gives the fragment at the current pager position, so the search goes to
        // the page the user sees.
        Uc_SetPriceFragment currentSetPriceFragment = (Uc_SetPriceFragment) viewPager.getAdapter().instantiateItem(viewPager,
                viewPager.getCurrentItem());
        // The tab position is turned back into the order index that hide() gave that tab: pageType
        // 1 adds 1 because its first tab is index 1, and pageType 2 adds 2 because its first tab
        // is index 2. Example: pageType 2 on tab 1 (已下架商品) sends index 3.
        if (pageType == 1) {
            currentSetPriceFragment.onSearch(searchEditText.getText().toString(), viewPager.getCurrentItem() + 1);
        }
        if (pageType == 2) {
            currentSetPriceFragment.onSearch(searchEditText.getText().toString(), viewPager.getCurrentItem() + 2);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private void search(String searchKey) {
        loadSearchResults();
    }

    final void loadSearchResults() {
        // History is requested per pageType, and SearchKeyHistoryCallback receives the result.
        ApiService.fetchSearchHistory(pageType, new SearchKeyHistoryCallback(this));
    }

    /**
     * Clears the search history for this page type.
     */
    final void clearSearchHistory() {
        ApiService.clearSearchHistory(pageType, new SetPriceCallback(this));
    }

    final void refreshHistoryList() {
        // The adapter is created once over searchHistory and then reused; later calls only refresh
        // it.
        if (historyAdapter == null) {
            historyAdapter = new SearchHistoryAdapter(this, searchHistory, new SetPriceListener(this));
            historyListView.setAdapter(historyAdapter);
        }
        // With history present, the footer is shown and the history tip is set; with none, the
        // footer is removed and the no-result tip is shown.
        if (searchHistory.size() > 0) {
            showHistoryFooter();
            historyTipsText.setText(R.string.search_product_history);
        } else {
            hideHistoryFooter();
            historyTipsText.setText(R.string.search_product_no_result);
        }
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void showHistoryFooter() {
        // The footer count check stops the footer being added twice, and the matching check in
        // hideHistoryFooter skips removal when no footer is present.
        if (historyListView.getFooterViewsCount() == 0) {
            historyListView.addFooterView(footerView);
        }
    }

    final void hideHistoryFooter() {
        if (historyListView.getFooterViewsCount() > 0) {
            historyListView.removeFooterView(footerView);
        }
    }

    /**
     * 将返回的requestcode和resultcode转交给当前页的Fragment处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment on the visible tab receives the result; the other tabs never see it.
        Uc_SetPriceFragment currentOrderFragment = (Uc_SetPriceFragment) viewPager.getAdapter().instantiateItem(viewPager,
                viewPager.getCurrentItem());
        currentOrderFragment.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Receives the ViewPager when notifyPagerListener() is called.
     */
    public interface PagerListener {
        void onPagerReady(ViewPager viewPager);
    }

    public interface RefreshCallback {
        void onRefresh();
    }
}
