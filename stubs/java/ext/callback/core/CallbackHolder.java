// Stand-in for the badge interface of the badge view library the app used, not served here.
package ext.callback.core;

import android.view.View;

/** A badge: a number shown over a target view. */
public interface CallbackHolder {
    CallbackHolder bindTarget(View target);

    CallbackHolder setGravityOffset(float x, float y, boolean isDpValue);

    CallbackHolder setBadgeNumber(int number);

    int getBadgeNumber();
}
