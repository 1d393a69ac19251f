package com.ixrolix.beehive.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the content above the soft keyboard where adjustResize does not (full-screen or
 * transparent-status-bar windows): the content's height follows the visible window area.
 */
public class FitUtil {

    /**
     * Call after setContentView, because the content's first child must already exist.
     */
    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at 0, so the first layout pass always applies the height.
            private int previousVisible;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                // r.bottom is the bottom edge of the visible frame. It moves up when the keyboard
                // opens.
                int visible = r.bottom;
                // requestLayout starts another global layout. Returning when nothing changed keeps
                // that from looping.
                if (visible == previousVisible) {
                    return;
                }
                previousVisible = visible;
                // E.g. full 1920 and visible 1100: the gap of 820 is over 480, so the content is
                // 1100 tall.
                int full = child.getRootView().getHeight();
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // A keyboard covers more than a quarter of the screen; smaller gaps are system bars.
                lp.height = full - visible > full / 4 ? visible : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
            }
        });
    }
}
