/*
 * Connects the captcha screen layout to a CaptchaViewModel: the constructor looks up six views,
 * and setViewModel and changes to three observable fields set bits in mDirtyFlags. executeBindings
 * later copies and clears those bits, then pushes only the affected values into the views. Bit 0x1
 * tracks nextEnable, 0x2 captchaBtnText, 0x4 captchaEnable, 0x8 the view model itself and 0x10 a
 * full refresh, so each mask in executeBindings lists the bits that require one group of view
 * updates. Every write to mDirtyFlags happens while holding the binding's own lock. The bind
 * methods check the root view's tag before the binding is built.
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
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.common.view.VerificationCodeEditText;
import com.ixrolix.beehive.viewModel.main.personal.CaptchaViewModel;

public class ActivityCaptchaBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register_captcha_hint, 4);
        sViewsWithIds.put(R.id.captcha, 5);
    }

    @NonNull
    public final VerificationCodeEditText captcha;
    @NonNull
    public final Button loginBtn;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView registerCaptchaHint;
    @NonNull
    public final EditText registerInviteCode;
    @NonNull
    public final TextView resend;
    /**
     * Stays null until setViewModel runs; with no view model, executeBindings passes null
     * commands, disables both loginBtn and resend and gives resend null text.
     */
    @Nullable
    private CaptchaViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCaptchaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldId values 0 to 2 in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3);
        // Six views are collected: slots 0 to 3 are the bound views and slots 4 and 5 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.captcha = (VerificationCodeEditText) bindings[5];
        this.loginBtn = (Button) bindings[3];
        // Each bound view has its tag cleared after lookup; captcha and registerCaptchaHint, found
        // by id, are not touched.
        this.loginBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerCaptchaHint = (TextView) bindings[4];
        this.registerInviteCode = (EditText) bindings[2];
        this.registerInviteCode.setTag(null);
        this.resend = (TextView) bindings[1];
        this.resend.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 dirty mask with just the full-refresh bit and schedules a first
        // pass, so every view is filled once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c), so one full
            // refresh re-reads and re-applies everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and leaves the stored view
        // model unchanged.
        if (7 == variableId) {
            setViewModel((CaptchaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CaptchaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 forces the commands and all three observable fields to be re-read, since
            // every mask below includes 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public CaptchaViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration in executeBindings; returning
        // true makes the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNextEnable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCaptchaBtnText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelCaptchaEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNextEnable(ObservableBoolean ViewModelNextEnable, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCaptchaBtnText(ObservableField<String> ViewModelCaptchaBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCaptchaEnable(ObservableBoolean ViewModelCaptchaEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Command<String> viewModelInviteCodeChangeCommand = null;
        java.lang.String viewModelCaptchaBtnTextGet = null;
        Command<java.lang.Void> viewModelFetchCaptchaCommand = null;
        boolean viewModelNextEnableGet = false;
        android.databinding.ObservableBoolean viewModelNextEnable = null;
        android.databinding.ObservableField<java.lang.String> viewModelCaptchaBtnText = null;
        Command<java.lang.Void> viewModelNextCommand = null;
        android.databinding.ObservableBoolean viewModelCaptchaEnable = null;
        boolean viewModelCaptchaEnableGet = false;
        CaptchaViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so with nothing dirty the whole read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The commands are not observable, so they are re-read only when the view model
            // changes or a full refresh is pending.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.inviteCodeChangeCommand
                    viewModelInviteCodeChangeCommand = viewModel.getInviteCodeChangeCommand();
                    // read ViewModel.fetchCaptchaCommand
                    viewModelFetchCaptchaCommand = viewModel.getFetchCaptchaCommand();
                    // read ViewModel.nextCommand
                    viewModelNextCommand = viewModel.getNextCommand();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.nextEnable
                    viewModelNextEnable = viewModel.getNextEnable();
                }
                // Registering slot 0 replaces the listener left from an earlier view model, and a
                // null value drops it, so an old view model stops triggering rebinds.
                updateRegistration(0, viewModelNextEnable);

                if (viewModelNextEnable != null) {
                    // read ViewModel.nextEnable.get()
                    viewModelNextEnableGet = viewModelNextEnable.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.captchaBtnText
                    viewModelCaptchaBtnText = viewModel.getCaptchaBtnText();
                }
                updateRegistration(1, viewModelCaptchaBtnText);

                if (viewModelCaptchaBtnText != null) {
                    // read ViewModel.captchaBtnText.get()
                    viewModelCaptchaBtnTextGet = viewModelCaptchaBtnText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.captchaEnable
                    viewModelCaptchaEnable = viewModel.getCaptchaEnable();
                }
                updateRegistration(2, viewModelCaptchaEnable);

                if (viewModelCaptchaEnable != null) {
                    // read ViewModel.captchaEnable.get()
                    viewModelCaptchaEnableGet = viewModelCaptchaEnable.get();
                }
            }
        }
        // Example: if only nextEnable changed, dirtyFlags is 0x1; 0x1 & 0x18 is zero, so the
        // commands are not rebound, while the 0x19 block below still updates loginBtn.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.clickCommand(this.loginBtn, viewModelNextCommand);
            // Only the last command slot of the edit-text adapter is filled, with the invite-code
            // change command; the first two are passed as null.
            com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.registerInviteCode, (Command) null, (Command) null, viewModelInviteCodeChangeCommand);
            ViewBindingAdapter.clickCommand(this.resend, viewModelFetchCaptchaCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.loginBtn.setEnabled(viewModelNextEnableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.resend.setEnabled(viewModelCaptchaEnableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The resend label follows captchaBtnText; a null field or a missing view model passes
            // null text.
            TextViewBindingAdapter.setText(this.resend, viewModelCaptchaBtnTextGet);
        }
    }

    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the inflated layout to root when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityCaptchaBinding>inflate(inflater, R.layout.activity_captcha, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so no parent layout params are
        // applied.
        return bind(inflater.inflate(R.layout.activity_captcha, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCaptchaBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCaptchaBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout, including a null tag, throws before any
        // view is looked up.
        if (!"layout/activity_captcha_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCaptchaBinding(bindingComponent, view);
    }
}
