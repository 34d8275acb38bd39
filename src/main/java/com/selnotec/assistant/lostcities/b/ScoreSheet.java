/*
 * Records one player's cards per color as sets of values plus an investment count, both keyed by
 * CardColor ordinal, and scores them. Card sets are created on first lookup, so even reads can add
 * empty entries. getTotalScore and getTotalCount sum the per-color results over all colors.
 */
package com.selnotec.assistant.lostcities.b;

import com.selnotec.assistant.lostcities.display.CardColor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ScoreSheet implements Serializable {
    /**
     * Sets ignore duplicates, so adding the same value twice counts it once.
     */
    private HashMap<Integer, Set<Integer>> cardsByColor = new HashMap<>();
    private HashMap<Integer, Integer> investments = new HashMap<>();

    private int sumCards(CardColor cardColor) {
        int sum = 0;
        for (Integer integer : this.cardsOf(cardColor)) {
            sum = integer + sum;
        }
        return sum;
    }

    private Set<Integer> cardsOf(CardColor cardColor) {
        int index = cardColor.ordinal();
        Set<Integer> cards = this.cardsByColor.get(index);
        if (cards == null) {
            cards = new HashSet<>();
            this.cardsByColor.put(index, cards);
        }
        return cards;
    }

    public int getTotalScore() {
        int total = 0;
        for (CardColor color : CardColor.values()) {
            total += this.getColorScore(color);
        }
        return total;
    }

    public int getColorScore(CardColor cardColor) {
        int points = this.sumCards(cardColor);
        int multiplier = this.getInvestment(cardColor) + 1;
        int columnLength = this.getCount(cardColor);
        if (columnLength > 0) {
            // A column counts as started if it has cards or investments. For example, cards 2, 5
            // and 9 with one investment give (16-20)*2 = -8, and one investment alone gives -40.
            int score = points - 20;
            points = score * multiplier;
            if (columnLength >= 8) {
                // The 20-point bonus for eight or more entries, investments included, is added
                // after multiplying.
                points = points + 20;
            }
        } else {
            // Untouched colors score 0 rather than -20.
            points = 0;
        }
        return points;
    }

    public void setInvestment(CardColor cardColor, int investment) {
        investments.put(cardColor.ordinal(), investment);
    }

    public void addCard(CardColor color, Integer card) {
        cardsOf(color).add(card);
    }

    public int getTotalCount() {
        int totalCount = 0;
        for (CardColor color : CardColor.values()) {
            totalCount += getCount(color);
        }
        return totalCount;
    }

    public int getCount(CardColor color) {
        // Investments count as entries alongside cards.
        return cardsOf(color).size() + getInvestment(color);
    }

    public boolean hasCard(CardColor color, Integer card) {
        return cardsOf(color).contains(card);
    }

    public int getInvestment(CardColor color) {
        Integer investment = investments.get(color.ordinal());
        return investment != null ? investment : 0;
    }

    public void removeCard(CardColor cardColor, Integer card) {
        cardsOf(cardColor).remove(card);
    }
}
