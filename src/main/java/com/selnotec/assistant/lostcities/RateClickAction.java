package com.selnotec.assistant.lostcities;

/**
 * Row action of the About screen: opens the app's store page.
 */
class RateClickAction implements Runnable {

    final AboutActivity activity;

    RateClickAction(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(activity.buildViewIntent("market://details?id=" + activity.getPackageName()));
    }
}
