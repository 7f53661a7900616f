/*
 * Hides the soft keyboard by asking the context's input method manager to close input for the
 * window of the activity's focused view.
 */
package a.k.a.a.d.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Context context, Activity activity) {
        InputMethodManager inputMgr = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        View focus = activity.getCurrentFocus();
        // 没有获得焦点的View时无需隐藏
        if (focus != null) {
            // HIDE_NOT_ALWAYS keeps the keyboard open if the user forced it open explicitly.
            inputMgr.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
