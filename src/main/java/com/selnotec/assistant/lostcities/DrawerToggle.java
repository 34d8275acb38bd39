/*
 * Drawer toggle tied to the toolbar that keeps the base class's open and close handling. Whenever
 * the drawer finishes opening or closing, it also makes MainActivity rebuild its options menu. On
 * close it first dismisses the activity's active popup if one is still showing.
 */
package com.selnotec.assistant.lostcities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    DrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        super(hostActivity, drawerLayout, toolbar, openDescRes, closeDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The superclass call comes first so the toggle's own drawer state is updated before the
        // menu is rebuilt.
        super.onDrawerOpened(drawerView);
        // invalidateOptionsMenu makes the activity recreate its options menu, so the items can be
        // rebuilt now that the drawer is open.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

        // activePopup may be null, so the null check has to come before isShowing() is called.
        if (activity.activePopup != null && activity.activePopup.isShowing()) {
            activity.activePopup.dismiss();
        }

        // Runs after any popup is dismissed, so the rebuilt menu follows a closed drawer with
        // nothing left showing.
        activity.invalidateOptionsMenu();
    }
}
