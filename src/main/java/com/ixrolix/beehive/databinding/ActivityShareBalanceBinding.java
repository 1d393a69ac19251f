/*
 * Keeps the share-balance layout in step with a ShareBalanceViewModel. A change to its canWithdraw
 * or balance observable, or a new view model from setViewModel, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose mask matches. The observables are registered under local ids 0 and 1, which
 * is how onFieldChange maps a notification back to its bit. The constructor maps the views and
 * marks everything dirty, so the first pass fills every view.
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

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.ShareBalanceViewModel;

/**
 * Binds activity_share_balance: the balance text, the withdraw button (enabled by canWithdraw,
 * tap = requestWithdrawCommand) and the withdrawInfoContent container the activity fills.
 */
public class ActivityShareBalanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression. withdraw_info_content goes to
        // slot 3, which is how the public withdrawInfoContent field gets its view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdraw_info_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    public final LinearLayout withdrawInfoContent;
    // variables
    @Nullable
    private ShareBalanceViewModel mViewModel;

    public ActivityShareBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 canWithdraw, 1 balance.
        super(bindingComponent, root, 2);
        // There are four slots. Slots 0 to 2 hold the root, the balance text and the button, which
        // carry binding expressions. Slot 3 holds the container found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.withdrawInfoContent = (LinearLayout) bindings[3];
        setRootTag(root);
        // Without this, the views would keep their layout defaults until some observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed. 0x8 alone forces a full pass, because
                // each mask used in executeBindings (0xd, 0xe, 0xc) contains it.
                mDirtyFlags = 0x8L;
        }
        // This only schedules executeBindings, so bits set by several changes before it runs are
        // applied in one pass.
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
        // 7 is the variable id this layout uses for viewModel. Any other id is left alone and
        // reported with false, so the caller knows it did not apply.
        if (7 == variableId) {
            setViewModel((ShareBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShareBalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches all three masks in executeBindings. A new view model, or null, therefore
            // re-reads canWithdraw, balance and the withdraw command and re-registers both
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ShareBalanceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for canWithdraw, 1 for balance.
        // A true result requests a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanWithdraw((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBalance((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanWithdraw(ObservableBoolean ViewModelCanWithdraw, int fieldId) {
        // Only fieldId 0, the whole-value notification, marks the button state dirty. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(ObservableField<String> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock. A change that lands while this pass runs
        // sets a fresh bit and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelCanWithdraw = null;
        boolean viewModelCanWithdrawGet = false;
        ObservableField<String> viewModelBalance = null;
        String viewModelBalanceGet = null;
        Command<Void> viewModelRequestWithdrawCommand = null;
        ShareBalanceViewModel viewModel = mViewModel;

        // 0xf covers every bit, so with none set no getter is called. Example: after balance
        // changes the flags are 0x2. Only the 0xe branch runs, reading balance; canWithdraw and
        // the command are left alone, and only setText is called below.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = canWithdraw (0x1) + view model (0x4) + invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.canWithdraw
                    viewModelCanWithdraw = viewModel.getCanWithdraw();
                }
                // Moves slot 0's listener to the current observable, or just drops the old one
                // when given null. An observable of a replaced view model then no longer marks
                // this binding dirty.
                updateRegistration(0, viewModelCanWithdraw);
                // With no view model or no observable, the value stays false and the button stays
                // disabled.
                if (viewModelCanWithdraw != null) {
                    viewModelCanWithdrawGet = viewModelCanWithdraw.get();
                }
            }
            // 0xe = balance (0x2) + 0x4 + 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.getBalance();
                }
                updateRegistration(1, viewModelBalance);
                if (viewModelBalance != null) {
                    viewModelBalanceGet = viewModelBalance.get();
                }
            }
            // 0xc is the view-model bit plus the full-rebind bit. The command comes from a plain
            // getter with no observable behind it, so it is fetched again only when those bits are
            // set.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelRequestWithdrawCommand = viewModel.getRequestWithdrawCommand();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setEnabled(viewModelCanWithdrawGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelRequestWithdrawCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canWithdraw
        flag 1 (0x2L): viewModel.balance
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static ActivityShareBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShareBalanceBinding>inflate(inflater, R.layout.activity_share_balance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShareBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_share_balance, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShareBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_share_balance carries this tag. Any other view, including one with
        // no tag, is refused with a RuntimeException before a binding is built.
        if (!"layout/activity_share_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareBalanceBinding(bindingComponent, view);
    }
}
