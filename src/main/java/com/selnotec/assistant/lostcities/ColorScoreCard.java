/*
 * Binds one colour column for one player to a CardView. The column holds a score TextView, a bet
 * summary and one value box for each card from 2 to 10. Every refresh reads two score sheets from
 * a Round: the player's, and the opponent's at the index MainActivity.otherPlayer returns. The
 * card can therefore show, for its colour, which values the player holds and which the opponent
 * has not taken. refresh updates all three parts, refreshValue only one box, and updateSummary
 * only the bets. All three end by rewriting the score text.
 */
package com.selnotec.assistant.lostcities;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.selnotec.assistant.lostcities.display.BetDisplay;
import com.selnotec.assistant.lostcities.display.CardColor;
import com.selnotec.assistant.lostcities.display.ScoreBox;
import com.selnotec.assistant.lostcities.b.Round;
import com.selnotec.assistant.lostcities.b.ScoreSheet;
import com.selnotec.lostcities.scorer.R;

import java.util.ArrayList;
import java.util.List;

public class ColorScoreCard {

    public final CardView cardView;
    private final TextView scoreText;
    public final CardColor color;
    private final BetDisplay summary;
    private final List<ScoreBox> valueCards;
    public final Context context;
    public final ColumnListener switcher;
    public final int playerIndex;
    private final int opponentIndex;

    ColorScoreCard(CardColor color, CardView cardView, ColumnListener switcher, int playerIndex, Context context) {
        this.switcher = switcher;
        this.cardView = cardView;
        // Tags the card view with the colour's enum name, so code holding only the view can tell
        // which colour it shows.
        cardView.setTag(color.name());
        scoreText = cardView.findViewById(R.id.colorScoreTv);
        this.color = color;
        this.context = context;
        this.playerIndex = playerIndex;
        // Worked out once here, so each refresh reads both sheets without recomputing which index
        // belongs to the other side.
        this.opponentIndex = MainActivity.otherPlayer(playerIndex);
        summary = new BetDisplay(this);
        valueCards = new ArrayList<>();
        // The bounds are inclusive, giving nine boxes in ascending value order, 2, 3, … 10; each
        // box is given its value as its score.
        for (int i=2; i<=10; i++) {
            valueCards.add(new ScoreBox(this, i));
        }
    }

    private void updateScoreText(ScoreSheet sheet) {
        // A score is shown only when the sheet has at least one card of this colour. With zero
        // cards the text is blank rather than showing whatever getColorScore returns for an empty
        // column.
        if (sheet.getCount(color) > 0) {
            String score = Integer.toString(sheet.getColorScore(color));
            scoreText.setText(score);
        } else {
            scoreText.setText("");
        }
    }

    private void updateValueCards(Round round) {
        for (ScoreBox valueCard : valueCards) {
            // The first flag is whether this player's sheet holds the value in this colour. The
            // second is true only when the opponent's sheet does not hold that same value.
            valueCard.setState(
                    round.getSheet(playerIndex).hasCard(color, valueCard.getScore()),
                    !round.getSheet(opponentIndex).hasCard(color, valueCard.getScore()));
        }
    }

    void refresh(Round round) {
        updateSummary(round);
        updateValueCards(round);
        updateScoreText(round.getSheet(playerIndex));
    }

    /**
     * Only the box whose score equals valueCardScore is updated. A value outside 2..10, such as
     * 11, matches no box, but the score text below is still rewritten.
     */
    void refreshValue(Round round, int valueCardScore) {
        for (ScoreBox valueCard : valueCards) {
            if (valueCard.getScore() == valueCardScore)
            valueCard.setState(
                    round.getSheet(playerIndex).hasCard(color, valueCard.getScore()),
                    !round.getSheet(opponentIndex).hasCard(color, valueCard.getScore()));
        }
        updateScoreText(round.getSheet(playerIndex));
    }

    /**
     * Each player's investment in this colour is read from their own sheet, and both are handed to
     * the summary in player-then-opponent order.
     */
    void updateSummary(Round round) {
        int playerInvestment = round.getSheet(playerIndex).getInvestment(color);
        int opponentInvestment = round.getSheet(opponentIndex).getInvestment(color);
        summary.showBets(playerInvestment, opponentInvestment);
        updateScoreText(round.getSheet(playerIndex));
    }
}
