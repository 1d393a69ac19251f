/*
 * Connects the pay-deposit screen's views to a PayDepositViewModel. It shows the pay balance,
 * recharge hint and credit description, hides one layout when isHidden is true, switches the
 * verify-credit label's text and enabled state, and runs view-model commands when the deposit
 * button or verify label is clicked. Observable changes and view-model swaps only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes just the views whose bits are set. Every static inflate and bind path ends in
 * the constructor, whose full invalidation makes the first pass fill every bound view.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.PayDepositViewModel;

/**
 * Each observed value owns one dirty bit: 0x1 isEnable, 0x2 creditDescription, 0x4 isHidden, 0x8
 * payBalance, 0x10 rechargeDescription, 0x20 the view model reference and 0x40 full invalidation.
 * Each view update in executeBindings tests a mask made of its own bit plus 0x60.
 */
public class ActivityPayDepositBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two payment rows, which executeBindings never updates, into slots 7 and 8 of the
     * array filled in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wepay, 7);
        sViewsWithIds.put(R.id.alipay, 8);
    }

    @NonNull
    public final SuperTextView alipay;
    @NonNull
    public final Button btnDeposit;
    @NonNull
    public final TextView creditDes;
    @NonNull
    public final TextView tvDeposit;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView verifyCredit;
    @NonNull
    public final SuperTextView wepay;
    @NonNull
    private final LinearLayout hiddenLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40. Every
     * read and write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PayDepositViewModel mViewModel;

    public ActivityPayDepositBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the 9 views into one array. Slots 0 to 6 come from binding tags in the layout,
        // and slots 7 and 8 come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.alipay = (SuperTextView) bindings[8];
        this.btnDeposit = (Button) bindings[3];
        // Each tagged view has its binding tag cleared once it is in its slot; the two payment
        // rows from sViewsWithIds are not touched.
        this.btnDeposit.setTag(null);
        this.creditDes = (TextView) bindings[5];
        this.creditDes.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hiddenLayout = (LinearLayout) bindings[4];
        this.hiddenLayout.setTag(null);
        this.tvDeposit = (TextView) bindings[1];
        this.tvDeposit.setTag(null);
        this.tvHint = (TextView) bindings[2];
        this.tvHint.setTag(null);
        this.verifyCredit = (TextView) bindings[6];
        this.verifyCredit.setTag(null);
        this.wepay = (SuperTextView) bindings[7];
        this.setRootTag(root);
        // Queues the first pass so that every bound view gets its initial value.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 falls inside every mask tested in executeBindings, so the next pass refreshes
            // all views and re-registers all five observables.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    /**
     * Returns true from construction until a pass clears the flags, and again after any change
     * marks a bit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is the view model; any other id returns false and changes nothing.
        if (7 == variableId) {
            this.setViewModel((PayDepositViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is accepted. The next pass then shows null texts, leaves the hidden layout
     * visible, disables the verify label with the verified text and passes null click commands.
     */
    public void setViewModel(@Nullable final PayDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask, so the next pass re-reads every value and command from
            // the new view model.
            this.mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that variable 7 changed before the rebind is queued.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public PayDepositViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Runs when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration in executeBindings, and the return value says whether a rebind is needed.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelIsEnable((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelCreditDescription((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelIsHidden((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelPayBalance((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelRechargeDescription((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelIsEnable(final ObservableBoolean isEnable, final int fieldId) {
        // Only field id 0, a change of the whole observable, sets the bit; any other id leaves the
        // flags alone and returns false. The four handlers below follow the same rule with their
        // own bits.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCreditDescription(final ObservableField<String> creditDescription, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsHidden(final ObservableBoolean isHidden, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPayBalance(final ObservableField<String> payBalance, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRechargeDescription(final ObservableField<String> rechargeDescription, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, reads only the values those bits need, then writes only
     * to the views those bits cover. For example, a payBalance change sets 0x8, so only mask 0x68
     * matches and only tvDeposit gets new text.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String viewModelCreditDescriptionGet = null;
        Command<Void> viewModelPrePayCommand;
        String verifyCreditText = null;
        int viewVisibility = 0;
        Command<Void> viewModelAntCertificateAuthCommand;
        String viewModelRechargeDescriptionGet;
        ObservableBoolean viewModelIsHidden;
        boolean viewModelIsEnableGet;
        ObservableField<String> viewModelRechargeDescription;
        String viewModelPayBalanceGet;
        ObservableBoolean viewModelIsEnable = null;
        ObservableField<String> viewModelCreditDescription = null;
        viewModelPrePayCommand = null;
        viewModelAntCertificateAuthCommand = null;
        viewModelRechargeDescriptionGet = null;
        viewModelIsHidden = null;
        viewModelIsEnableGet = false;
        viewModelRechargeDescription = null;
        viewModelPayBalanceGet = null;
        boolean viewModelIsHiddenGet = false;
        ObservableField<String> viewModelPayBalance = null;
        final PayDepositViewModel viewModel = this.mViewModel;
        // 0x7F covers all seven bits; when none is set, no view-model getter runs.
        if ((dirtyFlags & 0x7FL) != 0x0L) {
            if ((dirtyFlags & 0x61L) != 0x0L) {
                if (viewModel != null) {
                    viewModelIsEnable = viewModel.isEnable();
                }
                // Moves the slot 0 listener to the current observable, or drops it when the view
                // model or field is null, so later changes reach onFieldChange.
                this.updateRegistration(0, viewModelIsEnable);
                if (viewModelIsEnable != null) {
                    viewModelIsEnableGet = viewModelIsEnable.get();
                }
                if ((dirtyFlags & 0x61L) != 0x0L) {
                    if (viewModelIsEnableGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // An enabled verify label reads text_verify. A disabled one reads text_verified,
                // and that includes the case of a null view model or null field.
                if (viewModelIsEnableGet) {
                    verifyCreditText = this.verifyCredit.getResources().getString(R.string.text_verify);
                } else {
                    verifyCreditText = this.verifyCredit.getResources().getString(R.string.text_verified);
                }
            }
            // Commands have no observable slot, so they are re-read only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0x0L && viewModel != null) {
                viewModelAntCertificateAuthCommand = viewModel.getAntCertificateAuthCommand();
                viewModelPrePayCommand = viewModel.getPrePayCommand();
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                if (viewModel != null) {
                    viewModelCreditDescription = viewModel.getCreditDescription();
                }
                this.updateRegistration(1, viewModelCreditDescription);
                if (viewModelCreditDescription != null) {
                    viewModelCreditDescriptionGet = viewModelCreditDescription.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                if (viewModel != null) {
                    viewModelIsHidden = viewModel.isHidden();
                }
                this.updateRegistration(2, viewModelIsHidden);
                if (viewModelIsHidden != null) {
                    viewModelIsHiddenGet = viewModelIsHidden.get();
                }
                if ((dirtyFlags & 0x64L) != 0x0L) {
                    if (viewModelIsHiddenGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 8 is View.GONE. Otherwise viewVisibility stays 0, View.VISIBLE, so a null field
                // leaves the layout shown.
                if (viewModelIsHiddenGet) {
                    viewVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                if (viewModel != null) {
                    viewModelPayBalance = viewModel.getPayBalance();
                }
                this.updateRegistration(3, viewModelPayBalance);
                if (viewModelPayBalance != null) {
                    viewModelPayBalanceGet = viewModelPayBalance.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                if (viewModel != null) {
                    viewModelRechargeDescription = viewModel.getRechargeDescription();
                }
                this.updateRegistration(4, viewModelRechargeDescription);
                if (viewModelRechargeDescription != null) {
                    viewModelRechargeDescriptionGet = viewModelRechargeDescription.get();
                }
            }
        }
        // Each write below uses the same mask as its read above, so a view only receives a value
        // that was read in this pass.
        if ((dirtyFlags & 0x60L) != 0x0L) {
            ViewBindingAdapter.clickCommand(this.btnDeposit, viewModelPrePayCommand);
            ViewBindingAdapter.clickCommand(this.verifyCredit, viewModelAntCertificateAuthCommand);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            TextViewBindingAdapter.setText(this.creditDes, viewModelCreditDescriptionGet);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            this.hiddenLayout.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvDeposit, viewModelPayBalanceGet);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvHint, viewModelRechargeDescriptionGet);
        }
        // Enabled state and text change together, so a verified credit shows as a disabled label.
        if ((dirtyFlags & 0x61L) != 0x0L) {
            this.verifyCredit.setEnabled(viewModelIsEnableGet);
            TextViewBindingAdapter.setText(this.verifyCredit, verifyCreditText);
        }
    }

    /**
     * Falls back to the default binding component when none is given.
     */
    @NonNull
    public static ActivityPayDepositBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent given, DataBindingUtil inflates the layout against that parent and returns
     * this binding for the new root.
     */
    @NonNull
    public static ActivityPayDepositBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPayDepositBinding>inflate(inflater, R.layout.activity_pay_deposit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayDepositBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and detached, then hands the new root to bind for the tag check.
     */
    @NonNull
    public static ActivityPayDepositBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pay_deposit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayDepositBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayDepositBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including an untagged one, fails
        // with a RuntimeException before any cast.
        if (!"layout/activity_pay_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayDepositBinding(bindingComponent, view);
    }
}
