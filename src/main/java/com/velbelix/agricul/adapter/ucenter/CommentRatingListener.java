package com.velbelix.agricul.adapter.ucenter;

import android.widget.RatingBar;

class CommentRatingListener implements RatingBar.OnRatingBarChangeListener
{

    final Uc_order_commentAdpater adapter;
    final int position;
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
        // options, and zero hides both and the bottom part. Here 0 is View.VISIBLE and 8 is
        // View.GONE.
        if(rating >= 4.0F)
        {
            viewHolder.goodLayout.setVisibility(0);
            viewHolder.badLayout.setVisibility(8);
            viewHolder.bottomLayout.setVisibility(0);
        } else
        if(rating > 0.0F)
        {
            viewHolder.goodLayout.setVisibility(8);
            viewHolder.badLayout.setVisibility(0);
            viewHolder.bottomLayout.setVisibility(0);
        } else
        {
            viewHolder.goodLayout.setVisibility(8);
            viewHolder.badLayout.setVisibility(8);
            viewHolder.bottomLayout.setVisibility(8);
        }
        adapter.commentValues.get(position).setRating((int)rating);
    }
}
