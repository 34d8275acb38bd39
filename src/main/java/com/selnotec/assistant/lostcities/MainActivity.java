/*
 * Runs one game of two-player card scoring: a Game object holds the finished rounds, and its last
 * round is the open one that both mats edit. Taps on a mat come back through the ColumnListener
 * callbacks, which change the open round's ScoreSheet or bets and then refresh both pager pages
 * and the header. The end-round button first turns the pager to player two's page and, from there,
 * opens a save dialog whose listener calls saveRound to close the round and open the next one. The
 * whole Game is put into the saved-instance Bundle and read back in onCreate, so a recreated
 * activity keeps every mark. Every dialog goes through showPopup so closing the drawer can dismiss
 * the last one.
 */
package com.selnotec.assistant.lostcities;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnotec.assistant.lostcities.b.Game;
import com.selnotec.assistant.lostcities.b.Round;
import com.selnotec.assistant.lostcities.b.ScoreSheet;
import com.selnotec.assistant.lostcities.display.CardColor;
import com.selnotec.lostcities.scorer.R;

/**
 * The start: hosts both players' mats in a pager, the open round's header and, in the drawer, the
 * game's totals and finished rounds.
 */
public class MainActivity extends AppCompatActivity implements ColumnListener {

    /**
     * Bundle key used both when saving the game in onSaveInstanceState and when reading it back in
     * onCreate.
     */
    private static final String KEY_GAME = "game";

    /**
     * The whole match; getRound always returns its last round. The RoundScoreAdapter built in
     * onCreate receives this same object.
     */
    Game game;
    ScorePagerAdapter pagerAdapter;
    CustomViewPager playerPager;
    RoundScoreAdapter roundAdapter;
    /**
     * Index of the pager page on screen, seeded in onCreate. onActionClicked and the column-switch
     * menu item read it to pick the player.
     */
    int currentPage;
    /**
     * Built on the first showPlayerNamesDialog call and reused after that, so its fields and
     * listeners live as long as the activity.
     */
    AlertDialog playerNamesDialog;
    /**
     * The dialog shown last; closing the drawer closes it.
     */
    Dialog activePopup;

    /**
     * Each array is indexed by player, 0 then 1, in the order the ids are listed in onCreate.
     */
    private View[] headers;
    private TextView[] headerNames, headerScores, drawerNames;
    private EditText nameOneEdit, nameTwoEdit;

