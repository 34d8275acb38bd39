/*
 * A char counts as space if Java treats it as whitespace or as a Unicode space char.
 */
package app.text;

class Whitespace {
    public static final boolean isSpace(char c) {
        return (Character.isWhitespace(c) || Character.isSpaceChar(c));
    }
}
