/*
 * Binds the deposit screen's views to a DepositActivity view model. The constructor locates six
 * views, then setViewModel, the field-change callbacks and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the view-model values that each bit affects, and pushes them into the views. Two observables are
 * watched through listener slots 0 and 1 (the credit-free flag and the deposit balance), and
 * executeBindings re-registers them whenever it re-reads them. Instances come from the static
 * inflate and bind methods, and bind rejects any root whose tag does not match this layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.DepositActivity;

public class ActivityDepositBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression but are still exposed are located by id; here only
     * img, which lands in slot 5 of the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRecharge;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView img;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvCredit;
    /**
     * Bits of pending work: 0x1 credit-free flag changed, 0x2 balance changed, 0x4 new view model,
     * 0x8 full refresh. Guarded by this object's lock; zero means the views are up to date.
     */
    private long mDirtyFlags;
    @Nullable
    private DepositActivity mViewModel;

    public ActivityDepositBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 reserves two listener slots, matching local field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Walks the view tree into a six-entry array: tagged views land at their tag index, and
        // img at the index from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, ActivityDepositBinding.sIncludes, ActivityDepositBinding.sViewsWithIds);
        this.btnRecharge = (Button) bindings[4];
        // Each tagged view has its lookup tag cleared once captured; img is found by id, so it has
        // no tag to clear.
        this.btnRecharge.setTag(null);
        this.hint = (TextView) bindings[3];
        this.hint.setTag(null);
        this.img = (ImageView) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBalance = (TextView) bindings[1];
        this.tvBalance.setTag(null);
        this.tvCredit = (TextView) bindings[2];
        this.tvCredit.setTag(null);
        this.setRootTag(root);
        // Forces a first full pass, so every bound view is filled even before a view model is set.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.img, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8 alone passes every mask in executeBindings (0xC,
            // 0xD and 0xE), so it covers any bits already pending.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false to report that nothing was
        // set.
        if (7 == variableId) {
            this.setViewModel((DepositActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by listener slot: slot 0 holds the credit-free ObservableBoolean and slot 1
        // the balance ObservableField, as registered in executeBindings.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelIsCreditFree((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelDepositBalance((ObservableField) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelIsCreditFree(final ObservableBoolean isCreditFree, final int fieldId) {
        // Only field id 0 marks the flag dirty; other ids return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelDepositBalance(final ObservableField<String> depositBalance, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    public void setViewModel(@Nullable final DepositActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 7 changed, then schedules executeBindings.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public DepositActivity getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean isCreditFree = false;
        String viewModelDepositBalanceGetViewTextHintTextHintResourcesGetString = null;
        ObservableBoolean viewModelIsCreditFree = null;
        int tvCreditVmIsCreditFreeViewGONEViewVISIBLE = 0;
        ObservableField<String> viewModelDepositBalance = null;
        Command<Void> viewModelRefundCommand = null;
        String viewModelDepositBalanceGet = null;
        int tvCreditVmIsCreditFreeViewVISIBLEViewGONE = 0;
        // Snapshot and reset under the lock, so a change that arrives during this pass sets a
        // fresh bit and is picked up by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DepositActivity viewModel = this.mViewModel;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // Each mask lists the bits that can change one value. Example: a balance change alone
            // gives 0x2, which fails 0xC and 0xD but passes 0xE, so only the two texts are
            // rewritten; setViewModel gives 0x4, which passes all three.
            if ((dirtyFlags & 0xCL) != 0x0L) {
                if (viewModel != null) {
                    viewModelRefundCommand = viewModel.getRefundCommand();
                }
            }
            if ((dirtyFlags & 0xDL) != 0x0L) {
                if (viewModel != null) {
                    viewModelIsCreditFree = viewModel.isCreditFree();
                }
                // Points listener slot 0 at the flag object just read, so its later changes call
                // onFieldChange with local id 0; this runs even when the view model is null.
                this.updateRegistration(0, viewModelIsCreditFree);
                if (viewModelIsCreditFree != null) {
                    isCreditFree = viewModelIsCreditFree.get();
                }
                if ((dirtyFlags & 0xDL) != 0x0L) {
                    // Bits 0x10 to 0x80 go only into the local copy and are not tested again
                    // below.
                    if (isCreditFree) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE. For a credit-free user tvCredit shows
                // while the recharge button, hint and balance are hidden; otherwise it is the
                // reverse.
                tvCreditVmIsCreditFreeViewGONEViewVISIBLE = (isCreditFree ? 8 : 0);
                tvCreditVmIsCreditFreeViewVISIBLEViewGONE = (isCreditFree ? 0 : 8);
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                if (viewModel != null) {
                    viewModelDepositBalance = viewModel.getDepositBalance();
                }
                this.updateRegistration(1, viewModelDepositBalance);
                if (viewModelDepositBalance != null) {
                    viewModelDepositBalanceGet = viewModelDepositBalance.get();
                }
                // The hint text is built as the text_already_pay string, then the balance, then
                // the text_start_use_car string, all read from the hint view's resources.
                final String viewModelDepositBalanceGetViewTextHintTextHintResources = this.hint.getResources().getString(R.string.text_already_pay) + viewModelDepositBalanceGet;
                viewModelDepositBalanceGetViewTextHintTextHintResourcesGetString = viewModelDepositBalanceGetViewTextHintTextHintResources + this.hint.getResources().getString(R.string.text_start_use_car);
            }
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            // Runs only on bit 0x4 or 0x8, because the refund command is read once from the view
            // model and is not observed.
            ViewBindingAdapter.clickCommand(this.btnRecharge, viewModelRefundCommand);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.btnRecharge.setVisibility(tvCreditVmIsCreditFreeViewGONEViewVISIBLE);
            this.hint.setVisibility(tvCreditVmIsCreditFreeViewGONEViewVISIBLE);
            this.tvBalance.setVisibility(tvCreditVmIsCreditFreeViewGONEViewVISIBLE);
            this.tvCredit.setVisibility(tvCreditVmIsCreditFreeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.hint, viewModelDepositBalanceGetViewTextHintTextHintResourcesGetString);
            // tvBalance shows the raw balance string, while the hint wraps it in the two resource
            // strings.
            TextViewBindingAdapter.setText(this.tvBalance, viewModelDepositBalanceGet);
        }
    }

    @NonNull
    public static ActivityDepositBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDepositBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates R.layout.activity_deposit and creates the
        // binding; attachToRoot decides whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_deposit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDepositBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDepositBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and passed through bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_deposit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDepositBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDepositBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root of this layout must carry the tag layout/activity_deposit_0; a view from any
        // other layout fails here with a RuntimeException that names the tag it had.
        if (!"layout/activity_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDepositBinding(bindingComponent, view);
    }
}
