package a.c.a.a;

public final class StringUtils {
    /**
     * Blends by a fraction: (a - b) * t + base.
     */
    public static float mix(float a, float b, float t, float base) {
        // Example: mix(5, 3, 0.5f, 1) gives (5 - 3) * 0.5 + 1 = 2.
        return (a - b) * t + base;
    }

    /** Joins a number and a text. */
    public static String concat(int number, String text) {
        return number + text;
    }
}
