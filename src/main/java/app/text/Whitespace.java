package app.text;

class Whitespace {
    public static final boolean isSpace(char $this$isWhitespace) {
        // isSpaceChar also matches no-break spaces, which isWhitespace rejects, so both are
        // checked.
        return (Character.isWhitespace($this$isWhitespace) || Character.isSpaceChar($this$isWhitespace));
    }
}
