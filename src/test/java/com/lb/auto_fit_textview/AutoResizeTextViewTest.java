/*
 * Robolectric tests, with native graphics so glyphs are really measured, of AutoResizeTextView
 * shrinking its text size to fit the laid-out box. One test inflates the app's colour column and
 * compares short and long text in a 40 by 100 pixel box. The others lay a view out at 400 by 100
 * through fittedSize and compare the sizes that result.
 */
package com.lb.auto_fit_textview;

import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.selnotec.lostcities.scorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoResizeTextViewTest {

    @Test
    public void wideTextShrinksToFitTheWidth() {
        View column = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.color_column, null);
        AutoResizeTextView view = column.findViewById(R.id.colorScoreTv);
        view.setText("-8");
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 100);
        // The size fitted for "-8" is the baseline; "-1234" set afterwards must come out smaller
        // without a new measure or layout call.
        float shortSize = view.getTextSize();

        view.setText("-1234");
        float wideSize = view.getTextSize();
        assertTrue(shortSize + " > " + wideSize, wideSize < shortSize);
        // The usable width is the 40 pixels minus the compound padding on both sides, and the long
        // text must fit inside it.
        int width = 40 - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        assertTrue(view.getPaint().measureText("-1234") <= width);
    }

    /**
     * Sets the text, measures and lays out the view at exactly 400 by 100 pixels, and returns the
     * text size in pixels after fitting.
     */
    private static float fittedSize(AutoResizeTextView view, String text) {
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 100);
        return view.getTextSize();
    }

    @Test
    public void newlinesAndXmlLineSpacingAreMeasuredAsLaidOut() {
        AutoResizeTextView plain = new AutoResizeTextView(RuntimeEnvironment.getApplication());
        plain.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        // At 60 px, two short lines fit within 100 px of height without falling to 30 px or below.
        float plainSize = fittedSize(plain, "AB\nCD");
        assertTrue(plainSize + " > 30", plainSize > 30);

        // The same text with a line-spacing multiplier of 2 taken from XML attributes needs more
        // height, so it must fit at a smaller size.
        AutoResizeTextView spaced = new AutoResizeTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(android.R.attr.lineSpacingMultiplier, "2").build());
        spaced.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        float spacedSize = fittedSize(spaced, "AB\nCD");
        assertTrue(spacedSize + " < " + plainSize, spacedSize < plainSize);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizeWithoutUnitIsInScaledPixels() {
        AutoResizeTextView view = new AutoResizeTextView(RuntimeEnvironment.getApplication());
        // At xhdpi the density is 2, so 20 given with no unit should come to about 40 px. A result
        // above 30 shows it was not read as 20 raw pixels.
        view.setTextSize(20f);
        float size = fittedSize(view, "AB");
        assertTrue(size + " > 30", size > 30);
    }
}
