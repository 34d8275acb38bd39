// Stand-in for the about-screen list library, which no registry here serves: an activity that
// shows n() as its title and the groups of o() as a list of rows with icon, text and sub-text.
package b.a.a;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public abstract class a_2 extends AppCompatActivity {

    protected abstract CharSequence n();

    protected abstract List<b_2> o();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(n());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (b_2 group : o()) {
            for (final c_2 row : group.rows) {
                LinearLayout item = new LinearLayout(this);
                item.setPadding(pad, pad / 2, pad, pad / 2);
                ImageView icon = new ImageView(this);
                icon.setImageResource(row.icon);
                item.addView(icon);
                LinearLayout texts = new LinearLayout(this);
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.setPadding(pad, 0, 0, 0);
                TextView text = new TextView(this);
                text.setTextAppearance(this, android.R.style.TextAppearance_Medium);
                text.setText(row.text);
                texts.addView(text);
                TextView subText = new TextView(this);
                if (row.subTextString != null) {
                    subText.setText(row.subTextString);
                } else if (row.subText != 0) {
                    subText.setText(row.subText);
                }
                texts.addView(subText);
                item.addView(texts);
                if (row.action != null) {
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            row.action.run();
                        }
                    });
                }
                list.addView(item);
            }
            View divider = new View(this);
            divider.setBackgroundColor(0x33000000);
            list.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, pad / 8 + 1);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
