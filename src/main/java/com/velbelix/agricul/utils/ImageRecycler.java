/*
 * Frees Bitmap memory by calling recycle() on bitmaps held in a LinkedHashMap cache or shown in
 * ImageViews, whether found directly, among a ViewGroup's children, or inside a list's visible
 * rows. recycleViewBitmaps sends each view in its map to the list, image or group routine, passing
 * that view's int[] of IDs to search for inside rows and child groups. ImageViews are cleared
 * before their bitmap is recycled, cache entries are removed as they are recycled, and both the
 * cache trim and the view-tree pass end by requesting System.gc().
 */
package com.velbelix.agricul.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 图片内存回收工具
 */
public class ImageRecycler {

    /**
     * 去掉多余的图片
     * <p/>
     * 数量超过 maxSize 时，回收并移除图片直到剩余 minSize 张
     */
    public static void trimBitmapCache(LinkedHashMap<String, Bitmap> bitmapMap, int maxSize, int minSize) {
        Collection<Bitmap> values = bitmapMap.values();
        // Example: maxSize 20, minSize 10 and 21 entries recycles and removes 11 entries from the
        // front of the map's iteration order, leaving 10; at 20 entries nothing happens. The size
        // test runs before the lock is taken.
        if (values.size() > maxSize) {
            synchronized (bitmapMap) {
                Set<String> keys = bitmapMap.keySet();
                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext() && bitmapMap.keySet().size() > minSize) {
                    String key = iterator.next();
                    Bitmap bitmap = bitmapMap.get(key);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // Removing through the key-set iterator deletes the map entry, so the loop
                    // condition sees the size drop; entries whose bitmap is null or already
                    // recycled are still removed.
                    iterator.remove();

                }
            }
            System.gc();
        }
    }

    /**
     * 回收各View内Bitmap内存
     */
    public static void recycleViewBitmaps(Map<View, int[]> viewTree) {
        synchronized (viewTree) {
            Set<View> views = viewTree.keySet();
            for (View view : views) {
                if (view == null) {
                    return;
                }
                // ids is read only by the list and group routines, which loop over ids.length, so
                // for those views it must not be null.
                int[] ids = viewTree.get(view);
                if (view instanceof AbsListView) {
                    recycleListBitmaps((AbsListView) view, ids);
                } else if (view instanceof ImageView) {
                    recycleImageBitmap(view);
                } else if (view instanceof ViewGroup) {
                    recycleGroupBitmaps((ViewGroup) view, ids);
                }
            }
        }
        System.gc();
    }

    /**
     * 遍历当前显示的列表项，并回收。
     */
    public static void recycleListBitmaps(AbsListView listView, int[] ids) {
        if (listView != null) {
            synchronized (listView) {
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                int lastVisiblePosition = listView.getLastVisiblePosition();
                // Positions are adapter positions, while getChildAt takes an index among attached
                // children, hence the subtraction: first 5 and last 8 visit children 0 to 3.
                for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    // Each visible row view must be a ViewGroup, or this cast throws
                    // ClassCastException.
                    ViewGroup itemView = (ViewGroup) listView.getChildAt(i - firstVisiblePosition);
                    for (int j = 0; j < ids.length; j++) {
                        View view = itemView.findViewById(ids[j]);
                        recycleImageBitmap(view);
                    }
                }
            }
        }
    }

    /**
     * 遍历ViewGroup中的子View，并回收对应的Bitmap。
     */
    public static void recycleGroupBitmaps(ViewGroup groupView, int[] ids) {
        if (groupView != null) {
            synchronized (groupView) {
                for (int i = 0; i < groupView.getChildCount(); i++) {
                    View childView = groupView.getChildAt(i);
                    // For a nested group, findViewById searches that child's whole subtree for
                    // each ID, so only the first match per ID in that child is recycled.
                    if (childView instanceof ViewGroup) {
                        for (int j = 0; j < ids.length; j++) {
                            View childViewAgain = childView.findViewById(ids[j]);
                            recycleImageBitmap(childViewAgain);
                        }
                    } else {
                        if (childView instanceof ImageView) {
                            recycleImageBitmap((ImageView) childView);
                        }
                    }
                }
            }
        }
    }

    /**
     * 回收ImageView中的Bitmap。
     */
    public static void recycleImageBitmap(View view) {
        if (view != null && view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                Bitmap bitmap = bd.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The drawable is cleared first so the ImageView never tries to draw a
                    // recycled Bitmap, which would throw.
                    imageView.setImageBitmap(null);
                    bitmap.recycle();
                }
            }
        }
    }

}
