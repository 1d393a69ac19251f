/*
 * Connects a DepositDetailViewModel to the activity_deposit_detail layout. Its observable list of
 * ItemBalanceDetailViewModel rows and their ItemBinding drive a RecyclerView through the
 * bindingcollectionadapter2 library. A new view model, or a change reported on the registered
 * list, puts a bit in mDirtyFlags and queues a rebind. executeBindings takes and clears the bits
 * under the object lock, re-registers the current list and hands it and the item binding to
 * setAdapter, while the layout manager is set only on a full rebind. The schedules LinearLayout is
 * looked up by id and exposed with no binding, and bind checks the root's layout tag before
 * building the binding.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.ItemBalanceDetailViewModel;
import com.ixrolix.beehive.viewModel.main.personal.DepositDetailViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds activity_deposit_detail: the list shows viewModel.mItemViewModels through viewModel.itemView
 * (item_balance_detail rows); schedules takes the item_scheduler rows the activity adds.
 */
public class ActivityDepositDetailBinding extends ViewDataBinding {
    /**
     * There are no included layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps schedules to slot 2; slots 0 and 1 are the tag-mapped root and list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedules, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout schedules;
    // variables
    @Nullable
    private DepositDetailViewModel mViewModel;

    public ActivityDepositDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: 0 mItemViewModels.
        super(bindingComponent, root, 1);
        // Three slots: the root, the list and schedules.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        // schedules was found by id, so it keeps its own tag; only the tag-mapped views are
        // cleared.
        this.schedules = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces every pending bit with the full-rebind bit, which is the
                // one bit that also sets the layout manager.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 7 is the only accepted id; other ids return false and leave the binding unchanged.
        if (7 == variableId) {
            setViewModel((DepositDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DepositDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, and the 0x7 mask in executeBindings then re-reads
            // both the list and the item binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public DepositDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered in executeBindings, and no other slot exists.
                return onChangeViewModelMItemViewModels((ObservableList<ItemBalanceDetailViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMItemViewModels(ObservableList<ItemBalanceDetailViewModel> ViewModelMItemViewModels, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true makes the base class queue a rebind, while
        // false leaves the binding alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and then clears the flags under the lock, so a bit set while the
            // views update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<ItemBalanceDetailViewModel> viewModelMItemViewModels = null;
        ItemBinding<ItemBalanceDetailViewModel> viewModelItemView = null;
        DepositDetailViewModel viewModel = mViewModel;

        // With a null view model, both values stay null and are still passed on below.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.mItemViewModels
                viewModelMItemViewModels = viewModel.getMItemViewModels();
                // read viewModel.itemView
                viewModelItemView = viewModel.getItemView();
            }
            // Observes the current list; passing null drops the listener from any earlier list.
            updateRegistration(0, viewModelMItemViewModels);
        }
        // Example: after a list change the flags are 0x1, and 0x1 & 0x4 is 0, so the layout
        // manager is not set again. Only invalidateAll, including the one in the constructor, sets
        // it.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter setter gets the current item binding and list on every dirty pass. The
            // trailing nulls leave the adapter, item ids and view-holder factory to the library.
            BindingRecyclerViewAdapters.setAdapter(this.list, viewModelItemView, viewModelMItemViewModels, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDepositDetailBinding>inflate(inflater, R.layout.activity_deposit_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.activity_deposit_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDepositDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDepositDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from another layout fails here, with its tag in the message.
        if (!"layout/activity_deposit_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDepositDetailBinding(bindingComponent, view);
    }
}
