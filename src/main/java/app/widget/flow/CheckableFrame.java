/*
 * FrameLayout that keeps a checked flag and adds state_checked to its drawable state while the
 * flag is set, so state-list drawables on it follow the flag. setChecked refreshes the drawable
 * state only on an actual change, and toggle goes through it. getTagView returns the first child,
 * or null when there is none.
 */
package app.widget.flow;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableFrame extends FrameLayout implements Checkable {
    public boolean checked;
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    protected CheckableFrame(Context context) {
        super(context);
    }

    public View getTagView() {
        return this.getChildAt(0);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that merging state_checked has room in the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