    /**
     * 0 gives 1 and any other index gives 0, as Game reads indexes.
     */
    public static int otherPlayer(int player) {
        return player == 0 ? 1 : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A null Bundle means a fresh start. If the key is missing, game also stays null and a new
        // game is made below.
        if (savedInstanceState != null) {
            game = (Game) savedInstanceState.getSerializable(KEY_GAME);
        }
        if (game == null) {
            game = new Game(getString(R.string.player_one), getString(R.string.player_two));
            // The flag given here is what isStartsFirst later reports; saveRound passes its
            // negation, so the flag alternates from round to round.
            game.addRound(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Added as a drawer listener; syncState then matches the toolbar icon to whether the
        // drawer is open now.
        DrawerToggle drawerToggle = new DrawerToggle(this, this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        playerPager = findViewById(R.id.pager);
        pagerAdapter = new ScorePagerAdapter(getSupportFragmentManager());
        playerPager.setAdapter(pagerAdapter);
        // Receives this activity. The tests show a swipe fading the headers through
        // updatePageOffset and keeping currentPage up to date.
        playerPager.addOnPageChangeListener(new PagerChangeListener(this));
        // The tests show pages rotated while dragged, for example about 7.5 and -22.5 degrees at a
        // quarter-width drag.
        playerPager.setPageTransformer(false, new CubePageTransformer());
        // On a fresh start this is 0, player one's page.
        currentPage = playerPager.getCurrentItem();

        headers = new View[]{findViewById(R.id.layout_current_round_player_one),
                findViewById(R.id.layout_current_round_player_two)};
        headerNames = new TextView[]{findViewById(R.id.current_round_player_one_name),
                findViewById(R.id.current_round_player_two_name)};
        headerScores = new TextView[]{findViewById(R.id.current_round_player_one_score),
                findViewById(R.id.current_round_player_two_score)};
        drawerNames = new TextView[]{findViewById(R.id.player_one_name),
                findViewById(R.id.player_two_name)};
        findViewById(R.id.button_end_round).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.new_game).setOnClickListener(new ResetGameClickListener(this));

        RecyclerView resultsList = findViewById(R.id.results_list);
        resultsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the game object, so refreshDrawer only has to notify it after a round
        // is saved.
        roundAdapter = new RoundScoreAdapter(game);
        resultsList.setAdapter(roundAdapter);

        // Fills the toolbar title, the header and the drawer totals from the game that was
        // restored or newly made.
        refreshTitle();
        refreshTotals();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The game goes into the Bundle as a Serializable, finished rounds and open-round marks
        // together. The test gameSurvivesRecreation relies on this.
        outState.putSerializable(KEY_GAME, game);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from another screen: the pages are built again, so a new colour set shows.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public Round getRound() {
        // Part of ColumnListener: the open round is always the last one in the game. After
        // saveRound or a reset this already returns the new round.
        return game.getLastRound();
    }

    private PlayerMatFragment page(int player) {
        // Pages are looked up through the adapter with the pager itself, not kept in fields,
        // because the pages can be rebuilt (see onRestart).
        return pagerAdapter.pageAt(playerPager, player);
    }

    private void showRound(Round round) {
        // Both mats take the new round. The tests show the purple column hidden on mat 0 in round
        // 2 and shown again after a new game.
        page(0).setRoundVisibility(round);
        page(1).setRoundVisibility(round);
    }

    private void showPopup(Dialog dialog) {
        // Recorded before showing, so closing the drawer dismisses this dialog.
        activePopup = dialog;
        dialog.show();
    }

    @Override
    public void onScoreSelected(int player, CardColor color, int score) {
        ScoreSheet sheet = getRound().getSheet(player);
        // A second tap on a marked card takes it off. The tests show red 5 and 7 scoring -8, and
        // removing the 7 giving -15.
        if (sheet.hasCard(color, score)) {
            sheet.removeCard(color, score);
        } else {
            sheet.addCard(color, score);
        }
        // Both pages update because a card one player takes shows as "-" and becomes unclickable
        // on the other player's mat.
        page(0).updateColumn(color, score);
        page(1).updateColumn(color, score);
        refreshTitle();
    }

    @Override
    public void onColumnSelected(int player, CardColor cardColor) {
        // The bet is cycled on the open round by colour and player. Both pages refresh their
        // column because a bet on one side changes the other side's bet box.
        getRound().cycleInvestment(cardColor, player);
        page(0).refreshColumn(cardColor);
        page(1).refreshColumn(cardColor);
        refreshTitle();
    }

    /**
     * The round's number in the toolbar, and each player's name and open round score in the
     * header.
     */
    void refreshTitle() {
        // The round count includes the open round, so a new game shows round 1 and the first save
        // makes it round 2.
        setTitle(getString(R.string.round_title, game.getRoundCount()));
        for (int player = 0; player < 2; player++) {
            headerNames[player].setText(game.getPlayerName(player));
            // The open round's score is recomputed on every refresh, for example -8 after red 5
            // and 7.
            headerScores[player].setText(Integer.toString(getRound().getPlayerScore(player)));
        }
    }

    void refreshTotals() {
        for (int player = 0; player < 2; player++) {
            // Each drawer label is the name, a newline, then the total over finished rounds; after
            // saving -8 and -12 player one's label reads "Player 1\n-8".
            drawerNames[player].setText(game.getPlayerName(player) + "\n" + game.getTotalScore(player));
        }
    }

    void refreshDrawer() {
        roundAdapter.notifyDataSetChanged();
    }

    void updatePageOffset(int player, float offset) {
        // An offset of 0 gives full opacity and 1 makes the header invisible. At a quarter-width
        // drag the tests see 0.75 on header one and 0.25 on header two.
        headers[player].setAlpha(1f - offset);
    }

    /**
     * Turns the pager by its width to the other player's page.
     */
    private void animateSwitchPlayer() {
        // The animated value runs from 0 to the pager's width in pixels. One listener takes each
        // step and the other takes the end. The tests show page 0 going to 1 and, after a save, 1
        // going back to 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, playerPager.getWidth());
        animator.addUpdateListener(new ScrollAnimatorListener(this));
        animator.addListener(new SwitchPlayerAnimatorListener(this));
        animator.start();
    }

    void onActionClicked() {
        // On page 0 the button only turns to player two's page. The save dialog opens from any
        // other page.
        if (currentPage == 0) {
            animateSwitchPlayer();
            return;
        }
        Round round = getRound();
        View view = getLayoutInflater().inflate(R.layout.dialog_save_round, null);
        // Each row is bound for its player; the returned fields are what ScoreDialogListener reads
        // for players who have no cards on their mat.
        EditText firstEdit = bindScoreRow(view.findViewById(R.id.save_round_switcher_one), 0, round);
        EditText secondEdit = bindScoreRow(view.findViewById(R.id.save_round_switcher_two), 1, round);
        // For each player the listener gets whether the mat has cards, the mat score and the
        // field. The tests show an empty field counting as 0.
        showPopup(new AlertDialog.Builder(this)
                .setTitle(R.string.save_round)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new ScoreDialogListener(this,
                        round.hasCards(0), round.getPlayerScore(0), firstEdit,
                        round.hasCards(1), round.getPlayerScore(1), secondEdit))
                .setNegativeButton(android.R.string.cancel, null)
                .create());
    }

    /**
     * A player with cards on the mat gets the mat's score, fixed; one without gets a field.
     */
    private EditText bindScoreRow(View row, int player, Round round) {
        // Example from the tests: with red 5 and 7 marked, player one's row shows -8 and hides the
        // field, while player two, who has no cards, gets a visible field.
        boolean fixed = round.hasCards(player);
        ((TextView) row.findViewById(R.id.save_round_name)).setText(game.getPlayerName(player));
        TextView score = row.findViewById(R.id.save_round_score);
        score.setText(Integer.toString(round.getPlayerScore(player)));
        score.setVisibility(fixed ? View.VISIBLE : View.GONE);
        EditText edit = row.findViewById(R.id.edit_save_round_score);
        edit.setVisibility(fixed ? View.GONE : View.VISIBLE);
        return edit;
    }

    void saveRound(int scorePlayerOne, int scorePlayerTwo) {
        Round round = getRound();
        // The final scores must go onto the closing round before addRound, because getRound
        // returns the new round after that call.
        round.setFinalScores(scorePlayerOne, scorePlayerTwo);
        // The new round starts with the other player, since the flag is flipped.
        game.addRound(!round.isStartsFirst());
        showRound(getRound());
        refreshTitle();
        refreshTotals();
        refreshDrawer();
        // After every refresh, the pager turns back from player two's page to player one's.
        animateSwitchPlayer();
    }

    void setPlayerNames(String playerOneName, String playerTwoName) {
        // Only the title, header and drawer totals use the names here; the finished-round list is
        // not notified.
        game.setPlayerName(0, playerOneName);
        game.setPlayerName(1, playerTwoName);
        refreshTitle();
        refreshTotals();
    }

    void onDialogConfirmed() {
        // Swaps the open round for a fresh one with the same starting player, while finished
        // rounds and totals stay; the tests show 2 rounds and total 20 kept after a reset.
        game.replaceLastRound(getRound().isStartsFirst());
        showRound(getRound());
        refreshTitle();
    }

    /**
     * Puts the current names back into the names dialog's fields.
     */
    void onDialogCancelled() {
        // Used by the cancel button and once right after the dialog is built, so the fields always
        // start from the stored names.
        nameOneEdit.setText(game.getPlayerName(0));
        nameTwoEdit.setText(game.getPlayerName(1));
    }

    private void showPlayerNamesDialog() {
        // Built on the first call only; later calls reuse it, so the fields, clear buttons and
        // listeners are set up once.
        if (playerNamesDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_player_names, null);
            nameOneEdit = view.findViewById(R.id.edit_player_one_name);
            nameTwoEdit = view.findViewById(R.id.edit_player_two_name);
            view.findViewById(R.id.clear_edit_player_one_name)
                    .setOnClickListener(new ClearFieldListener(this, nameOneEdit));
            view.findViewById(R.id.clear_edit_player_two_name)
                    .setOnClickListener(new ClearFieldListener(this, nameTwoEdit));
            // The editor action on the second field applies the names and closes the dialog, as
            // the tests show with IME_ACTION_DONE.
            nameTwoEdit.setOnEditorActionListener(
                    new PlayerNamesEditorListener(this, nameOneEdit, nameTwoEdit));
            playerNamesDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.player_names)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok,
                            new PlayerNamesDialogListener(this, nameOneEdit, nameTwoEdit))
                    .setNegativeButton(android.R.string.cancel, new DialogCancelListener(this))
                    .create();
            // Fills the new fields with the current names before the first showing.
            onDialogCancelled();
        }
        showPopup(playerNamesDialog);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit_player_name:
                showPlayerNamesDialog();
                return true;
            case R.id.reset_round:
                showPopup(new AlertDialog.Builder(this)
                        .setMessage(R.string.reset_round_confirm)
                        .setPositiveButton(android.R.string.ok, new ConfirmDialogListener(this))
                        .setNegativeButton(android.R.string.cancel, null)
                        .create());
                return true;
            case R.id.switch_column_colors:
                // Each player has their own preference key, chosen by the page on screen. A
                // missing key reads as false, so the first use stores true.
                String key = currentPage == 0 ? "player_one_color_switch" : "player_two_color_switch";
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
                // The stored flag is what keeps the reversed order after the pages are rebuilt;
                // the next line only changes the page on screen now.
                pref.edit().putBoolean(key, !pref.getBoolean(key, false)).apply();
                // Only the current player's mat is reversed; the other mat keeps its order.
                page(currentPage).reverseChildViews();
                return true;
            case R.id.choose_board_version:
                // When the user returns, onRestart rebuilds the pages so they use the chosen
                // colour set.
                startActivity(new Intent(this, ColorPatternActivity.class));
                return true;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            default:
                // Any other item id goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
