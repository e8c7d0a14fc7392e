/*
 * Wraps a list of Uc_order_commentAdpater.CommentValue entries behind a getter and setter, and the
 * list is stored and returned by reference.
 */
package com.velbelix.agricul.bean.normal.uc;

import com.velbelix.agricul.adapter.ucenter.Uc_order_commentAdpater;

import java.util.List;

public class Uc_CommentAppraiseBean {

	private List<Uc_order_commentAdpater.CommentValue> comments;

	public List<Uc_order_commentAdpater.CommentValue> getComments() {
		return comments;
	}

	public void setComments(List<Uc_order_commentAdpater.CommentValue> comments) {
		this.comments = comments;
	}
}
