/*
 * A FrameLayout that inflates the common_title binding into itself and offers setters for the
 * title text, the left and right icons and the right text, plus click handlers. Each setter that
 * puts content on a side also makes that view visible, and nothing here hides them again. Click
 * handlers take a Kotlin Function0 and run it on each click of the left or right container.
 */
package com.ixrolix.beehive.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrolix.beehive.databinding.CommonTitleBinding;
import com.ixrolix.beehive.util.DensityUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The shared title bar (layout common_title): left button, centre title, right text or button.
 * Its own height is the layout's fixed height (48dp when the layout has none); the layout fills it.
 */
public class TitleBar extends FrameLayout {

    private final CommonTitleBinding binding;

    public TitleBar(Context context) {
        super(context);
        binding = CommonTitleBinding.inflate(LayoutInflater.from(context), this, true);
        // The inflated root's own height is read, then replaced with MATCH_PARENT so the inner
        // layout fills this frame; a root of 56dp makes the bar 56dp tall, while wrap_content,
        // match_parent (both negative) or 0 fall back to 48dp.
        ViewGroup.LayoutParams inner = binding.getRoot().getLayoutParams();
        int height = inner.height > 0 ? inner.height : DensityUtil.dip2px(context, 48f);
        inner.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // A parent that adds the bar with its own params replaces these; BaseActivity and
        // DatabindingFragment add it without params, so these are kept.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setTitle(String title) {
        binding.titleCenterText.setText(title);
    }

    public void setTitle(int resId) {
        binding.titleCenterText.setText(resId);
    }

    public void setLeftImage(int resId) {
        binding.titleLeftBtn.setImageResource(resId);
        binding.titleLeftBtn.setVisibility(View.VISIBLE);
    }

    public void setRightImage(int resId) {
        binding.titleRightBtn.setImageResource(resId);
        binding.titleRightBtn.setVisibility(View.VISIBLE);
    }

    public void setRightText(String text) {
        binding.titleRightText.setText(text);
        binding.titleRightText.setVisibility(View.VISIBLE);
    }

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    public void addBackEvent(Function0<Unit> event) {
        // Unlike addLeftEvent, this also shows the left container and the left button.
        binding.titleLeftContainer.setVisibility(View.VISIBLE);
        binding.titleLeftBtn.setVisibility(View.VISIBLE);
        onClick(binding.titleLeftContainer, event);
    }

    public void addLeftEvent(Function0<Unit> event) {
        onClick(binding.titleLeftContainer, event);
    }

    public void addRightEvent(Function0<Unit> event) {
        onClick(binding.titleRightContainer, event);
    }

    /**
     * setOnClickListener replaces any earlier listener on that view, so only the latest event
     * runs.
     */
    private static void onClick(View view, final Function0<Unit> event) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                event.invoke();
            }
        });
    }
}
