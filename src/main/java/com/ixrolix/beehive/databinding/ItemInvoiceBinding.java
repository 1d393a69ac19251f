/*
 * Keeps a checkable item layout in step with an ItemInvoiceViewModel. A checkbox follows its
 * observable boolean, three text views show its time, fee and location strings, and a click on the
 * root view reports the view model to an OnItemClickListener. As in ItemIntegralBinding, setters
 * and observable changes only set bits in mDirtyFlags and request a rebind, and executeBindings
 * reads and applies just the dirty parts. Clicks run through mCallback1 into
 * _internalCallbackOnClick, which reads the listener and view model at click time, so replacing
 * either needs no view update.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel;

public class ItemInvoiceBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * checkbox and fee are public yet also bound; with sViewsWithIds null, every view here is
     * found by its binding tag.
     */
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView fee;
    /**
     * Bits: 1 time, 2 fee, 4 location, 8 checked (observable slots 0 to 3), 16 view model
     * replaced, 32 click listener replaced, 64 full refresh.
     */
    private long mDirtyFlags;
    @Nullable
    private InvoiceViewModel.OnItemClickListener mItemClick;
    @Nullable
    private ItemInvoiceViewModel mItemViewModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // Five slots, all of them tagged views, 0 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.fee = (TextView) bindings[3];
        this.fee.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so it exists when the first pass attaches it; 1 is the
        // source id handed back to _internalCallbackOnClick.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 64 alone, which every mask in executeBindings includes, so all views
            // refresh and the click listener is attached.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the item view model and 5 the click listener; other ids return false.
        if (6 == variableId) {
            setItemViewModel((ItemInvoiceViewModel) variable);
        } else if (5 == variableId) {
            setItemClick((InvoiceViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable ItemInvoiceViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // Every field mask includes 16, so the next pass re-reads all four observables and
            // moves their registrations to the new view model.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ItemInvoiceViewModel getItemViewModel() {
        return this.mItemViewModel;
    }

    public void setItemClick(@Nullable InvoiceViewModel.OnItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            // No mask in executeBindings tests bit 32, because the listener is read only when a
            // click happens; the rebind requested here updates no view for it.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public InvoiceViewModel.OnItemClickListener getItemClick() {
        return this.mItemClick;
    }

    /**
     * Slot map from updateRegistration: 0 time, 1 fee, 2 location, 3 checked. Returning true asks
     * the base class for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelTime((ObservableField) object, fieldId);
            case 1:
                return onChangeItemViewModelFee((ObservableField) object, fieldId);
            case 2:
                return onChangeItemViewModelLocation((ObservableField) object, fieldId);
            case 3:
                return onChangeItemViewModelChecked((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemViewModelTime(ObservableField<String> ItemViewModelTime, int fieldId) {
        // Only field id 0 marks the time dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelFee(ObservableField<String> ItemViewModelFee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelLocation(ObservableField<String> ItemViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelChecked(ObservableBoolean ItemViewModelChecked, int fieldId) {
        // Same rule for the checked boolean: field id 0 sets bit 8, anything else is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes made during this pass trigger another
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemInvoiceViewModel itemViewModel = this.mItemViewModel;
        String itemViewModelTimeGet = null;
        ObservableField<String> itemViewModelLocation = null;
        ObservableBoolean itemViewModelChecked = null;
        ObservableField<String> itemViewModelTime = null;
        String itemViewModelLocationGet = null;
        InvoiceViewModel.OnItemClickListener mItemClick = this.mItemClick;
        String itemViewModelFeeGet = null;
        // Defaults to false, so with no view model or no checked observable the checkbox ends up
        // unchecked.
        boolean itemViewModelCheckedGet = false;
        ObservableField<String> itemViewModelFee = null;
        // 95 covers every bit except 32. For example, toggling checked sets bit 8: mask 88
        // matches, so only the checkbox is read and set, while 81, 82 and 84 miss and the texts
        // stay as they are.
        if ((dirtyFlags & 95) != 0) {
            if ((dirtyFlags & 81) != 0) {
                if (itemViewModel != null) {
                    itemViewModelTime = itemViewModel.getTime();
                } else {
                    itemViewModelTime = null;
                }
                // Re-points slot 0 to the current time observable, or to null when there is no
                // view model, and the text then becomes null.
                updateRegistration(0, itemViewModelTime);
                if (itemViewModelTime != null) {
                    itemViewModelTimeGet = itemViewModelTime.get();
                }
            }
            if ((dirtyFlags & 82) != 0) {
                if (itemViewModel != null) {
                    itemViewModelFee = itemViewModel.getFee();
                } else {
                    itemViewModelFee = null;
                }
                updateRegistration(1, itemViewModelFee);
                if (itemViewModelFee != null) {
                    itemViewModelFeeGet = itemViewModelFee.get();
                }
            }
            if ((dirtyFlags & 84) != 0) {
                if (itemViewModel != null) {
                    itemViewModelLocation = itemViewModel.getLocation();
                } else {
                    itemViewModelLocation = null;
                }
                updateRegistration(2, itemViewModelLocation);
                if (itemViewModelLocation != null) {
                    itemViewModelLocationGet = itemViewModelLocation.get();
                }
            }
            if ((dirtyFlags & 88) != 0) {
                if (itemViewModel != null) {
                    itemViewModelChecked = itemViewModel.getChecked();
                } else {
                    itemViewModelChecked = null;
                }
                updateRegistration(3, itemViewModelChecked);
                if (itemViewModelChecked != null) {
                    itemViewModelCheckedGet = itemViewModelChecked.get();
                }
            }
        }
        if ((dirtyFlags & 88) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, itemViewModelCheckedGet);
        }
        if ((dirtyFlags & 82) != 0) {
            TextViewBindingAdapter.setText(this.fee, itemViewModelFeeGet);
        }
        // Bit 64 only, that is a full refresh, including the first pass after construction.
        if ((64 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 81) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemViewModelTimeGet);
        }
        if ((dirtyFlags & 84) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemViewModelLocationGet);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read now rather than at bind time, so the latest setItemClick and
        // setItemViewModel calls win. sourceId and the view go unused.
        ItemInvoiceViewModel itemViewModel = this.mItemViewModel;
        InvoiceViewModel.OnItemClickListener itemClick = this.mItemClick;
        boolean itemClickJavaLangObjectNull = itemClick != null;
        // With no listener the click is dropped; the view model passed on may be null.
        if (itemClickJavaLangObjectNull) {
            itemClick.onItemClick(itemViewModel);
        }
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInvoiceBinding) DataBindingUtil.inflate(inflater, R.layout.item_invoice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind for the layout tag check.
        return bind(inflater.inflate(R.layout.item_invoice, null, false), bindingComponent);
    }

    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout tag is accepted; any other view throws a
        // RuntimeException naming the tag it has.
        if ("layout/item_invoice_0".equals(view.getTag())) {
            return new ItemInvoiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
