/*
 * Renders each points record as one two-line TextView. Recycled views are reused, and padding and
 * colour are set only when a view is new.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.uc.Uc_PointsItemBean;

/**
 * The user's points records: what each was for, the points it added or took, and its date.
 */
public class MeJfPointsAdapter extends BaseListAdapter<Uc_PointsItemBean> {

    public MeJfPointsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView line = (TextView) convertView;
        if (line == null) {
            line = new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            line.setPadding(pad, pad, pad, pad);
            line.setTextColor(0xff333333);
        }
        Uc_PointsItemBean item = getItem(position);
        // A positive amount gets a "+" sign, a negative one keeps its own "-" and zero gets
        // neither. For example, title "Sign-in" with 5 points reads "Sign-in  +5", with the date
        // on the next line.
        line.setText(item.getTitle() + "  " + (item.getPoints() > 0 ? "+" : "") + item.getPoints() + "\n" + item.getCreatedDate());
        return line;
    }
}
