/*
 * A video-list callback whose success handler ignores the returned data and whose error handler
 * only defers to the base class. A request using it changes nothing on screen apart from what the
 * base error handling does.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_LearnVideo;

import java.util.List;

class LearnVideoEmptyCallback extends ResponseCallback<List<Uc_LearnVideo>> {

    final Uc_LearnVideoActivity activity;

    LearnVideoEmptyCallback(Uc_LearnVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_LearnVideo> bean, String desc) {
    }

    @Override
    public boolean onError(int status, String desc) {
        return super.onError(status, desc);
    }

}
