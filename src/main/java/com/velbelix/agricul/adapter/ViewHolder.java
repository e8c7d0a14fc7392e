/*
 * View holder for list adapters. The holder is stored as the inflated row's tag, so a recycled
 * convertView yields the same holder along with its cache of child views. get creates a holder for
 * a new row, or reuses the tagged one and updates its viewType.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private int viewType;
    private View itemView;
    private SparseArray<View> views;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int viewType) {
        this.viewType = viewType;
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        views = new SparseArray<>();
        itemView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int viewType) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, viewType);
        } else {
            // The cast assumes convertView was created through this class; a view carrying another
            // tag would fail with ClassCastException here.
            holder = (ViewHolder) convertView.getTag();
            holder.viewType = viewType;
        }
        return holder;
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Each id is searched in the row once and is then served from the SparseArray on later
            // calls.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
