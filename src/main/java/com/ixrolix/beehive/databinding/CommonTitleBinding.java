/*
 * Gives typed access to the views of a title bar layout: a RelativeLayout root with left, middle
 * and right containers holding buttons, a text and an image. There are no variables and no
 * observed fields, so setVariable, field-change callbacks and the bind pass update no view; the
 * pass only clears dirty flags. Callers obtain an instance through inflate or bind and then work
 * with the public view fields.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qirui.chuxing.R;

public class CommonTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every child view is located by id into slots 1 to 8; slot 0 holds the root, which is the
        // only tag-located view.
        sViewsWithIds.put(R.id.title_mid_container, 1);
        sViewsWithIds.put(com.ixrolix.beehive.R.id.title_center_text, 2);
        sViewsWithIds.put(com.ixrolix.beehive.R.id.title_center_img, 3);
        sViewsWithIds.put(com.ixrolix.beehive.R.id.title_left_container, 4);
        sViewsWithIds.put(com.ixrolix.beehive.R.id.title_left_btn, 5);
        sViewsWithIds.put(com.ixrolix.beehive.R.id.title_right_container, 6);
        sViewsWithIds.put(com.ixrolix.beehive.R.id.title_right_text, 7);
        sViewsWithIds.put(com.ixrolix.beehive.R.id.title_right_btn, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView titleCenterImg;
    @NonNull
    public final TextView titleCenterText;
    @NonNull
    public final ImageView titleLeftBtn;
    @NonNull
    public final RelativeLayout titleLeftContainer;
    @NonNull
    public final RelativeLayout titleMidContainer;
    @NonNull
    public final ImageView titleRightBtn;
    @NonNull
    public final RelativeLayout titleRightContainer;
    @NonNull
    public final TextView titleRightText;

    public CommonTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observable field slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleCenterImg = (ImageView) bindings[3];
        this.titleCenterText = (TextView) bindings[2];
        this.titleLeftBtn = (ImageView) bindings[5];
        this.titleLeftContainer = (RelativeLayout) bindings[4];
        this.titleMidContainer = (RelativeLayout) bindings[1];
        this.titleRightBtn = (ImageView) bindings[8];
        this.titleRightContainer = (RelativeLayout) bindings[6];
        this.titleRightText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single 0x1 flag, so a bind pass is pending even though that pass writes
                // no view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flag at least once after construction or
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and ignores the value, since this binding holds no
        // variable field.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local field ids, every change callback returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the pending flags; there is nothing to write, and hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the title layout, optionally attaching it to root.
        return DataBindingUtil.<CommonTitleBinding>inflate(inflater, com.ixrolix.beehive.R.layout.common_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates through bind.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.common_title, null, false), bindingComponent);
    }
    @NonNull
    public static CommonTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view's tag does not mark it as the root of this title layout, so
        // mismatched views never reach the constructor.
        if (!"layout/common_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTitleBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
