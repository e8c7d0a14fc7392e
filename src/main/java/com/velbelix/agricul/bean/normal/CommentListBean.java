/*
 * Pairs an ordered good with the user's comment on it; both parts are nested types and can only be
 * read from outside.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;

/**
 * An ordered good with the user's comment on it.
 */
public class CommentListBean implements Serializable {
    /**
     * Both nested types implement Serializable, which Java serialization of this bean needs for
     * these fields.
     */
    private OrderGoodsVO orderGoodsVO;
    private GoodsCommentVO goodsCommentVO;

    public OrderGoodsVO getOrderGoodsVO() {
        return orderGoodsVO;
    }

    public GoodsCommentVO getGoodsCommentVO() {
        return goodsCommentVO;
    }

    /**
     * The ordered good: its goods id, specification id, logo id and title, all kept as strings.
     */
    public static class OrderGoodsVO implements Serializable {
        private String goodsId;
        private String goodsSpecificationId;
        private String logoId;
        private String title;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsSpecificationId() {
            return goodsSpecificationId;
        }

        public String getLogoId() {
            return logoId;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The user's comment: the same record as a comment's detail.
     */
    public static class GoodsCommentVO extends CommentDetailBean {
    }
}
