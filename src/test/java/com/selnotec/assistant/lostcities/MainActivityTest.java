/*
 * Robolectric tests that drive MainActivity through its own views, menus and dialogs and check the
 * mats, header, drawer and game state. Each test starts from a freshly set-up activity. Helpers
 * find a player's page through the pager adapter, a colour's column by its tag, and a box in that
 * column by id. idle moves the main looper ahead so animations and dialog clicks finish before the
 * asserts.
 */
package com.selnotec.assistant.lostcities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selnotec.assistant.lostcities.display.CardColor;
import com.selnotec.lostcities.scorer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller is kept so gameSurvivesRecreation can recreate the activity and read the new
     * instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        // Runs queued and delayed main-thread work up to two seconds ahead, letting page-switch
        // animations and dialog handling complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private View mat(int player) {
        return activity.pagerAdapter.pageAt(activity.playerPager, player).getView();
    }

    private TextView box(int player, CardColor color, int id) {
        // Each column carries its CardColor's name as a tag, so a box is reached through its
        // column.
        return mat(player).findViewWithTag(color.name()).findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private AlertDialog clickMenu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
        // Returns the dialog shown last, so a test can reach its fields and buttons.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private View firstResultRow() {
        RecyclerView list = activity.findViewById(R.id.results_list);
        // The list is measured and laid out by hand so the RecyclerView actually creates its first
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        return list.getChildAt(0);
    }

    private void markRedFiveAndSeven() {
        box(0, CardColor.RED, R.id.checkBox5).performClick();
        box(0, CardColor.RED, R.id.checkBox7).performClick();
    }

    /**
     * Indexed by value minus 2: value 2 maps to checkBox2 and value 10 to checkBox10.
     */
    private static final int[] VALUE_BOXES = {R.id.checkBox2, R.id.checkBox3, R.id.checkBox4,
            R.id.checkBox5, R.id.checkBox6, R.id.checkBox7, R.id.checkBox8, R.id.checkBox9,
            R.id.checkBox10};

    @Test
    public void startsWithBothPlayersMats() {
        for (int player = 0; player < 2; player++) {
            ViewGroup mat = (ViewGroup) mat(player);
            // Each mat starts with six visible columns, each labelled 2 through 10.
            assertEquals(6, mat.getChildCount());
            for (int i = 0; i < 6; i++) {
                View column = mat.getChildAt(i);
                assertEquals(View.VISIBLE, column.getVisibility());
                for (int value = 2; value <= 10; value++) {
                    TextView valueBox = column.findViewById(VALUE_BOXES[value - 2]);
                    assertEquals(Integer.toString(value), valueBox.getText().toString());
                }
            }
        }
        assertEquals("Round 1", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void markingACardScoresItAndBlocksItForTheOther() {
        markRedFiveAndSeven();
        // Red 5 and 7 give -8. Player two's red 5 then shows "-" and can't be tapped, and the
        // header shows the same -8.
        assertEquals("-8", box(0, CardColor.RED, R.id.colorScoreTv).getText().toString());
        assertTrue(box(0, CardColor.RED, R.id.checkBox5).isSelected());
        TextView other = box(1, CardColor.RED, R.id.checkBox5);
        assertEquals("-", other.getText().toString());
        assertFalse(other.isClickable());
        assertEquals("-8", text(R.id.current_round_player_one_score));

        // A second tap unmarks the 7: the score becomes -15 and player two's 7 is open again.
        box(0, CardColor.RED, R.id.checkBox7).performClick();
        assertEquals("-15", box(0, CardColor.RED, R.id.colorScoreTv).getText().toString());
        assertEquals("7", box(1, CardColor.RED, R.id.checkBox7).getText().toString());
        assertEquals("-15", text(R.id.current_round_player_one_score));
    }

    @Test
    public void betsCycleAndNeverPassThreeOnOneColour() {
        TextView bet = box(0, CardColor.BLUE, R.id.checkBoxBet);
        bet.performClick();
        bet.performClick();
        // Two bet taps give "X X". With no cards that column scores -60, and the other player's
        // bet box shows "- -".
        assertEquals("X X", bet.getText().toString());
        assertEquals("- -", box(1, CardColor.BLUE, R.id.checkBoxBet).getText().toString());
        assertEquals("-60", box(0, CardColor.BLUE, R.id.colorScoreTv).getText().toString());

        TextView otherBet = box(1, CardColor.BLUE, R.id.checkBoxBet);
        // From player two's side one tap shows "X - -" and the next returns to "- -" with
        // investment 0, as the test name says bets never pass three on one colour.
        otherBet.performClick();
        assertEquals("X - -", otherBet.getText().toString());
        otherBet.performClick();
        assertEquals("- -", otherBet.getText().toString());
        assertEquals(0, activity.getRound().getSheet(1).getInvestment(CardColor.BLUE));
    }

    @Test
    public void endingARoundSwitchesPlayerThenSavesTheScores() {
        markRedFiveAndSeven();
        // On page 0 the first click only turns the pager; the page index and currentPage both
        // become 1.
        activity.findViewById(R.id.button_end_round).performClick();
        idle();
        assertEquals(1, activity.playerPager.getCurrentItem());
        assertEquals(1, activity.currentPage);

        activity.findViewById(R.id.button_end_round).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View rowOne = dialog.findViewById(R.id.save_round_switcher_one);
        View rowTwo = dialog.findViewById(R.id.save_round_switcher_two);
        // Player one has cards, so the row shows a fixed -8 and no field. Player two has none, so
        // a field is shown and -12 is typed into it.
        assertEquals("-8", ((TextView) rowOne.findViewById(R.id.save_round_score)).getText().toString());
        assertEquals(View.GONE, rowOne.findViewById(R.id.edit_save_round_score).getVisibility());
        EditText typed = rowTwo.findViewById(R.id.edit_save_round_score);
        assertEquals(View.VISIBLE, typed.getVisibility());
        typed.setText("-12");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // After saving: one finished row in which player one wins with -8 against -12. The totals,
        // the round 2 title and the cleared mats follow; the purple column is hidden on mat 0 and
        // the pager is back on page 0.
        assertEquals(1, activity.roundAdapter.getItemCount());
        View row = firstResultRow();
        assertEquals("1", ((TextView) row.findViewById(R.id.round_number)).getText().toString());
        assertEquals("-12", ((TextView) row.findViewById(R.id.score_player_two)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.win_player_one).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.win_player_two).getVisibility());
        assertEquals("Player 1\n-8", text(R.id.player_one_name));
        assertEquals("Player 2\n-12", text(R.id.player_two_name));
        assertEquals("Round 2", activity.getSupportActionBar().getTitle().toString());
        assertFalse(box(0, CardColor.RED, R.id.checkBox5).isSelected());
        assertEquals(View.GONE, mat(0).findViewWithTag(CardColor.PURPLE.name()).getVisibility());
        assertEquals(0, activity.playerPager.getCurrentItem());
    }

    @Test
    public void emptyScoreFieldsCountZeroAndATieMarksNoWinner() {
        // Jumping straight to player two's page makes the button open the dialog at once, with no
        // cards and empty fields for both players.
        activity.playerPager.setCurrentItem(1, false);
        idle();
        activity.findViewById(R.id.button_end_round).performClick();
        idle();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The empty field counts as 0, and the resulting 0 to 0 tie leaves both win marks
        // invisible.
        assertEquals(0, activity.game.getRound(0).getFinalScore(1));
        View row = firstResultRow();
        assertEquals(View.INVISIBLE, row.findViewById(R.id.win_player_one).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.win_player_two).getVisibility());
    }

    @Test
    public void resettingTheRoundKeepsFinishedRounds() {
        // saveRound is called directly to record a finished 10 to 20 round before marking cards in
        // the next one.
        activity.saveRound(10, 20);
        markRedFiveAndSeven();
        press(clickMenu(R.id.reset_round), DialogInterface.BUTTON_POSITIVE);
        assertFalse(box(0, CardColor.RED, R.id.checkBox5).isSelected());
        assertEquals("", box(0, CardColor.RED, R.id.colorScoreTv).getText().toString());
        // The reset replaces only the open round, so the count stays 2 and player two's total
        // stays 20.
        assertEquals(2, activity.game.getRoundCount());
        assertEquals(20, activity.game.getTotalScore(1));
    }

    @Test
    public void newGameStartsAgainWithTheSameNames() {
        // A new game keeps the names but drops finished rounds, zeroes the totals, clears the
        // marks and shows the purple column again.
        activity.setPlayerNames("Ann", "Bob");
        activity.saveRound(10, 20);
        markRedFiveAndSeven();
        activity.findViewById(R.id.new_game).performClick();
        assertEquals(1, activity.game.getRoundCount());
        assertEquals(0, activity.roundAdapter.getItemCount());
        assertEquals("Ann\n0", text(R.id.player_one_name));
        assertEquals("Bob", activity.game.getPlayerName(1));
        assertFalse(box(0, CardColor.RED, R.id.checkBox5).isSelected());
        assertEquals(View.VISIBLE, mat(1).findViewWithTag(CardColor.PURPLE.name()).getVisibility());
    }

    @Test
    public void playerNamesDialogSetsClearsAndRestoresNames() {
        AlertDialog dialog = clickMenu(R.id.edit_player_name);
        EditText one = dialog.findViewById(R.id.edit_player_one_name);
        EditText two = dialog.findViewById(R.id.edit_player_two_name);
        // On first opening, the fields hold the default names.
        assertEquals("Player 1", one.getText().toString());
        one.setText("Ann");
        two.setText("Bob");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ann", text(R.id.current_round_player_one_name));
        assertEquals("Bob\n0", text(R.id.player_two_name));

        dialog = clickMenu(R.id.edit_player_name);
        // Clearing empties both fields; cancel then puts the stored names back.
        dialog.findViewById(R.id.clear_edit_player_one_name).performClick();
        dialog.findViewById(R.id.clear_edit_player_two_name).performClick();
        assertEquals("", one.getText().toString());
        assertEquals("", two.getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Ann", one.getText().toString());
        assertEquals("Bob", two.getText().toString());

        dialog = clickMenu(R.id.edit_player_name);
        // The dialog is reused, so the field references from the first opening still point at its
        // fields.
        two.setText("Cy");
        two.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("Cy", text(R.id.current_round_player_two_name));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void swipingTracksThePageAndFadesHeadersAndTurnsPages() {
        CustomViewPager pager = activity.playerPager;
        // Dragging left by a quarter of the width sets the header alphas and page rotations
        // checked below without finishing the page turn.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.25f);
        View headerOne = activity.findViewById(R.id.layout_current_round_player_one);
        View headerTwo = activity.findViewById(R.id.layout_current_round_player_two);
        assertEquals(0.75f, headerOne.getAlpha(), 0.02f);
        assertEquals(0.25f, headerTwo.getAlpha(), 0.02f);
        assertEquals(7.5f, mat(0).getRotationY(), 0.6f);
        assertEquals(-22.5f, mat(1).getRotationY(), 0.6f);
        pager.endFakeDrag();
        // Setting the page directly must still update currentPage.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(1, activity.currentPage);
    }

    @Test
    public void drawerRebuildsTheMenuAndClosingItClosesTheDialog() {
        AlertDialog dialog = clickMenu(R.id.reset_round);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The menu is cleared before opening and closing the drawer, so finding 5 items after each
        // proves the drawer rebuilt it. Opening keeps the dialog shown, and closing dismisses it.
        menu.clear();
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertEquals(5, menu.size());
        assertTrue(dialog.isShowing());
        menu.clear();
        drawer.closeDrawer(GravityCompat.START, false);
        idle();
        assertEquals(5, menu.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gameSurvivesRecreation() {
        activity.setPlayerNames("Ann", "Bob");
        activity.saveRound(10, 20);
        markRedFiveAndSeven();
        // Recreation goes through onSaveInstanceState and onCreate, so names, rounds and the open
        // round's marks must all come back from the Bundle.
        activity = controller.recreate().get();
        assertEquals(2, activity.game.getRoundCount());
        assertEquals("Ann", text(R.id.current_round_player_one_name));
        assertEquals("-8", box(0, CardColor.RED, R.id.colorScoreTv).getText().toString());
        assertEquals("-", box(1, CardColor.RED, R.id.checkBox7).getText().toString());
    }
}
