/*
 * Lets the keyboard's Done action in a name field save both names and close the names dialog
 * without a button press. Any other editor action is left to the text view's default handling.
 */
package com.selnotec.assistant.lostcities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class PlayerNamesEditorListener implements TextView.OnEditorActionListener {

    final MainActivity activity;
    final EditText nameOneEdit, nameTwoEdit;

    PlayerNamesEditorListener(MainActivity activity, EditText nameOneEdit, EditText nameTwoEdit) {
        this.activity = activity;
        this.nameOneEdit = nameOneEdit;
        this.nameTwoEdit = nameTwoEdit;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_DONE is handled. Returning false for other actions, such as Next, lets
        // the text view move focus as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Return input text
            String playerOneName = nameOneEdit.getText().toString();
            String playerTwoName = nameTwoEdit.getText().toString();
            // Both fields are read whichever one fired the action, so pressing Done in the first
            // field still saves the second.
            activity.setPlayerNames(playerOneName, playerTwoName);
            // The dialog is closed here because an editor action, unlike a dialog button, does not
            // dismiss it. playerNamesDialog must be non-null whenever Done can fire.
            activity.playerNamesDialog.dismiss();
            // Returning true consumes the action, so no default Done handling follows.
            return true;
        }
        return false;
    }

}
