/*
 * Checks that TextTrimmer.trim removes ordinary spaces, tabs and no-break spaces from both ends,
 * and that IntMath.max handles either order and equal arguments.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.math.IntMath;
import app.text.TextTrimmer;

import org.junit.Test;

public class TextAndMathTest {

    @Test
    public void trimStripsSpacesAndNoBreakSpaces() {
        assertEquals("a b", TextTrimmer.trim("\u00a0 a b \t\u00a0").toString());
        assertEquals("", TextTrimmer.trim(" \u00a0 ").toString());
    }

    @Test
    public void maxReturnsTheLarger() {
        assertEquals(7, IntMath.max(3, 7));
        assertEquals(7, IntMath.max(7, 3));
        assertEquals(-2, IntMath.max(-2, -2));
    }
}
