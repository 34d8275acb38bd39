/*
 * Empty package-private class in app.text with no members or behaviour.
 */
package app.text;

class TextTrimmerBase {
}
