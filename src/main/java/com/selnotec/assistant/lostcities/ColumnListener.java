/*
 * Lets score columns report a selected column or score value for a player and color, and fetch the
 * current Round.
 */
package com.selnotec.assistant.lostcities;

import com.selnotec.assistant.lostcities.display.CardColor;
import com.selnotec.assistant.lostcities.b.Round;

public interface ColumnListener {

    void onColumnSelected(final int player, final CardColor cardColor);

    void onScoreSelected(final int player, final CardColor color, final int score);

    Round getRound();
}
