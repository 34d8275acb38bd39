package com.lb.auto_fit_textview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Shrinks the text to fit the measured bounds by binary search. The search runs between
 * minTextSize and the unresized textSize.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private final SizeTester sizeTester;
    /**
     * Size of the text when it's not resized.
     */
    private float textSize;
    /**
     * Minimum text size for this text view.
     */
    private float minTextSize;
    /**
     * Text view line spacing multiplier.
     */
    float lineSpacingMultiplier = 1.0f;
    /**
     * Text view additional line spacing.
     */
    float lineSpacingAdd = 0.0f;
    /**
     * Text view max lines.
     */
    private int maxLines;
    /**
     * Cached <code>TextPaint</code> used for measuring text size.
     */
    TextPaint textPaint;
    /**
     * Rectangular bounds for text size measurement.
     */
    private final RectF textBounds = new RectF();
    /**
     * The text is only resized once this is set to true.
     */
    private boolean initialized = false;
    /**
     * TextLayoutSizer reads this as the wrap width, so adjustTextSize must set it before
     * measuring.
     */
    int availableWidth;

    public AutoResizeTextView(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Overrides called from the super constructor run before this class's field initializers.
        // maxLines has no initializer, so a value set there survives. -1 means no line limit.
        if (maxLines == 0) {
            // no value was assigned during construction
            maxLines = -1;
        }
        // default minimum text size
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12,
                getResources().getDisplayMetrics());

        // Read after super() so it reflects the style or XML size. It is the upper bound of the
        // search.
        textSize = getTextSize();
        // Read after super() too, since the field initializers overwrite what setLineSpacing
        // recorded during construction, and XML spacing is not passed through setLineSpacing.
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingAdd = getLineSpacingExtra();
        textPaint = new TextPaint(getPaint());

        // prepare size tester:
        sizeTester = new TextLayoutSizer(this);
        // Set last, so adjustTextSize never runs before sizeTester exists.
        initialized = true;
    }

    /**
     * Binary search over [start, end - 1], where a negative measure means the size fits. If end <=
     * start, the loop is skipped and start is returned. Example: start 12, end 40 first tests 25.
     */
    private int searchTextSize(int start, int end, SizeTester sizeTester,
                               RectF availableSpace) {
        int lastBest = start;
        int lo = start;
        int hi = end - 1;
        int mid = 0;
        int midValCmp = 0;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows.
            mid = (lo + hi) >>> 1;
            midValCmp = sizeTester.measure(mid, availableSpace);
            if (midValCmp < 0) {
                lastBest = lo;
                lo = mid + 1;
            } else if (midValCmp > 0) {
                hi = mid - 1;
                lastBest = hi;
            } else {
                return mid;
            }
        }
        // make sure to return last best
        // this is what should always be returned
        return lastBest;
    }

    private void resizeText(int startSize) {
        // textSize is truncated and end is exclusive, so 40.7f caps the search at 39.
        int targetTextSize = searchTextSize(startSize, (int) textSize,
                sizeTester,
                textBounds);

        // Calls super so the stored textSize keeps the unresized bound and this class's
        // setTextSize is not re-entered.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
    }

    private void adjustTextSize() {
        if (!initialized) {
            return;
        }
        final int startSize = (int) minTextSize;
        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom()
                - getCompoundPaddingTop();
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft()
                - getCompoundPaddingRight();
        // Skips the resize before layout, or when padding leaves no width.
        if (availableWidth <= 0) {
            return;
        }
        // A fresh copy picks up typeface and style changes. Measuring then alters only the copy,
        // never the drawing paint.
        textPaint = new TextPaint(getPaint());
        textBounds.right = availableWidth;
        textBounds.bottom = heightLimit;
        resizeText(startSize);
    }

    /**
     * Returns true if the given character is a boundary at which a word can be
     * wrapped. By default, we only consider spaces, dashes and newlines.
     */
    public boolean isWrapBoundary(char currentChar, char nextChar) {
        // nextChar is ignored. TextLayoutSizer rejects any line break that falls elsewhere.
        return currentChar == ' ' || currentChar == '-' || currentChar == '\n';
    }

    /**
     * Return number max lines.
     */
    @Override
    public int getMaxLines() {
        // Returns the tracked value, with -1 meaning no limit, as TextLayoutSizer expects.
        return maxLines;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            adjustTextSize();
        }
    }

    /**
     * Resize the text whenever it changes.
     */
    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        adjustTextSize();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        adjustTextSize();
    }

    /**
     * Override the set line spacing to update our internal reference values.
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        // No resize happens here. The new spacing applies on the next adjustTextSize.
        super.setLineSpacing(add, mult);
        this.lineSpacingMultiplier = mult;
        this.lineSpacingAdd = add;
    }

    /**
     * Set the max lines to update our internal reference values.
     */
    @Override
    public void setLines(final int lines) {
        super.setLines(lines);
        maxLines = lines;
        adjustTextSize();
    }

    /**
     * Set the max lines to update our internal reference values.
     */
    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        adjustTextSize();
    }

    /**
     * Set the lower text size limit and invalidate the view.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        adjustTextSize();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        adjustTextSize();
    }

    /**
     * Override the set single line to update our internal reference values.
     */
    @Override
    public void setSingleLine(final boolean singleLine) {
        super.setSingleLine(singleLine);
        maxLines = singleLine ? 1 : -1;
        adjustTextSize();
    }

    /**
     * Override the set text size to update our internal reference values.
     */
    @Override
    public void setTextSize(float size) {
        // A size without a unit is in scaled pixels, as in TextView.setTextSize(float). The
        // two-argument form records it as the upper bound; the displayed size changes through
        // resizeText.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Override the set text size to update our internal reference values.
     */
    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        // Falls back to system metrics when there is no context.
        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();
        // Converted to pixels, matching the units resizeText applies.
        textSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        adjustTextSize();
    }

    /**
     * Override the set typeface to update our internal reference values.
     */
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        adjustTextSize();
    }

    /**
     * Interface used to ask whether some specific text can be laid out
     * within the given size.
     */
    interface SizeTester {

        /**
         * This should compare the height of the layout of some specified text,
         * with a specified width constraint and the layout parameters of the
         * view, to the provided <code>availableSpace</code>.
         *
         * @param suggestedSize
         *            Size of text to be tested
         * @param availableSpace
         *            available space in which to layout the text
         * @return an integer < 0 if the text is too small for the available
         *         space, an integer > 0 if the text is too large for the
         *         available space, and 0 if the fit is
         *         correct.
         */
        int measure(int suggestedSize, RectF availableSpace);
    }
}
