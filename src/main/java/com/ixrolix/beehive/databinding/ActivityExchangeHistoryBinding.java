/*
 * Connects the exchange-history screen's RecyclerView to an ExchangeHistoryViewModel's item list
 * and item binding. setViewModel, changes to the observed list and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads the view model and hands the list
 * and item binding to the bindingcollectionadapter2 helpers. One observable, the items list, is
 * watched through listener slot 0. Instances come from the static inflate and bind methods, and
 * bind accepts only a root tagged for this layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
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
import com.ixrolix.beehive.viewModel.main.personal.ExchangeHistoryViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityExchangeHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    /**
     * Bits of pending work: 0x1 items list changed, 0x2 new view model, 0x4 full refresh from
     * invalidateAll; zero means nothing is left to rebind.
     */
    private long mDirtyFlags;
    @Nullable
    private ExchangeHistoryViewModel mViewModel;

    public ActivityExchangeHistoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One listener slot, for the items list under local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Both views are found by their binding tags, since sViewsWithIds is null: slot 0 is the
        // root layout and slot 1 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, ActivityExchangeHistoryBinding.sIncludes, ActivityExchangeHistoryBinding.sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops other pending bits, which loses nothing, because 0x4 passes both
            // masks in executeBindings and also installs the layout manager.
            this.mDirtyFlags = 4L;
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
        // Accepts only variable id 7; other ids return false and change nothing.
        if (7 == variableId) {
            this.setViewModel((ExchangeHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelItems((ObservableArrayList) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelItems(final ObservableArrayList<ItemExchangeHistoryViewModel> items, final int fieldId) {
        // Only field id 0 marks the list dirty; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public void setViewModel(@Nullable final ExchangeHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 7 changed before scheduling the rebind.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ExchangeHistoryViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        ItemBinding<ItemExchangeHistoryViewModel> itemBinding = null;
        ObservableArrayList<ItemExchangeHistoryViewModel> items = null;
        // Take and clear the bits under the lock, so a change made during this pass schedules a
        // new one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ExchangeHistoryViewModel viewModel = this.mViewModel;
        // Any of the three bits re-reads both values. With a null view model both stay null, and
        // that null is what gets registered and passed to the adapter.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if (viewModel != null) {
                itemBinding = viewModel.getItemBinding();
                items = viewModel.getItems();
            }
            this.updateRegistration(0, items);
        }
        // The linear layout manager is installed only on bit 0x4, which invalidateAll sets (also
        // from the constructor), so list changes and new view models do not replace it.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Runs for bit 0x1, 0x2 or 0x4. Example: adding an item fires slot 0 and sets 0x1; 0x1
            // & 0x7 is nonzero, so the adapter call is repeated with the same list, while 0x1 &
            // 0x4 is zero, so the layout manager stays.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, itemBinding, items, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static ActivityExchangeHistoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeHistoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding; attachToRoot
        // decides whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_exchange_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityExchangeHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeHistoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and routed through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_exchange_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityExchangeHistoryBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeHistoryBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_exchange_history_0 is accepted; anything else throws
        // a RuntimeException that names the tag it found.
        if (!"layout/activity_exchange_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExchangeHistoryBinding(bindingComponent, view);
    }
}
