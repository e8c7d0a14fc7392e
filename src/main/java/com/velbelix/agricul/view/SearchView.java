/*
 * EditText that, while its content is empty, draws a search icon and a fixed hint string near its
 * horizontal center. The constructor reads icon size, hint color and hint text size from the
 * searchedit styleable into the Paint. The icon drawable is loaded on attach and released on
 * detach, and drawHint draws it only when it is present.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.EditText;

import com.velbelix.agricul.R;

/**
 * 内容为空时居中绘制搜索图标和提示文字的输入框
 * 
 * 
 */
public class SearchView extends EditText {

	Drawable icon;
	Paint paint;
	float iconWidth = 0;
	float iconHeight = 0;
	float hintTextSize = 0;
	int hintColor = Color.BLACK;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context, attrs);
		initPaint();
	}

	private void initAttrs(Context ctx, AttributeSet attrs) {

		TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.searchedit);
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		// Indexes 0 to 3 are positions in R.styleable.searchedit. The defaults are 18 dp for the
		// icon and 14 dp for the text, plus 0.5 px; at density 2 the icon default is 36.5 px.
		iconWidth = ta.getDimension(0, dm.density * 18 + 0.5f);
		iconHeight = ta.getDimension(1, dm.density * 18 + 0.5f);
		hintColor = ta.getColor(2, 0xff848484);
		hintTextSize = ta.getDimension(3, dm.density * 14 + 0.5f);

		ta.recycle();
	}

	private void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(hintColor);
		paint.setTextSize(hintTextSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawHint(canvas);
	}

	private void drawHint(Canvas canvas) {
		// The hint is drawn from the typed content, not from the EditText's own hint attribute, so
		// any character typed suppresses it.
		String hintText = getText().toString();
		if (hintText.length() == 0) {
			hintText = "搜索您喜欢的商品";
			float textWidth = paint.measureText(hintText);
			float hintTextheight = getTextHeight(paint);

			// Example: width 400, icon 36.5, text 200 and an 8 px gap give (400-36.5-200-8)/2 =
			// 77.75 px on each side of the icon-plus-text block.
			float leftPadding = (getWidth() - iconWidth - textWidth - 8) / 2;
			float topPadding = (getHeight() - iconHeight) / 2;

			canvas.save();
			// Adding the scroll offsets keeps the hint fixed in the visible box while the text
			// content is scrolled. The extra -40 moves the whole block left.
			canvas.translate(leftPadding + getScrollX() - 40, getScrollY()
					+ topPadding);
			if (icon != null)
				icon.draw(canvas);

			// 绘制提示文字
			float baseLine = getHeight() - (getHeight() - hintTextheight) / 2
					+ getScrollY() - paint.getFontMetrics().bottom
					- topPadding;
			// Text starts 8 px after the icon's width, relative to the translated origin.
			float baseX = getScrollX() + iconWidth + 8;
			canvas.drawText(hintText, baseX, baseLine, paint);
			canvas.restore();

		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (icon == null) {
			try {
				// If loading fails, icon stays null and drawHint simply skips the icon. setBounds
				// is needed because a Drawable only paints inside its bounds; the sizes are
				// truncated to whole pixels.
				icon = getContext().getResources().getDrawable(R.drawable.icon_search_et);
				icon.setBounds(0, 0, (int) iconWidth, (int) iconHeight);
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (icon != null) {
			// Clearing the callback drops the drawable's link to a view. Setting icon to null
			// makes the next attach load it again.
			icon.setCallback(null);
			icon = null;
		}
		super.onDetachedFromWindow();
	}

	public float getTextHeight(Paint textPaint) {
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// top is negative in font metrics, so bottom minus top gives the full line height.
		return fm.bottom - fm.top;
	}
}
