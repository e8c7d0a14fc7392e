package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;

/**
 * One line of text per points entry: the same text list as the gift-card screen's.
 */
public class MyJfPointsAdapter extends GiftcardValidityAdapter {

    public MyJfPointsAdapter(Context context) {
        super(context);
    }
}
