/*
 * Click listener that empties the EditText given to its constructor, whichever view was clicked.
 * It does this by setting the field's text to an empty string.
 */
package com.selnotec.assistant.lostcities;

import android.view.View;
import android.widget.EditText;

class ClearFieldOnClickListener implements View.OnClickListener {

    final MainActivity activity;
    final EditText editText;

    ClearFieldOnClickListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("");
    }
}
