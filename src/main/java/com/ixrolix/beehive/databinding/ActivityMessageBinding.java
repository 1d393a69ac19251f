/*
 * Connects the activity_message layout to a MessageViewModel. It drives the refresh spinner, fills
 * the item list with its adapter and load-more hook, and puts click commands on the message and
 * privateMessage text views. Setters and observable callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes those bits, reads just the view model parts they cover
 * and pushes them into the views. The item list and the refreshing flag are watched in slots 0 and
 * 1, so a change to either rebinds without a new view model, and instances come from the static
 * inflate and bind methods.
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

public class ActivityMessageBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null, so mapBindings wires no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tabhost is located by its resource id, landing at index 5 of the bindings array;
        // indices 0 to 4 are filled by mapBindings from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabhost, 5);
    }
    // views
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout actSwipeSrl;
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.TextView privateMessage;
    @NonNull
    public final android.widget.RelativeLayout tabhost;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.MessageViewModel mViewModel;

    /**
     * The 2 passed up is the number of observable slots used by updateRegistration in
     * executeBindings; mapBindings fills a 6-element array whose indices the casts below depend
     * on.
     */
    public ActivityMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actSwipeSrl = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        // Each view found through its tag has that tag cleared once captured; tabhost, found by
        // id, is left as it is.
        this.actSwipeSrl.setTag(null);
        this.list = (android.support.v7.widget.RecyclerView) bindings[4];
        this.list.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message = (android.widget.TextView) bindings[1];
        this.message.setTag(null);
        this.privateMessage = (android.widget.TextView) bindings[2];
        this.privateMessage.setTag(null);
        this.tabhost = (android.widget.RelativeLayout) bindings[5];
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Replaces the all-ones field value with 0x8, which still hits every mask in
        // executeBindings, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x8 is enough: bit 3 sits in the masks 0xc, 0xd, 0xe and 0x8, so the
                // next pass re-reads every view model part and reattaches the layout manager.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, while some change is marked that executeBindings
            // has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this binding accepts; any other id returns false. An object of
        // the wrong type fails the cast with ClassCastException.
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.MessageViewModel viewModel) {
        // Assigned before the bit is set, so the pass queued below sees the new model; 0x4 reaches
        // masks 0xc, 0xd and 0xe but not 0x8, so the layout manager is kept.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.MessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the item list, 1 the refreshing
        // flag; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMItemViewModels((android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMItemViewModels(android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel> ViewModelMItemViewModels, int fieldId) {
        // Only field id 0 counts; bit 0 (0x1) hits mask 0xd alone, so just the adapter is rebound,
        // and true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(android.databinding.ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // Bit 1 (0x2) hits only mask 0xe, so a toggle of the flag re-reads isRefreshing and
        // updates the spinner and nothing else.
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
        // Copy and clear happen in one locked step so a change arriving mid-pass sets fresh bits
        // for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRefreshingGet = false;
        android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel> viewModelMItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel> viewModelMItemView = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Integer> viewModelLoadMoreCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelPrivateMessageCommand = null;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelOnRefreshCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelPublicMessageCommand = null;
        // Read once into a local so every branch works on the same model even if setViewModel runs
        // meanwhile.
        com.ixrolix.beehive.viewModel.main.personal.MessageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null model the four commands stay null and the adapters below receive
                // null.
                if (viewModel != null) {
                    // read viewModel.getLoadMoreCommand()
                    viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                    // read viewModel.getPrivateMessageCommand()
                    viewModelPrivateMessageCommand = viewModel.getPrivateMessageCommand();
                    // read viewModel.getOnRefreshCommand()
                    viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                    // read viewModel.getPublicMessageCommand()
                    viewModelPublicMessageCommand = viewModel.getPublicMessageCommand();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mItemViewModels
                    viewModelMItemViewModels = viewModel.getMItemViewModels();
                    // read viewModel.mItemView
                    viewModelMItemView = viewModel.getMItemView();
                }
                // Swaps the watched list in slot 0, dropping the listener on the previous list; a
                // null list leaves the slot unwatched.
                updateRegistration(0, viewModelMItemViewModels);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshing()
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                updateRegistration(1, viewModelIsRefreshing);


                // Without a model or flag, viewModelIsRefreshingGet stays false and the spinner is
                // turned off.
                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing().get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
            }
        }
        // Example: setViewModel sets 0x4, and 0x4 & 0xc is 0x4, so all four command bindings
        // rerun; a list-only change (0x1) skips this block.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.actSwipeSrl, viewModelOnRefreshCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.list, viewModelLoadMoreCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.message, viewModelPublicMessageCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.privateMessage, viewModelPrivateMessageCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.actSwipeSrl.setRefreshing(viewModelIsRefreshingGet);
        }
        // Only bit 3, set by invalidateAll, reaches here, so ordinary updates keep the existing
        // linear layout manager.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Item binding and list come from the same snapshot; the nulls leave the adapter, item
            // ids and view holder factory to the library's own defaults.
            BindingRecyclerViewAdapters.setAdapter(this.list, viewModelMItemView, viewModelMItemViewModels, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the given parent, so its layout params apply, and casts the binding
        // DataBindingUtil returns.
        return (ActivityMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then routed through bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the activity_message layout tag; any other view, untagged ones
        // included, throws RuntimeException before construction.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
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
