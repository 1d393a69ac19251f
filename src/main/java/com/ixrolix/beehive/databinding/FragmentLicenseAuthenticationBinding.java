/*
 * Binds the license authentication layout to a LicenseAuthViewModel in both directions. Three
 * EditTexts show the model's name, licenseNum and licenseValidity ObservableFields, and three
 * inverse listeners write any typed text back into those fields. The next button and the front and
 * back license cards get click commands from the model. A change to the model or to any of the
 * three fields sets a bit in mDirtyFlags; executeBindings snapshots and clears the bits, re-reads
 * only what they cover and updates the matching views. The text watchers are installed only on a
 * full refresh, and the static inflate and bind helpers create the binding after checking the root
 * tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;

public class FragmentLicenseAuthenticationBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids and slots (7 through 16) of views with no binding expression; slots 0 through 6 are the
     * bound root, button, cards and edit texts, found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_license, 7);
        sViewsWithIds.put(R.id.step_authentication, 8);
        sViewsWithIds.put(R.id.step_audit, 9);
        sViewsWithIds.put(R.id.step_text, 10);
        sViewsWithIds.put(R.id.license_photo, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.license_front_img, 13);
        sViewsWithIds.put(R.id.license_front_img_take, 14);
        sViewsWithIds.put(R.id.license_vice_img, 15);
        sViewsWithIds.put(R.id.license_information, 16);
    }
    // views
    @NonNull
    public final android.widget.Button buttonDark;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.support.v7.widget.CardView licenseBack;
    @NonNull
    public final android.support.v7.widget.CardView licenseFront;
    @NonNull
    public final android.widget.ImageView licenseFrontImg;
    @NonNull
    public final android.widget.ImageView licenseFrontImgTake;
    @NonNull
    public final android.support.v7.widget.CardView licenseInformation;
    @NonNull
    public final android.support.v7.widget.CardView licensePhoto;
    @NonNull
    public final android.widget.ImageView licenseViceImg;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Slots 4, 5 and 6 are the edit texts for name, licenseNum and licenseValidity, in that order,
     * as executeBindings and the inverse listeners show.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    public final android.widget.ImageView stepAudit;
    @NonNull
    public final android.widget.ImageView stepAuthentication;
    @NonNull
    public final android.widget.ImageView stepLicense;
    @NonNull
    public final android.widget.TextView stepText;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the name edit text changes: reads its text as a String and stores it in
        // viewModel.name. mViewModel is read once into a local so that a concurrent setViewModel
        // cannot swap it between the checks. With no model or a null name field, the typed text is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel viewModel = mViewModel;
            // viewModel.name
            android.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    // Setting the field makes it notify, which marks bit 0x4 through onFieldChange
                    // and schedules a rebind that writes the same text back.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is equal,
                    // so the round trip stops there.
                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the licenseNum edit text into viewModel.licenseNum, whose notification then marks
        // bit 0x1; nothing is stored when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.licenseNum.get()
            //         is viewModel.licenseNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.licenseNum
            android.databinding.ObservableField<java.lang.String> viewModelLicenseNum = null;
            // viewModel.licenseNum != null
            boolean viewModelLicenseNumJavaLangObjectNull = false;
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelLicenseNum = viewModel.getLicenseNum();

                viewModelLicenseNumJavaLangObjectNull = (viewModelLicenseNum) != (null);
                if (viewModelLicenseNumJavaLangObjectNull) {
                    viewModelLicenseNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the licenseValidity edit text into viewModel.licenseValidity, whose notification
        // then marks bit 0x2; nothing is stored when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.licenseValidity.get()
            //         is viewModel.licenseValidity.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel.licenseValidity
            android.databinding.ObservableField<java.lang.String> viewModelLicenseValidity = null;
            // viewModel.licenseValidity != null
            boolean viewModelLicenseValidityJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelLicenseValidity = viewModel.getLicenseValidity();

                viewModelLicenseValidityJavaLangObjectNull = (viewModelLicenseValidity) != (null);
                if (viewModelLicenseValidityJavaLangObjectNull) {
                    viewModelLicenseValidity.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over an inflated root; bind and inflate call it after checking the root
     * tag.
     */
    public FragmentLicenseAuthenticationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 is licenseNum, 1 is licenseValidity and 2 is name, matching
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the 17 views by slot. The views given setTag(null) below are bound views whose
        // mapping tags are cleared; the others were found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.buttonDark = (android.widget.Button) bindings[1];
        this.buttonDark.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[12];
        this.licenseBack = (android.support.v7.widget.CardView) bindings[3];
        this.licenseBack.setTag(null);
        this.licenseFront = (android.support.v7.widget.CardView) bindings[2];
        this.licenseFront.setTag(null);
        this.licenseFrontImg = (android.widget.ImageView) bindings[13];
        this.licenseFrontImgTake = (android.widget.ImageView) bindings[14];
        this.licenseInformation = (android.support.v7.widget.CardView) bindings[16];
        this.licensePhoto = (android.support.v7.widget.CardView) bindings[11];
        this.licenseViceImg = (android.widget.ImageView) bindings[15];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.stepAudit = (android.widget.ImageView) bindings[9];
        this.stepAuthentication = (android.widget.ImageView) bindings[8];
        this.stepLicense = (android.widget.ImageView) bindings[7];
        this.stepText = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Sets the full refresh bit so the first pass reads every value and installs the text
        // watchers.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 licenseNum, 0x2 licenseValidity, 0x4 name, 0x8 view model
     * replaced, 0x10 full refresh. Only 0x10 also reinstalls the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 7, the view model, belongs to this layout; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which recomputes the commands and all three texts and re-registers the new
     * model's fields. It does not set 0x10, so the existing text watchers stay; they read
     * mViewModel on every change and so follow the new model.
     */
    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the updateRegistration slot of the field that changed; the result says
     * whether the binding became dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLicenseNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLicenseValidity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLicenseNum(android.databinding.ObservableField<java.lang.String> ViewModelLicenseNum, int fieldId) {
        // Field id 0 is the notification an ObservableField sends from set, so only that marks
        // licenseNum dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicenseValidity(android.databinding.ObservableField<java.lang.String> ViewModelLicenseValidity, int fieldId) {
        // On field id 0 marks licenseValidity dirty with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // On field id 0 marks name dirty with bit 0x4.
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
        // Takes the flags and resets them under the lock, so a change made during the pass sets
        // new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelTakeLicenseFrontCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelTakeLicenseViseCommand = null;
        java.lang.String viewModelLicenseValidityGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLicenseNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelLicenseValidity = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelNextCommand = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelLicenseNumGet = null;
        com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel viewModel = mViewModel;

        // 0x1f means any dirty bit. Example: after the user types in the licenseNum box the flags
        // are 0x1; masks 0x18, 0x1a and 0x1c then give 0, so only the 0x19 section reads
        // licenseNum and resets the slot 5 text.
        if ((dirtyFlags & 0x1fL) != 0) {


                // The commands come from plain getters and are not watched, so they are re-read
                // only when the model is replaced or everything is invalidated; without a model
                // they stay null.
                if ((dirtyFlags & 0x18L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.takeLicenseFrontCommand
                            viewModelTakeLicenseFrontCommand = viewModel.getTakeLicenseFrontCommand();
                            // read viewModel.takeLicenseViseCommand
                            viewModelTakeLicenseViseCommand = viewModel.getTakeLicenseViseCommand();
                            // read viewModel.nextCommand
                            viewModelNextCommand = viewModel.getNextCommand();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.licenseNum
                            viewModelLicenseNum = viewModel.getLicenseNum();
                        }
                        // Points the slot 0 listener at the current licenseNum field, or at
                        // nothing when there is no field.
                        updateRegistration(0, viewModelLicenseNum);


                        // A missing field leaves the text null, which is still passed to setText.
                        if (viewModelLicenseNum != null) {
                            // read viewModel.licenseNum.get()
                            viewModelLicenseNumGet = viewModelLicenseNum.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.licenseValidity
                            viewModelLicenseValidity = viewModel.getLicenseValidity();
                        }
                        // Points the slot 1 listener at the current licenseValidity field.
                        updateRegistration(1, viewModelLicenseValidity);


                        if (viewModelLicenseValidity != null) {
                            // read viewModel.licenseValidity.get()
                            viewModelLicenseValidityGet = viewModelLicenseValidity.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                        // Points the slot 2 listener at the current name field.
                        updateRegistration(2, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
        }
        // The next button gets nextCommand, the back card gets takeLicenseViseCommand and the
        // front card gets takeLicenseFrontCommand.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.buttonDark, viewModelNextCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.licenseBack, viewModelTakeLicenseViseCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.licenseFront, viewModelTakeLicenseFrontCommand);
        }
        // The name text is reset when name, the model or everything is dirty.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGet);
        }
        // The watchers are attached only on a full refresh. They are fixed fields that look up
        // mViewModel on each change, so replacing the model needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        // Uses the same mask as the section that read licenseNum, so a null or unchanged value is
        // never written without a matching read.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelLicenseNumGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelLicenseValidityGet);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default binding component.
     */
    @NonNull
    public static FragmentLicenseAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLicenseAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLicenseAuthenticationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_license_authentication, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLicenseAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and detached, then goes through bind so the root tag is checked.
     */
    @NonNull
    public static FragmentLicenseAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_license_authentication, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLicenseAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag it found when the view is not this layout's root,
     * so a view from another layout cannot be bound here.
     */
    @NonNull
    public static FragmentLicenseAuthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_license_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLicenseAuthenticationBinding(bindingComponent, view);
    }
}
