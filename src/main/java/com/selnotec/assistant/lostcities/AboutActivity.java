/*
 * Supplies the about screen's title through n and, through o, two b.a.a.b_2 groups of b.a.a.c_2
 * entries built from string, drawable and click-action settings. onCreate then colours the
 * window's decor view from a color resource. The version entry takes its text from the installed
 * package info.
 */
package com.selnotec.assistant.lostcities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.selnotec.lostcities.scorer.R;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends b.a.a.a_2 {
    @Override
    protected CharSequence n() {
        return getString(R.string.about_title);
    }

    @Override
    protected List<b.a.a.b_2> o() {
        List<b.a.a.b_2> groups = new ArrayList<>();
        b.a.a.b_2 group;
        b.a.a.c_2 row;
        group = new b.a.a.b_2();
        row = new b.a.a.c_2();
        row.c(R.string.about_bgg);
        row.b(R.string.about_bgg_subtext);
        row.a(R.drawable.ic_forum_black_24dp);
        row.a(new BggClickAction(this));
        group.a(row);
        row = new b.a.a.c_2();
        row.c(R.string.about_translation);
        row.b(R.string.about_translation_subtext);
        row.a(R.drawable.ic_translate_black_24dp);
        row.a(new TranslationClickAction(this));
        group.a(row);
        row = new b.a.a.c_2();
        row.c(R.string.about_rate);
        row.b(R.string.about_rate_subtext);
        row.a(R.drawable.ic_star_black_24dp);
        row.a(new RateClickAction(this));
        group.a(row);
        groups.add(group);
        group = new b.a.a.b_2();
        row = new b.a.a.c_2();
        row.c(R.string.about_version);
        // The version entry passes the version name string where the other entries pass a subtext
        // resource id.
        row.a(getVersionName());
        row.a(R.drawable.ic_info_outline_black_24dp);
        group.a(row);
        row = new b.a.a.c_2();
        row.c(R.string.about_licence);
        row.b(R.string.about_licence_subtext);
        row.a(R.drawable.ic_insert_drive_file_black_24dp);
        group.a(row);
        groups.add(group);
        return groups;
    }

    /**
     * Wraps the given uri string in an ACTION_VIEW intent, which asks the system to open it with a
     * matching app.
     */
    Intent buildViewIntent(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Any lookup failure is printed and yields "" instead of propagating, so the screen still
     * builds.
     */
    private String getVersionName() {
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the window background color
        Window window = this.getWindow();
        // The background is applied to the decor view so it covers the whole window; it is skipped
        // if no window or decor view exists.
        if (window != null) {
            View rootView = window.getDecorView();
            if (rootView != null) {
                rootView.setBackgroundColor(this.getResources().getColor(R.color.background));
            }
        }
    }
}
