/*
 * Binds one numbered score cell, 2 to 10, in a color column. It finds the matching check box view
 * and shows the number, and on a click it reports player, color and score to the column's
 * listener.
 */
package com.selnotec.assistant.lostcities.display;

import android.util.SparseIntArray;

import com.selnotec.assistant.lostcities.ColorScoreCard;
import com.selnotec.assistant.lostcities.ColumnListener;

public final class ScoreBox extends ScoreHolder {

    private final int score;
    /**
     * One lookup table is shared by every ScoreBox.
     */
    private static final SparseIntArray checkBoxIds = new CheckBoxIds();

    public ScoreBox(final ColorScoreCard column, final int score) {
        super(column, checkBoxIds.get(score));
        this.score = score;
        getScoreView().setText(Integer.toString(this.score));
    }

    public final void setState(boolean selected, boolean clickable) {
        getScoreView().setSelected(selected);
        getScoreView().setClickable(clickable);
        // A cell that can't be clicked shows "-" instead of its number.
        getScoreView().setText(clickable ? Integer.toString(score) : "-");
    }

    @Override
    protected void onScoreClicked() {
        final ColumnListener listener = getColumn().switcher;
        final int player = getColumn().playerIndex;
        final CardColor color = getColumn().color;
        listener.onScoreSelected(player, color, score);
    }

    public final int getScore() {
        return score;
    }
}
