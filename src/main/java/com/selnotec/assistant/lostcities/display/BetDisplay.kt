/*
 * Renders a column's bets as "X" marks then skips as "-" marks on the inherited score view, and
 * forwards clicks to the column's switcher.
 */
package com.selnotec.assistant.lostcities.display

import com.selnotec.assistant.lostcities.ColorScoreCard
import com.selnotec.lostcities.scorer.R

class BetDisplay(column: ColorScoreCard) : ScoreHolder(column, R.id.checkBoxBet) {
    fun showBets(bets: Int, skips: Int) {
        scoreView.isSelected = bets > 0
        var score = ""
        for (i in 0 until bets) {
            score += "X "
        }
        for (i in 0 until skips) {
            score += "- "
        }
        // Trim drops the trailing space, so bets=2, skips=1 shows "X X -".
        scoreView.text = score.trim()
        // Clicks are disabled only when skips is exactly 3.
        scoreView.isClickable = skips != 3
    }

    override fun onScoreClicked() {
        column.switcher.onColumnSelected(column.playerIndex, column.color)
    }


}
