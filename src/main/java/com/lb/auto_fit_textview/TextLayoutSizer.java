/*
 * Answers AutoResizeTextView's binary search by laying out the view's text at a trial pixel size
 * and reporting whether it fits the given space. It writes each trial size into the view's shared
 * textPaint and reads the view's maxLines, availableWidth and line spacing, so those must be set
 * before measure runs. Each call overwrites the bounds rect left by the previous call.
 */
package com.lb.auto_fit_textview;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.method.TransformationMethod;

class TextLayoutSizer implements AutoResizeTextView.SizeTester {

    final RectF bounds;
    final AutoResizeTextView view;

    TextLayoutSizer(AutoResizeTextView view) {
        bounds = new RectF();
        this.view = view;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("deprecation")
    public int measure(int size, RectF availableSpace) {
        final String text;
        final TransformationMethod method;

        // After a search, the shared paint holds the last size tried, which may not be the size
        // finally chosen.
        view.textPaint.setTextSize(size);
        method = view.getTransformationMethod();
        if (method != null) {
            // Measures the transformed text, the form that is drawn, rather than the raw text.
            text = method.getTransformation(view.getText(), view)
                    .toString();
        } else {
            text = view.getText().toString();
        }
        final boolean singleline = view.getMaxLines() == 1;
        // A single line is never wrapped: its height is one line of font spacing and its width is
        // the whole measured text.
        if (singleline) {
            bounds.bottom = view.textPaint.getFontSpacing();
            bounds.right = view.textPaint.measureText(text);
        } else {
            @SuppressWarnings("deprecation")
            final StaticLayout layout = new StaticLayout(text, view.textPaint,
                    view.availableWidth, Layout.Alignment.ALIGN_NORMAL,
                    view.lineSpacingMultiplier, view.lineSpacingAdd, true);

            // A maxLines of -1 means no limit; exceeding the limit reports the size as too big.
            if (view.getMaxLines() != -1
                    && layout.getLineCount() > view.getMaxLines()) {
                return 1;
            }
            bounds.bottom = layout.getHeight();
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
                int w;
                int end = layout.getLineEnd(i);
                // A line ending inside a word, not after a wrap boundary character, means a word
                // was broken, which also counts as too big.
                if (i < layout.getLineCount() - 1 && end > 0
                        && !view.isWrapBoundary(text.charAt(end - 1), text.charAt(end))) {
                    return 1;
                }
                w = (int) layout.getLineRight(i);
                w -= (int) layout.getLineLeft(i);
                if (maxWidth < w) {
                    maxWidth = w;
                }
            }
            bounds.right = maxWidth;
        }

        bounds.offsetTo(0, 0);
        // A fit returns -1, never 0, so the search keeps trying larger sizes up to its upper
        // bound.
        if (availableSpace.contains(bounds)) {
            // may be too small, don't worry we will find the best match
            return -1;
        }
        // else, too big
        return 1;
    }
}
