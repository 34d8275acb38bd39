// Stand-in for the about-screen list library, which no registry here serves: one row.
package b.a.a;

public class c_2 {
    int text;
    int subText;
    CharSequence subTextString;
    int icon;
    Runnable action;

    /** Text as a string resource. */
    public void c(int text) {
        this.text = text;
    }

    /** Sub-text as a string resource. */
    public void b(int subText) {
        this.subText = subText;
    }

    /** Sub-text as text. */
    public void a(String subText) {
        this.subTextString = subText;
    }

    /** Icon as a drawable resource. */
    public void a(int icon) {
        this.icon = icon;
    }

    /** Runs on a click of the row. */
    public void a(Runnable action) {
        this.action = action;
    }
}
