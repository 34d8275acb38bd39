// Stand-in for the about-screen list library, which no registry here serves: a group of rows.
package b.a.a;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    final List<c_2> rows = new ArrayList<>();

    /** Adds a row at the end of the group. */
    public void a(c_2 row) {
        rows.add(row);
    }
}
