/*
 * Lists the seven card colors, each pairing a tint drawable with a text color resource that
 * ScoreHolder applies to score views.
 */
package com.selnotec.assistant.lostcities.display;

import com.selnotec.lostcities.scorer.R;

/**
 * ScoreSheet stores data by ordinal, so reordering these constants changes which saved entries
 * belong to which color.
 */
public enum CardColor {
    BLUE(R.drawable.blue_tint, R.drawable.blue_text_color),
    WHITE(R.drawable.white_tint, R.drawable.white_text_color),
    YELLOW(R.drawable.yellow_tint, R.drawable.yellow_text_color),
    GREEN(R.drawable.green_tint, R.drawable.green_text_color),
    RED(R.drawable.red_tint, R.drawable.red_text_color),
    GREY(R.drawable.grey_tint, R.drawable.grey_text_color),
    PURPLE(R.drawable.purple_tint, R.drawable.purple_text_color);

    private final int tintRes;
    private final int textColorRes;

    public int getTintRes() {
        return tintRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    CardColor(int tint, int textColor) {
        this.tintRes = tint;
        this.textColorRes = textColor;
    }
}
