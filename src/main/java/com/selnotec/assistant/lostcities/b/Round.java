package com.selnotec.assistant.lostcities.b;

import com.selnotec.assistant.lostcities.MainActivity;
import com.selnotec.assistant.lostcities.display.CardColor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Round implements Serializable {

    private final boolean startsFirst;
    /**
     * Sheets are keyed 0 and 1, both made in the constructor; any other index returns null.
     */
    private final Map<Integer,ScoreSheet> sheets;
    private final Map<Integer, Integer> finalScores = new HashMap<>();

    public Round(boolean startsFirst) {
        this.startsFirst = startsFirst;
        sheets = new HashMap<>();
        sheets.put(0, new ScoreSheet());
        sheets.put(1, new ScoreSheet());
        // Both final scores start at 0 until setFinalScores is called.
        setFinalScores(0, 0);
    }

    public void setFinalScores(int playerOneScore, int playerTwoScore) {
        finalScores.put(0, playerOneScore);
        finalScores.put(1, playerTwoScore);
    }

    public int getPlayerScore(int playerIndex) {
        return getSheet(playerIndex).getTotalScore();
    }

    public ScoreSheet getSheet(final int sheetIndex) {
        return sheets.get(sheetIndex);
    }

    public int getFinalScore(int playerIndex) {
        // Unboxes the stored value; an index other than 0 or 1 finds null and throws
        // NullPointerException.
        return finalScores.get(playerIndex);
    }

    public boolean hasCards(int playerIndex) {
        return getSheet(playerIndex).getTotalCount() > 0;
    }

    public boolean isStartsFirst() {
        return startsFirst;
    }

    /**
     * Steps this player's investment by one up to 3 minus the investment on the sheet at
     * MainActivity.otherPlayer(index) in the same color, then back to 0. If that sheet holds 1,
     * values cycle 0, 1, 2, 0.
     */
    public void cycleInvestment(CardColor cardColor, int index) {
        int maxInvestmentFactor = 3 - getSheet(MainActivity.otherPlayer(index)).getInvestment(cardColor);
        int investmentFactor = getSheet(index).getInvestment(cardColor);
        investmentFactor = (investmentFactor == maxInvestmentFactor ? 0 : investmentFactor + 1);
        getSheet(index).setInvestment(cardColor, investmentFactor);
    }
}
