package com.ixrolix.beehive.util.view;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Lets the settled card of a card pager stand out: while the pager scrolls, the card being left
 * and the card coming in are scaled (up to 1.1) and raised (up to MAX_ELEVATION_FACTOR times the
 * base elevation) by how much of the page each one fills. It reads the cards from the adapter it
 * was given, so only that adapter's cards change.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE_GAIN = 0.1f;

    private final CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mAdapter = adapter;
        // Registers itself for scroll callbacks. The cards change only from onPageScrolled.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void transformPage(View page, float position) {
        // The cards are changed in onPageScrolled, which knows both cards and the offset.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // E.g. position 2, offset 0.25: card 2 gets weight 0.75 (scale 1.075), card 3 weight 0.25
        // (scale 1.025).
        emphasize(position, 1 - positionOffset);
        emphasize(position + 1, positionOffset);
    }

    /** Scales and raises the card at position by weight, from 0 (plain) to 1 (settled). */
    private void emphasize(int position, float weight) {
        // On the last page there is no next card to weigh.
        if (position >= mAdapter.getCount()) {
            return;
        }
        View card = mAdapter.getCardViewAt(position);
        // The adapter may not have created the card view yet.
        if (card == null) {
            return;
        }
        float scale = 1 + SCALE_GAIN * weight;
        card.setScaleX(scale);
        card.setScaleY(scale);
        float base = mAdapter.getBaseElevation();
        // Elevation runs from the base at weight 0 to base × MAX_ELEVATION_FACTOR at weight 1.
        ViewCompat.setElevation(card, base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * weight);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
