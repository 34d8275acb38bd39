package com.selnotec.assistant.lostcities;

import android.preference.PreferenceManager;
import android.view.View;

/**
 * Stores the chosen colour set key as pref_color_pattern, which PlayerMatFragment reads, and
 * closes the screen.
 */
class ColorPatternClickListener implements View.OnClickListener {

    final ColorPatternActivity activity;
    final String pattern;

    ColorPatternClickListener(ColorPatternActivity activity, String pattern) {
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View view) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("pref_color_pattern", pattern).apply();
        activity.finish();
    }
}
