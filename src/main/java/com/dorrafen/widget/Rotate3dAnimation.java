/*
 * Spins a view one full turn about its vertical axis using android.graphics.Camera. initialize
 * sets 0 to 360 degrees, puts the pivot at the view's centre and creates the Camera. The Animation
 * framework calls initialize before applyTransformation, which needs the Camera created there.
 * applyTransformation turns the interpolated time into an angle, writes the Camera's Y rotation
 * into the transformation matrix, and then shifts the matrix so the turn is about the centre.
 */
package com.dorrafen.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

    private float fromDegrees;
    private float toDegrees;
    private float fromTranslate;
    private float toTranslate;
    private float pivotX, pivotY;
    private Camera camera;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // 根据时间标量计算角度
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        float translate = fromTranslate + (toTranslate - fromTranslate) * interpolatedTime;

        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();

        // 保存状态，以便恢复
        camera.save();
        camera.translate(translate, 0.0f, 0.0f);
        camera.restore();

        // For example, at interpolatedTime 0.25 the angle is 90 degrees and the view is edge-on;
        // at 0.5 it is 180 and the view appears mirrored.
        camera.save();
        // 这句话最为关键，使用 camera 对动画物体进行旋转
        camera.rotateY(degrees);
        // 从 camera 中获取矩阵（transformation.getMatrix() 返回的矩阵）
        camera.getMatrix(matrix);
        camera.restore();

        // 对动画物体进行矩阵设置，例如设置中心点等
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        fromTranslate = 0;
        toTranslate = width - fromTranslate -50;
        // Integer division happens before the float store, so a width of 201 gives a pivot of
        // 100.0, not 100.5.
        pivotX = width / 2;
        pivotY = height / 2;
        fromDegrees = 0;
        toDegrees = 360;
        camera = new Camera();
    }

}
