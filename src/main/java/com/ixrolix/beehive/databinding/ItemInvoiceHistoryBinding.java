/*
 * Binds one invoice-history list item, a ConstraintLayout holding three TextViews, to an
 * ItemInvoiceHistoryViewModel. Changes arrive either through setItemViewModel or through callbacks
 * from the model's status, date and detail ObservableFields. Each change sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock, re-reads only the sources whose bits are set, re-registers the observed fields
 * and writes text and the click command to the views. The static inflate and bind methods create
 * instances, and bind first checks the root view's tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceHistoryViewModel;

public class ItemInvoiceHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mContainer;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;

    // variables
    @android.support.annotation.Nullable
    private ItemInvoiceHistoryViewModel mItemViewModel;

    /**
     * Holds one bit per source, as listed in the flag mapping at the end of the class; it starts
     * with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemInvoiceHistoryBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 3 is the number of locally observed fields, matching registration ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the root and collects 4 views, indexed 0 to 3 as assigned below; the
        // two null arguments mean there are no included layouts and no views that are found by id
        // alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        // Schedules the first full bind, so the views show the model's values once it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is flag 4, and every mask tested in executeBindings (0x1f, 0x19, 0x18, 0x1a,
            // 0x1c) contains it, so the next pass re-reads and rewrites everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false so the caller knows the
        // variable was not handled here.
        if (6 == variableId) {
            setItemViewModel((ItemInvoiceHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@android.support.annotation.Nullable ItemInvoiceHistoryViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in the masks for status, date, detail and the click command, so a
            // new model makes the next pass re-read all four.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public ItemInvoiceHistoryViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 is status, 1 is date and 2 is
        // detail. A true result reports that a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelStatus(android.databinding.ObservableField<java.lang.String> ItemViewModelStatus, int fieldId) {
        // Only notifications with field id 0, the id an ObservableField reports when its value is
        // set, mark status dirty (0x1); any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelDate(android.databinding.ObservableField<java.lang.String> ItemViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelDetail(android.databinding.ObservableField<java.lang.String> ItemViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets new bits and is picked up by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelStatusGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> itemViewModelClickCommand = null;
        java.lang.String itemViewModelDateGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelStatus = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelDate = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelDetail = null;
        java.lang.String itemViewModelDetailGet = null;
        // The model is read once into a local, so every branch below uses the same instance even
        // if setItemViewModel runs concurrently.
        com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceHistoryViewModel itemViewModel = mItemViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers status, the model and invalidateAll. For example, if only date changed,
            // flags are 0x2: 0x2 & 0x19 is 0, so status is skipped, while 0x2 & 0x1a is 2, so date
            // is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemViewModel != null) {
                        // read ItemViewModel.status
                        itemViewModelStatus = itemViewModel.getStatus();
                    }
                    // This runs even when the field is null, so switching to a null model or field
                    // drops the listener on the old field, and a non-null field becomes observed
                    // under id 0.
                    updateRegistration(0, itemViewModelStatus);


                    if (itemViewModelStatus != null) {
                        // read ItemViewModel.status.get()
                        itemViewModelStatusGet = itemViewModelStatus.get();
                    }
            }
            // The click command depends only on the model itself and not on any observed field, so
            // its mask lacks bits 0 to 2.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (itemViewModel != null) {
                        // read ItemViewModel.clickCommand
                        itemViewModelClickCommand = itemViewModel.getClickCommand();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (itemViewModel != null) {
                        // read ItemViewModel.date
                        itemViewModelDate = itemViewModel.getDate();
                    }
                    // Registers date under id 1 for the same reason status uses id 0.
                    updateRegistration(1, itemViewModelDate);


                    if (itemViewModelDate != null) {
                        // read ItemViewModel.date.get()
                        itemViewModelDateGet = itemViewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (itemViewModel != null) {
                        // read ItemViewModel.detail
                        itemViewModelDetail = itemViewModel.getDetail();
                    }
                    // Registers detail under id 2, which is the id onFieldChange routes to
                    // onChangeItemViewModelDetail.
                    updateRegistration(2, itemViewModelDetail);


                    if (itemViewModelDetail != null) {
                        // read ItemViewModel.detail.get()
                        itemViewModelDetailGet = itemViewModelDetail.get();
                    }
            }
        }
        // Views are written only for sources whose bits were set; with a null model the locals
        // stay null and null is written.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mContainer, itemViewModelClickCommand);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Date goes to mboundView1, detail to mboundView2 and status to mboundView3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewModelDateGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemViewModelDetailGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemViewModelStatusGet);
        }
    }

    @android.support.annotation.NonNull
    public static ItemInvoiceHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemInvoiceHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_invoice_history and returns the binding for its root view,
        // which is cast to this class.
        return (ItemInvoiceHistoryBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ixrolix.beehive.R.layout.item_invoice_history, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemInvoiceHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemInvoiceHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check applies.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.item_invoice_history, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemInvoiceHistoryBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemInvoiceHistoryBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; any other view fails with a
        // RuntimeException that shows the tag it actually had.
        if (!"layout/item_invoice_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvoiceHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.status
        flag 1 (0x2L): itemViewModel.date
        flag 2 (0x4L): itemViewModel.detail
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
