/*
 * Holds two player names and an ordered list of rounds, and adds, replaces or removes rounds only
 * at the tail. The last round is treated as the one still in play, so getTotalScore sums the final
 * scores of every earlier round only.
 */
package com.selnotec.assistant.lostcities.b;

import java.io.Serializable;
import java.util.LinkedList;

public final class Game implements Serializable {

    private final LinkedList<Round> rounds;
    private String playerOneName;

    public final String getPlayerName(int playerIndex) {
        // Any index other than 0 reads player two.
        return playerIndex == 0 ? this.playerOneName : this.playerTwoName;
    }

    public final void setPlayerName(int playerIndex, String name) {
        if (playerIndex == 0) {
            this.playerOneName = name;
        } else {
            this.playerTwoName = name;
        }
    }

    private String playerTwoName;

    public final void addRound(boolean isPlayerOneFirst) {
        this.rounds.add(new Round(isPlayerOneFirst));
    }

    public final void replaceLastRound(boolean isPlayerOneFirst) {
        // Like removeLastRound, this throws NoSuchElementException when there are no rounds.
        this.rounds.removeLast();
        this.rounds.add(new Round(isPlayerOneFirst));
    }

    public final void removeLastRound() {
        this.rounds.removeLast();
    }

    public final int getRoundCount() {
        return this.rounds.size();
    }

    public final int getLastRoundIndex() {
        // Returns -1 when there are no rounds.
        return this.rounds.size() - 1;
    }

    public final int getTotalScore(int playerIndex) {
        int sum = 0;
        // Kotlin's dropLast skips the newest round, so with final scores 10, 20 and 5 the total is
        // 30.
        for (final Round round : kotlin.collections.CollectionsKt.dropLast(this.rounds, 1)) {
            sum += round.getFinalScore(playerIndex);
        }

        return sum;
    }

    public final Round getLastRound() {
        return this.rounds.getLast();
    }

    public final Round getRound(final int position) {
        return this.rounds.get(position);
    }

    public Game(final String playerOneName, final String playerTwoName) {
        this.playerOneName = playerOneName;
        this.playerTwoName = playerTwoName;
        rounds = new LinkedList<>();
    }
}
