/*
 * Binds the promotion layout's RecyclerView to a PromotionViewModel. The model's ObservableList of
 * ItemPromotionViewModel and its ItemBinding are handed to the bindingcollectionadapter2 helpers,
 * which set up the list adapter. Setting the view model, a change to the observed list and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the object's lock and acts on them. Bit 1 marks a list change, 2 a new
 * view model and 4 a full invalidation, and only bit 4 sets the linear layout manager. Instances
 * come from the static inflate and bind methods, which end in the constructor.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.ItemPromotionViewModel;
import com.ixrolix.beehive.viewModel.main.PromotionViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityPromotionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final RecyclerView actList;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private PromotionViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityPromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: local id 0, which executeBindings registers to the view model's
        // item list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.actList = (RecyclerView) bindings[1];
        this.actList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks that executeBindings tests, 0x7 and 0x4, so a full
            // invalidation redoes both the layout manager and the adapter.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setViewModel((PromotionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PromotionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 hits mask 0x7 but not 0x4, so the list and item binding are re-read and the
            // adapter is reset while the layout manager is kept.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public PromotionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the item list and no other slot is registered, so every other id
                // returns false.
                return onChangeViewModelMItemViewModels((ObservableList<ItemPromotionViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMItemViewModels(ObservableList<ItemPromotionViewModel> ViewModelMItemViewModels, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a change that arrives mid-pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<ItemPromotionViewModel> viewModelMItemViewModels = null;
        ItemBinding<ItemPromotionViewModel> viewModelItemView = null;
        PromotionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // Without a view model both the list and the item binding stay null, and null is what
            // reaches updateRegistration and setAdapter.
            if (viewModel != null) {
                // read ViewModel.mItemViewModels
                viewModelMItemViewModels = viewModel.getMItemViewModels();
                // read ViewModel.itemView
                viewModelItemView = viewModel.getItemView();
            }
            // Re-points slot 0 at the list now in use so that its changes come back through
            // onFieldChange as bit 1.
            updateRegistration(0, viewModelMItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only bit 4 reaches this, so the linear layout manager is applied on the first pass
            // and after invalidateAll, not after a list change or a new view model.
            BindingRecyclerViewAdapters.setLayoutManager(this.actList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after the list fires a change, dirtyFlags is 1. Since 1 & 0x7 is 1, the
            // adapter is set again with the current item binding and list, while 1 & 0x4 is 0, so
            // the layout manager is untouched. No custom adapter, item ids or view holder factory
            // is passed.
            BindingRecyclerViewAdapters.setAdapter(this.actList, viewModelItemView, viewModelMItemViewModels, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPromotionBinding>inflate(inflater, R.layout.activity_promotion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view directly.
        return bind(inflater.inflate(R.layout.activity_promotion, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found unless the view carries this layout's
        // marker tag; a null tag fails too.
        if (!"layout/activity_promotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPromotionBinding(bindingComponent, view);
    }

}
