/*
 * Loads the returned learning videos into the activity's adapter and then notifies it so the list
 * redraws; errors fall to the base callback.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_LearnVideo;

import java.util.List;

class LearnVideoLoadCallback extends ResponseCallback<List<Uc_LearnVideo>> {

    final Uc_LearnVideoActivity activity;

    LearnVideoLoadCallback(Uc_LearnVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_LearnVideo> bean, String desc) {
        activity.videoAdapter.setItems(bean);   //视频数据

        activity.videoAdapter.notifyDataSetChanged();  //刷新
    }

}
