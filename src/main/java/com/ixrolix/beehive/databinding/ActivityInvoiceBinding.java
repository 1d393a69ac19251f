/*
 * Binds the invoice layout to an InvoiceViewModel. The layout has a RecyclerView of
 * ItemInvoiceViewModel rows, a select-all row with a checkbox, a total text and a next button. The
 * view model supplies the button's click command and enabled state. Four observables are
 * registered in local slots 0 to 3 (isSelectedAll, totalInfo, mItemViewModels, isNextEnable), and
 * each owns one dirty bit from 0x1 to 0x8. setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings clears the bits under the lock, re-reads a value only when its own bit or one of
 * the 0x30 bits is set, and then writes just the matching views. The linear layout manager is
 * applied only on a full invalidation.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel;

public class ActivityInvoiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only total has an id without a binding expression, so it takes slot 6. Slots 0 to 5 are
        // bound views.
        sViewsWithIds.put(R.id.total, 6);
    }

    @NonNull
    public final RecyclerView list;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final CheckBox mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final Button mboundView5;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private InvoiceViewModel mViewModel;
    @NonNull
    public final LinearLayout total;

    public ActivityInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable local slots, one for each observed view-model field.
        super(bindingComponent, root, 4);
        // Fills a 7-element array. The constructor then casts each slot to the view type the
        // layout declares there.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[1];
        // Bound views have their tags cleared once located.
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.total = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag is refused with a RuntimeException.
        if (!"layout/activity_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_invoice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInvoiceBinding)DataBindingUtil.<ActivityInvoiceBinding>inflate(inflater, R.layout.activity_invoice, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20. Every mask in executeBindings contains 0x20 (0x3f, 0x30, 0x31, 0x32,
                // 0x34, 0x38 and 0x20 alone), so all values are re-read and the layout manager is
                // set again.
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public InvoiceViewModel getViewModel() {
        return mViewModel;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the viewModel variable. Other ids return false and change nothing.
        if (7 == variableId) {
            setViewModel((InvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InvoiceViewModel ViewModel) {
        // Bit 0x10 is in every mask except the lone 0x20 test. A new view model therefore
        // refreshes all values, commands and the adapter, but does not reset the layout manager.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids 0 to 3 match the slots passed to updateRegistration in executeBindings.
            // Any other id returns false.
            case 0 :
                return onChangeViewModelIsSelectedAll((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTotalInfo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMItemViewModels((ObservableList<ItemInvoiceViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNextEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelectedAll(ObservableBoolean ViewModelIsSelectedAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalInfo(ObservableField<String> ViewModelTotalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 on a fieldId 0 change. The next pass then calls setAdapter again with the current
     * list and item binding.
     */
    private boolean onChangeViewModelMItemViewModels(ObservableList<ItemInvoiceViewModel> ViewModelMItemViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextEnable(ObservableBoolean ViewModelIsNextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so changes that arrive during the pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSelectedAllGet = false;
        android.databinding.ObservableBoolean viewModelIsSelectedAll = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalInfo = null;
        java.lang.String viewModelTotalInfoGet = null;
        android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel> viewModelMItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel> viewModelItemView = null;
        boolean viewModelIsNextEnableGet = false;
        android.databinding.ObservableBoolean viewModelIsNextEnable = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelSelectAllCommand = null;
        com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel viewModel = mViewModel;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelNextCommand = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Both commands are read only when the view model was replaced or everything was
            // invalidated. A change to a single observable never re-reads them.
            if((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectAllCommand
                        viewModelSelectAllCommand = viewModel.getSelectAllCommand();
                        // read viewModel.nextCommand
                        viewModelNextCommand = viewModel.getNextCommand();
                    }
            }
            // For example, if only isSelectedAll changed, dirtyFlags is 0x1. That matches 0x31 but
            // none of 0x32, 0x34, 0x38, 0x30 or 0x20, so only the checkbox is written.
            if((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSelectedAll
                        viewModelIsSelectedAll = viewModel.isSelectedAll();
                    }
                    // Re-points slot 0 at the current isSelectedAll so its later changes arrive as
                    // local id 0.
                    updateRegistration(0, viewModelIsSelectedAll);


                    // If the observable or the view model is null, the value stays false and the
                    // checkbox is shown unchecked.
                    if (viewModelIsSelectedAll != null) {
                        // read viewModel.isSelectedAll.get()
                        viewModelIsSelectedAllGet = viewModelIsSelectedAll.get();
                    }
            }
            if((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalInfo
                        viewModelTotalInfo = viewModel.getTotalInfo();
                    }
                    updateRegistration(1, viewModelTotalInfo);


                    // If the observable or the view model is null, the total text is set to null.
                    if (viewModelTotalInfo != null) {
                        // read viewModel.totalInfo.get()
                        viewModelTotalInfoGet = viewModelTotalInfo.get();
                    }
            }
            // The list and its item binding are read together because setAdapter needs both.
            // Either one changing, through 0x4 or 0x30, re-reads the pair.
            if((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mItemViewModels
                        viewModelMItemViewModels = viewModel.getMItemViewModels();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Registering the list in slot 2 routes its change notifications to
                    // onChangeViewModelMItemViewModels.
                    updateRegistration(2, viewModelMItemViewModels);
            }
            if((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNextEnable
                        viewModelIsNextEnable = viewModel.isNextEnable();
                    }
                    updateRegistration(3, viewModelIsNextEnable);


                    // Without a view model or observable, the value stays false, which leaves the
                    // next button disabled.
                    if (viewModelIsNextEnable != null) {
                        // read viewModel.isNextEnable.get()
                        viewModelIsNextEnableGet = viewModelIsNextEnable.get();
                    }
            }
        }
        // The layout manager depends on no view-model value, so it is set only when all bits are
        // invalidated.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Builds an item binding from the view model's itemView and pairs it with the item
            // list. The three trailing nulls pass no custom adapter, item ids or view-holder
            // factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel>toItemBinding(viewModelItemView), viewModelMItemViewModels, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // mboundView2 is the select-all row and mboundView5 is the next button. Both clicks
            // depend only on the 0x30 bits, so they are bound together.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSelectAllCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelNextCommand);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only writes the checkbox state from isSelectedAll. Nothing here writes user toggles
            // back to the view model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelIsSelectedAllGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTotalInfoGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Uses the value read under mask 0x38, so the button's enabled state follows
            // isNextEnable.
            this.mboundView5.setEnabled(viewModelIsNextEnableGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelectedAll
        flag 1 (0x2L): viewModel.totalInfo
        flag 2 (0x4L): viewModel.mItemViewModels
        flag 3 (0x8L): viewModel.isNextEnable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
