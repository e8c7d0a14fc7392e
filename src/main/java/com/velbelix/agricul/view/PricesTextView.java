/*
 * A TextView that runs any text it is given through a money format before showing it. TextView's
 * other setText overloads and setDouble all route through the overridden setText(CharSequence,
 * BufferType), while setBoundText calls super directly and skips the formatting.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velbelix.agricul.cache.MoneyFormatter;
import com.velbelix.agricul.utils.Logger;
import com.velbelix.agricul.utils.StringUtils;

/**
 * 单价textView
 */
public class PricesTextView extends TextView {
    private Paint paint;
    private float strokeWidth;
    private int decimalPlaces;

    public PricesTextView(Context context) {
        super(context);
        init();
    }


    public PricesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    public void setDouble(double value){
        setText(String.valueOf(value));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // null passes through unformatted.
        if(text!=null){
            text = formatPrice(text.toString());
        }
        super.setText(text, type);
    }

    /**
     * Parses a number, truncates it toward zero and shows it with a leading space and a 分 suffix,
     * e.g. "12.7" becomes " 12分"; text that does not parse, null included, shows " 0分".
     */
    public void setBoundText(String text){
        double tempNumber = 0;
        try {
            tempNumber = Double.parseDouble(text);
        }catch (Exception e){}
        text = " " + (int)tempNumber + "分";
        super.setText(text, BufferType.NORMAL);
    }

    /**
     * Formats with the default money format and removes every ".00" from the result, so a
     * formatted "12.00" shows as "12"; if parsing or formatting throws, the error is logged and
     * the raw text is returned.
     */
    private String formatPrice(String price) {
        try {
            Double priceTemp = StringUtils.toDouble(price);
            String formatPrice = MoneyFormatter.getDefaultFormat().format(priceTemp);
            if(formatPrice.indexOf(".00")>-1){
                formatPrice = formatPrice.replace(".00","");
            }
            return formatPrice;
        }catch (Exception e){
            e.printStackTrace();
            Logger.logError(String.format("error:%s", price));
        }

        return price;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
