/*
 * Binds one coupon list row: an item view model's observable time, description and balance strings
 * fill three text views, its two observable booleans set a checkbox's checked state and
 * visibility, and a tap on the row passes the model's coupon to a click listener. Setters and
 * field-change callbacks only OR bits into the shared dirty mask under the object lock and request
 * a rebind. executeBindings later takes and clears that mask, rereads just the values whose bits
 * are set, and writes only the affected views. The constructor has to run mapBindings first,
 * because every view field is taken from the array it returns.
 */
package com.ixrolix.beehive.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrolix.beehive.BR;
import com.ixrolix.beehive.R;

/**
 * Implements the click Listener interface so the single click callback made in the constructor
 * calls back into _internalCallbackOnClick on this object.
 */
public class ItemCouponBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but receive no bound values are found by id and stored at array
        // slots 6 and 7, after the root at 0 and the bound views at 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.yuan, 6);
            sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.Guideline guideline;
    /**
     * The root and the bound views are private because only this binding writes to them; guideline
     * and yuan, found by id, are public.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout itemLayout;
    @NonNull
    private final android.widget.TextView balanceText;
    @NonNull
    private final android.widget.TextView descText;
    @NonNull
    private final android.widget.CheckBox checkBox;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    public final android.support.constraint.ConstraintLayout yuan;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel mItemViewModel;
    /**
     * Stays null until setItemClick is called, and taps are ignored while it is null.
     */
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.CouponViewModel.OnItemClickListener mItemClick;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ItemCouponBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 that
        // executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 5);
        // Collects 8 views into one array, placing tagged views by their tag index and the id-only
        // views at the slots given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.guideline = (android.support.constraint.Guideline) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's lookup tag is cleared once the view has been located.
        this.rootLayout.setTag(null);
        this.itemLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[2];
        this.balanceText.setTag(null);
        this.descText = (android.widget.TextView) bindings[3];
        this.descText.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        this.yuan = (android.support.constraint.ConstraintLayout) bindings[6];
        setRootTag(root);
        // listeners
        mCallback35 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, but every read and write mask in executeBindings includes
                // 0x80, so this alone forces a full rebind and no earlier pending bit is lost.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers that know only variable ids set this binding's variables; it returns false
        // for an id this layout does not use, so the caller can tell nothing was set.
        boolean variableSet = true;
        // 6: itemViewModel, 5: itemClick
        if (6 == variableId) {
            setItemViewModel((com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel) variable);
        }
        else if (5 == variableId) {
            setItemClick((com.ixrolix.beehive.viewModel.main.personal.CouponViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask that reads the view model, so a new model, or null,
            // makes all five observable fields be fetched and re-registered on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel getItemViewModel() {
        return mItemViewModel;
    }

    public void setItemClick(@Nullable com.ixrolix.beehive.viewModel.main.personal.CouponViewModel.OnItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x40 appears in no mask in executeBindings, so changing only the listener
            // rereads and rewrites nothing; the tap handler reads mItemClick at the moment it
            // fires.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.CouponViewModel.OnItemClickListener getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelIsShowCheck((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemViewModelChecked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(android.databinding.ObservableField<java.lang.String> ItemViewModelTime, int fieldId) {
        // Only a whole-value change (BR._all) marks the time text dirty; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Together with 0x80 and 0x20 this bit forms mask 0xa1, which refreshes the time
                // text.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelDesc(android.databinding.ObservableField<java.lang.String> ItemViewModelDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelBalance(android.databinding.ObservableField<java.lang.String> ItemViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsShowCheck(android.databinding.ObservableBoolean ItemViewModelIsShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8 reruns the visibility step for the checkbox through mask 0xa8.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelChecked(android.databinding.ObservableBoolean ItemViewModelChecked, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copies and clears the mask in one locked step, so a change that arrives while views
            // are being written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null or false when the model or its field is null, so a null model
        // blanks the three texts and leaves the checkbox unchecked.
        java.lang.String itemViewModelBalanceGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTime = null;
        android.databinding.ObservableBoolean itemViewModelIsShowCheck = null;
        java.lang.String itemViewModelDescGet = null;
        boolean itemViewModelCheckedGet = false;
        com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelTimeGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelBalance = null;
        android.databinding.ObservableBoolean itemViewModelChecked = null;
        boolean itemViewModelIsShowCheckGet = false;
        com.ixrolix.beehive.viewModel.main.personal.CouponViewModel.OnItemClickListener itemClick = mItemClick;
        int ItemViewModelIsShowCheckViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> itemViewModelDesc = null;

        // 0xbf is every bit except itemClick's 0x40; for example, a mask of only 0x40 skips every
        // read here.
        if ((dirtyFlags & 0xbfL) != 0) {


            // The time is reread on a full invalidation, a new view model or a time-field change;
            // with only 0x2 set (description), 0x2 & 0xa1 is 0, so the time is left as shown.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.time
                        itemViewModelTime = itemViewModel.getTime();
                    }
                    // Puts the current time field in slot 0 in place of any earlier one, so its
                    // later changes come back through onFieldChange case 0; a null field only
                    // drops the old listener.
                    updateRegistration(0, itemViewModelTime);


                    if (itemViewModelTime != null) {
                        // read itemViewModel.time.get()
                        itemViewModelTimeGet = itemViewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.desc
                        itemViewModelDesc = itemViewModel.getDesc();
                    }
                    updateRegistration(1, itemViewModelDesc);


                    if (itemViewModelDesc != null) {
                        // read itemViewModel.desc.get()
                        itemViewModelDescGet = itemViewModelDesc.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.balance
                        itemViewModelBalance = itemViewModel.getBalance();
                    }
                    updateRegistration(2, itemViewModelBalance);


                    if (itemViewModelBalance != null) {
                        // read itemViewModel.balance.get()
                        itemViewModelBalanceGet = itemViewModelBalance.get();
                    }
            }
            // The checkbox becomes VISIBLE when isShowCheck holds true, and GONE when it holds
            // false or when the model or the field is null.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.isShowCheck
                        itemViewModelIsShowCheck = itemViewModel.isShowCheck();
                    }
                    updateRegistration(3, itemViewModelIsShowCheck);


                    if (itemViewModelIsShowCheck != null) {
                        // read itemViewModel.isShowCheck.get()
                        itemViewModelIsShowCheckGet = itemViewModelIsShowCheck.get();
                    }
                if((dirtyFlags & 0xa8L) != 0) {
                    if(itemViewModelIsShowCheckGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read itemViewModel.isShowCheck.get() ? View.VISIBLE : View.GONE
                    ItemViewModelIsShowCheckViewVISIBLEViewGONE = ((itemViewModelIsShowCheckGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The checked state is reread for mask 0xb0, that is on a full invalidation, a new
            // model or a change of the checked field.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.checked
                        itemViewModelChecked = itemViewModel.getChecked();
                    }
                    updateRegistration(4, itemViewModelChecked);


                    if (itemViewModelChecked != null) {
                        // read itemViewModel.checked.get()
                        itemViewModelCheckedGet = itemViewModelChecked.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The callback object never changes and reads the current listener on each tap, so it
            // is attached only on a full invalidation (0x80).
            this.itemLayout.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Each write runs under the same mask as its read, so a view whose inputs did not
            // change keeps what it already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, itemViewModelBalanceGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemViewModelDescGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemViewModelCheckedGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Shares mask 0xa8 with the computation of the visibility value, so the value written
            // here is always freshly computed.
            this.checkBox.setVisibility(ItemViewModelIsShowCheckViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemViewModelTimeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick
        com.ixrolix.beehive.viewModel.main.personal.CouponViewModel.OnItemClickListener itemClick = mItemClick;
        // itemViewModel
        com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel itemViewModel = mItemViewModel;



        // Both the listener and the view model must be non-null, otherwise the tap does nothing;
        // sourceId is not checked because callback 1 is the only one.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {


            itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
            if (itemViewModelJavaLangObjectNull) {



                // The listener receives the model's coupon, not the view model itself.
                itemClick.onItemClick(itemViewModel.getCoupon());
            }
        }
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_coupon into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return (ItemCouponBinding)android.databinding.DataBindingUtil.<ItemCouponBinding>inflate(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCouponBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCouponBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged "layout/item_coupon_0"; any other view, including one
        // with no tag, makes it throw with the tag it found.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding for the view.
        return new ItemCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.time
        flag 1 (0x2L): itemViewModel.desc
        flag 2 (0x4L): itemViewModel.balance
        flag 3 (0x8L): itemViewModel.isShowCheck
        flag 4 (0x10L): itemViewModel.checked
        flag 5 (0x20L): itemViewModel
        flag 6 (0x40L): itemClick
        flag 7 (0x80L): null
        flag 8 (0x100L): itemViewModel.isShowCheck.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): itemViewModel.isShowCheck.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
