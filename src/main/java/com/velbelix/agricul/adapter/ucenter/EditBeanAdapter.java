/*
 * Backs an adapter view with a list of EditBean. Each bean without photo info becomes an "add new"
 * cell, and each bean with photo info becomes a cell that shows that photo through the shared
 * ImageLoader. The list can be replaced, appended to or trimmed one position at a time. Only
 * removeItem refreshes the view, so callers of setItems or addItems must call notifyDataSetChanged
 * themselves.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.EditBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示图片的adapter
 */
public class EditBeanAdapter extends BaseAdapter {
    /**
     * 显示图片列表
     */
    private List<EditBean> items;
    private Context context;

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    /**
     * Starts with an empty list, so getCount is 0 until items are added.
     */
    public EditBeanAdapter(Context context) {
        this.items = new ArrayList<EditBean>();
        this.context = context;
    }

    /**
     * Keeps the given list itself, so later changes to it show up here; a null list gives a count
     * of 0.
     */
    public EditBeanAdapter(Context context, List<EditBean> items) {
        this.items = items;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<EditBean> getItems() {
        return items;
    }

    public void setItems(List<EditBean> items) {
        this.items = items;
    }

    /**
     * Creates the backing list on first use when it is null; a null argument makes addAll throw
     * NullPointerException.
     */
    public void addItems(List<EditBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<EditBean>();
        }

        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Throws if the list is null or the position is out of range, unlike getCount, which treats
     * null as empty.
     */
    public EditBean getBean(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new cell on every call and ignores convertView, because the layout depends on
     * whether this bean has photo info.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        View view;

        EditBean bean = items.get(position);
        if (bean.getPhotoInfo() == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.adapter_addnewitem, null);
        }
        else
        {
            view = LayoutInflater.from(context).inflate(
                    R.layout.adapter_product_selitem, null);
            ImageView img = ViewUtils.findCachedView(view, R.id.myimg);

            String image = bean.getPhotoInfo().getPhotoPath();
            if (image.indexOf("http://") == -1 && image.indexOf("https://") == -1)
                image = "file://" + image;

            ImageLoader.getInstance().displayImageIfValid(img, image);
        }
        return view;
    }

    /**
     * Removes by index and refreshes the view; does nothing when the list is null, and throws for
     * a position out of range.
     */
    public void removeItem(int position)
    {
        if(items!=null) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
