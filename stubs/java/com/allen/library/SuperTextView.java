// Stand-in for Allen's SuperTextView (not served by Maven Central): a row with a left icon and text, a centre text, right texts (top/middle/bottom), and a checkbox or switch made on first use.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView centerText;
    private final TextView rightTopText;
    private final TextView rightText;
    private final TextView rightBottomText;
    private CheckBox checkBox;
    private Switch switchView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        setPadding(pad, 0, pad, 0);

        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(10);
        addView(leftIcon, iconParams);

        leftText = new TextView(context);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only android:text is read from the layout, and it becomes the left text; the library's
        // SuperTextView takes its texts, icons and checkbox or switch from its own s-prefixed
        // attributes, which this stub ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});   // the layout's label
        leftText.setText(a.getText(0));
        a.recycle();

        centerText = new TextView(context);
        centerText.setGravity(Gravity.CENTER);
        addView(centerText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        right.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightTopText = rightLine(right);
        rightText = rightLine(right);
        rightBottomText = rightLine(right);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView rightLine(LinearLayout column) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.END);
        text.setVisibility(GONE);
        column.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setLeftIcon(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        leftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setLeftString(CharSequence text) {
        leftText.setText(text);
    }

    public void setCenterString(CharSequence text) {
        centerText.setText(text);
    }

    public void setRightString(CharSequence text) {
        show(rightText, text);
    }

    public void setRightTopString(CharSequence text) {
        show(rightTopText, text);
    }

    public void setRightBottomString(CharSequence text) {
        show(rightBottomText, text);
    }

    /** The checkbox at the end of the row (added the first time it is asked for). */
    public CheckBox getCheckBox() {
        if (checkBox == null) {
            checkBox = new CheckBox(getContext());
            addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return checkBox;
    }

    public void setCbChecked(boolean checked) {
        getCheckBox().setChecked(checked);
    }

    private Switch getSwitch() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return switchView;
    }

    public void setSwitchIsChecked(boolean checked) {
        getSwitch().setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        getSwitch().setOnCheckedChangeListener(listener);
    }
}
