/*
 * Reacts to a rating bar change on a comment row by choosing which option panels the row's holder
 * shows, then stores the rating in the adapter's comment entry at that position.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;
import android.widget.RatingBar;

class CommentRatingListener implements RatingBar.OnRatingBarChangeListener
{

    final Uc_order_commentAdpater adapter;
    final int position;
    /**
     * The holder is kept so that visibility changes land on the row that built this listener.
     */
    final Uc_order_commentAdpater.CommentViewHolder viewHolder;

    CommentRatingListener(Uc_order_commentAdpater commentAdapter, Uc_order_commentAdpater.CommentViewHolder holder, int i)
    {
        super();
        adapter = commentAdapter;
        viewHolder = holder;
        position = i;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,
                                boolean fromUser)
    {
        // Four stars or more show the good options, any lower nonzero rating shows the bad
        // options, and zero hides both and the bottom part.
        if(rating >= 4.0F)
        {
            viewHolder.goodLayout.setVisibility(View.VISIBLE);
            viewHolder.badLayout.setVisibility(View.GONE);
            viewHolder.bottomLayout.setVisibility(View.VISIBLE);
        } else
        if(rating > 0.0F)
        {
            viewHolder.goodLayout.setVisibility(View.GONE);
            viewHolder.badLayout.setVisibility(View.VISIBLE);
            viewHolder.bottomLayout.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.goodLayout.setVisibility(View.GONE);
            viewHolder.badLayout.setVisibility(View.GONE);
            viewHolder.bottomLayout.setVisibility(View.GONE);
        }
        // The float rating is truncated, so 3.5 stars is stored as 3 while the panel choice above
        // still compared 3.5 and showed the bad options. Likewise 4.5 is stored as 4.
        adapter.commentValues.get(position).setRating((int)rating);
    }
}
