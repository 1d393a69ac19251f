/*
 * Holds direct references to the tab host layout's views for callers, with no view-model variable
 * and nothing to bind: executeBindings only clears the dirty flags. Eight child views are located
 * through sViewsWithIds, which maps their resource ids to fixed slots in the array mapBindings
 * returns, and the root sits at slot 0. The static inflate and bind factories create instances
 * after checking the root's layout tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;

public class MainTabhostBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_go, 1);
        sViewsWithIds.put(com.qirui.chuxing.R.id.go, 2);
        sViewsWithIds.put(R.id.share, 3);
        sViewsWithIds.put(R.id.rl_charging, 4);
        sViewsWithIds.put(com.qirui.chuxing.R.id.charging, 5);
        sViewsWithIds.put(R.id.rl_parking, 6);
        sViewsWithIds.put(com.qirui.chuxing.R.id.tv_parking, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    @NonNull
    public final TextView charging;
    @NonNull
    public final TextView go;
    @NonNull
    public final ImageView line;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlCharging;
    @NonNull
    public final RelativeLayout rlGo;
    @NonNull
    public final RelativeLayout rlParking;
    @NonNull
    public final TextView share;
    @NonNull
    public final TextView tvParking;

    private long mDirtyFlags = -1L;

    public MainTabhostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so no listener is ever registered and onFieldChange has nothing
        // to route.
        super(bindingComponent, root, 0);
        // 9 covers the root at index 0 plus the eight id-mapped views at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.charging = (TextView) bindings[5];
        this.go = (TextView) bindings[2];
        this.line = (ImageView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; setTag is not called on the other views.
        this.mboundView0.setTag(null);
        this.rlCharging = (RelativeLayout) bindings[4];
        this.rlGo = (RelativeLayout) bindings[1];
        this.rlParking = (RelativeLayout) bindings[6];
        this.share = (TextView) bindings[3];
        this.tvParking = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1 so hasPendingBindings reports true until the next executeBindings clears it; no
     * view changes as a result.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero slots no field change can arrive, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the pass's only effect.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MainTabhostBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTabhostBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainTabhostBinding) DataBindingUtil.<MainTabhostBinding>inflate(inflater, com.ixrolix.beehive.R.layout.main_tabhost, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainTabhostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTabhostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the layout tag check below still
        // applies.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.main_tabhost, null, false), bindingComponent);
    }

    @NonNull
    public static MainTabhostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTabhostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws before the
        // constructor casts the mapped views.
        if (!"layout/main_tabhost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTabhostBinding(bindingComponent, view);
    }
}
