/*
 * Builds the trade summary: a brief row with the product label, the product name and a down arrow,
 * then a details column with seller and order-number rows. The details column starts hidden.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The trade summary: the product (tap for more) and, folded, the seller and the order number.
 */
public class sp_pmt_tradeinfo_fragment {

    /**
     * Layout sp_pmt_tradeinfo_fragment
     */
    public static View getView(Context context) {
        LinearLayout root = column(context, 0);
        LinearLayout brief = row(context, R.id.sp_pmt_tradeinfo_fragment_briefinfo_rl);
        brief.addView(text(context, 0, R.string.sp_pmt_tradeinfo_productname));
        // The product name keeps an id from the payment-fragment prefix, and code must look it up
        // by that exact name.
        TextView product = text(context, R.id.sp_pmt_payment_fragment_productName_tv, "");
        product.setLayoutParams(weighted());
        brief.addView(product);
        brief.addView(image(context, 0, R.drawable.sp_ic_arrow_down));
        root.addView(brief);
        LinearLayout more = column(context, R.id.sp_pmt_tradeinfo_fragment_moreinfo_ll);
        // Because it is GONE, the details column takes no space until code makes it visible.
        more.setVisibility(View.GONE);
        more.addView(infoRow(context, R.string.sp_pmt_tradeinfo_sellername, R.id.sp_pmt_tradeinfo_fragment_sellername_tv));
        more.addView(infoRow(context, R.string.sp_pmt_tradeinfo_ordernum, R.id.sp_pmt_tradeinfo_fragment_orderno_tv));
        root.addView(more);
        return root;
    }
}
