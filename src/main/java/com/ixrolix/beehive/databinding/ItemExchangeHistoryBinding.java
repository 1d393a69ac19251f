/*
 * Binds one exchange-history row: an item view model's four observable strings, time, description,
 * balance and content, are copied into four text views. Setting the model, or a change in any of
 * those fields, ORs a bit into a dirty mask under the object lock and requests a rebind.
 * executeBindings takes and clears the mask, re-registers and rereads only the fields whose bits
 * are set, and updates only the matching text views. The row has no click handling, and the
 * divider and info views are found by id and exposed without being bound.
 */
package com.ixrolix.beehive.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrolix.beehive.BR;
import com.ixrolix.beehive.R;

/**
 * Has no variables other than the item view model and no callbacks, so the only inputs are that
 * model and its four observable fields.
 */
public class ItemExchangeHistoryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
            // info and divider have ids but no bound values, so they are placed at array slots 5
            // and 6, after the root at 0 and the four text views at 1 to 4.
            sViewsWithIds.put(R.id.info, 5);
            sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.support.constraint.ConstraintLayout info;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.TextView balanceText;
    @NonNull
    private final android.widget.TextView contentText;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel mItemViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemExchangeHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Collects 7 views into one array; the field order differs from the array order, so each
        // cast relies on its index, not on declaration order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[6];
        this.info = (android.support.constraint.ConstraintLayout) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each bound view's lookup tag is cleared once the view has been located.
        this.rootLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[1];
        this.balanceText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough, since every read and write mask in executeBindings
                // includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 6, telling the caller the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 6: itemViewModel
        if (6 == variableId) {
            setItemViewModel((com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks, so a new or null model makes every field be
            // fetched, re-registered and rewritten.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(android.databinding.ObservableField<java.lang.String> ItemViewModelTime, int fieldId) {
        // Only a whole-value change (BR._all) counts, and any other property id returns false
        // without marking anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Forms mask 0x31 with 0x20 and 0x10, which refreshes only the time text.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelDescription(android.databinding.ObservableField<java.lang.String> ItemViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Forms mask 0x32, which refreshes only the description text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelBalance(android.databinding.ObservableField<java.lang.String> ItemViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Forms mask 0x34, which refreshes only the balance text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelContent(android.databinding.ObservableField<java.lang.String> ItemViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Forms mask 0x38, which refreshes only the content text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together under the lock means a field change during the
            // writes below sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Texts stay null when the model or a field is null, so a null model blanks all four
        // views.
        java.lang.String itemViewModelBalanceGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTime = null;
        java.lang.String itemViewModelDescriptionGet = null;
        java.lang.String itemViewModelTimeGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelDescription = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelBalance = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelContent = null;
        com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelContentGet = null;

        // 0x3f covers every flag this binding uses, so this check passes whenever any bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is full invalidation, new model or time change; with only 0x8 (content)
            // set, 0x8 & 0x31 is 0, so time is skipped, while 0x8 & 0x38 is 0x8, so content is
            // reread.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.time
                        itemViewModelTime = itemViewModel.getTime();
                    }
                    // Puts the current time field in slot 0 in place of any earlier one; a null
                    // field only drops the old listener.
                    updateRegistration(0, itemViewModelTime);


                    if (itemViewModelTime != null) {
                        // read itemViewModel.time.get()
                        itemViewModelTimeGet = itemViewModelTime.get();
                    }
            }
            // Same read-and-register steps for the description in slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.description
                        itemViewModelDescription = itemViewModel.getDescription();
                    }
                    updateRegistration(1, itemViewModelDescription);


                    if (itemViewModelDescription != null) {
                        // read itemViewModel.description.get()
                        itemViewModelDescriptionGet = itemViewModelDescription.get();
                    }
            }
            // Same steps for the balance in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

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
            // Same steps for the content in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.content
                        itemViewModelContent = itemViewModel.getContent();
                    }
                    updateRegistration(3, itemViewModelContent);


                    if (itemViewModelContent != null) {
                        // read itemViewModel.content.get()
                        itemViewModelContentGet = itemViewModelContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Each write uses the same mask as its read, so a text view is set only when its value
            // was just reread.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, itemViewModelBalanceGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemViewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemViewModelContentGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemViewModelTimeGet);
        }
    }
    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_exchange_history into root, attaching it only when attachToRoot is true,
        // and returns its binding.
        return (ItemExchangeHistoryBinding)android.databinding.DataBindingUtil.<ItemExchangeHistoryBinding>inflate(inflater, R.layout.item_exchange_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.item_exchange_history, null, false), bindingComponent);
    }
    @NonNull
    public static ItemExchangeHistoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExchangeHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/item_exchange_history_0"; any other view, including
        // one with no tag, makes it throw with the tag it found.
        if (!"layout/item_exchange_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding for the view.
        return new ItemExchangeHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.time
        flag 1 (0x2L): itemViewModel.description
        flag 2 (0x4L): itemViewModel.balance
        flag 3 (0x8L): itemViewModel.content
        flag 4 (0x10L): itemViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
