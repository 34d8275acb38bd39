/*
 * Exposes trimming publicly by passing the text straight to TrimHelper.trim.
 */
package app.text;

public final class TextTrimmer extends TextTrimmerBase {
    public static CharSequence trim(CharSequence text) {
        return TrimHelper.trim(text);
    }
}
