/*
 * Handles the save-round dialog's button. It works out one score for each player and passes both
 * to MainActivity.saveRound. A score marked as fixed takes the value given to the constructor;
 * otherwise it is parsed from its EditText. The two sides are worked out independently, so either,
 * both or neither can be fixed.
 */
package com.selnotec.assistant.lostcities;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class ScoreDialogListener implements DialogInterface.OnClickListener{

    final MainActivity activity;
    final boolean firstIsFixed, secondIsFixed;
    final int firstValue, secondValue;
    final EditText firstEdit, secondEdit;

    ScoreDialogListener(MainActivity activity,
                        boolean firstIsFixed, int firstValue, EditText firstEdit,
                        boolean secondIsFixed, int secondValue, EditText secondEdit) {
        this.activity = activity;
        this.firstIsFixed = firstIsFixed;
        this.firstValue = firstValue;
        this.firstEdit = firstEdit;
        this.secondIsFixed = secondIsFixed;
        this.secondValue = secondValue;
        this.secondEdit = secondEdit;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // These starting zeros are always overwritten by one of the two branches below.
        int round_score_one = 0;
        int round_score_two = 0;

        if (!firstIsFixed) {
            String round_score_one_str = firstEdit.getText().toString();
            // An empty field counts as 0. Other text goes through Integer.valueOf, so "-5" gives
            // -5, while non-numeric text such as "5a" throws NumberFormatException and no round is
            // saved.
            round_score_one = TextUtils.isEmpty(round_score_one_str) ? 0 : Integer.valueOf(round_score_one_str);
        } else {
            round_score_one = firstValue;
        }

        if (!secondIsFixed) {
            String round_score_two_str = secondEdit.getText().toString();
            round_score_two = TextUtils.isEmpty(round_score_two_str) ? 0 : Integer.valueOf(round_score_two_str);
        } else {
            // For example, with the first side reading "35" and the second fixed at 12, saveRound
            // receives (35, 12).
            round_score_two = secondValue;
        }

        // Scores go in first-then-second order, matching the fields passed to the constructor.
        activity.saveRound(round_score_one, round_score_two);
    }
}
