/*
 * Sets up the color pattern screen: the toolbar becomes the action bar with no up or home icon and
 * the pattern title, then each of the two cards gets a ColorPatternClickListener carrying its key,
 * v1 or v2. Views are fetched through findCachedView, which keeps each lookup in a map by id that
 * is created on first use.
 */
package com.selnotec.assistant.lostcities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selnotec.lostcities.scorer.R;

import java.util.HashMap;

public final class ColorPatternActivity extends AppCompatActivity {
    private final View.OnClickListener createClickListener(String s) {
        return new ColorPatternClickListener(this, s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_color_pattern);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // A missing action bar ends onCreate with a NullPointerException, since throwNpe and the
        // throw null after it both raise one; the bar is fetched again before each setting.
        if (actionBar == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        actionBar.setTitle(R.string.pref_color_pattern);

        // Card ids come from ViewIds and go through the cache rather than a direct findViewById.
        CardView v1Cardview = (CardView)this.findCachedView(ViewIds.v1Cardview);
        v1Cardview.setOnClickListener(this.createClickListener("v1"));
        CardView v2Cardview = (CardView)this.findCachedView(ViewIds.v2Cardview);
        v2Cardview.setOnClickListener(this.createClickListener("v2"));
    }

    private HashMap<Integer, View> viewCache;

    /**
     * A null result is stored too, but get cannot tell it from a missing key, so the id is looked
     * up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
