/*
 * Looks up SharedPreferences.Editor.apply by reflection once at class load; applyMethod stays null
 * if the lookup fails.
 */
package app.net.http;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class ApplyMethodHolder {
    public static final Method applyMethod;

    static {
        Method method = null;

        try {
            method = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException ignored) {
        }

        applyMethod = method;
    }
}
