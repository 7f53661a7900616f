/*
 * Page transformer that tilts each page about its vertical axis by up to 30 degrees per unit of
 * offset, pivoting at the top center. A Camera projection of the bottom-right corner shows how far
 * the tilt pulls that corner inward, and the page is shifted by that amount. The matrix, camera
 * and point buffer are static, reset on each call and shared by all instances.
 */
package app.widget.base.transform;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;

public class RotateYTransformer extends BaseTransformer {
    private static final float ROT_MAX = 30.0f;
    public static final Matrix MATRIX = new Matrix();
    public static final Camera CAMERA = new Camera();
    public static final float[] POINTS = new float[2];

    @Override
    public void transformPage(View view, float position) {
        // Pages left of center tilt positive: position -0.5 gives 15, position 0.5 gives -15, and
        // position 0 gives no tilt.
        final float rotation = (position < 0 ? ROT_MAX : -ROT_MAX) * Math.abs(position);
        final int width = view.getWidth();
        final int height = view.getHeight();
        Matrix matrix = MATRIX;
        matrix.reset();
        Camera camera = CAMERA;
        camera.save();
        camera.rotateY(Math.abs(rotation));
        camera.getMatrix(matrix); // 这是关键方法！完成旋转操作
        camera.restore();
        matrix.preTranslate(-width * 0.5f, -height * 0.5f); // 这几行保证绕 View 中心旋转
        matrix.postTranslate(width * 0.5f, height * 0.5f);
        final float[] points = this.POINTS;
        points[0] = width;
        points[1] = height;
        matrix.mapPoints(points); // 使用矩阵来变换顶点坐标的
        view.setTranslationX((width - points[0]) * (rotation > 0.0f ? 1.0f : -1.0f)); // 补偿旋转后右下角的水平偏移
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(0.0f);
        view.setRotationY(rotation);
    }
}
