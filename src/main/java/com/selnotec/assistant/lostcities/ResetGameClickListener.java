/*
 * On click, replaces the activity's game with a fresh one that keeps both player names. It opens
 * that game's first round, then brings both player pages, the title, the totals, the drawer and
 * the round list up to date with the new game.
 */
package com.selnotec.assistant.lostcities;

import android.view.View;

import com.selnotec.assistant.lostcities.b.Game;

class ResetGameClickListener implements View.OnClickListener {

    final MainActivity activity;

    ResetGameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both names are read from the old game before it is replaced; after this line they would
        // come from the new one.
        activity.game = new Game(activity.game.getPlayerName(0), activity.game.getPlayerName(1));
        // The round must exist before the lines below, which read getLastRound() from the new
        // game.
        activity.game.addRound(true);
        activity.pagerAdapter.pageAt(activity.playerPager, 0).setRoundVisibility(activity.game.getLastRound());
        activity.pagerAdapter.pageAt(activity.playerPager, 1).setRoundVisibility(activity.game.getLastRound());
        activity.refreshTitle();
        activity.refreshTotals();
        activity.refreshDrawer();
        // The adapter holds its own reference to a game object, so it is given the new one;
        // otherwise it would keep listing the old game's rounds.
        activity.roundAdapter.setData(activity.game);
    }
}
