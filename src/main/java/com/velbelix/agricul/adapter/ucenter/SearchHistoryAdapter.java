/*
 * Lists saved search keys, one SearchkeyHistory per row, and routes row clicks to an
 * OnSearchKeyListener. Tapping the key text calls onSearch and tapping the icon calls onDelete,
 * each with that entry's search key. Rows are reused through a holder kept in the row's tag, and
 * both click listeners are replaced on every bind, so they follow the entry now shown. setItems
 * swaps the list without a refresh, so the caller must call notifyDataSetChanged.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.SearchkeyHistory;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<SearchkeyHistory> items;
    /**
     * Package-private so the click listener classes in this package can read it; it may be null,
     * and they check for that.
     */
    OnSearchKeyListener listener;

    public interface OnSearchKeyListener {
        void onDelete(String str);

        void onSearch(String str);
    }

    /**
     * The list must not be null, because getCount calls size on it with no fallback.
     */
    public SearchHistoryAdapter(Context context, List<SearchkeyHistory> list, OnSearchKeyListener searchKeyListener) {
        this.context = context;
        this.items = list;
        this.listener = searchKeyListener;
    }

    public void setItems(List<SearchkeyHistory> list) {
        this.items = list;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryViewHolder holder;
        View view;
        if (convertView == null) {
            // Inflated with no parent, so the layout parameters on the root of item_search_history
            // are not applied.
            view = LayoutInflater.from(this.context).inflate(R.layout.item_search_history, (ViewGroup) null);
            holder = new SearchHistoryViewHolder();
            holder.deleteIcon = (ImageView) view.findViewById(R.id.search_history_to);
            holder.keyText = (TextView) view.findViewById(R.id.search_history_key);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SearchHistoryViewHolder) view.getTag();
        }
        SearchkeyHistory keyhis = (SearchkeyHistory) getItem(position);
        holder.keyText.setText(keyhis.getSearchKey());
        // New listeners on each bind, because a reused row now shows a different entry.
        holder.keyText.setOnClickListener(new SearchKeyClickListener(this, keyhis));
        holder.deleteIcon.setOnClickListener(new SearchDeleteClickListener(this, keyhis));
        return view;
    }

    private class SearchHistoryViewHolder {
        ImageView deleteIcon;
        TextView keyText;

        private SearchHistoryViewHolder() {
        }
    }
}
