/*
 * Fills the comment fragment's list one page at a time. keyword holds the id of the last comment
 * loaded and is empty before the first page. An error ends pull-to-refresh with no more data.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.GoodComment;
import com.velbelix.agricul.bean.normal.GoodCommentAllBean;

import java.util.ArrayList;
import java.util.List;

class CommentListCallback extends ResponseCallback<GoodCommentAllBean> {
    final CommentFragment fragment;

    CommentListCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GoodCommentAllBean result, String msg) {
        // Stops the refresh indicator before any data is handled.
        fragment.commentList.onRefreshComplete();
        List<GoodComment> list = result.getList();
        // The first page (no last id yet) starts the list; a later page is added below it.
        if (fragment.keyword.isEmpty()) {
            // A null first page still gets an empty adapter, so the old rows are replaced.
            fragment.adapter = fragment.new CommentAdapter(fragment.context, list != null ? list : new ArrayList<GoodComment>());
            fragment.commentList.setAdapter(fragment.adapter);
        } else if (list != null) {
            ((CommentFragment.CommentAdapter) fragment.adapter).comments.addAll(list);
            fragment.adapter.notifyDataSetChanged();
        }
        // A null or empty page leaves keyword as it was, so the next load uses the same cursor.
        if (list != null && list.size() > 0) {
            fragment.keyword = list.get(list.size() - 1).getId();
        }
    }

    @Override
    public boolean onError(int errorCode, String errMsg) {
        fragment.commentList.onRefreshNoMoreData();
        return super.onError(errorCode, errMsg);
    }
}
