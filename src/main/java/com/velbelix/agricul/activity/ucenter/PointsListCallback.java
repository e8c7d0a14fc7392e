package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.uc.Uc_PointsItemBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.List;

/**
 * Adds a page of point records to the list and keeps the cursor for the next page.
 */
class PointsListCallback extends ResponseCallback<List<Uc_PointsItemBean>> {

    final Uc_MeJfActivity activity;

    PointsListCallback(Uc_MeJfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_PointsItemBean> data, String msg) {
        // A null or empty page leaves both the cursor and the list as they were.
        if (data != null && data.size() > 0) {
            // remember the date of the last item for the next page request
            activity.pointsType = data.get(data.size() - 1).getCreatedDate();
            activity.pointsAdapter.addItems(data);
            activity.pointsAdapter.notifyDataSetChanged();
        }

        // Any message other than the success text "成功" is logged.
        if (CollectionUtils.isNotBlank(msg) && !msg.equals("成功")) {
            activity.logDebug(msg);
        }
    }

    @Override
    public boolean onError(int errorNo, String errorMsg) {
        return super.onError(errorNo, errorMsg);
    }
}
