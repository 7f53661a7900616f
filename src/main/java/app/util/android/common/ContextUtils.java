package app.util.android.common;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * Context-free checks the screens make: whether a network is connected, and a colour resource.
 */
public final class ContextUtils {
    public static boolean isNetworkAvailable() {
        // Queries the utility library, which must be initialised first in the application.
        return NetworkUtils.isConnected();
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public static int getColor(int colorId) {
        return ColorUtils.getColor(colorId);
    }
}
