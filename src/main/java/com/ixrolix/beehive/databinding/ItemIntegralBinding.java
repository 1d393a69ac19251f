/*
 * Keeps a five-view item layout in step with an ItemIntegralViewModel. Three text views show its
 * balance, type and description, and a button shows its price and runs its exchange command on
 * click. Setting the view model, or a change in any of its four observable strings, only sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * touches only the views whose bits are set, while onFieldChange maps each registration slot to
 * its bit. Instances come from the inflate and bind factories, which check the root view's layout
 * tag before constructing.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel;

public class ItemIntegralBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Guideline guideline;
    /**
     * One bit per reason to rebind: 1 type, 2 description, 4 balance, 8 price (observable slots 0
     * to 3), 16 view model replaced, 32 full refresh. Read and written only under this object's
     * lock.
     */
    private long mDirtyFlags;
    @Nullable
    private ItemIntegralViewModel mItemViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final ConstraintLayout yuan;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yuan, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    public ItemIntegralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable registration slots, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // Seven slots: 0 to 4 are the tagged views, 5 and 6 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's lookup tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.yuan = (ConstraintLayout) bindings[5];
        setRootTag(root);
        // Narrows the all-bits value above to 32, which every mask in executeBindings includes, so
        // the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 32 alone already forces every view to refresh.
            this.mDirtyFlags = 32;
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
        // 6 is the only variable id this binding accepts; any other id returns false so the caller
        // knows nothing was applied.
        if (6 == variableId) {
            setItemViewModel((ItemIntegralViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable ItemIntegralViewModel ItemViewModel) {
        // Only bit 16 is set, but every mask in executeBindings includes 16. The next pass
        // therefore re-reads every getter and moves all four registrations to the new view model's
        // observables.
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ItemIntegralViewModel getItemViewModel() {
        return this.mItemViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 type, 1 description, 2 balance, 3
     * price. Returning true tells the base class a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelType((ObservableField) object, fieldId);
            case 1:
                return onChangeItemViewModelDescription((ObservableField) object, fieldId);
            case 2:
                return onChangeItemViewModelBalance((ObservableField) object, fieldId);
            case 3:
                return onChangeItemViewModelPrice((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemViewModelType(ObservableField<String> ItemViewModelType, int fieldId) {
        // Only field id 0 marks the type dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelDescription(ObservableField<String> ItemViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelBalance(ObservableField<String> ItemViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelPrice(ObservableField<String> ItemViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        String itemViewModelBalanceGet;
        ObservableField<String> itemViewModelDescription;
        ObservableField<String> itemViewModelBalance;
        ObservableField<String> itemViewModelType;
        ObservableField<String> itemViewModelPrice;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemIntegralViewModel itemViewModel = this.mItemViewModel;
        String itemViewModelBalanceGet2 = null;
        Command<Void> itemViewModelExchangeCommand = null;
        String itemViewModelDescriptionGet = null;
        String itemViewModelTypeGet = null;
        String itemViewModelPriceGet = null;
        // 63 is every bit, and each inner mask is one field bit plus 48 (view model or full
        // refresh). For example, a price change alone gives 8: mask 56 matches but 49, 50 and 52
        // do not, so only the price is read and only the button text is set.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0) {
                if (itemViewModel != null) {
                    itemViewModelType = itemViewModel.getType();
                } else {
                    itemViewModelType = null;
                }
                // Points slot 0 at the current type observable so its later changes come back
                // through onFieldChange. With no view model, null is registered and the text
                // becomes null.
                updateRegistration(0, itemViewModelType);
                if (itemViewModelType != null) {
                    itemViewModelTypeGet = itemViewModelType.get();
                }
            }
            // The command is not observable, so it is read only when the view model changes or on
            // a full refresh.
            if ((dirtyFlags & 48) != 0 && itemViewModel != null) {
                itemViewModelExchangeCommand = itemViewModel.getExchangeCommand();
            }
            if ((dirtyFlags & 50) != 0) {
                if (itemViewModel != null) {
                    itemViewModelDescription = itemViewModel.getDescription();
                } else {
                    itemViewModelDescription = null;
                }
                updateRegistration(1, itemViewModelDescription);
                if (itemViewModelDescription != null) {
                    itemViewModelDescriptionGet = itemViewModelDescription.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                if (itemViewModel != null) {
                    itemViewModelBalance = itemViewModel.getBalance();
                } else {
                    itemViewModelBalance = null;
                }
                updateRegistration(2, itemViewModelBalance);
                if (itemViewModelBalance != null) {
                    itemViewModelBalanceGet = itemViewModelBalance.get();
                } else {
                    itemViewModelBalanceGet = null;
                }
                itemViewModelBalanceGet2 = itemViewModelBalanceGet;
            }
            if ((dirtyFlags & 56) != 0) {
                if (itemViewModel != null) {
                    itemViewModelPrice = itemViewModel.getPrice();
                } else {
                    itemViewModelPrice = null;
                }
                updateRegistration(3, itemViewModelPrice);
                if (itemViewModelPrice != null) {
                    itemViewModelPriceGet = itemViewModelPrice.get();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is never set from a value that was
        // not fetched in this pass.
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemViewModelBalanceGet2);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemViewModelTypeGet);
        }
        // The button gets both the command click handler and the price text, under different
        // masks.
        if ((48 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView3, itemViewModelExchangeCommand);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, itemViewModelPriceGet);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemViewModelDescriptionGet);
        }
    }

    @NonNull
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemIntegralBinding) DataBindingUtil.inflate(inflater, R.layout.item_integral, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.item_integral, null, false), bindingComponent);
    }

    @NonNull
    public static ItemIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIntegralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout tag is accepted; any other view throws a
        // RuntimeException naming the tag it has.
        if ("layout/item_integral_0".equals(view.getTag())) {
            return new ItemIntegralBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
