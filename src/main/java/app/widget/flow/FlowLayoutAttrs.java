/*
 * Two-entry attribute array passed to obtainStyledAttributes by FlowLayout, which reads index 1 as
 * its gravity.
 */
package app.widget.flow;

public final class FlowLayoutAttrs {
    public static final int[] ATTRS = new int[]{
            2130903483,
            2130903715
    };
}
