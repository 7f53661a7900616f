/*
 * Holds the chooser's colours as ARGB ints parsed once when the class loads: ten base colours in
 * colors and, at the same index in subColors, a row of four shades of that colour. Each row's
 * second entry is the same colour as colors at that index, so a chosen base colour maps to its
 * shade row by position.
 */
package a.k.a.a.d.api;

import android.graphics.Color;

/**
 * The theme colours offered by the colour chooser: a few material primary colours, each with its
 * shades from light to dark.
 */
public final class ColorPalette {
    public static final ColorPalette INSTANCE = new ColorPalette();

    public static final int[] colors = {
            Color.parseColor("#F44336"), Color.parseColor("#E91E63"), Color.parseColor("#9C27B0"),
            Color.parseColor("#3F51B5"), Color.parseColor("#2196F3"), Color.parseColor("#009688"),
            Color.parseColor("#4CAF50"), Color.parseColor("#FF9800"), Color.parseColor("#795548"),
            Color.parseColor("#607D8B")
    };

    public static final int[][] subColors = {
            shades("#E57373", "#F44336", "#D32F2F", "#B71C1C"),
            shades("#F06292", "#E91E63", "#C2185B", "#880E4F"),
            shades("#BA68C8", "#9C27B0", "#7B1FA2", "#4A148C"),
            shades("#7986CB", "#3F51B5", "#303F9F", "#1A237E"),
            shades("#64B5F6", "#2196F3", "#1976D2", "#0D47A1"),
            shades("#4DB6AC", "#009688", "#00796B", "#004D40"),
            shades("#81C784", "#4CAF50", "#388E3C", "#1B5E20"),
            shades("#FFB74D", "#FF9800", "#F57C00", "#E65100"),
            shades("#A1887F", "#795548", "#5D4037", "#3E2723"),
            shades("#90A4AE", "#607D8B", "#455A64", "#263238")
    };

    /**
     * Parses the strings in argument order, so the array keeps their order and length; a malformed
     * string makes Color.parseColor throw.
     */
    public static int[] shades(String... values) {
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = Color.parseColor(values[i]);
        }
        return result;
    }
}
