package com.selnotec.assistant.lostcities;

import com.selnotec.lostcities.scorer.R;

/**
 * Row action of the About screen: opens the page at about_bgg_url.
 */
class BggClickAction implements Runnable {

    final AboutActivity activity;

    BggClickAction(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(activity.buildViewIntent(activity.getString(R.string.about_bgg_url)));
    }
}
