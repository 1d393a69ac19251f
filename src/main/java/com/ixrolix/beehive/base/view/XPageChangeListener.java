/*
 * ViewPager listener in which only onPageScrolled acts. The line's offset comes from tabView's
 * current width divided by count, the number of tabs, so it follows width changes.
 */
package com.ixrolix.beehive.base.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Slides the tab underline along with the pager: one tab width per page.
 */
public class XPageChangeListener implements ViewPager.OnPageChangeListener {

    private final View tabView;
    private final View line;
    private final int count;

    public XPageChangeListener(View tabView, View line, Activity activity, int count) {
        this.tabView = tabView;
        this.line = line;
        this.count = count;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: a 900px tabView with count 3 gives 300px tabs; halfway from page 1 to page 2
        // (position 1, offset 0.5) puts the line at 450px.
        float tabWidth = (float) tabView.getWidth() / count;
        line.setTranslationX((position + positionOffset) * tabWidth);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
