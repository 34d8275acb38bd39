/*
 * Base for views inside a ColorScoreCard. The constructor looks up a TextView by id in the card
 * view, styles it with the column color's tint and text color, and routes its clicks through
 * ColumnClickListener to the subclass's onScoreClicked.
 */
package com.selnotec.assistant.lostcities.display;

import android.animation.AnimatorInflater;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.selnotec.assistant.lostcities.ColorScoreCard;
import com.selnotec.lostcities.scorer.R;

public abstract class ScoreHolder {

    protected abstract void onScoreClicked();
    
    private final ColorScoreCard column;
    private TextView scoreView;

    public final ColorScoreCard getColumn() {
        return column;
    }

    public final TextView getScoreView() {
        return scoreView;
    }

    public ScoreHolder(final ColorScoreCard column, final int viewId) {
        this.column = column;
        // The id must exist in cardView, or scoreView is null and the styling steps fail.
        scoreView = this.column.cardView.findViewById(viewId);
        scoreView.setBackground(ContextCompat.getDrawable(column.context, column.color.getTintRes()));
        scoreView.setTextColor(ContextCompat.getColorStateList(column.context, column.color.getTextColorRes()));
        scoreView.setOnClickListener(new ColumnClickListener(this));
        // The raise animator is only loaded on API 22 and above, so older devices keep a static
        // view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            this.scoreView.setStateListAnimator(AnimatorInflater.loadStateListAnimator(column.context, R.animator.raise_tv));
    }
}
