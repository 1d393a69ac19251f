/*
 * Gives code direct access to the seven views of a package row and binds no data to them.
 * sViewsWithIds tells mapBindings which slot each view id goes to, and the constructor copies
 * those slots into the public fields. Nothing is observed, so executeBindings only clears the
 * dirty flag. The inflate and bind methods build it from item_package.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;

/**
 * Binds item_package: one package row. The rows are filled by ViewBindingAdapter.initPackages,
 * which finds the same views by id.
 * No variables or expressions; every view is found by id.
 */
public class ItemPackageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table maps each view id to a fixed slot, 1 to 7, in the array mapBindings returns.
        // Slot 0 is left for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.car_type, 2);
        sViewsWithIds.put(R.id.imgMarker, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.tv_location_logo, 5);
        sViewsWithIds.put(R.id.original_price, 6);
        sViewsWithIds.put(R.id.price, 7);
    }
    // views
    @NonNull
    public final TextView carType;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView imgMarker;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView tag;
    @NonNull
    public final TextView tvLocationLogo;

    public ItemPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots are reserved; this class never calls updateRegistration.
        super(bindingComponent, root, 0);
        // The array size of 8 covers slot 0 plus the seven slots from sViewsWithIds. Each cast
        // below reads the index that table assigned, for example R.id.price at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.carType = (TextView) bindings[2];
        this.img = (ImageView) bindings[1];
        this.imgMarker = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the views found by id keep their tags.
        this.mboundView0.setTag(null);
        this.originalPrice = (TextView) bindings[6];
        this.price = (TextView) bindings[7];
        this.tag = (TextView) bindings[4];
        this.tvLocationLogo = (TextView) bindings[5];
        setRootTag(root);
        // Sets the single flag 0x1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false only after executeBindings has run since the last invalidateAll.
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
        // With no slots, every localFieldId falls through to false, so no field change ever
        // schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flag is all this pass does. The views' contents are set by
            // whatever code holds the public fields.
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
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_package into root, attaching it only when attachToRoot is
        // true, and creates the binding.
        return DataBindingUtil.<ItemPackageBinding>inflate(inflater, R.layout.item_package, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_package, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_package_0"; any other view fails with
        // RuntimeException.
        if (!"layout/item_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPackageBinding(bindingComponent, view);
    }
}
