/*
 * Forwards a click on any dialog button it is attached to to MainActivity.onDialogCancelled(). The
 * button index is ignored.
 */
package com.selnotec.assistant.lostcities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onDialogCancelled();
    }
}
