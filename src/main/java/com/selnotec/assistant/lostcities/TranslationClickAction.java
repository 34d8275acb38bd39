package com.selnotec.assistant.lostcities;

import com.selnotec.lostcities.scorer.R;

/**
 * Row action of the About screen: opens the page at about_translation_url.
 */
class TranslationClickAction implements Runnable {

    final AboutActivity activity;

    TranslationClickAction(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(activity.buildViewIntent(activity.getString(R.string.about_translation_url)));
    }
}
