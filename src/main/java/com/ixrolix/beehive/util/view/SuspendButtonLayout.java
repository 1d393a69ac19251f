/*
 * A FrameLayout that creates one ImageView button in code and pins it to the bottom-end corner.
 * Show and hide toggle the button's visibility, and clicks are forwarded to a replaceable
 * listener.
 */
package com.ixrolix.beehive.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A layout with one floating button in its bottom-end corner, drawn above the layout's other
 * children. A click on the button goes to the listener.
 */
public class SuspendButtonLayout extends FrameLayout {

    /**
     * Button side and margin in dp, converted with the display density in the constructor.
     */
    private static final int BUTTON_SIZE_DP = 56;
    private static final int BUTTON_MARGIN_DP = 16;

    private final ImageView mMainButton;
    private OnButtonClickListener mListener;

    public SuspendButtonLayout(Context context) {
        this(context, null);
    }

    public SuspendButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates. For example, 56 dp at density 1.33 is 74.48 and becomes 74 px.
        int size = (int) (BUTTON_SIZE_DP * density);
        int margin = (int) (BUTTON_MARGIN_DP * density);
        LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        // All four margins are set, but with bottom-end gravity only the bottom and end ones place
        // the button.
        params.setMargins(margin, margin, margin, margin);
        mMainButton = new ImageView(context);
        // The listener is read at click time, so one set later still gets clicks. With no listener
        // the click does nothing.
        mMainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickListener();
                }
            }
        });
        addView(mMainButton, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML are added after the button; keep the button on top of them.
        mMainButton.bringToFront();
    }

    /**
     * Shows drawable as the button image; passing null clears it.
     */
    public void setMainCloseImageResource(Drawable drawable) {
        mMainButton.setImageDrawable(drawable);
    }

    public void setButtonOnClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public void showSuspendButton() {
        mMainButton.setVisibility(VISIBLE);
    }

    public void hideSuspendButton() {
        mMainButton.setVisibility(GONE);
    }

    public interface OnButtonClickListener {
        void onClickListener();
    }
}
