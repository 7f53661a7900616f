package app.widget.loading;

/**
 * Keyframes as (value, key) pairs.
 */
public class EasingCurve {
    /**
     * The array is stored as passed, not copied, so later changes to it affect the curve.
     */
    public final float[] points;

    public EasingCurve(float... points) {
        this.points = points;
    }
}
