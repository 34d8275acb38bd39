/*
 * Turns each ViewPager page about its vertical axis by 30 degrees times its offset, pivoting at
 * the top center, and slides it sideways to make up for the shrink. The static Camera, Matrix and
 * point array are shared scratch state, so calls must not overlap.
 */
package com.selnotec.assistant.lostcities;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A page transformer that smoothly rotates to the left and right around the y axis.
 */
public class CubePageTransformer implements ViewPager.PageTransformer {

    private final static Matrix matrix = new Matrix();
    private static final Camera camera = new Camera();
    private static final float[] points = new float[2];

    @Override
    public void transformPage(final View page, final float position) {
        final float sign = position < 0f ? 1f : -1f;
        // Position -0.5 gives 15 degrees, and 0.5 gives -15.
        final float rotation = 30f * sign * Math.abs(position);
        page.setTranslationX(computeTranslation(rotation, page.getWidth(), page.getHeight()));
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(0.0f);
        page.setRotationY(rotation);
    }

    private static float computeTranslation(float degrees, int width, int height) {
        matrix.reset();
        camera.save();
        camera.rotateY(Math.abs(degrees));
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-0.5f * width, -0.5f * height);
        matrix.postTranslate(0.5f * width, 0.5f * height);
        points[0] = width;
        points[1] = height;
        matrix.mapPoints(points);
        // Returns how far the bottom-right corner's x moved inward after rotating about the page
        // center, signed like the angle.
        return (width - points[0]) * (degrees > 0.0f ? 1.0f : -1.0f);
    }
}
