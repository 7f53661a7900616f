/*
 * Constant array of fifteen integer ids in ascending order, the order obtainStyledAttributes
 * expects of attribute arrays.
 */
package app.widget.base;

public final class ScrollerAttrs {
    public static final int[] ATTRS = new int[]{
            2130903098,
            2130903099,
            2130903230,
            2130903347,
            2130903351,
            2130903352,
            2130903354,
            2130903355,
            2130903356,
            2130903362,
            2130903562,
            2130903765,
            2130903766,
            2130903767,
            2130903768
    };
}
