/*
 * Picks the larger of two ints, returning a when both are equal.
 */
package app.math;

class IntMathBase extends MathBase {
    public static int max(int a, int b) {
        return a < b ? b : a;
    }
}
