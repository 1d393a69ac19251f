/*
 * Converts dp to pixels and reads screen and status-bar sizes from the context's resources and
 * display metrics.
 */
package com.ixrolix.beehive.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds a positive result to the nearest pixel. For example, 3
        // dp at density 1.5 is 4.5 and becomes 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarH(Context context) {
        // The status bar height is looked up by name among the platform dimens. It is 0 when no
        // such resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Half the screen diagonal in pixels: the radius of a circle around the screen centre that covers the screen. */
    public static int getScreenR(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) Math.ceil(Math.hypot(dm.widthPixels, dm.heightPixels) / 2);
    }
}
