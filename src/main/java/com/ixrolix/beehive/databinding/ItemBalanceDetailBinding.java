/*
 * Binds one balance-detail row to an ItemBalanceDetailViewModel, showing its time, balance and
 * title strings in three text views. Each string is an ObservableField in its own local slot (0
 * time, 1 balance, 2 title) with a matching dirty bit. Bit 0x8 marks a new view model and bit 0x10
 * a full invalidation. A field change sets only its own bit. executeBindings combines bits into
 * per-text masks, so each change updates only its own view, while a new model or invalidateAll
 * updates all three. The static inflate and bind methods build an instance from
 * item_balance_detail after checking the root's tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolix.beehive.viewModel.main.personal.ItemBalanceDetailViewModel;

public class ItemBalanceDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView fee;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView time;
    // variables
    @Nullable
    private ItemBalanceDetailViewModel mItemViewModel;

    public ItemBalanceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 reserves local observable slots for time, balance and title.
        super(bindingComponent, root, 3);
        // The array holds the root at 0, title at 1, fee at 2 and time at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fee = (TextView) bindings[2];
        this.fee.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.time = (TextView) bindings[3];
        this.time.setTag(null);
        // root here is the constructor parameter, which shadows the private field of the same
        // name; the two are the same view, bindings[0].
        setRootTag(root);
        // Sets only 0x10. That bit is in all three masks, so the first pass fills every text view,
        // with nulls if no model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 drops any pending field bits, which is harmless because 0x10
                // already selects every expression.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 6 is this layout's id for itemViewModel, matching notifyPropertyChanged(6). Any
            // other id returns false.
            if (6 == variableId) {
                setItemViewModel((ItemBalanceDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItemViewModel(@Nullable ItemBalanceDetailViewModel ItemViewModel) {
        // The model is stored outside the lock; only the flag update is synchronized. A null model
        // makes all three texts null on the next pass.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x8 appears in the 0x19, 0x1a and 0x1c masks, so a new model re-reads and
            // re-registers all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemBalanceDetailViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 time, 1
        // balance, 2 title.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelBalance((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(ObservableField<String> ItemViewModelTime, int fieldId) {
        switch (fieldId) {
            // Only field id 0, sent when the string is set, marks time dirty. Other ids return
            // false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelBalance(ObservableField<String> ItemViewModelBalance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelTitle(ObservableField<String> ItemViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared as one step under the lock, so a field set during the update
        // sets its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrolix.beehive.viewModel.main.personal.ItemBalanceDetailViewModel itemViewModel = mItemViewModel;
        android.databinding.ObservableField<java.lang.String> itemViewModelTime = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelBalance = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTitle = null;
        java.lang.String itemViewModelTitleItemViewModelTitleGet = null;
        java.lang.String itemViewModelBalanceItemViewModelBalanceGet = null;
        java.lang.String itemViewModelTimeItemViewModelTimeGet = null;

        // 0x1f is the union of all five bits. If none is set, no model value is read and no text
        // is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is time, model and invalidate. For example, a time change sets 0x1, and 0x1 &
            // 0x19 = 0x1 while 0x1 & 0x1a and 0x1 & 0x1c are 0, so only the time view is
            // refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.time
                    itemViewModelTime = itemViewModel.getTime();
                }
                // Slot 0 now follows the current model's time field. A null here drops the old
                // listener, so an earlier model no longer triggers rebinds.
                updateRegistration(0, itemViewModelTime);


                if (itemViewModelTime != null) {
                    // read itemViewModel.time.get()
                    itemViewModelTimeItemViewModelTimeGet = itemViewModelTime.get();
                }
            }
            // 0x1a is balance, model and invalidate. Only a balance change or a model-wide change
            // reaches this block.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.balance
                    itemViewModelBalance = itemViewModel.getBalance();
                }
                updateRegistration(1, itemViewModelBalance);


                if (itemViewModelBalance != null) {
                    // read itemViewModel.balance.get()
                    itemViewModelBalanceItemViewModelBalanceGet = itemViewModelBalance.get();
                }
            }
            // 0x1c is title, model and invalidate, the same pattern with bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.title
                    itemViewModelTitle = itemViewModel.getTitle();
                }
                updateRegistration(2, itemViewModelTitle);


                if (itemViewModelTitle != null) {
                    // read itemViewModel.title.get()
                    itemViewModelTitleItemViewModelTitleGet = itemViewModelTitle.get();
                }
            }
        }
        // The balance string goes to the fee view, so the names differ between the model and the
        // layout.
        if ((dirtyFlags & 0x1aL) != 0) {

            // When the model or field is missing, null is passed, which shows as empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fee, itemViewModelBalanceItemViewModelBalanceGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemViewModelTitleItemViewModelTitleGet);
        }
        // Views are written in the order fee, title, time. Each write depends only on its own
        // mask, so the order has no effect on the result.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemViewModelTimeItemViewModelTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.time
        flag 1 (0x2L): itemViewModel.balance
        flag 2 (0x4L): itemViewModel.title
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBalanceDetailBinding>inflate(inflater, com.ixrolix.beehive.R.layout.item_balance_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the row gets no layout params from a list container, then
        // checks the tag in bind.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.item_balance_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBalanceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_balance_detail carries this tag. Any other view causes a
        // RuntimeException that shows the tag found.
        if (!"layout/item_balance_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBalanceDetailBinding(bindingComponent, view);
    }
}
