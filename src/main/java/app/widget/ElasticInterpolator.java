/*
 * Elastic curve: a sine with period 0.4 in input units, damped by 2^(-10·input), plus 1. At input
 * 0 the sine is sin(-π/2) = -1, giving 0; at input 1 the result is about 1.001.
 */
package app.widget;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    public ElasticInterpolator(float f) {
    }

    public float getInterpolation(float input) {
        // decaying sine wave that overshoots and settles at 1
        return (float) ((Math.pow(2.0d, (double) (-10.0f * input)) * Math.sin((((double) (input - 0.1f)) * 6.283185307179586d) / ((double) 0.4f))) + 1.0d);
    }
}
