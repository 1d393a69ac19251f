/*
 * A Dialog with no title whose only content is a padded dark rounded box holding a spinner and a
 * message line. The message stays hidden until setMessage gets non-empty text, and hides again for
 * null or empty text. darkBox is shared with ToastDialog, so both dialogs look alike.
 */
package com.ixrolix.beehive.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrolix.beehive.util.DensityUtil;

/**
 * A spinner with an optional message below it.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Activity activity) {
        super(activity);
        // requestWindowFeature must be called before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DensityUtil.dip2px(activity, 16f);
        LinearLayout box = darkBox(activity, pad);
        box.addView(new ProgressBar(activity));
        messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        // The message sits half the padding below the spinner.
        messageView.setPadding(0, pad / 2, 0, 0);
        messageView.setVisibility(View.GONE);
        box.addView(messageView);
        setContentView(box);
        // Clearing the window background leaves only the rounded box visible, without the dialog's
        // default frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void start() {
        show();
    }

    /** The dark rounded box that the loading and toast dialogs show their content in. */
    static LinearLayout darkBox(Activity activity, int pad) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // 0xCC000000 is black with alpha 0xCC, 204 of 255, about 80% opaque.
        bg.setColor(0xCC000000);
        // The corner radius is half the padding.
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        return box;
    }
}
