/*
 * Scales dp by the system display density, rounding to the nearest pixel.
 */
package app.anim;

import android.content.res.Resources;

public class DensityUtil {
    public static int dpToPx(float dp) {
        return (int) ((Resources.getSystem().getDisplayMetrics().density * dp) + 0.5f);
    }
}
