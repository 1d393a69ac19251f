/*
 * Drives the points screen: one TextView shows an IntegralViewModel's total points and a
 * RecyclerView shows its item view models. Two observables are watched, the item list in listener
 * slot 0 and the total-points field in slot 1. Their changes, setViewModel and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings takes those bits and updates only
 * the text, the layout manager or the adapter that each bit affects. The static inflate and bind
 * methods create instances, and bind requires this layout's root tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.IntegralViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityIntegralBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * title, back and history have no bindings and are found by id into slots 3, 4 and 5, so their
     * tags are left as they were.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView history;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    public final TextView title;
    /**
     * Bits of pending work: 0x1 item list changed, 0x2 total points changed, 0x4 new view model,
     * 0x8 full refresh; zero means the views are current.
     */
    private long mDirtyFlags;
    @Nullable
    private IntegralViewModel mViewModel;

    public ActivityIntegralBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two listener slots, for local id 0 (item list) and local id 1 (total points).
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Six slots: 0 to 2 come from binding tags, 3 to 5 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, ActivityIntegralBinding.sIncludes, ActivityIntegralBinding.sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.history = (TextView) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.title = (TextView) bindings[3];
        this.setRootTag(root);
        // The first full pass fills the text, layout manager and adapter even before a view model
        // is set.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 3);
        ActivityIntegralBinding.sViewsWithIds.put(R.id.back, 4);
        ActivityIntegralBinding.sViewsWithIds.put(R.id.history, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone passes the 0xD, 0xE and 0x8 checks in executeBindings, so assigning it
            // covers all pending work.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; other ids return false.
        if (7 == variableId) {
            this.setViewModel((IntegralViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelItemViewModels((ObservableArrayList) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelTotalPoints((ObservableField) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelItemViewModels(final ObservableArrayList<ItemIntegralViewModel> itemViewModels, final int fieldId) {
        // Only field id 0 marks the list dirty; other ids return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelTotalPoints(final ObservableField<String> totalPoints, final int fieldId) {
        // Same rule for the points field: only field id 0 sets bit 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    public void setViewModel(@Nullable final IntegralViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 7 changed, then schedules executeBindings.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public IntegralViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        ItemBinding<ItemIntegralViewModel> itemBinding = null;
        String objectGetMboundView1TotalPoints = null;
        ObservableArrayList<ItemIntegralViewModel> itemViewModels = null;
        ObservableField<String> totalPoints = null;
        // Snapshot and clear under the lock, so a change made during this pass schedules a new
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final IntegralViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // 0xD covers the list (0x1), the view model (0x4) and full refresh (0x8); 0xE covers
            // total points (0x2) with the same two. Example: a points change gives 0x2, and 0x2 &
            // 0xD is 0, so the list and adapter are left alone and only the text is rewritten.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                if (viewModel != null) {
                    itemViewModels = viewModel.getItemViewModels();
                    itemBinding = viewModel.getItemBinding();
                }
                // Points slot 0 at the list just read, so its changes call onFieldChange; with no
                // view model the registered value is null.
                this.updateRegistration(0, itemViewModels);
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                if (viewModel != null) {
                    totalPoints = viewModel.getTotalPoints();
                }
                // Points slot 1 at the current points field; its value is read only when the field
                // itself is non-null.
                this.updateRegistration(1, totalPoints);
                if (totalPoints != null) {
                    objectGetMboundView1TotalPoints = totalPoints.get();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, objectGetMboundView1TotalPoints);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // Runs only on a full refresh, that is, the first pass from the constructor or a later
            // invalidateAll.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // Re-applied when the list changes or the view model is replaced, with null for the
            // optional adapter, item-id and view-holder-factory arguments.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, itemBinding, itemViewModels, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding; attachToRoot
        // decides whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_integral, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and routed through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_integral, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIntegralBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_integral_0 is accepted; anything else throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntegralBinding(bindingComponent, view);
    }
}
