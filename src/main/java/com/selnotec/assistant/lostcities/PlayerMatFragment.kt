/*
 * Shows one player's six color columns as ColorScoreCard objects and keeps them in step with the
 * Round supplied by the host's ColumnListener. onAttach stores the host as the listener, onCreate
 * reads the player index, and onCreateView builds the columns from two preferences. onResume and
 * setRoundVisibility refresh every column, while refreshColumn and updateColumn reach only the
 * columns of one color. The listener is null after onDetach, so the methods that read it must run
 * only while the fragment is attached.
 */
package com.selnotec.assistant.lostcities

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selnotec.assistant.lostcities.display.CardColor
import com.selnotec.assistant.lostcities.b.Round
import com.selnotec.lostcities.scorer.R

class PlayerMatFragment : Fragment() {
    /**
     * Filled in onCreateView and emptied in onDestroyView, so a rebuilt view starts with a fresh
     * set of six instead of adding six more.
     */
    private val columns: MutableList<ColorScoreCard> = ArrayList()
    private var callback: ColumnListener? = null
    private var playerIndex: Int = 0
    private var cache: HashMap<Any, Any>? = null

    private fun updateColumns() {
        val round = callback!!.round
        for (column in columns) {
            column.refresh(round)
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        columns.clear()
        clearCache()
    }

    override fun onResume() {
        super.onResume()
        updateColumns()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.player_mat, container, false) as ViewGroup
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val colors: Array<CardColor>
        // Player index 0 reads the player one key, and any other index reads the player two key.
        val reversed = pref.getBoolean(if (playerIndex == 0) "player_one_color_switch" else "player_two_color_switch", false)

        val isFirst = callback!!.round.isStartsFirst
        // The default is "v2", and any stored value other than exactly "v2" selects colorsV1.
        val colorSet: String = pref.getString("pref_color_pattern", "v2")
        colors = if (colorSet == "v2") colorsV2 else colorsV1

        // When reversed, colors 0 to 4 go to cardview6 down to cardview2 and color 5 goes to
        // cardview1. Otherwise color 5 takes cardview6 and colors 0 to 4 fill cardview1 to
        // cardview5.
        if(reversed){
            columns.add(ColorScoreCard( colors[0], layout.findViewById(R.id.cardview6) as CardView, callback, playerIndex, context))
            columns.add(ColorScoreCard(colors[1], layout.findViewById(R.id.cardview5) as CardView, callback, playerIndex, context))
            columns.add(ColorScoreCard(colors[2], layout.findViewById(R.id.cardview4) as CardView, callback, playerIndex, context))
            columns.add(ColorScoreCard( colors[3], layout.findViewById(R.id.cardview3) as CardView, callback, playerIndex, context))
            columns.add(ColorScoreCard( colors[4], layout.findViewById(R.id.cardview2) as CardView, callback, playerIndex, context))
            val column = ColorScoreCard( colors[5], layout.findViewById(R.id.cardview1) as CardView, callback, playerIndex, context)
            // The sixth color is visible only when the round reports isStartsFirst.
            column.cardView.visibility = if (isFirst) View.VISIBLE else View.GONE
            columns.add(column)
        } else {
            val column = ColorScoreCard( colors[5], layout.findViewById(R.id.cardview6) as CardView, callback, playerIndex, context)
            column.cardView.visibility = if (isFirst) View.VISIBLE else View.GONE
            columns.add(column)
            columns.add(ColorScoreCard( colors[0], layout.findViewById(R.id.cardview1) as CardView, callback, playerIndex, context))
            columns.add(ColorScoreCard( colors[1], layout.findViewById(R.id.cardview2) as CardView, callback, playerIndex, context))
            columns.add(ColorScoreCard( colors[2], layout.findViewById(R.id.cardview3) as CardView, callback, playerIndex, context))
            columns.add(ColorScoreCard( colors[3], layout.findViewById(R.id.cardview4) as CardView, callback, playerIndex, context))
            columns.add(ColorScoreCard( colors[4], layout.findViewById(R.id.cardview5) as CardView, callback, playerIndex, context))
        }

        return layout
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            callback = context as ColumnListener?
        } catch (e: ClassCastException) {
            // Reached only for a non-null context that does not implement ColumnListener. A null
            // context casts to null without throwing.
            throw ClassCastException(context!!.toString() + " must implement ColumnListener ")
        }
    }

    /**
     * Only columns whose color matches get updateSummary, and an unmatched color changes nothing.
     */
    fun refreshColumn(color: CardColor) {
        val round = callback!!.round

        for (column in columns) {
            if (column.color == color)
                column.updateSummary(round)
        }
    }

    /**
     * Passes data with the current round to refreshValue on the matching column only.
     */
    fun updateColumn(color: CardColor, data: Int) {
        val round = callback!!.round

        for (column in columns) {
            if (column.color == color) {
                column.refreshValue(round, data)
            }
        }
    }

    fun setRoundVisibility(round: Round) {
        for (column in columns) {
            // GREY and PURPLE sit at index 5 of colorsV1 and colorsV2, so this toggles the sixth
            // column under either pattern.
            if (column.color == CardColor.GREY || column.color == CardColor.PURPLE)
                column.cardView.visibility = if (round.isStartsFirst) View.VISIBLE else View.GONE
        }
        // The refresh uses the listener's round, not the round passed in.
        updateColumns()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The fragment must be given an arguments Bundle, and getInt yields 0 when "player" is
        // absent.
        playerIndex = args!!.getInt("player")
    }

    fun clearCache() {
        cache?.clear()
    }

    /**
     * Needs the fragment's root view to be a LinearLayout. Children A, B, C come back as C, B, A,
     * and the columns list keeps its order because it holds the cards themselves.
     */
    fun reverseChildViews() {
        val group = this.view as LinearLayout?

        val views:MutableList<View> = arrayListOf<View>()

        val childCount = group!!.childCount
        for (i in 0..(childCount-1)) {
            views.add(group.getChildAt(i))
        }
        group.removeAllViews()
        var count = views.size

        // Add views in backward order
        while (--count >= 0) {
            group.addView(views.get(count))
        }
    }

    companion object {
        private val colorsV1 = arrayOf(CardColor.YELLOW, CardColor.BLUE, CardColor.WHITE, CardColor.GREEN, CardColor.RED, CardColor.GREY)
        private val colorsV2 = arrayOf(CardColor.YELLOW, CardColor.WHITE, CardColor.BLUE, CardColor.GREEN, CardColor.RED, CardColor.PURPLE)
    }
}
