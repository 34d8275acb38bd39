package com.selnotec.assistant.lostcities;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotec.assistant.lostcities.b.Game;
import com.selnotec.assistant.lostcities.b.Round;
import com.selnotec.lostcities.scorer.R;

/**
 * Drawer list with one row per round, showing the round number, both players' scores and a winner
 * mark.
 */
public class RoundScoreAdapter extends RecyclerView.Adapter<RoundScoreAdapter.RoundScoreViewHolder> {
    /**
     * This field is not final because setData swaps in another Game.
     */
    private Game game;

    /**
     * Constructor that passes in the data the RecyclerView should display
     *
     */
    public RoundScoreAdapter(Game game) {
        this.game = game;
    }

    /**
     * Returns the number of items to display.
     */
    @Override
    public int getItemCount() {
        // The row count equals getLastRoundIndex(), so positions run from 0 to that value minus 1.
        return game.getLastRoundIndex();
    }

    public void setData(Game game) {
        this.game = game;
        // The whole list is rebound, since any row may differ in the new game.
        notifyDataSetChanged();
    }

    public static class RoundScoreViewHolder extends RecyclerView.ViewHolder {
        public final TextView roundNumber;
        public final TextView scorePlayerOne;
        public final ImageView winPlayerOne;
        public final TextView scorePlayerTwo;
        public final ImageView winPlayerTwo;

        public RoundScoreViewHolder(View view) {
            super(view);
            roundNumber = view.findViewById(R.id.round_number);
            scorePlayerOne = view.findViewById(R.id.score_player_one);
            winPlayerOne = view.findViewById(R.id.win_player_one);
            scorePlayerTwo = view.findViewById(R.id.score_player_two);
            winPlayerTwo = view.findViewById(R.id.win_player_two);
        }
    }

    /**
     * This gets called when each new ViewHolder is created. This happens when the RecyclerView
     * is laid out. Enough ViewHolders will be created to fill the screen and allow for scrolling.
     *
     * @param viewGroup The ViewGroup that these ViewHolders are contained within.
     * @return A new RoundScoreViewHolder that holds the View for each list item
     */
    @Override
    public RoundScoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.drawer_score_tv, viewGroup, false);

        return new RoundScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoundScoreViewHolder holder, int position) {
        // Rows are numbered from 1, so position 0 shows "1".
        holder.roundNumber.setText(Integer.toString(position+1));
        Round round = game.getRound(position);
        int scorePlayerOne = round.getFinalScore(0);
        int scorePlayerTwo = round.getFinalScore(1);
        holder.scorePlayerOne.setText(Integer.toString(scorePlayerOne));
        // Gagnant: s'il est est le 1er alors affichage
        // s'il est le 2nd alors masquage
        holder.winPlayerOne.setVisibility(
                (scorePlayerOne > scorePlayerTwo) ? View.VISIBLE : View.INVISIBLE);
        holder.scorePlayerTwo.setText(Integer.toString(scorePlayerTwo));
        // Both comparisons are strict, so equal scores such as 20 and 20 show no mark on either
        // side. INVISIBLE keeps the icon's space, so the rows stay aligned.
        holder.winPlayerTwo.setVisibility(
                (scorePlayerTwo > scorePlayerOne) ? View.VISIBLE : View.INVISIBLE);
    }
}
