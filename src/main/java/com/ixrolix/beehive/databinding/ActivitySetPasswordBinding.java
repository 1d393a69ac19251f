/*
 * Connects the set-password screen's views to a SetPasswordViewModel through four observable
 * values and four commands. The observables are clear-icon visibility, the password text, whether
 * the login button is enabled, and whether the password is shown. A change arrives through
 * setViewModel or onFieldChange, which OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those flags under the lock, re-reads only the values
 * whose bits are set, and writes them into the views. Text typed into the password field flows
 * back the other way, through loginPasswordAttrChanged into the view model's password field.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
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
import com.ixrolix.beehive.viewModel.main.personal.SetPasswordViewModel;

public class ActivitySetPasswordBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views 5 and 6 carry no binding tag, so mapBindings finds them by resource id and stores them
    // at these indexes of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_password_hint, 5);
    sViewsWithIds.put(R.id.agreement, 6);
  }
  // views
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
  private final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.ImageView clearIcon;
  // variables
  @Nullable
  private SetPasswordViewModel mViewModel;
  // listeners
  private android.databinding.InverseBindingListener loginPasswordAttrChanged = new android.databinding.InverseBindingListener() {
    // Runs when the password EditText's text changes, once executeBindings has installed the
    // watcher. It copies the current text into viewModel.mPassword and does nothing when either
    // the view model or that field is null.
    @Override
    public void onChange() {
      // Inverse of viewModel.mPassword.get()
      //         is viewModel.mPassword.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
      // localize variables for thread safety
      // viewModel
      SetPasswordViewModel viewModel = mViewModel;
      // viewModel.mPassword != null
      boolean viewModelMPasswordJavaLangObjectNull = false;
      // viewModel.mPassword
      android.databinding.ObservableField<java.lang.String> viewModelMPassword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelMPassword = viewModel.getMPassword();

        viewModelMPasswordJavaLangObjectNull = (viewModelMPassword) != (null);
        if (viewModelMPasswordJavaLangObjectNull) {




          viewModelMPassword.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The 4 passed to the superclass is the number of observable slots, matching the local ids 0 to
   * 3 used by updateRegistration and onFieldChange. mapBindings fills 7 slots, and index 0 holds
   * the root layout.
   */
  public ActivitySetPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 4);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.agreement = (android.widget.TextView) bindings[6];
    this.hideShow = (android.widget.ImageView) bindings[2];
    // Views reached through mapBindings have their tags reset to null here, while the root's tag
    // is set afterwards by setRootTag.
    this.hideShow.setTag(null);
    this.loginBtn = (android.widget.Button) bindings[4];
    this.loginBtn.setTag(null);
    this.loginPassword = (android.widget.EditText) bindings[1];
    this.loginPassword.setTag(null);
    this.loginPasswordHint = (android.widget.TextView) bindings[5];
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.clearIcon = (android.widget.ImageView) bindings[3];
    this.clearIcon.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so the views reflect view-model state even if setViewModel is
    // never called. With a null model that means a GONE clear icon, a masked input type, a
    // disabled button and null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // mDirtyFlags bits are 0x1 isShowClear, 0x2 mPassword, 0x4 isLoginEnable, 0x8 isShowPass,
        // 0x10 model replaced and 0x20 full refresh. Setting only 0x20 is enough, because every
        // mask tested in executeBindings includes it.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including from construction until the first executeBindings
        // clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 7 is the only variable id accepted, and it sets the view model. Any other id returns false
      // and leaves the state untouched.
      if (7 == variableId) {
        setViewModel((SetPasswordViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable SetPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 makes the next pass re-read every observable and command from the new model.
      // notifyPropertyChanged then tells listeners on this binding that variable 7 changed.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Nullable
  public SetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 isShowClear, 1
    // mPassword, 2 isLoginEnable, 3 isShowPass. Returning true marks the change as relevant so a
    // rebind follows, and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsShowClear((android.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelMPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsLoginEnable((android.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelIsShowPass((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsShowClear(android.databinding.ObservableBoolean ViewModelIsShowClear, int fieldId) {
    // fieldId 0 means the observable as a whole changed, and any other property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMPassword(android.databinding.ObservableField<java.lang.String> ViewModelMPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoginEnable(android.databinding.ObservableBoolean ViewModelIsLoginEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowPass(android.databinding.ObservableBoolean ViewModelIsShowPass, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying the shared flags and zeroing them under the lock means a change arriving while views
    // are being updated sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsShowPassInputType = 0;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelClearCommand = null;
    android.databinding.ObservableBoolean viewModelIsShowClear = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.String> viewModelPasswordChangeCommand = null;
    int viewModelIsShowClearInt0GoneInt8 = 0;
    android.databinding.ObservableBoolean viewModelIsShowPass = null;
    java.lang.String viewModelMPasswordGet = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelLoginCommand = null;
    boolean viewModelIsLoginEnableGet = false;
    android.graphics.drawable.Drawable viewModelIsShowPassDrawable = null;
    android.databinding.ObservableBoolean viewModelIsLoginEnable = null;
    android.databinding.ObservableField<java.lang.String> viewModelMPassword = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelSwitchShowPassStatusCommand = null;
    boolean viewModelIsShowPassGet = false;
    boolean viewModelIsShowClearGet = false;
    com.ixrolix.beehive.viewModel.main.personal.SetPasswordViewModel viewModel = mViewModel;

    // For example, when only isShowPass fires, dirtyFlags is 0x8. This test passes, the 0x30
    // command reads are skipped, and only the 0x38 block re-reads isShowPass and recomputes the
    // icon and input type.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x30L) != 0) {

          // With a null view model every command stays null, and null is what the adapters below
          // receive.
          if(viewModel != null) {
              // read ViewModel.clearCommand
              viewModelClearCommand = viewModel.getClearCommand();
              // read ViewModel.passwordChangeCommand
              viewModelPasswordChangeCommand = viewModel.getPasswordChangeCommand();
              // read ViewModel.loginCommand
              viewModelLoginCommand = viewModel.getLoginCommand();
              // read ViewModel.switchShowPassStatusCommand
              viewModelSwitchShowPassStatusCommand = viewModel.getSwitchShowPassStatusCommand();
          }
      }
      if ((dirtyFlags & 0x31L) != 0) {

          if(viewModel != null) {
              // read ViewModel.isShowClear
              viewModelIsShowClear = viewModel.isShowClear();
          }
          // Registering slot 0 on the current observable routes its later changes to
          // onFieldChange, replacing whatever that slot watched before.
          updateRegistration(0, viewModelIsShowClear);

          if(viewModelIsShowClear != null) {
              // read ViewModel.isShowClear.get()
              viewModelIsShowClearGet = viewModelIsShowClear.get();
          }
          if ((dirtyFlags & 0x31L) != 0) {
              if (viewModelIsShowClearGet) {
                  dirtyFlags |= 0x800L;
              }
              else {
                  dirtyFlags |= 0x400L;
              }
          }

          // read {0} ? View.VISIBLE : View.GONE
          viewModelIsShowClearInt0GoneInt8 = ((viewModelIsShowClearGet) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x32L) != 0) {

          if(viewModel != null) {
              // read ViewModel.mPassword
              viewModelMPassword = viewModel.getMPassword();
          }
          updateRegistration(1, viewModelMPassword);

          if(viewModelMPassword != null) {
              // read ViewModel.mPassword.get()
              viewModelMPasswordGet = viewModelMPassword.get();
          }
      }
      if ((dirtyFlags & 0x34L) != 0) {

          if(viewModel != null) {
              // read ViewModel.isLoginEnable
              viewModelIsLoginEnable = viewModel.isLoginEnable();
          }
          updateRegistration(2, viewModelIsLoginEnable);

          if(viewModelIsLoginEnable != null) {
              // read ViewModel.isLoginEnable.get()
              viewModelIsLoginEnableGet = viewModelIsLoginEnable.get();
          }
      }
      // One boolean drives two outputs. True gives the show-pass icon and plain TYPE_CLASS_TEXT,
      // while false gives the hide-pass icon and TYPE_CLASS_TEXT combined with
      // TYPE_TEXT_VARIATION_PASSWORD, which masks the characters.
      if ((dirtyFlags & 0x38L) != 0) {

          if(viewModel != null) {
              // read ViewModel.isShowPass
              viewModelIsShowPass = viewModel.isShowPass();
          }
          updateRegistration(3, viewModelIsShowPass);

          if(viewModelIsShowPass != null) {
              // read ViewModel.isShowPass.get()
              viewModelIsShowPassGet = viewModelIsShowPass.get();
          }
          if ((dirtyFlags & 0x38L) != 0) {
              if (viewModelIsShowPassGet) {
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
              }
              else {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
              }
          }

          // read {0} ? R.drawable.input_show_pass : R.drawable.input_hide_pass
          viewModelIsShowPassDrawable = ((viewModelIsShowPassGet) ? (getDrawableFromResource(hideShow, R.drawable.input_show_pass)) : (getDrawableFromResource(hideShow, R.drawable.input_hide_pass)));
          // read {0} ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
          viewModelIsShowPassInputType = ((viewModelIsShowPassGet) ? (InputType.TYPE_CLASS_TEXT) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
      }
    }
    // Commands are rebound only when the model is replaced or on a full refresh. The password
    // field receives the password-change command in its third command slot, with the first two
    // passed as null.
    if ((dirtyFlags & 0x30L) != 0) {

        ViewBindingAdapter.clickCommand(this.hideShow, viewModelSwitchShowPassStatusCommand);
        ViewBindingAdapter.clickCommand(this.loginBtn, viewModelLoginCommand);
        com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.loginPassword, (com.ixrolix.beehive.base.mvvm.command.Command) null, (com.ixrolix.beehive.base.mvvm.command.Command) null, viewModelPasswordChangeCommand);
        ViewBindingAdapter.clickCommand(this.clearIcon, viewModelClearCommand);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.setImageDrawable(this.hideShow, viewModelIsShowPassDrawable);
        // The input type is applied only when the binding's reported build SDK level is at least
        // 3.
        if(getBuildSdkInt() >= 3) {
            this.loginPassword.setInputType(viewModelIsShowPassInputType);
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // read ViewModel.isLoginEnable.get()
        // read ViewModel.isLoginEnable

        this.loginBtn.setEnabled(viewModelIsLoginEnableGet);
    }
    // Writing mPassword into the EditText is the model-to-view half of the two-way link, and the
    // watcher installed below carries edits back.
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(this.loginPassword, viewModelMPasswordGet);
    }
    // Bit 0x20 is set only by invalidateAll, so the text watcher is attached on full refreshes and
    // not on ordinary field changes.
    if ((dirtyFlags & 0x20L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.loginPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, loginPasswordAttrChanged);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        this.clearIcon.setVisibility(viewModelIsShowClearInt0GoneInt8);
    }
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySetPasswordBinding)DataBindingUtil.<ActivitySetPasswordBinding>inflate(inflater, R.layout.activity_set_password, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and leaves the layout tag check to bind.
    return bind(inflater.inflate(R.layout.activity_set_password, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout tag. A view from another layout, or one without the tag,
    // fails with a RuntimeException reporting the tag found.
    if (!"layout/activity_set_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySetPasswordBinding(bindingComponent, view);
  }
}
