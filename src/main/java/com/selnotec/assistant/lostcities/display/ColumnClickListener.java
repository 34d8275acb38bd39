/*
 * Forwards every click on a score view to its ScoreHolder's onScoreClicked.
 */
package com.selnotec.assistant.lostcities.display;

import android.view.View;

final class ColumnClickListener implements View.OnClickListener {
    final ScoreHolder holder;

    ColumnClickListener(final ScoreHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        holder.onScoreClicked();
    }
}
