/*
 * Lists the buyer's comments for an order without sending any request. hide() reads the comments
 * from the intent's "list" extra and the order from its "entity" extra. It then gives them, along
 * with the order's goods list, to a GoodsCommentAdapter, which pairs them row by row.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.widget.ListView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.GoodsCommentAdapter;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.CommentDetailBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 查看评价: the buyer's own comments of an order, one row per goods.
 */
@ContentView(R.layout.uc_order_get_comment)
public class Uc_OrderGetCommentActivity extends BusinessBaseActivity {

    @ViewInject(R.id.uc_comment_list)
    ListView commentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("查看评价");
        hide();
    }

    @Override
    public void hide() {
        super.hide();
        // The extra comes back as a Serializable, so this cast to a list of CommentDetailBean is
        // unchecked.
        @SuppressWarnings("unchecked")
        List<CommentDetailBean> comments = (List<CommentDetailBean>) getIntent().getSerializableExtra("list");
        Uc_OrderListBean.ListBean entity = (Uc_OrderListBean.ListBean) getIntent().getSerializableExtra("entity");
        // The comments and the order's goods are passed side by side, one adapter for both.
        commentList.setAdapter(new GoodsCommentAdapter(this, comments, entity.getGoodsList()));
    }
}
