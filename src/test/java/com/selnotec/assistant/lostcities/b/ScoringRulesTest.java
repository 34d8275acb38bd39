/*
 * Checks column scoring in ScoreSheet, the bet cap that a Round shares between two players, and
 * which rounds a Game counts in its totals.
 */
package com.selnotec.assistant.lostcities.b;

import static org.junit.Assert.assertEquals;

import com.selnotec.assistant.lostcities.display.CardColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoringRulesTest {

    @Test
    public void sheetScoresColumns() {
        ScoreSheet sheet = new ScoreSheet();
        assertEquals(0, sheet.getColorScore(CardColor.RED));

        sheet.addCard(CardColor.RED, 5);
        sheet.addCard(CardColor.RED, 7);
        sheet.addCard(CardColor.RED, 9);
        sheet.addCard(CardColor.RED, 9);
        sheet.setInvestment(CardColor.RED, 1);
        // The expected 2 is (5 + 7 + 9 − 20) × 2, so the repeated 9 adds nothing.
        assertEquals(2, sheet.getColorScore(CardColor.RED));

        sheet.setInvestment(CardColor.BLUE, 3);
        // Three bets and no cards give (0 − 20) × 4 = −80.
        assertEquals(-80, sheet.getColorScore(CardColor.BLUE));

        for (int card = 2; card <= 8; card++) {
            sheet.addCard(CardColor.GREEN, card);
        }
        assertEquals((35 - 20) + 0, sheet.getColorScore(CardColor.GREEN));
        sheet.setInvestment(CardColor.GREEN, 1);
        // Cards 2 to 8 sum to 35; one bet makes 15 × 2 = 30, plus a 20 bonus that the column
        // lacked without the bet.
        assertEquals((35 - 20) * 2 + 20, sheet.getColorScore(CardColor.GREEN));
        assertEquals(2 - 80 + 50, sheet.getTotalScore());
    }

    @Test
    public void betsOfBothPlayersStayWithinThree() {
        Round round = new Round(true);
        round.getSheet(1).setInvestment(CardColor.WHITE, 1);
        int[] expected = {1, 2, 0};
        for (int value : expected) {
            // Player 1 holds one white bet, so player 0 goes 1, then 2, then wraps to 0, keeping
            // both players within three.
            round.cycleInvestment(CardColor.WHITE, 0);
            assertEquals(value, round.getSheet(0).getInvestment(CardColor.WHITE));
        }
    }

    @Test
    public void gameTotalsCountFinishedRoundsOnly() {
        Game game = new Game("Ann", "Bob");
        assertEquals(-1, game.getLastRoundIndex());
        game.addRound(true);
        game.getLastRound().setFinalScores(30, -5);
        game.addRound(false);
        game.getLastRound().setFinalScores(100, 100);
        // The second round's 100 points, from the round added with false, are left out of both
        // totals.
        assertEquals(30, game.getTotalScore(0));
        assertEquals(-5, game.getTotalScore(1));
    }
}
