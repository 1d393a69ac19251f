/*
 * Binds a MyItineraryViewModel to the activity_my_itinerary layout: a swipe-refresh spinner around
 * a list whose items, adapter and load-more command come from the model. Change notices only set
 * bits in mDirtyFlags. executeBindings takes them under a lock and reapplies just the groups they
 * cover. Slots 0 and 1 watch the item list and a Boolean refreshing field, so changes to either
 * rebind without a new model. The static inflate and bind methods create instances after checking
 * the root's layout tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityMyItineraryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, so no view is located by id; all three come from their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView actList;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout actSwipeSrl;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.MyItineraryViewModel mViewModel;

    public ActivityMyItineraryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots match the registrations in executeBindings; the array has 3
        // entries, root at 0, swipe layout at 1, list at 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.actList.setTag(null);
        this.actSwipeSrl = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.actSwipeSrl.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is forced through 0x8, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone reaches all masks, so the whole layout rebinds, layout manager
                // included.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any marked bit means work is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; other ids return false, and a wrong type fails the cast.
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.MyItineraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.MyItineraryViewModel viewModel) {
        // Stored before bit 2 (0x4) is set, so the queued pass reads the new model; 0x4 & 0x8 is
        // 0, so the layout manager is not reset.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.MyItineraryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list and slot 1 the Boolean field, matching updateRegistration;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMItemViewModels((android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItineraryItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMItemViewModels(android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItineraryItemViewModel> ViewModelMItemViewModels, int fieldId) {
        // Field id 0 alone marks bit 0, which only mask 0xd covers, so just the adapter is
        // rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        // Bit 1 (0x2) falls only in mask 0xe, so a change of the field updates the spinner alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed in one locked step so changes during the pass set new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsRefreshingGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Integer> viewModelOnLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ixrolix.beehive.viewModel.main.personal.ItineraryItemViewModel> viewModelItemView = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsRefreshing = null;
        android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItineraryItemViewModel> viewModelMItemViewModels = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelOnRefreshCommand = null;
        // One local read keeps all branches on a single model.
        com.ixrolix.beehive.viewModel.main.personal.MyItineraryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                // With no model both commands stay null and the adapters receive null.
                if (viewModel != null) {
                    // read viewModel.getOnLoadMoreCommand()
                    viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                    // read viewModel.getOnRefreshCommand()
                    viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mItemViewModels
                    viewModelMItemViewModels = viewModel.getMItemViewModels();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                }
                // Moves the slot 0 listener to the current list; null leaves the slot unwatched.
                updateRegistration(0, viewModelMItemViewModels);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshing()
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                updateRegistration(1, viewModelIsRefreshing);


                // The field holds a Boolean that may be null; safeUnbox then yields false, so a
                // missing model, field or value all hide the spinner.
                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing().get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }


                // read safeUnbox(viewModel.isRefreshing().get())
                androidDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGet);
            }
        }
        // Layout manager is set before the adapter here, and only on bit 3, so later updates keep
        // it.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.actList, LayoutManagers.linear());
        }
        // Example: a new model (0x4) gives 0x4 & 0xc = 0x4, so both commands are rebound; a list
        // change (0x1) skips this.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.actList, viewModelOnLoadMoreCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.actSwipeSrl, viewModelOnRefreshCommand);
        }
        // List and item binding come from the same snapshot; the nulls hand adapter, item ids and
        // holder factory to library defaults.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.actList, viewModelItemView, viewModelMItemViewModels, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Gets the unboxed value, never null.
            this.actSwipeSrl.setRefreshing(androidDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGet);
        }
    }

    @NonNull
    public static ActivityMyItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation uses the parent for layout params; the result is cast to this type.
        return (ActivityMyItineraryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_itinerary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyItineraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked through bind.
        return bind(inflater.inflate(R.layout.activity_my_itinerary, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyItineraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyItineraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the activity_my_itinerary layout tag throws RuntimeException instead of
        // being bound.
        if (!"layout/activity_my_itinerary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyItineraryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mItemViewModels
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
