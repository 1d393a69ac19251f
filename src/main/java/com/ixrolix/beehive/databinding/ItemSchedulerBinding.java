/*
 * Wraps the item_scheduler layout and exposes its check mark image, top and bottom lines, content
 * text and time text as fields that calling code sets directly. It declares no variables and no
 * expressions. Because of that, a binding pass only clears its single dirty flag and never changes
 * a view.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;

public class ItemSchedulerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All five child views have ids but no expressions; 1 to 5 are the slots mapBindings
        // places them in, with the root in slot 0.
        sViewsWithIds.put(R.id.ok, 1);
        sViewsWithIds.put(R.id.line_top, 2);
        sViewsWithIds.put(R.id.line_bottom, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.time, 5);
    }
    // views
    @NonNull
    public final TextView content;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineTop;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView ok;
    @NonNull
    public final TextView time;
    /**
     * Only bit 0x1, the full-refresh flag, is ever set after construction.
     */
    private long mDirtyFlags = -1L;

    public ItemSchedulerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so nothing is ever registered for change callbacks.
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[4];
        this.lineBottom = (View) bindings[3];
        this.lineTop = (View) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here; the id-only children are not touched.
        this.mboundView0.setTag(null);
        this.ok = (ImageView) bindings[1];
        this.time = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the one flag only makes hasPendingBindings report true until the next
                // pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no local id can arrive here and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass: with no expressions, nothing is written to the
        // views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSchedulerBinding>inflate(inflater, com.ixrolix.beehive.R.layout.item_scheduler, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied, and then binds the
        // resulting view.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.item_scheduler, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSchedulerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchedulerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose root tag is not this layout's marker.
        if (!"layout/item_scheduler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSchedulerBinding(bindingComponent, view);
            }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
