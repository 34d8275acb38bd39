/*
 * Dialog button handler that reads both name fields as they stand and passes them to
 * MainActivity.setPlayerNames, player one first. The button index is ignored, so whichever button
 * it is attached to saves the names. Empty fields are passed on as empty strings.
 */
package com.selnotec.assistant.lostcities;

import android.content.DialogInterface;
import android.widget.EditText;

class PlayerNamesDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final EditText nameOneEdit, nameTwoEdit;

    PlayerNamesDialogListener(MainActivity activity, EditText nameOneEdit, EditText nameTwoEdit) {
        this.activity = activity;
        this.nameOneEdit = nameOneEdit;
        this.nameTwoEdit = nameTwoEdit;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Return input text
        String playerOneName = nameOneEdit.getText().toString();
        String playerTwoName = nameTwoEdit.getText().toString();
        // Names go in the same order as the fields given to the constructor, so swapping those
        // arguments swaps the players.
        activity.setPlayerNames(playerOneName, playerTwoName);
    }
}
