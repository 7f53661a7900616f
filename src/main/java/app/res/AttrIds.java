/*
 * Holds two constant int arrays of raw identifiers, one six long and one a single value.
 */
package app.res;

public final class AttrIds {
    public static final int[] styleAttrs = new int[]{2130903182, 2130903223, 2130903224, 2130903225, 2130903321, 2130903665};
    public static final int[] extraAttrs = new int[]{2130903226};
}
