/*
 * Caches child-view lookups in a SparseArray held as the parent view's tag, so repeated calls skip
 * findViewById. Any other object already in that tag makes the cast fail.
 */
package com.velbelix.agricul.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewUtils {
    public static <T extends View> T findCachedView(View view, int id) {

        SparseArray<View> arrays = (SparseArray<View>) view.getTag();
        if (arrays==null){
            arrays = new SparseArray<View>();
            view.setTag(arrays);

        }

        View childView = arrays.get(id);
        if(childView==null) {
            childView = view.findViewById(id);
            arrays.put(id,childView);
        }
        return (T) childView;
    }
}
