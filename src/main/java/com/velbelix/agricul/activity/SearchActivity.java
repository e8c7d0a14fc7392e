/*
 * Search screen whose title bar hosts the search box and whose list shows saved search keywords
 * fetched from the server. onResume and each search reload history for page 0. refreshHistoryView
 * binds HistoryAdapter to the shared history list and switches the tip text and the clear-all
 * footer depending on whether the list is empty. A search saves the keyword, reloads history and
 * opens the category screen with that keyword and no product group. Tapping a row searches for its
 * key or deletes it through per-row listeners, and tapping the footer clears all history.
 */
package com.velbelix.agricul.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.bean.normal.SearchkeyHistory;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_search)
public class SearchActivity extends BusinessBaseActivity {

   @ViewInject(R.id.search_history_display)
   private ListView historyList;
    @ViewInject(R.id.search_history_tips)
    TextView historyTips;

    /**
     * The adapter keeps this exact list instance, so updates must change it in place; reassigning
     * history would leave the adapter showing the old list.
     */
    List<SearchkeyHistory> history;

    private BaseAdapter adapter;
    private View footerView = null;
    /**
     * Never changed in this class, so every history fetch and clear request asks for page 0.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().showSearchBar();
        getTitleBar().setBackClickListener(new SearchBackClickListener(this));
        getTitleBar().setRightText(R.string.common_search);
        getTitleBar().setRightClickListener(new SearchClickListener(this));
        getTitleBar().setSearchTextListener(new SearchTextListener(this));
        initView();
    }

    @Override
    public void initView() {
        history = new ArrayList<>();
        // Inflated once with a null parent, so the root layout attributes of view_footer are not
        // applied; showFooter and hideFooter check the footer count, so the view is never added
        // twice.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_footer, null);
        footerView.setOnClickListener(new SearchHistoryClearClickListener(this));
    }

    final void clearHistory() {
        ApiService.clearSearchHistory(page, new SearchNoResultCallback(this));
    }

    final void loadHistory() {
        ApiService.fetchSearchHistory(page, new SearchHistoryCallback(this));
    }

    private void saveKeyword(String key) {
        ApiService.saveSearchKey(key, new SearchEmptyCallback(this));
    }

    /**
     * The adapter is created only on the first call, and later calls just notify it. With three
     * saved keys the footer is shown and the tip reads the history string; with none, the
     * no-result tip shows and the footer is removed.
     */
    final void refreshHistoryView() {
        if (adapter == null) {
            adapter = new HistoryAdapter(this, history, new SearchKeywordListener(this));
            historyList.setAdapter(adapter);
        }

        if (history.size() > 0) {
            showFooter();
            historyTips.setText(R.string.search_product_history);
        } else {
            historyTips.setText(R.string.search_product_no_result);
            hideFooter();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Contract for one history row: a key chosen to search again, or a key to delete.
     */
    public interface OnHistoryActionListener {
        void onKeySelected(final String key);
        void onKeyDelete(final String key);
    }

    final void search(String key) {
        try {
            // An empty or null key only shows a toast and returns before any history reload or
            // navigation; exceptions thrown by the save call are printed and the search continues.
            if (TextUtils.isEmpty(key)) {
                AppUtils.showShortToastRes(R.string.search_product_empty);
                return;
            } else {
                saveKeyword(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadHistory();
        // The category screen receives the raw key and a null product group, so it is opened for a
        // keyword search alone.
        Navigator.getInstance().openCategory(key,(ProductGroup)null);
    }

    class HistoryAdapter extends BaseAdapter {

        private List<SearchkeyHistory> list;
        OnHistoryActionListener listener;
        private Context context;

        /**
         * Holds the caller's list reference rather than a copy, which is why the activity's
         * history list must be updated in place.
         */
        public HistoryAdapter(Context context, List<SearchkeyHistory> list, OnHistoryActionListener listener) {
            this.context = context;
            this.list = list;
            this.listener = listener;
        }

        public void setList(List<SearchkeyHistory> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row keeps its holder in the view tag, so findViewById runs only when the
            // row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, null);
                holder = new ViewHolder();
                holder.deleteIcon = (ImageView) convertView.findViewById(R.id.search_history_to);
                holder.keyText = (TextView) convertView.findViewById(R.id.search_history_key);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SearchkeyHistory history = (SearchkeyHistory) getItem(position);
            holder.keyText.setText(history.getSearchKey());
            Log.e("2222",history.getSearchKey()+"--key");
            // Listeners are replaced on every bind because a recycled row may now show a different
            // entry; each one captures this adapter and the row's SearchkeyHistory.
            holder.keyText.setOnClickListener(new HistoryItemSearchClickListener(this, history));
            holder.deleteIcon.setOnClickListener(new HistoryItemDeleteClickListener(this, history));

            return convertView;
        }

        private class ViewHolder {
            TextView keyText;
            ImageView deleteIcon;
        }

    }

    private void showFooter() {
        if (historyList.getFooterViewsCount() == 0) {
            historyList.addFooterView(footerView);
        }
    }

    final void hideFooter() {
        if (historyList.getFooterViewsCount() > 0) {
            historyList.removeFooterView(footerView);
        }
    }

    @Override
    protected void onResume() {
        // History reloads on every return to the screen, and the request is issued before
        // super.onResume.
        loadHistory();
        super.onResume();
    }

}
