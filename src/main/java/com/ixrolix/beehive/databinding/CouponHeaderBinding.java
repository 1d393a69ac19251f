/*
 * Gives typed access to a coupon header layout: two hint texts, a code EditText and an activate
 * TextView inside a ConstraintLayout root. It accepts two variables, an ItemCouponViewModel and an
 * isShowAdd Boolean, through setVariable or their setters, which store the values and read them
 * back through getters. The bind pass takes and clears the dirty flags without writing to any
 * view.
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
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel;

public class CouponHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All four child views are found by id in slots 1 to 4; the root occupies slot 0.
        sViewsWithIds.put(R.id.add_coupon_hint, 1);
        sViewsWithIds.put(R.id.coupon_code, 2);
        sViewsWithIds.put(R.id.activate, 3);
        sViewsWithIds.put(R.id.coupon_hint, 4);
    }
    // views
    @NonNull
    public final TextView activate;
    @NonNull
    public final TextView addCouponHint;
    @NonNull
    public final EditText couponCode;
    @NonNull
    public final TextView couponHint;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private Boolean mIsShowAdd;
    @Nullable
    private ItemCouponViewModel mItemViewModel;

    public CouponHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observable field slots, so onFieldChange never receives a known id.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activate = (TextView) bindings[3];
        this.addCouponHint = (TextView) bindings[1];
        this.couponCode = (EditText) bindings[2];
        this.couponHint = (TextView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; the mapping below assigns 0x1 to itemViewModel
                // and 0x2 to isShowAdd.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 selects the item view model and id 4 the isShowAdd flag; a value of the wrong type
        // throws ClassCastException at the cast, and any other id returns false with nothing
        // stored.
        if (6 == variableId) {
            setItemViewModel((ItemCouponViewModel) variable);
        }
        else if (4 == variableId) {
            setIsShowAdd((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable ItemCouponViewModel ItemViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested, and null is
        // accepted.
        this.mItemViewModel = ItemViewModel;
    }
    @Nullable
    public ItemCouponViewModel getItemViewModel() {
        return mItemViewModel;
    }
    public void setIsShowAdd(@Nullable Boolean IsShowAdd) {
        // Stores the Boolean as given; null stays distinct from false for callers of getIsShowAdd.
        this.mIsShowAdd = IsShowAdd;
    }
    @Nullable
    public Boolean getIsShowAdd() {
        return mIsShowAdd;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots exist, so every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; the snapshot is not used further, so the pass only
        // empties the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the coupon header layout, optionally attaching it to root.
        return DataBindingUtil.<CouponHeaderBinding>inflate(inflater, R.layout.coupon_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.coupon_header, null, false), bindingComponent);
    }
    @NonNull
    public static CouponHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view's tag does not mark it as this layout's root, so the id lookups in
        // the constructor run only on a matching tree.
        if (!"layout/coupon_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponHeaderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): isShowAdd
        flag 2 (0x4L): null
    flag mapping end*/
}
