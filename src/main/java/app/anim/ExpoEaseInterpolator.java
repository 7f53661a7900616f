/*
 * Exponential ease curve: the input is stretched eightfold and scaled by a constant so that input
 * 1 maps to 1.
 */
package app.anim;

import android.view.animation.Interpolator;

import a.c.a.a.StringUtils;

public class ExpoEaseInterpolator implements Interpolator {
    public static final float normalizer = (1.0f / expoEase(1.0f));
    public static final float offset = (1.0f - (expoEase(1.0f) * normalizer));

    public static float expoEase(float t) {
        t = 8.0f * t;
        return t < 1.0f ? t - (1.0f - ((float) Math.exp((double) (-t)))) : StringUtils.mix(1.0f, (float) Math.exp(1.0f - t), 0.63212055f, 0.36787945f);
    }

    public float getInterpolation(float input) {
        float easeout = normalizer * expoEase(input);
        // Only positive results get the offset, so input 0, where expoEase returns 0, still maps
        // to 0.
        return easeout > 0.0f ? easeout + offset : easeout;
    }
}
