// Stand-in for AigeStudio's WheelPicker (not served by Maven Central): a vertical wheel that draws its items, follows a drag and snaps to the item it stops on.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    /** Items drawn: the selected one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private boolean cyclic;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int selectedItemPosition;
    private OnItemSelectedListener listener;

    /** Scroll position in items: 2.0 means item 2 sits in the middle. */
    private float scroll;
    private float downY;
    private float downScroll;

    public WheelPicker(Context context, AttributeSet attrs) {
        // Only View's own layout attributes take effect in this stub, whereas the library's
        // WheelPicker also reads its wheel_ attributes, such as data, cyclic, text colours and
        // text size, from the layout.
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
        if (selectedItemPosition >= data.size()) {
            selectedItemPosition = 0;
        }
        scroll = selectedItemPosition;
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int px) {
        paint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = position;
        scroll = position;
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        int w = (int) width + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int middle = Math.round(scroll);
        float shift = (scroll - middle) * itemHeight;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = middle + i;
            if (cyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            paint.setColor(i == 0 ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(index)), centerX, centerY + i * itemHeight - shift + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downScroll = scroll;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scroll = limit(downScroll + (downY - event.getY()) / itemHeight());
                invalidate();
                return true;
            // A release snaps at once to the nearest item and stops, whereas the library's
            // WheelPicker keeps scrolling with the finger's velocity before it settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scroll = limit(downScroll + (downY - event.getY()) / itemHeight());
                int size = data.size();
                int position = ((Math.round(scroll) % size) + size) % size;
                scroll = position;
                invalidate();
                if (position != selectedItemPosition) {
                    selectedItemPosition = position;
                    if (listener != null) {
                        listener.onItemSelected(this, data.get(position), position);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float limit(float value) {
        return cyclic ? value : Math.max(0, Math.min(data.size() - 1, value));
    }
}
