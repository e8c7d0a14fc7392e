/*
 * Switches the detail page's HTML area between the product's after-sales, mobile description and
 * specification content as the tab radio buttons change.
 */
package com.velbelix.agricul.activity;

import android.widget.RadioGroup;

import com.velbelix.agricul.R;

class GoodDetailParamsCheckListener implements RadioGroup.OnCheckedChangeListener {

    final GoodDetailActivity activity;

    GoodDetailParamsCheckListener(GoodDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each known id renders its own HTML field of activity.good into htmlLayout, and any other
        // id is ignored. activity.good must already be loaded, because it is dereferenced.
        switch (checkedId) {
            case R.id.good_detail_params_austin:
                activity.renderHtml(activity.htmlLayout, activity.good.getSalesService());
                break;
            case R.id.good_detail_params_introduce:
                activity.renderHtml(activity.htmlLayout, activity.good.getDetailsMobile());
                break;
            case R.id.good_detail_params_standard:
                activity.renderHtml(activity.htmlLayout, activity.good.getSpecParams());
                break;
        }
    }
}
