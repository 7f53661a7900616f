/*
 * Scroller whose scrolls all run for the duration held in its public field, 800 ms unless changed,
 * whatever duration a caller passes.
 */
package app.widget.base;

import android.content.Context;
import android.widget.Scroller;

public class FixedScroller extends Scroller {
    public int duration = 800;

    public FixedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is discarded in favor of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
