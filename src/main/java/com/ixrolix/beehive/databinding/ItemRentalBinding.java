/*
 * Binds the item_rental row layout to an ItemPackageViewModel and a click listener, keeping seven
 * views in step with five observable fields of the model. Setters and change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and,
 * bit by bit, re-reads each observable, re-registers it, and pushes text, checked state,
 * background and the remark command into the views. Clicks on the root layout go through
 * mCallback4 into _internalCallbackOnClick, which hands the current view model to the listener.
 * Instances come from the static inflate and bind factories, which check the root view's layout
 * tag first.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.share.ItemPackageViewModel;

/**
 * Implements OnClickListener.Listener so the click wrapper created in the constructor can call
 * back into _internalCallbackOnClick with its source id.
 */
public class ItemRentalBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no extra id table, mapBindings collects only the tagged views
     * of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final android.widget.TextView curPrice;
    @NonNull
    public final android.widget.TextView originalPrice;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView remarksView;
    @NonNull
    private final android.widget.CheckBox selectedCheck;
    /**
     * The single click wrapper, with source id 1; it is attached to rootLayout only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private  ItemPackageViewModel mItemViewModel;
    @Nullable
    private com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener mItemClick;
    /**
     * Bits of pending work: 0x1 remarks, 0x2 originalPrice, 0x4 curPrice, 0x8 name, 0x10 selected,
     * 0x20 new view model, 0x40 new click listener, 0x80 full rebind. It starts as -1, which sets
     * every bit, and the constructor's invalidateAll resets it to 0x80. It is read and written
     * under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ItemRentalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observables this binding can watch, matching local field ids 0 to 4
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5);
        // Collects the 7 views by index, and the casts below depend on that order: for example,
        // index 1 is the FrameLayout and index 6 the CheckBox.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (android.widget.FrameLayout) bindings[1];
        this.content.setTag(null);
        this.curPrice = (android.widget.TextView) bindings[4];
        this.curPrice.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarksView = (android.widget.TextView) bindings[3];
        this.remarksView.setTag(null);
        this.selectedCheck = (android.widget.CheckBox) bindings[6];
        this.selectedCheck.setTag(null);
        this.originalPrice = (android.widget.TextView) bindings[5];
        this.originalPrice.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Sets only 0x80, which every mask in executeBindings matches, so the first pass fills
        // every view and attaches the root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x80 already covers every view update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x40 from a listener change that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 goes to the view model and id 5 to the click listener. Any other id returns false,
        // so the caller knows this layout has no such variable. A value of the wrong type throws
        // ClassCastException from the cast.
        if (6 == variableId) {
            setItemViewModel((ItemPackageViewModel) variable);
        }
        else if (5 == variableId) {
            setItemClick((com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable ItemPackageViewModel ItemViewModel) {
        // The field is assigned outside the lock, and executeBindings reads it once into a local.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x20 is part of every per-field mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so a new model
            // re-reads and re-registers all five observables and the remark command.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemPackageViewModel getItemViewModel() {
        return mItemViewModel;
    }

    public void setItemClick(@Nullable com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x40 falls outside the 0xbf gate in executeBindings, so this changes no view. The
            // listener is read only when a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 remarks, 1 originalPrice, 2
        // curPrice, 3 name, 4 selected. Returning true tells the base class to schedule a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelRemarks((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelOriginalPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelCurPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelSelected((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelRemarks(android.databinding.ObservableField<java.lang.String> ItemViewModelRemarks, int fieldId) {
        // Only field id 0, which an observable field sends for a whole-value change, marks the
        // bit. Any other id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelOriginalPrice(android.databinding.ObservableField<java.lang.String> ItemViewModelOriginalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCurPrice(android.databinding.ObservableField<java.lang.String> ItemViewModelCurPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelName(android.databinding.ObservableField<java.lang.String> ItemViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelSelected(android.databinding.ObservableBoolean ItemViewModelSelected, int fieldId) {
        // Bit 0x10 drives both the checkbox and the background drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated then sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelRemarksGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelRemarks = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelOriginalPrice = null;
        android.graphics.drawable.Drawable itemViewModelSelectedDrawable = null;
        java.lang.String itemViewModelOriginalPriceGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> itemViewModelRemarkClickCommand = null;
        java.lang.String itemViewModelCurPriceGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelCurPrice = null;
        // The model and listener are copied to locals so a setter call on another thread cannot
        // swap them partway through this pass.
        ItemPackageViewModel itemViewModel = mItemViewModel;
        boolean itemViewModelSelectedGet = false;
        com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener mItemClick = this.mItemClick;
        java.lang.String itemViewModelNameGet = null;
        android.databinding.ObservableBoolean itemViewModelSelected = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelName = null;

        // 0xbf is every bit except 0x40, so a pass caused only by a listener change skips all the
        // reads below.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is full rebind 0x80, new model 0x20, or remarks changed 0x1. For example,
            // setItemViewModel sets 0x20, 0x20 & 0xa1 is nonzero, and so remarks is re-read.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (itemViewModel != null) {
                        // read ItemViewModel.remarks
                        itemViewModelRemarks = itemViewModel.getRemarks();
                    }
                    // Runs even when the observable is null. It points slot 0 at the current field
                    // and drops the watch on the previous one, so an old model's changes stop
                    // marking this binding dirty.
                    updateRegistration(0, itemViewModelRemarks);


                    // With no model or no field, the text stays null and setText below clears the
                    // view.
                    if (itemViewModelRemarks != null) {
                        // read ItemViewModel.remarks.get()
                        itemViewModelRemarksGet = itemViewModelRemarks.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (itemViewModel != null) {
                        // read ItemViewModel.originalPrice
                        itemViewModelOriginalPrice = itemViewModel.getOriginalPrice();
                    }
                    updateRegistration(1, itemViewModelOriginalPrice);


                    if (itemViewModelOriginalPrice != null) {
                        // read ItemViewModel.originalPrice.get()
                        itemViewModelOriginalPriceGet = itemViewModelOriginalPrice.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (itemViewModel != null) {
                        // read ItemViewModel.curPrice
                        itemViewModelCurPrice = itemViewModel.getCurPrice();
                    }
                    updateRegistration(2, itemViewModelCurPrice);


                    if (itemViewModelCurPrice != null) {
                        // read ItemViewModel.curPrice.get()
                        itemViewModelCurPriceGet = itemViewModelCurPrice.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (itemViewModel != null) {
                        // read ItemViewModel.name
                        itemViewModelName = itemViewModel.getName();
                    }
                    updateRegistration(3, itemViewModelName);


                    if (itemViewModelName != null) {
                        // read ItemViewModel.name.get()
                        itemViewModelNameGet = itemViewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (itemViewModel != null) {
                        // read ItemViewModel.selected
                        itemViewModelSelected = itemViewModel.getSelected();
                    }
                    updateRegistration(4, itemViewModelSelected);


                    // A null model or field leaves selected false, which picks car_detail_bg and
                    // an unchecked box.
                    if (itemViewModelSelected != null) {
                        // read ItemViewModel.selected.get()
                        itemViewModelSelectedGet = itemViewModelSelected.get();
                    }
                // Records the chosen branch in the local flags only: 0x200 for selected, 0x100 for
                // not selected.
                if((dirtyFlags & 0xb0L) != 0) {
                    if(itemViewModelSelectedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read ItemViewModel.selected.get() ? @drawable/car_detail_bg_selected : @drawable/car_detail_bg
                    itemViewModelSelectedDrawable = itemViewModelSelectedGet ? getDrawableFromResource(content, R.drawable.car_detail_bg_selected) : getDrawableFromResource(content, R.drawable.car_detail_bg);
            }
            // The remark command has no observable of its own, so it is re-read only on a new
            // model or a full rebind (0xa0).
            if ((dirtyFlags & 0xa0L) != 0) {



                    if (itemViewModel != null) {
                        // read ItemViewModel.remarkClickCommand
                        itemViewModelRemarkClickCommand = itemViewModel.getRemarkClickCommand();
                    }
            }
        }

        // Background and checked state share bit 0x10, so they change together.
        if ((dirtyFlags & 0xb0L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.content, itemViewModelSelectedDrawable);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectedCheck, itemViewModelSelectedGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.curPrice, itemViewModelCurPriceGet);
        }
        // Only a full rebind attaches the root listener. The listener reads mItemClick when a
        // click arrives, so replacing mItemClick needs no rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rootLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Receives null when there is no model.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.remarksView, itemViewModelRemarkClickCommand);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarksView, itemViewModelRemarksGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, itemViewModelOriginalPriceGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemViewModelNameGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ItemViewModel
        ItemPackageViewModel itemViewModel = mItemViewModel;
        // ItemClick
        com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // sourceId is not checked because mCallback4 is the only wrapper. A null listener drops
        // the click.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {

            // The model is passed as it stands and may be null if none was set.
            itemClick.onItemClick(itemViewModel);
        }
    }
    @NonNull
    public static ItemRentalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. DataBindingUtil inflates R.layout.item_rental under
        // root and returns its binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRentalBinding>inflate(inflater, com.ixrolix.beehive.R.layout.item_rental, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRentalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so no parent layout params apply. It then
        // binds through the tag check in bind.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.item_rental, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRentalBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentalBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag marks it as this layout. Any other view, including one with a null
        // tag, throws here instead of reaching the constructor's casts with the wrong views.
        if (!"layout/item_rental_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRentalBinding(bindingComponent, view);
    }
}
