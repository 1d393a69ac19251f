/*
 * A no-title Dialog styled like a toast: the dark box from LoadingDialog with an optional icon
 * above centered white text, on a transparent window that does not dim the screen. error and
 * success set a system icon and return this for chaining, as in getToast(...).error().start().
 * start shows the dialog and posts a dismiss 1500 ms later on the main looper, and that pending
 * dismiss is removed when the window detaches.
 */
package com.ixrolix.beehive.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.util.DensityUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A short message shown like a toast (plain, success or error) that closes itself after a moment.
 */
public class ToastDialog extends Dialog {

    private static final long DURATION_MS = 1500;

    private final TextView textView;
    private final ImageView iconView;
    /**
     * Bound to the main looper, so dismissTask runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public ToastDialog(Activity activity, String message) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DensityUtil.dip2px(activity, 16f);
        LinearLayout box = LoadingDialog.darkBox(activity, pad);
        iconView = new ImageView(activity);
        iconView.setVisibility(View.GONE);
        box.addView(iconView);
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setText(message);
        box.addView(textView);
        setContentView(box);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dialogs dim what is behind them by default; clearing the flag keeps the screen undimmed,
        // as a toast would.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setText(String message) {
        textView.setText(message);
    }

    public ToastDialog error() {
        iconView.setImageResource(android.R.drawable.ic_dialog_alert);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    public ToastDialog success() {
        iconView.setImageResource(android.R.drawable.checkbox_on_background);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    public void start() {
        start(null);
    }

    /**
     * Shows the message; onDismiss (may be null) runs once it closes.
     */
    public void start(final Function0<Unit> onDismiss) {
        // Passing null clears a listener left from an earlier start, so an old callback does not
        // run again.
        setOnDismissListener(onDismiss == null ? null : new OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                onDismiss.invoke();
            }
        });
        show();
        // Removing first restarts the timer on a repeated start, so the dialog stays the full 1500
        // ms after the latest call.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, DURATION_MS);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending dismiss once the window is gone, so dismissTask does not run on a
        // detached dialog.
        handler.removeCallbacks(dismissTask);
    }
}
