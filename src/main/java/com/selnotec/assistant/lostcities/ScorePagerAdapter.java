/*
 * Supplies exactly two PlayerMatFragment pages, one per player index, and tells each page its
 * index through a "player" argument.
 */
package com.selnotec.assistant.lostcities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

class ScorePagerAdapter extends FragmentPagerAdapter {

    ScorePagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(final int position) {
        final PlayerMatFragment fragment = new PlayerMatFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("player", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    PlayerMatFragment pageAt(final ViewPager viewPager, final int playerIndex) {
        // instantiateItem reuses the fragment the FragmentManager already holds for that position,
        // or else builds one via getItem.
        return (PlayerMatFragment) instantiateItem(viewPager, playerIndex);
    }
}
