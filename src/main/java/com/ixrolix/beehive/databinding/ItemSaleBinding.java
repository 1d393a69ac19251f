/*
 * Binds a sale-package list item layout to an ItemPackageViewModel, a row index and a click
 * listener. Setters and observable-field callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. While doing so it re-registers on each observable field it reads, so later
 * changes come back through onFieldChange. A click on the root layout goes through mCallback2 to
 * _internalCallbackOnClick, which hands the current view model to the listener, and the static
 * inflate and bind methods build an instance only for a view tagged as this layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.share.ItemPackageViewModel;
import com.ixrolix.beehive.viewModel.share.PackageDetailViewModel;

/**
 * Implements OnClickListener.Listener so the shared click stub can call back into this binding
 * with the source id given to mCallback2.
 */
public class ItemSaleBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no binding expression; 8 and 9 are their slots in the array
        // mapBindings fills, after the bound views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_detail, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView firstPayment;
    /**
     * Root layout of the item; executeBindings attaches the item click listener to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Check box that mirrors itemViewModel.selected; it is reachable only through this binding.
     */
    @NonNull
    private final CheckBox mboundView7;
    @NonNull
    public final TextView monthly;
    @NonNull
    public final TextView monthlyPayment;
    @NonNull
    public final ConstraintLayout paymentDetail;
    @NonNull
    public final LinearLayout remarks;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private ItemPackageViewModel mItemViewModel;
    @Nullable
    private Integer mIndex;
    @Nullable
    private PackageDetailViewModel.OnItemClickListener mItemClick;
    // values
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit set of pending changes, laid out in the flag mapping at the end of the class; -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ItemSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable fields this binding can listen to, matching local field
        // ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // 10 is the total slot count: bound views 0 to 7 plus the two id-only views in slots 8 and
        // 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[1];
        // Bound views have their layout tags cleared once mapped; paymentDetail and divider are
        // not bound and are left untouched.
        this.content.setTag(null);
        this.divider = (View) bindings[9];
        this.firstPayment = (TextView) bindings[3];
        this.firstPayment.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.monthly = (TextView) bindings[5];
        this.monthly.setTag(null);
        this.monthlyPayment = (TextView) bindings[4];
        this.monthlyPayment.setTag(null);
        this.paymentDetail = (ConstraintLayout) bindings[8];
        this.remarks = (LinearLayout) bindings[6];
        this.remarks.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the expression-free flag and is part of every mask in executeBindings,
                // so setting it alone refreshes every view and attaches the click listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit, including one set by a field change, still waits for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 6, 3 and 5 are the same ids the setters pass to notifyPropertyChanged; an
        // unknown id returns false and changes nothing.
        if (6 == variableId) {
            setItemViewModel((ItemPackageViewModel) variable);
        }
        else if (3 == variableId) {
            setIndex((Integer) variable);
        }
        else if (5 == variableId) {
            setItemClick((PackageDetailViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x40 is in every view-model mask in executeBindings, so a new view model makes all six
     * observable fields get read again and re-registered from the new object.
     */
    public void setItemViewModel(@Nullable ItemPackageViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemPackageViewModel getItemViewModel() {
        return mItemViewModel;
    }
    /**
     * Flag 0x80 is in the outer 0x2ff check, and among the view updates it appears only in the
     * title mask 0x2c8, because the index only feeds the title.
     */
    public void setIndex(@Nullable Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Integer getIndex() {
        return mIndex;
    }
    /**
     * Flag 0x100 is in no mask of executeBindings, so this rebind changes no view; the listener is
     * read from mItemClick at click time instead.
     */
    public void setItemClick(@Nullable PackageDetailViewModel.OnItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PackageDetailViewModel.OnItemClickListener getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateRegistration: 0 remarks, 1
        // periods, 2 firstPayment, 3 name, 4 selected, 5 monthlyPayment. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelRemarks((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelPeriods((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelFirstPayment((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelSelected((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemViewModelMonthlyPayment((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelRemarks(ObservableField<String> ItemViewModelRemarks, int fieldId) {
        // fieldId 0 is the catch-all property id sent when the field's value changes; any other id
        // is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPeriods(ObservableField<String> ItemViewModelPeriods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelFirstPayment(ObservableField<String> ItemViewModelFirstPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelName(ObservableField<String> ItemViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelSelected(ObservableBoolean ItemViewModelSelected, int fieldId) {
        // Marks 0x10, which later refreshes both the content background and the check box.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelMonthlyPayment(ObservableField<String> ItemViewModelMonthlyPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change made while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelRemarksGet = null;
        boolean itemViewModelSelectedGet = false;
        com.ixrolix.beehive.viewModel.share.ItemPackageViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelMonthlyPaymentGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelName = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelRemarks = null;
        java.lang.String itemViewModelFirstPaymentGet = null;
        java.lang.Integer index = mIndex;
        android.databinding.ObservableField<java.lang.String> itemViewModelPeriods = null;
        android.graphics.drawable.Drawable content1 = null;
        com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener itemClick = mItemClick;
        java.lang.String itemViewModelPeriodsGet = null;
        java.lang.String itemViewModelNameIndex = null;
        android.databinding.ObservableBoolean itemViewModelSelected = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelFirstPayment = null;
        java.lang.String itemViewModelNameGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelMonthlyPayment = null;
                // 0x2ff covers the six field bits, the view model, the index and the full-refresh
                // bit, which are the only cases that need values read from the view model.
                if ((dirtyFlags & 0x2ffL) != 0) {
                        // Each block below reads one field; its mask is that field's bit plus 0x40
                        // for a new view model and 0x200 for a full refresh, e.g. 0x241 = 0x200 |
                        // 0x40 | 0x1 for remarks.
                        if((dirtyFlags & 0x241L) != 0) {
                                if (itemViewModel != null) {
                                        // read itemViewModel.remarks
                                        itemViewModelRemarks = itemViewModel.getRemarks();
                                }
                                // updateRegistration also runs with null, so moving to a null view
                                // model stops listening to the old remarks field rather than
                                // keeping the old registration.
                                updateRegistration(0, itemViewModelRemarks);
                                if (itemViewModelRemarks != null) {
                                        // read itemViewModel.remarks.get()
                                        itemViewModelRemarksGet = itemViewModelRemarks.get();
                                }
                        }
                        if((dirtyFlags & 0x242L) != 0) {
                                if (itemViewModel != null) {
                                        // read itemViewModel.periods
                                        itemViewModelPeriods = itemViewModel.getPeriods();
                                }
                                updateRegistration(1, itemViewModelPeriods);
                                if (itemViewModelPeriods != null) {
                                        // read itemViewModel.periods.get()
                                        itemViewModelPeriodsGet = itemViewModelPeriods.get();
                                }
                        }
                        if((dirtyFlags & 0x244L) != 0) {
                                if (itemViewModel != null) {
                                        // read itemViewModel.firstPayment
                                        itemViewModelFirstPayment = itemViewModel.getFirstPayment();
                                }
                                updateRegistration(2, itemViewModelFirstPayment);
                                if (itemViewModelFirstPayment != null) {
                                        // read itemViewModel.firstPayment.get()
                                        itemViewModelFirstPaymentGet = itemViewModelFirstPayment.get();
                                }
                        }
                        // The name mask 0x2c8 also carries the index bit 0x80, because the title
                        // combines both values.
                        if((dirtyFlags & 0x2c8L) != 0) {
                                if (itemViewModel != null) {
                                        // read itemViewModel.name
                                        itemViewModelName = itemViewModel.getName();
                                }
                                updateRegistration(3, itemViewModelName);
                                if (itemViewModelName != null) {
                                        // read itemViewModel.name.get()
                                        itemViewModelNameGet = itemViewModelName.get();
                                }
                        }
                        if((dirtyFlags & 0x250L) != 0) {
                                if (itemViewModel != null) {
                                        // read itemViewModel.selected
                                        itemViewModelSelected = itemViewModel.getSelected();
                                }
                                updateRegistration(4, itemViewModelSelected);
                                if (itemViewModelSelected != null) {
                                        // read itemViewModel.selected.get()
                                        itemViewModelSelectedGet = itemViewModelSelected.get();
                                }
                                if((dirtyFlags & 0x250L) != 0) {
                                        if(itemViewModelSelectedGet) {
                                                dirtyFlags |= 0x800L;
                                        }
                                        else {
                                                dirtyFlags |= 0x400L;
                                        }
                                }

                                // A selected item gets the highlighted background; a null view
                                // model or a null field leaves selected false and picks the plain
                                // background.
                                if (itemViewModelSelectedGet) {
                                        content1 = getDrawableFromResource(this.content, R.drawable.car_detail_bg_selected);
                                } else {
                                        content1 = getDrawableFromResource(this.content, R.drawable.car_detail_bg);
                                }
                        }
                        if((dirtyFlags & 0x260L) != 0) {
                                if (itemViewModel != null) {
                                        // read itemViewModel.monthlyPayment
                                        itemViewModelMonthlyPayment = itemViewModel.getMonthlyPayment();
                                }
                                updateRegistration(5, itemViewModelMonthlyPayment);
                                if (itemViewModelMonthlyPayment != null) {
                                        // read itemViewModel.monthlyPayment.get()
                                        itemViewModelMonthlyPaymentGet = itemViewModelMonthlyPayment.get();
                                }
                        }
        }
        // Java string concatenation writes a null name or a null index as the text null; e.g. name
        // "Basic" with index 3 gives the title "Basic3".
        if ((dirtyFlags & 0x2c8L) != 0) {
                // read itemViewModel.name.get() + index
                itemViewModelNameIndex = itemViewModelNameGet + index;
        }
        // batch finished
        if ((dirtyFlags & 0x2c8L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemViewModelNameIndex);
        }
        // The listener is attached only on a full refresh; it never needs replacing, because
        // mCallback2 looks up the current listener when a click happens.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.monthly, itemViewModelPeriodsGet);
        }
        // The background and the check box share flag 0x10, so they always update together from
        // the same selected value.
        if ((dirtyFlags & 0x250L) != 0) {
            ViewBindingAdapter.setBackground(this.content, content1);
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, itemViewModelSelectedGet);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.firstPayment, itemViewModelFirstPaymentGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            TextViewBindingAdapter.setText(this.monthlyPayment, itemViewModelMonthlyPaymentGet);
        }
        // Remarks go through the app's own addRemarks adapter, which receives the raw string and
        // may receive null.
        if ((dirtyFlags & 0x241L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.addRemarks(this.remarks, itemViewModelRemarksGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick
        com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener itemClick = mItemClick;
        // itemViewModel
        com.ixrolix.beehive.viewModel.share.ItemPackageViewModel itemViewModel = mItemViewModel;
        boolean itemClickJavaLangObjectNull = false;



        // A null listener makes the click do nothing; the view model passed on may itself be null.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {


            itemClick.onItemClick(itemViewModel);
        }
    }
    @NonNull
    public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_sale layout and returns its binding, attaching it to
        // root only when attachToRoot is true.
        return DataBindingUtil.<ItemSaleBinding>inflate(inflater, com.ixrolix.beehive.R.layout.item_sale, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied, and then binds the
        // resulting view.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.item_sale, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout, so a view from any other layout fails here with a
        // RuntimeException instead of being mapped into the wrong slots.
        if (!"layout/item_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSaleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.remarks
        flag 1 (0x2L): itemViewModel.periods
        flag 2 (0x4L): itemViewModel.firstPayment
        flag 3 (0x8L): itemViewModel.name
        flag 4 (0x10L): itemViewModel.selected
        flag 5 (0x20L): itemViewModel.monthlyPayment
        flag 6 (0x40L): itemViewModel
        flag 7 (0x80L): index
        flag 8 (0x100L): itemClick
        flag 9 (0x200L): null
        flag 10 (0x400L): itemViewModel.selected == false ? @drawable/car_detail_bg
        flag 11 (0x800L): itemViewModel.selected == true ? @drawable/car_detail_bg_selected
    flag mapping end*/
}
