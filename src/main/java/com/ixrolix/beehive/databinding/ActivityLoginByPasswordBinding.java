/*
 * Binds the password-login screen's views to a LoginBPViewModel. Observable view-model fields are
 * watched in four numbered slots, and each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads the flags, clears them, and pushes only the affected values and click
 * commands into the views. Typing in the password box flows back the other way, through an inverse
 * listener that writes the new text into the view model's password field. A view model can be set
 * with setViewModel or setVariable, and each set marks the command bindings dirty.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.LoginBPViewModel;

public class ActivityLoginByPasswordBinding extends ViewDataBinding {
    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by resource id rather than by binding tag; only the hint text view is
     * listed, at slot 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView agreement;
    @NonNull
    public final ImageView hideShow;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final EditText loginPassword;
    @NonNull
    public final TextView loginPasswordHint;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Installed once as a text watcher on the password box, it carries edited text back into the
     * view model.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged;
    /**
     * Bit layout: 0x1 isShowClear, 0x2 password, 0x4 isLoginEnable, 0x8 isShowPass, 0x10 view
     * model replaced, 0x20 full refresh. Guarded by this object's monitor.
     */
    private long mDirtyFlags;
    @Nullable
    private LoginBPViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_password_hint, 7);
    }

    public ActivityLoginByPasswordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 4 reserves observable slots 0 to 3, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 4);
        this.loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text first, then drops it silently if there is no view model
                // or its password field is null.
                final String text = TextViewBindingAdapter.getTextString(ActivityLoginByPasswordBinding.this.loginPassword);
                final LoginBPViewModel viewModel = ActivityLoginByPasswordBinding.this.mViewModel;
                final boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    final ObservableField<String> mPassword = viewModel.getMPassword();
                    final boolean hasPassword = mPassword != null;
                    if (hasPassword) {
                        mPassword.set(text);
                    }
                }
            }
        };
        // Marks every bit dirty until invalidateAll narrows the flags to the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Collects the 8 views of the layout into an array indexed by their binding slot.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 8, ActivityLoginByPasswordBinding.sIncludes, ActivityLoginByPasswordBinding.sViewsWithIds);
        this.agreement = (TextView) mapBindings[6];
        // Clearing the binding tags on tag-located views gives them back to ordinary app use; the
        // hint view, found by id, keeps its tag.
        this.agreement.setTag(null);
        this.hideShow = (ImageView) mapBindings[3];
        this.hideShow.setTag(null);
        this.loginBtn = (Button) mapBindings[5];
        this.loginBtn.setTag(null);
        this.loginPassword = (EditText) mapBindings[1];
        this.loginPassword.setTag(null);
        this.loginPasswordHint = (TextView) mapBindings[7];
        this.mboundView0 = (ConstraintLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) mapBindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // Forces a first full pass, so views and the text watcher are wired before the screen
        // shows.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityLoginByPasswordBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginByPasswordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A mismatched tag means the view was not inflated from this layout, and binding it would
        // cast views wrongly, so it fails fast.
        if ("layout/activity_login_by_password_0".equals(view.getTag())) {
            return new ActivityLoginByPasswordBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, then binds the detached root.
        return bind(layoutInflater.inflate(R.layout.activity_login_by_password, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityLoginByPasswordBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_login_by_password, viewGroup, attachToRoot, dataBindingComponent);
    }

    private boolean onChangeViewModelIsLoginEnable(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Each slot handler only records dirtiness; the views are updated later in
                // executeBindings. A fieldId of 0 means the whole observable changed.
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShowClear(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShowPass(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMPassword(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // a bit set.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which every section of executeBindings tests, so all
            // views are rewritten.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 show-clear flag, 1
        // password, 2 login-enable flag, 3 show-password flag. Unknown slots report no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelIsShowClear((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelMPassword((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelIsLoginEnable((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelIsShowPass((ObservableBoolean) object, fieldId);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoginBPViewModel mViewModel = this.mViewModel;
        Command<String> passwordChangeCommand = null;
        ObservableBoolean isShowClear = null;
        int visibility = 0;
        String password = null;
        ObservableField<String> observableField = null;
        Command<Void> forgotPasswordCommand = null;
        Command<Void> loginCommand = null;
        Command<Void> switchShowPassStatusCommand = null;
        Command<Void> userAgreementCommand = null;
        Command<Void> clearCommand = null;
        Drawable drawable = null;
        boolean loginEnableValue = false;
        boolean showClearValue = false;
        boolean showPassValue = false;
        ObservableBoolean loginEnable = null;
        ObservableBoolean isShowPass = null;
        int inputType = 0;
        // 0x3F covers bits 0x1 through 0x20. For example, a password edit sets only 0x2: the 0x32
        // test passes, and only the password text is reread and rebound.
        if ((mDirtyFlags & 0x3FL) != 0x0L) {
            // Commands are fetched again only when the view model is replaced or everything is
            // refreshed. They stay null when no view model is set, which passes null commands to
            // the views.
            if ((mDirtyFlags & 0x30L) != 0x0L && mViewModel != null) {
                clearCommand = mViewModel.getClearCommand();
                passwordChangeCommand = mViewModel.getPasswordChangeCommand();
                forgotPasswordCommand = mViewModel.getForgotPasswordCommand();
                loginCommand = mViewModel.getLoginCommand();
                switchShowPassStatusCommand = mViewModel.getSwitchShowPassStatusCommand();
                userAgreementCommand = mViewModel.getUserAgreement();
            }
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                if (mViewModel != null) {
                    isShowClear = mViewModel.isShowClear();
                }
                // Re-registers slot 0 on the current observable so later changes reach
                // onChangeViewModelIsShowClear. Passing null drops the old registration.
                this.updateRegistration(0, isShowClear);
                if (isShowClear != null) {
                    showClearValue = isShowClear.get();
                }
                if ((mDirtyFlags & 0x31L) != 0x0L) {
                    if (showClearValue) {
                        mDirtyFlags |= 0x800L;
                    } else {
                        mDirtyFlags |= 0x400L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the clear icon shows only while the
                // flag is true.
                visibility = (showClearValue ? 0 : 8);
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                if (mViewModel != null) {
                    observableField = mViewModel.getMPassword();
                }
                // Slot 1 watches the password field itself, so a new ObservableField instance is
                // picked up on the next view-model change.
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    password = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                if (mViewModel != null) {
                    loginEnable = mViewModel.isLoginEnable();
                }
                this.updateRegistration(2, loginEnable);
                if (loginEnable != null) {
                    loginEnableValue = loginEnable.get();
                }
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                if (mViewModel != null) {
                    isShowPass = mViewModel.isShowPass();
                }
                // With isShowPass true, the show-pass icon and plain text input are chosen;
                // otherwise the hide-pass icon and masked input are used.
                this.updateRegistration(3, isShowPass);
                if (isShowPass != null) {
                    showPassValue = isShowPass.get();
                }
                if ((mDirtyFlags & 0x38L) != 0x0L) {
                    if (showPassValue) {
                        mDirtyFlags |= 0x80L;
                        mDirtyFlags |= 0x200L;
                    } else {
                        mDirtyFlags |= 0x40L;
                        mDirtyFlags |= 0x100L;
                    }
                }
                final ImageView hideShow = this.hideShow;
                int drawableId;
                if (showPassValue) {
                    drawableId = R.drawable.input_show_pass;
                } else {
                    drawableId = R.drawable.input_hide_pass;
                }
                drawable = getDrawableFromResource(hideShow, drawableId);
                // TYPE_CLASS_TEXT when shown, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD when hidden
                inputType = showPassValue ? 1 : 129;
            }
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            // Click handlers are rebound together because they all come from the view model and
            // change only when it is replaced.
            ViewBindingAdapter.clickCommand(this.agreement, userAgreementCommand);
            ViewBindingAdapter.clickCommand(this.hideShow, switchShowPassStatusCommand);
            ViewBindingAdapter.clickCommand(this.loginBtn, loginCommand);
            final EditText loginPassword = this.loginPassword;
            // Only the password-change command is passed to the edit-text adapter.
            com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(loginPassword, null, null, passwordChangeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, forgotPasswordCommand);
            ViewBindingAdapter.clickCommand(this.mboundView4, clearCommand);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            // The icon and the input type change together, so the eye icon always matches whether
            // the password is masked.
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.setImageDrawable(this.hideShow, drawable);
            if (getBuildSdkInt() >= 3) {
                this.loginPassword.setInputType(inputType);
            }
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            // The login button follows isLoginEnable and is disabled while no view model or flag
            // is present.
            this.loginBtn.setEnabled(loginEnableValue);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so the edit-to-model-to-view round trip does not loop or move the cursor.
            TextViewBindingAdapter.setText(this.loginPassword, password);
        }
        // The watcher is fixed for the life of this binding, so it is attached only on a full
        // refresh from invalidateAll and not on every value change.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            final EditText loginPassword2 = this.loginPassword;
            final TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            final TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            final TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            final InverseBindingListener loginPasswordandroidTextAttrChanged = this.loginPasswordandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher(loginPassword2, beforeTextChanged, onTextChanged, afterTextChanged, loginPasswordandroidTextAttrChanged);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            // Applies the visibility worked out in the show-clear block, which the same 0x31 mask
            // guards.
            this.mboundView4.setVisibility(visibility);
        }
    }

    @Nullable
    public LoginBPViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        final boolean set = true;
        boolean variableSet = false;
        // Only variable id 7 is accepted, and it routes to setViewModel. Any other id returns
        // false, so the caller knows it was not handled.
        if (7 == variableId) {
            this.setViewModel((LoginBPViewModel) variable);
            variableSet = set;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final LoginBPViewModel mViewModel) {
        // The view model is stored before the flag is set, so the next executeBindings reads the
        // new instance.
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x10 falls in every per-field mask, so the next pass refetches commands and
            // re-registers all four observables against the new view model.
            this.mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that variable 7 changed, then schedules the rebind.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
}
