package app.util.android.common;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Shows a short toast from anywhere.
 */
public final class ToastUtil {
    /**
     * Uses the library's short duration. The library must be initialised before this is called.
     */
    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
