/*
 * Robolectric tests of the screens MainActivity opens from its menu and of the preferences they
 * write. clickMenu returns the intent a click started without launching it, so each test builds
 * the target activity from that intent itself. comeBack takes MainActivity through pause, stop,
 * restart, start and resume, so onRestart rebuilds the mat pages from the stored preferences.
 */
package com.selnotec.assistant.lostcities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.selnotec.assistant.lostcities.display.CardColor;
import com.selnotec.lostcities.scorer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Intent clickMenu(int id) {
        shadowOf(activity).clickMenuItem(id);
        return shadowOf(activity).getNextStartedActivity();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private ViewGroup mat(int player) {
        return (ViewGroup) activity.pagerAdapter.pageAt(activity.playerPager, player).getView();
    }

    private void comeBack() {
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colourPatternIsStoredAndShownOnBothPages() {
        Intent intent = clickMenu(R.id.choose_board_version);
        assertEquals(ColorPatternActivity.class.getName(), intent.getComponent().getClassName());
        // The colour pattern screen is built from the intent the menu started; its title comes
        // from the pref_color_pattern string resource.
        ColorPatternActivity pattern = Robolectric.buildActivity(ColorPatternActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.pref_color_pattern), pattern.getSupportActionBar().getTitle());

        // Choosing v1 stores the key "v1" and finishes the screen. After coming back, both mats
        // show a grey column and no purple one.
        pattern.findViewById(R.id.v1Cardview).performClick();
        assertEquals("v1", prefs().getString("pref_color_pattern", null));
        assertTrue(pattern.isFinishing());
        comeBack();
        for (int player = 0; player < 2; player++) {
            assertNotNull(mat(player).findViewWithTag(CardColor.GREY.name()));
            assertNull(mat(player).findViewWithTag(CardColor.PURPLE.name()));
        }

        pattern = Robolectric.buildActivity(ColorPatternActivity.class, intent).setup().get();
        // Choosing v2 afterwards brings the purple column back on player two's mat.
        pattern.findViewById(R.id.v2Cardview).performClick();
        assertEquals("v2", prefs().getString("pref_color_pattern", null));
        comeBack();
        assertNotNull(mat(1).findViewWithTag(CardColor.PURPLE.name()));
    }

    @Test
    public void switchingColumnsReversesThePageOnScreenAndStays() {
        assertEquals(CardColor.YELLOW.name(), mat(0).getChildAt(0).getTag());
        // With page 0 on screen, only player one's flag is set. Mat 0 now starts with purple
        // instead of yellow, and mat 1 keeps yellow first.
        clickMenu(R.id.switch_column_colors);
        assertTrue(prefs().getBoolean("player_one_color_switch", false));
        assertEquals(CardColor.PURPLE.name(), mat(0).getChildAt(0).getTag());
        assertEquals(CardColor.YELLOW.name(), mat(1).getChildAt(0).getTag());

        // After the pages are rebuilt, the order stays reversed because it comes from the stored
        // flag: purple is first and yellow last.
        comeBack();
        assertEquals(CardColor.PURPLE.name(), mat(0).getChildAt(0).getTag());
        assertEquals(CardColor.YELLOW.name(), mat(0).getChildAt(5).getTag());
    }

    /**
     * Exactly one view must carry the text; its grandparent is returned as the row. "Version" and
     * "1.0" resolving to the same row shows they sit together.
     */
    private static View row(ViewGroup root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return (View) found.get(0).getParent().getParent();
    }

    @Test
    public void aboutShowsItsRowsAndOpensTheirAddresses() {
        Intent intent = clickMenu(R.id.about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) about.getWindow().getDecorView();
        assertEquals("About", about.getTitle().toString());
        assertEquals(row(root, "Version"), row(root, "1.0"));
        row(root, "All rights reserved");

        // Each of the three rows must start a view intent with the matching address; the rating
        // address ends with the app's package name.
        String[] rows = {"The game on BoardGameGeek", "Translate the app", "Rate the app"};
        String[] addresses = {"https://boardgamegeek.com/boardgame/50",
                about.getString(R.string.about_translation_url),
                "market://details?id=com.selnotec.lostcities.scorer"};
        for (int i = 0; i < 3; i++) {
            row(root, rows[i]).performClick();
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(addresses[i], view.getData().toString());
        }
    }
}
