/*
 * Writes one checkbox's state into the adapter's comment list. A fixed type code picks which
 * option flag to set, and the entry is looked up by position each time the box changes, not held
 * by the listener.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.widget.CompoundButton;

class CommentCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Uc_order_commentAdpater adapter;
    final int position;
    final int type;

    /**
     * The second argument is the type code and the third is the position, the reverse of the order
     * in which the fields are declared.
     */
    CommentCheckListener(Uc_order_commentAdpater commentAdapter, int i, int j) {
        adapter = commentAdapter;
        type = i;
        position = j;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Codes 1 to 5 set the good options and 6 to 10 the bad options. For example, type 7 with
        // position 2 sets bad option 2 on the third entry. Any other code matches no case and
        // changes nothing.
        switch (type) {
            case 1:
                adapter.commentValues.get(position).setGoodOption1(isChecked);
                break;
            case 2:
                adapter.commentValues.get(position).setGoodOption2(isChecked);
                break;
            case 3:
                adapter.commentValues.get(position).setGoodOption3(isChecked);
                break;
            case 4:
                adapter.commentValues.get(position).setGoodOption4(isChecked);
                break;
            case 5:
                adapter.commentValues.get(position).setGoodOption5(isChecked);
                break;
            case 6:
                adapter.commentValues.get(position).setBadOption1(isChecked);
                break;
            case 7:
                adapter.commentValues.get(position).setBadOption2(isChecked);
                break;
            case 8:
                adapter.commentValues.get(position).setBadOption3(isChecked);
                break;
            case 9:
                adapter.commentValues.get(position).setBadOption4(isChecked);
                break;
            case 10:
                adapter.commentValues.get(position).setBadOption5(isChecked);
                break;
        }
    }
}
