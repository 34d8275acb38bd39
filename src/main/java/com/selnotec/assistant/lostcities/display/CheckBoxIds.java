/*
 * Maps score values 2 through 10 to their check box view ids, and SparseIntArray returns 0 for any
 * other key.
 */
package com.selnotec.assistant.lostcities.display;

import android.util.SparseIntArray;

import com.selnotec.lostcities.scorer.R;

public final class CheckBoxIds extends SparseIntArray {

    CheckBoxIds() {
        put(2, R.id.checkBox2);
        put(3, R.id.checkBox3);
        put(4, R.id.checkBox4);
        put(5, R.id.checkBox5);
        put(6, R.id.checkBox6);
        put(7, R.id.checkBox7);
        put(8, R.id.checkBox8);
        put(9, R.id.checkBox9);
        put(10, R.id.checkBox10);
    }
}
