/*
 * Binds the wallet screen layout to a WalletViewModel: three observable balance strings are shown
 * in TextViews, and six click commands are attached to container views. Setting the view model, or
 * a change in any registered ObservableField, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and refreshes only the views
 * whose mask overlaps the snapshot. Instances come from the static inflate and bind factories,
 * which reach the constructor; it maps views out of the inflated tree and queues a full
 * invalidation.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.viewModel.main.personal.WalletViewModel;

public class ActivityWalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are located by id rather than by binding tag to their slots, 10
     * to 15, in the bindings array; slots 0 to 9 hold the tag-located views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.balance_container, 10);
        sViewsWithIds.put(R.id.wallet_icon, 11);
        sViewsWithIds.put(R.id.coupon_icon, 12);
        sViewsWithIds.put(R.id.integral_icon, 13);
        sViewsWithIds.put(R.id.deposit_icon, 14);
        sViewsWithIds.put(R.id.invoice_icon, 15);
    }
    // views
    @NonNull
    public final TextView balance;
    @NonNull
    public final ConstraintLayout balanceContainer;
    @NonNull
    public final ImageView couponIcon;
    @NonNull
    public final ImageView depositIcon;
    @NonNull
    public final ImageView integralIcon;
    @NonNull
    public final ImageView invoiceIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout sbcontainer;
    @NonNull
    public final TextView shareBalance;
    @NonNull
    public final TextView taskBalance;
    @NonNull
    public final LinearLayout taskBalanceContainer;
    @NonNull
    public final ConstraintLayout tvCoupon;
    @NonNull
    public final ConstraintLayout tvDeposit;
    @NonNull
    public final ConstraintLayout tvIntegral;
    @NonNull
    public final ConstraintLayout tvInvoice;
    @NonNull
    public final ImageView walletIcon;
    // variables
    @Nullable
    private WalletViewModel mViewModel;

    public ActivityWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable field slots this binding can listen to, matching local
        // ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the root's view tree into a 16-slot array: tagged views land at their tag index,
        // and id-only views land at the slot given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.balance = (TextView) bindings[1];
        // Clears the tag that mapBindings used to find this view; each tag-located view below gets
        // the same treatment.
        this.balance.setTag(null);
        this.balanceContainer = (ConstraintLayout) bindings[10];
        this.couponIcon = (ImageView) bindings[12];
        this.depositIcon = (ImageView) bindings[14];
        this.integralIcon = (ImageView) bindings[13];
        this.invoiceIcon = (ImageView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbcontainer = (LinearLayout) bindings[2];
        this.sbcontainer.setTag(null);
        this.shareBalance = (TextView) bindings[3];
        this.shareBalance.setTag(null);
        this.taskBalance = (TextView) bindings[5];
        this.taskBalance.setTag(null);
        this.taskBalanceContainer = (LinearLayout) bindings[4];
        this.taskBalanceContainer.setTag(null);
        this.tvCoupon = (ConstraintLayout) bindings[6];
        this.tvCoupon.setTag(null);
        this.tvDeposit = (ConstraintLayout) bindings[8];
        this.tvDeposit.setTag(null);
        this.tvIntegral = (ConstraintLayout) bindings[7];
        this.tvIntegral.setTag(null);
        this.tvInvoice = (ConstraintLayout) bindings[9];
        this.tvInvoice.setTag(null);
        this.walletIcon = (ImageView) bindings[11];
        setRootTag(root);
        // Queues the first full bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit, which every mask tested in executeBindings includes, so
                // the next pass re-reads the view model and rewrites every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the viewModel variable; any other id returns false and leaves the
        // binding unchanged.
        if (7 == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of every mask in executeBindings, so a new view model refreshes all texts
     * and commands; with null, the views receive null text and null commands.
     * notifyPropertyChanged informs observers of this binding, and requestRebind schedules the
     * pass.
     */
    public void setViewModel(@Nullable WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public WalletViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for balance,
        // 1 for taskBalance, 2 for shareBalance; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTaskBalance((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelShareBalance((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(ObservableField<String> ViewModelBalance, int fieldId) {
        // Only a whole-value change notification (field id 0) marks the balance bit 0x1; returning
        // true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskBalance(ObservableField<String> ViewModelTaskBalance, int fieldId) {
        // Same rule as for balance, marking bit 0x2 for taskBalance.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareBalance(ObservableField<String> ViewModelShareBalance, int fieldId) {
        // Same rule again, marking bit 0x4 for shareBalance.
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
        // Snapshot and clear under the lock, so a flag set while this pass runs stays in
        // mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBalanceGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToIntegralCommand = null;
        java.lang.String viewModelTaskBalanceGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelTaskDetailCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelTaskBalance = null;
        android.databinding.ObservableField<java.lang.String> viewModelShareBalance = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToInvoiceCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelBalance = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToDepositCommand = null;
        java.lang.String viewModelShareBalanceGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToShareBalanceCommand = null;
        com.ixrolix.beehive.viewModel.main.personal.WalletViewModel viewModel = mViewModel;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToCouponCommand = null;

        // 0x1f covers all five flags; when none is set, nothing is read, and every write below is
        // skipped too, because each write mask is a subset.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Commands are re-read only when the view model itself changed (0x8) or on full
                // invalidation (0x10); a balance change alone leaves the click handlers as they
                // are.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toIntegralCommand
                            viewModelToIntegralCommand = viewModel.getToIntegralCommand();
                            // read viewModel.toTaskDetailCommand
                            viewModelTaskDetailCommand = viewModel.getToTaskDetailCommand();
                            // read viewModel.toInvoiceCommand
                            viewModelToInvoiceCommand = viewModel.getToInvoiceCommand();
                            // read viewModel.toDepositCommand
                            viewModelToDepositCommand = viewModel.getToDepositCommand();
                            // read viewModel.toShareBalanceCommand
                            viewModelToShareBalanceCommand = viewModel.getToShareBalanceCommand();
                            // read viewModel.toCouponCommand
                            viewModelToCouponCommand = viewModel.getToCouponCommand();
                        }
                }
                // Example: a change in the balance field alone gives dirtyFlags 0x1; 0x1 & 0x19 is
                // nonzero, so only this block and the matching setText run, while 0x18, 0x1a and
                // 0x1c all yield zero.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.balance
                            viewModelBalance = viewModel.getBalance();
                        }
                        // Points listener slot 0 at the current balance field, so the field of a
                        // newly set view model is watched instead of the old one; null is passed
                        // when there is no view model.
                        updateRegistration(0, viewModelBalance);


                        if (viewModelBalance != null) {
                            // read viewModel.balance.get()
                            viewModelBalanceGet = viewModelBalance.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.taskBalance
                            viewModelTaskBalance = viewModel.getTaskBalance();
                        }
                        // Same re-registration for taskBalance on slot 1.
                        updateRegistration(1, viewModelTaskBalance);


                        if (viewModelTaskBalance != null) {
                            // read viewModel.taskBalance.get()
                            viewModelTaskBalanceGet = viewModelTaskBalance.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shareBalance
                            viewModelShareBalance = viewModel.getShareBalance();
                        }
                        // Same re-registration for shareBalance on slot 2.
                        updateRegistration(2, viewModelShareBalance);


                        if (viewModelShareBalance != null) {
                            // read viewModel.shareBalance.get()
                            viewModelShareBalanceGet = viewModelShareBalance.get();
                        }
                }
        }
        // Writes use the same masks as the reads above, so a view gets a value only when its
        // source was re-read in this pass; the text is null when the view model or its field is
        // null.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.balance, viewModelBalanceGet);
        }
        // All six containers take their commands from the view model; with a null view model, each
        // receives a null command.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.clickCommand(this.sbcontainer, viewModelToShareBalanceCommand);
            ViewBindingAdapter.clickCommand(this.taskBalanceContainer, viewModelTaskDetailCommand);
            ViewBindingAdapter.clickCommand(this.tvCoupon, viewModelToCouponCommand);
            ViewBindingAdapter.clickCommand(this.tvDeposit, viewModelToDepositCommand);
            ViewBindingAdapter.clickCommand(this.tvIntegral, viewModelToIntegralCommand);
            ViewBindingAdapter.clickCommand(this.tvInvoice, viewModelToInvoiceCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.shareBalance, viewModelShareBalanceGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.taskBalance, viewModelTaskBalanceGet);
        }
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding for it.
        return DataBindingUtil.<ActivityWalletBinding>inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not match this layout's tag, so a binding is never
        // built over a view tree from another layout.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel.taskBalance
        flag 2 (0x4L): viewModel.shareBalance
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
