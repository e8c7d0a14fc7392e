/*
 * Receives the logistics steps requested by OrderTrackClickListener and hands them to the row's
 * item, or reports through a short toast that there are none.
 */
package com.velbelix.agricul.adapter.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_LogtrackItemBean;
import com.velbelix.agricul.utils.AppUtils;

import java.util.List;

class TrackCallback extends ResponseCallback<List<Uc_LogtrackItemBean>> {

    final OrderTrackClickListener clickListener;

    TrackCallback(OrderTrackClickListener clickListener1) {
        clickListener = clickListener1;
    }

    @Override
    public void onSuccess(List<Uc_LogtrackItemBean> items, String message) {
        // Storing the list on the item and notifying the adapter lets getView build the nested
        // rows; a null or empty answer leaves the item unchanged.
        if (items != null && items.size() != 0) {
            clickListener.track.setLogtracklist(items);
            clickListener.adapter.notifyDataSetChanged();
        } else {
            AppUtils.showShortToast("暂无快递数据.");
        }
    }

    @Override
    public boolean onError(int statusCode, String errorMsg) {
        AppUtils.showShortToast(errorMsg);
        // The toast is shown first; the return value is whatever the base callback decides.
        return super.onError(statusCode, errorMsg);
    }
}
