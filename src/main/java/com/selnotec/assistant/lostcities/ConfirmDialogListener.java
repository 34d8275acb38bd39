/*
 * Forwards a click on any dialog button it is attached to to MainActivity.onDialogConfirmed(). The
 * button index is ignored.
 */
package com.selnotec.assistant.lostcities;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ConfirmDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onDialogConfirmed();
    }

}
