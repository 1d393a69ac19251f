/*
 * Wires the settings screen's nine SuperTextView rows to click commands exposed by a
 * SettingActivity held as the view model. Nothing here is observable, so only setViewModel and
 * invalidateAll trigger a rebind; each sets a bit in mDirtyFlags and requests one. executeBindings
 * then reads all nine commands from the model and hands each to ViewBindingAdapter.clickCommand
 * for its row.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.ui.main.personal.SettingActivity;

public class ActivitySettingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id lookup is needed because every view kept here is reached through a binding tag.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final com.allen.library.SuperTextView clearCache;
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  private final com.allen.library.SuperTextView qaItem;
  @NonNull
  private final com.allen.library.SuperTextView userAgreementItem;
  @NonNull
  private final com.allen.library.SuperTextView platformPolicyItem;
  @NonNull
  private final com.allen.library.SuperTextView pricePolicyItem;
  @NonNull
  private final com.allen.library.SuperTextView integralPolicyItem;
  @NonNull
  private final com.allen.library.SuperTextView legalInformationItem;
  @NonNull
  private final com.allen.library.SuperTextView pecancyProcessItem;
  @NonNull
  private final com.allen.library.SuperTextView serviceCallItem;
  // variables
  @Nullable
  private SettingActivity mViewModel;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable slots are declared, which matches onFieldChange always returning false.
    // mapBindings fills 10 slots, with 0 holding the root layout and 1 to 9 holding the rows.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.clearCache = (com.allen.library.SuperTextView) bindings[9];
    this.clearCache.setTag(null);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.qaItem = (com.allen.library.SuperTextView) bindings[1];
    this.qaItem.setTag(null);
    this.userAgreementItem = (com.allen.library.SuperTextView) bindings[2];
    this.userAgreementItem.setTag(null);
    this.platformPolicyItem = (com.allen.library.SuperTextView) bindings[3];
    this.platformPolicyItem.setTag(null);
    this.pricePolicyItem = (com.allen.library.SuperTextView) bindings[4];
    this.pricePolicyItem.setTag(null);
    this.integralPolicyItem = (com.allen.library.SuperTextView) bindings[5];
    this.integralPolicyItem.setTag(null);
    this.legalInformationItem = (com.allen.library.SuperTextView) bindings[6];
    this.legalInformationItem.setTag(null);
    this.pecancyProcessItem = (com.allen.library.SuperTextView) bindings[7];
    this.pecancyProcessItem.setTag(null);
    this.serviceCallItem = (com.allen.library.SuperTextView) bindings[8];
    this.serviceCallItem.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, which binds every row, with null commands if no model has
    // been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bits are 0x1 for model replaced and 0x2 for full refresh. executeBindings tests
        // their union 0x3, so either one rebinds all nine rows.
        mDirtyFlags = 0x2L;
    }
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
      // Id 7 maps to the view model, and any other id returns false and changes nothing.
      if (7 == variableId) {
        setViewModel((SettingActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable SettingActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marking 0x1 before requesting the rebind makes the next pass re-read all nine commands
      // from the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Nullable
  public SettingActivity getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable is ever registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setViewModel arriving mid-pass leaves
    // its bit set for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelServiceCall = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelClearCommand = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelPlatformPolicy = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelQACommand = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelIntegralPolicy = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelPricePolicy = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelLegalInformation = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelUserAgreement = null;
    com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelPecancyProcess = null;
    com.ixrolix.beehive.ui.main.personal.SettingActivity viewModel = mViewModel;

    // For example, setViewModel on a fresh binding whose first pass has not yet run leaves the
    // snapshot at 0x3, while after that pass it is 0x1. Either value passes this test.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null model leaves all nine commands null, and null is what each row then receives.
        if(viewModel != null) {
            // read ViewModel.serviceCall
            viewModelServiceCall = viewModel.getServiceCall();
            // read ViewModel.clearCommand
            viewModelClearCommand = viewModel.getClearCommand();
            // read ViewModel.platformPolicy
            viewModelPlatformPolicy = viewModel.getPlatformPolicy();
            // read ViewModel.QACommand
            viewModelQACommand = viewModel.getQACommand();
            // read ViewModel.integralPolicy
            viewModelIntegralPolicy = viewModel.getIntegralPolicy();
            // read ViewModel.pricePolicy
            viewModelPricePolicy = viewModel.getPricePolicy();
            // read ViewModel.legalInformation
            viewModelLegalInformation = viewModel.getLegalInformation();
            // read ViewModel.userAgreement
            viewModelUserAgreement = viewModel.getUserAgreement();
            // read ViewModel.pecancyProcess
            viewModelPecancyProcess = viewModel.getPecancyProcess();
        }
    }
    // The same mask guards both blocks, so reading the commands and applying them always happen
    // together.
    if ((dirtyFlags & 0x3L) != 0) {

        ViewBindingAdapter.clickCommand(this.clearCache, viewModelClearCommand);
        ViewBindingAdapter.clickCommand(this.qaItem, viewModelQACommand);
        ViewBindingAdapter.clickCommand(this.userAgreementItem, viewModelUserAgreement);
        ViewBindingAdapter.clickCommand(this.platformPolicyItem, viewModelPlatformPolicy);
        ViewBindingAdapter.clickCommand(this.pricePolicyItem, viewModelPricePolicy);
        ViewBindingAdapter.clickCommand(this.integralPolicyItem, viewModelIntegralPolicy);
        ViewBindingAdapter.clickCommand(this.legalInformationItem, viewModelLegalInformation);
        ViewBindingAdapter.clickCommand(this.pecancyProcessItem, viewModelPecancyProcess);
        ViewBindingAdapter.clickCommand(this.serviceCallItem, viewModelServiceCall);
    }
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflated without a parent, and the layout tag check happens in bind.
    return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted. Anything else throws a RuntimeException
    // naming the tag found.
    if (!"layout/activity_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySettingBinding(bindingComponent, view);
  }
}
