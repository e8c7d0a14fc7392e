/*
 * Draws an image view with its top two corners cut into rounded arcs. draw renders the normal view
 * into an offscreen ARGB bitmap, clears the corner areas with a DST_OUT paint, and copies the
 * result to the real canvas, so the cut corners become transparent rather than painted over.
 * Corner radii come from two dimension attributes when attributes are given, or default to 20dp
 * when the view is built in code.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velbelix.agricul.R;

public class MainImageView extends ImageView {

    private Paint paint;
    /**
     * Holds pixels once init has run; the 20 here is converted from dp only on the no-attributes
     * path.
     */
    private int cornerWidth = 20;
    private int cornerHeight = 20;
    private Paint bitmapPaint;

    public MainImageView(Context context) {
        super(context);

        init(context, null);
    }

    public MainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public MainImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * With attributes, indices 0 and 1 of the styled array give the width and height radii,
     * falling back to the stored 20 unchanged; recycle hands the array back for reuse.
     */
    private void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            //Обьект связи с атрибутами
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundAngleImageView);
            //Получить размерность
            cornerWidth = typedArray.getDimensionPixelSize(0, cornerWidth);
            //Тоже самое с высотой
            cornerHeight = typedArray.getDimensionPixelSize(1, cornerHeight);
            typedArray.recycle();
        }
        else {
            //Без атрибутов размеры переводятся из dp в пиксели
            float density = context.getResources().getDisplayMetrics().density;
            // Example: at density 3.0, 20 becomes 60 pixels.
            cornerWidth = (int) (cornerWidth * density);
            cornerHeight = (int) (cornerHeight * density);
        }
        paint = new Paint();
        //цвет окраски белый
        paint.setColor(0xFFFFFFFF);
        //плавность
        paint.setAntiAlias(true);
        //режим DST_OUT вырезает углы
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // No transfer mode, so the finished bitmap is composited normally onto the real canvas.
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    /**
     * The offscreen bitmap confines the DST_OUT clearing to this view's own pixels; a fresh bitmap
     * is allocated on each call and recycled once copied.
     */
    @Override
    public void draw(Canvas canvas) {
        //Создаём Битмап
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        //Дадим Канве функцию рисования данного битмапа
        Canvas canvas2 = new Canvas(bitmap);
        //Рисуем основу
        super.draw(canvas2);
        //рисуем верхние уголки поверх
        drawTopLeftCorner(canvas2);
        // Only the top corners are cut.
        drawTopRightCorner(canvas2);
        //В самую основу, то что нарисовали
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        //Освобождаем память
        bitmap.recycle();
    }

    /**
     * Clears the region between the corner and a quarter ellipse: from (0, cornerHeight) up to the
     * origin, across to (cornerWidth, 0), then along the ellipse in the box (0,0)-(2w,2h) from -90
     * degrees back to -180 degrees, i.e. from the top edge to the left edge; with 60px radii the
     * cleared sliver lies outside a 60px-radius arc.
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, cornerHeight);//Cперва идет по х, потом по у, верх
        path.lineTo(0, 0);//Кидаем перо в левый угол
        path.lineTo(cornerWidth, 0);
        path.arcTo(new RectF(0, 0, cornerWidth * 2, cornerHeight * 2), -90, -90);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - cornerHeight);//Начальная позиция
        path.lineTo(0, getHeight());//Конечная позиция
        path.lineTo(cornerWidth, getHeight());
        path.arcTo(new RectF(0, getHeight() - cornerHeight * 2, cornerWidth * 2, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerHeight);
        path.arcTo(new RectF(getWidth() - cornerWidth * 2, getHeight() - cornerHeight * 2, getWidth(), getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Mirror of the top-left cut: the arc uses the 2w by 2h box in the top-right corner, starting
     * at -90 degrees (top edge, x = width - cornerWidth) and sweeping +90 to 0 degrees (right
     * edge, y = cornerHeight).
     */
    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), cornerHeight);//стартовая позиция
        path.lineTo(getWidth(), 0);//Рисуем верх
        path.lineTo(getWidth() - cornerWidth, 0);//Кидаем перо в правый угол
        path.arcTo(new RectF(getWidth() - cornerWidth * 2, 0, getWidth(), 0 + cornerHeight * 2), -90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }
}
