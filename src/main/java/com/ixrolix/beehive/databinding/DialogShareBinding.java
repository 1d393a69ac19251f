/*
 * Gives typed access to the four share target views and the cancel view of the dialog_share
 * layout, so the dialog code can attach its own click handlers. Inflating or binding a root goes
 * through a tag check before the constructor runs. The constructor fills a six-slot array from the
 * tree and assigns each slot to a field. Nothing in the layout is bound to data, so the dirty-flag
 * methods handle only one invalidation bit.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;

/**
 * Binds dialog_share: the four share targets and the cancel button, all wired by showShare.
 * No variables or expressions; every view is found by id.
 */
public class DialogShareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the array built by mapBindings. The share views take
        // slots 1 to 4 and cancel takes slot 5, while the root keeps slot 0 through its layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_to_wechat_circle, 1);
        sViewsWithIds.put(R.id.share_to_wechat, 2);
        sViewsWithIds.put(R.id.share_to_qq, 3);
        sViewsWithIds.put(R.id.share_to_qzone, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }
    // views
    @NonNull
    public final TextView cancel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView shareToQq;
    @NonNull
    public final TextView shareToQzone;
    @NonNull
    public final TextView shareToWechat;
    @NonNull
    public final TextView shareToWechatCircle;

    public DialogShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single tree walk returns 6 slots. Each cast below assumes the view with that id is a
        // TextView, or a LinearLayout for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses its layout tag here, so running bind again on the same view throws.
        this.mboundView0.setTag(null);
        this.shareToQq = (TextView) bindings[3];
        this.shareToQzone = (TextView) bindings[4];
        this.shareToWechat = (TextView) bindings[2];
        this.shareToWechatCircle = (TextView) bindings[1];
        // Records this binding on the root so that the data binding library can later look it up
        // from the view.
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the single invalidate bit and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here. The rebind runs later through requestRebind, not
                // during this call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered in the constructor's super call, so this switch has
        // no cases to reach.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock, so a flag set concurrently by invalidateAll
            // survives until the next pass. No view is updated, because no view depends on data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when the app has not installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.dialog_share and constructs the binding registered for
        // that layout. With attachToRoot false, root supplies only layout parameters.
        return DataBindingUtil.<DialogShareBinding>inflate(inflater, R.layout.dialog_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the root gets no parent layout parameters. bind then validates
        // the result.
        return bind(inflater.inflate(R.layout.dialog_share, null, false), bindingComponent);
    }
    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of an unbound dialog_share inflation has this tag. Views from other
        // layouts, or ones already bound (their tag cleared), throw a RuntimeException.
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareBinding(bindingComponent, view);
    }
}
