/*
 * Strips leading and trailing space characters, as judged by Whitespace.isSpace, and returns the
 * inner subsequence of the original text.
 */
package app.text;

class TrimHelper extends TrimHelperBase {
    public static CharSequence trim(CharSequence text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "text");
        int startIndex = 0;
        int endIndex = text.length() - 1;
        int startFound = 0;

        while (startIndex <= endIndex) {
            int index;
            // While startFound is 0, startIndex moves past leading spaces; after the first
            // non-space, endIndex moves back instead.
            if (startFound == 0) {
                index = startIndex;
            } else {
                index = endIndex;
            }

            char current = text.charAt(index);
            boolean match = Whitespace.isSpace(current);
            if (startFound == 0) {
                if (!match) {
                    startFound = 1;
                } else {
                    ++startIndex;
                }
            } else {
                if (!match) {
                    break;
                }

                --endIndex;
            }
        }

        // Example: "  ab " ends with startIndex 2 and endIndex 3, giving "ab"; all-space text
        // leaves startIndex past endIndex and yields an empty sequence.
        return text.subSequence(startIndex, endIndex + 1);
    }
}
