/*
 * Connects the coupon screen layout to a CouponViewModel: it shows or hides a panel by isShowAdd,
 * enables and wires an activate button, forwards coupon-code edits to a command, and fills a
 * RecyclerView from the view model's item list. setViewModel and changes to three observables set
 * bits in mDirtyFlags (0x1 isShowAdd, 0x2 the item list, 0x4 isActivateEnable, 0x8 the view model,
 * 0x10 a full refresh). executeBindings copies and clears those bits under the lock, reads only
 * the values whose masks match and updates the matching views. The layout manager is set only on a
 * full refresh, which the constructor requests, so it is applied on the first pass. The bind
 * methods check the root view's tag before building the binding.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.CouponViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityCouponBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_coupon_hint, 5);
        sViewsWithIds.put(R.id.coupon_hint, 6);
    }

    @NonNull
    public final TextView activate;
    @NonNull
    public final TextView addCouponHint;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final EditText couponCode;
    @NonNull
    public final TextView couponHint;
    @NonNull
    public final RecyclerView couponList;
    /**
     * Stays null until setViewModel runs; with no view model the panel is GONE, activate is
     * disabled and the list gets a null item list.
     */
    @Nullable
    private CouponViewModel mViewModel;
    @NonNull
    private final ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldId values 0 to 2 in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3);
        // Seven views are collected: slots 0 to 4 are bound views and slots 5 and 6 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activate = (TextView) bindings[3];
        // Each bound view has its tag cleared after lookup; the two hint views found by id are not
        // touched.
        this.activate.setTag(null);
        this.addCouponHint = (TextView) bindings[5];
        this.couponCode = (EditText) bindings[2];
        this.couponCode.setTag(null);
        this.couponHint = (TextView) bindings[6];
        this.couponList = (RecyclerView) bindings[4];
        this.couponList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with only the full-refresh bit and schedules a first pass,
        // which is also the pass that installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, and it is the only bit that triggers
            // the layout-manager step.
            mDirtyFlags = 0x10L;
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
        // Only variable id 7 is accepted; any other id returns false and leaves the stored view
        // model unchanged.
        if (7 == variableId) {
            setViewModel((CouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 re-reads the commands, the list with its item binding and both booleans, but
            // it does not reset the layout manager, whose block checks 0x10 alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public CouponViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration in executeBindings; returning
        // true makes the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowAdd((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelMItemViewModels((ObservableList<ItemCouponViewModel>) object, fieldId);
            case 2:
                return onChangeViewModelIsActivateEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsShowAdd(ObservableBoolean ViewModelIsShowAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMItemViewModels(ObservableList<ItemCouponViewModel> ViewModelMItemViewModels, int fieldId) {
        // A change reported by the registered list arrives with fieldId 0 and sets 0x2, which
        // re-runs the adapter step.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsActivateEnable(ObservableBoolean ViewModelIsActivateEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowAddGet = false;
        android.databinding.ObservableBoolean viewModelIsShowAdd = null;
        int viewModelIsShowAddViewVISIBLEViewGONE = 0;
        android.databinding.ObservableList<ItemCouponViewModel> viewModelMItemViewModels = null;
        Command<java.lang.Void> viewModelActivateCommand = null;
        boolean viewModelIsActivateEnableGet = false;
        android.databinding.ObservableBoolean viewModelIsActivateEnable = null;
        OnItemBind<ItemCouponViewModel> viewModelI = null;
        Command<java.lang.String> viewModelActivateCodeChangeCommand = null;
        CouponViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so with nothing dirty the whole read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isShowAdd
                    viewModelIsShowAdd = viewModel.isShowAdd();
                }
                // Registering slot 0 replaces the listener left from an earlier view model, and a
                // null value drops it.
                updateRegistration(0, viewModelIsShowAdd);

                if (viewModelIsShowAdd != null) {
                    // read ViewModel.isShowAdd.get()
                    viewModelIsShowAddGet = viewModelIsShowAdd.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelIsShowAddGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read ViewModel.isShowAdd.get() ? View.VISIBLE : View.GONE
                viewModelIsShowAddViewVISIBLEViewGONE = ((viewModelIsShowAddGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // The item list and the item binding from getI are read together, so any change to
                // the list re-passes the item binding to the adapter as well.
                if (viewModel != null) {
                    // read ViewModel.mItemViewModels
                    viewModelMItemViewModels = viewModel.getMItemViewModels();
                    // read ViewModel.I
                    viewModelI = viewModel.getI();
                }
                // Slot 1 listens to the list itself, so inserts and removals in it reach
                // onFieldChange without a new view model.
                updateRegistration(1, viewModelMItemViewModels);
            }
            // The commands are not observable, so they are re-read only when the view model
            // changes or a full refresh is pending.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.activateCommand
                    viewModelActivateCommand = viewModel.getActivateCommand();
                    // read ViewModel.activateCodeChangeCommand
                    viewModelActivateCodeChangeCommand = viewModel.getActivateCodeChangeCommand();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isActivateEnable
                    viewModelIsActivateEnable = viewModel.isActivateEnable();
                }
                updateRegistration(2, viewModelIsActivateEnable);

                if (viewModelIsActivateEnable != null) {
                    // read ViewModel.isActivateEnable.get()
                    viewModelIsActivateEnableGet = viewModelIsActivateEnable.get();
                }
            }
        }
        // Example: if only isActivateEnable changed, dirtyFlags is 0x4; 0x4 & 0x1c is nonzero, so
        // activate is re-enabled or disabled, while 0x4 & 0x18 is zero and its click command stays
        // as it was.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.activate.setEnabled(viewModelIsActivateEnableGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.clickCommand(this.activate, viewModelActivateCommand);
            // Only the last command slot of the edit-text adapter is filled, with the code change
            // command; the first two are passed as null.
            com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.couponCode, (Command) null, (Command) null, viewModelActivateCodeChangeCommand);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set through invalidateAll, so a change to the view model or
            // to an observable never replaces the linear layout manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.couponList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The null adapter, item ids and view holder factory leave those choices to the
            // binding collection library.
            BindingRecyclerViewAdapters.setAdapter(this.couponList, BindingCollectionAdapters.toItemBinding(viewModelI), viewModelMItemViewModels, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: isShowAdd true gives View.VISIBLE and shows mboundView1; false, a null
            // field or a missing view model gives View.GONE, which also removes the panel from the
            // layout.
            this.mboundView1.setVisibility(viewModelIsShowAddViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the inflated layout to root when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityCouponBinding>inflate(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so no parent layout params are
        // applied.
        return bind(inflater.inflate(R.layout.activity_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCouponBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout, including a null tag, throws before any
        // view is looked up.
        if (!"layout/activity_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponBinding(bindingComponent, view);
    }
}
