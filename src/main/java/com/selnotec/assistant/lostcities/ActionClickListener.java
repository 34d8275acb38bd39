/*
 * Forwards every click on the view it is attached to to MainActivity.onActionClicked(), passing on
 * nothing about which view was clicked.
 */
package com.selnotec.assistant.lostcities;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final MainActivity activity;

    ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClicked();
    }
}
