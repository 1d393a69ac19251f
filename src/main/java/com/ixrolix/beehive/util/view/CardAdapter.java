/*
 * Exposes each card's view by position, its base elevation and the card count.
 */
package com.ixrolix.beehive.util.view;

import android.view.View;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    View getCardViewAt(int position);

    int getCount();
}
