/*
 * Base for list adapters over a List of T. It holds the list, the context and a LayoutInflater
 * built from that context. It answers count, item and id lookups from that list, and leaves
 * getView to subclasses. Callers replace the list through setItems or grow it through addItems.
 * The caller's list is kept by reference, not copied.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<T>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    @Override
    public T getItem(int position) {
        return items==null?null:items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Appends into the list now held, so with items set to null this throws NullPointerException.
     * Nothing here notifies the view of the change.
     */
    public void addItems(List<T> pages) {
        this.items.addAll(pages);
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
