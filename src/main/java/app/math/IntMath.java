package app.math;

/**
 * Ties return a, because IntMathBase picks b only when it is strictly greater.
 */
public final class IntMath extends IntMathBase {
    /**
     * Calculating the maximum of two values
     *
     * @param a Value a
     * @param b Value b
     * @return Value that is greater
     */
    public static int max(int a, int b) {
        return IntMathBase.max(a, b);
    }
}
