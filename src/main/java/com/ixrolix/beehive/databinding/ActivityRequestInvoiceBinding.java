/*
 * Keeps the invoice request screen and a RequestInvoiceViewModel in step in both directions. The
 * constructor looks up thirteen views, keeps the ten unnamed ones privately and three as public
 * fields, then marks everything for binding. Changes to the model's observable fields arrive
 * through onFieldChange, which sets bits in the shared mDirtyFlags word under the object lock.
 * executeBindings takes and clears that word, re-reads only the dirty parts of the model and
 * pushes them to the views. Text typed into the three EditTexts flows back into the model through
 * the inverse listeners, and the static inflate and bind methods build instances from the layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel;

public class ActivityRequestInvoiceBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 10, 11 and 12 of the array mapBindings returns; the constructor
     * reads those slots into titleHint, titleTypeHint and titleContentHint, while slots 0 to 9
     * fill the private fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_hint, 10);
        sViewsWithIds.put(R.id.title_type_hint, 11);
        sViewsWithIds.put(R.id.title_content_hint, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Company choice; its background and click command both depend on the view model, and it shows
     * dark_radius when titleType is 2.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Personal choice, the counterpart of mboundView1; it shows dark_radius when titleType is 1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Two-way title field; its hint switches with titleType and its edits are written back by
     * mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Shown only when titleType is 1, sharing one visibility value with mboundView6.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Two-way tax id field, written back by mboundView5androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Shows totalBalance one way only; no watcher is installed on it.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Two-way email field, written back by mboundView8androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView8;
    /**
     * Runs the view model's apply command when clicked.
     */
    @NonNull
    private final android.widget.Button mboundView9;
    @NonNull
    public final TextView titleContentHint;
    @NonNull
    public final LinearLayout titleHint;
    @NonNull
    public final TextView titleTypeHint;
    // variables
    @Nullable
    private RequestInvoiceViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the EditText's current text into viewModel.title. If no view model is set, or its
        // title field is null, the text is dropped and nothing is stored. Setting the field
        // notifies this binding through local field 0, which schedules setText back onto the same
        // EditText.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RequestInvoiceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same round trip as the title listener, for mboundView5 and viewModel.taxId; the write
        // comes back as flag 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.taxId.get()
            //         is viewModel.taxId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.taxId != null
            boolean viewModelTaxIdJavaLangObjectNull = false;
            // viewModel.taxId
            android.databinding.ObservableField<java.lang.String> viewModelTaxId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RequestInvoiceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTaxId = viewModel.getTaxId();

                viewModelTaxIdJavaLangObjectNull = (viewModelTaxId) != (null);
                if (viewModelTaxIdJavaLangObjectNull) {




                    viewModelTaxId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same round trip for mboundView8 and viewModel.emailAddress; the write comes back as flag
        // 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailAddress.get()
            //         is viewModel.emailAddress.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RequestInvoiceViewModel viewModel = mViewModel;
            // viewModel.emailAddress != null
            boolean viewModelEmailAddressJavaLangObjectNull = false;
            // viewModel.emailAddress
            android.databinding.ObservableField<java.lang.String> viewModelEmailAddress = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailAddress = viewModel.getEmailAddress();

                viewModelEmailAddressJavaLangObjectNull = (viewModelEmailAddress) != (null);
                if (viewModelEmailAddressJavaLangObjectNull) {




                    viewModelEmailAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRequestInvoiceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of observable slots this binding can watch, matching local field ids
        // 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Thirteen slots cover indexes 0 to 12: ten private views plus the three ids listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.titleContentHint = (android.widget.TextView) bindings[12];
        this.titleHint = (android.widget.LinearLayout) bindings[10];
        this.titleTypeHint = (android.widget.TextView) bindings[11];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with the single full-refresh bit, so
        // the first pass writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings (0x7f, 0x60, 0x61,
                // 0x62, 0x64, 0x68, 0x70), so this one bit forces a full read and write. It is
                // also the only bit that installs the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 7 belongs to this layout. Any other id returns false, telling the
            // caller the variable was not taken.
            if (7 == variableId) {
                setViewModel((com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable RequestInvoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls in every model mask but not in the watcher mask 0x40. A new view
            // model therefore re-reads and re-registers all fields and commands, but does not
            // reinstall the text watchers.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the view model property, id 7, changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public RequestInvoiceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 taxId, 2 emailAddress,
        // 3 totalBalance, 4 titleType. Returning true schedules a rebind; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTaxId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleType((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // ObservableField reports a change of its value with field id 0. Any other id is ignored
        // and returns false, so no rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelTaxId(android.databinding.ObservableField<java.lang.String> ViewModelTaxId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelEmailAddress(android.databinding.ObservableField<java.lang.String> ViewModelEmailAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelTotalBalance(android.databinding.ObservableField<java.lang.String> ViewModelTotalBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 only matches mask 0x68, so a balance change rewrites just mboundView7's
            // text.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelTitleType(android.databinding.ObservableInt ViewModelTitleType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 only matches mask 0x70, so a titleType change recomputes the two
            // backgrounds, the title hint and the company rows' visibility.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable mboundView1Background = null;
        Drawable mboundView2Background = null;
        ObservableField<String> viewModelTitle = null;
        int titleTypeCompanyVisibility = 0;
        Command<Void> viewModelCompanyClickCommand = null;
        Command<Void> viewModelPersonalClickCommand = null;
        ObservableField<String> viewModelTaxId = null;
        java.lang.String viewModelTitleGet = null;
        Command<Void> viewModelApplyCommand = null;
        ObservableField<String> viewModelEmailAddress = null;
        java.lang.String viewModelEmailAddressGet = null;
        java.lang.String viewModelTotalBalanceGet = null;
        ObservableField<String> viewModelTotalBalance = null;
        int viewModelTitleTypeGet = 0;
        String mboundView3Hint = null;
        java.lang.String viewModelTaxIdGet = null;
        ObservableInt viewModelTitleType = null;
        // Read once, so every branch below sees the same view model even if setViewModel runs
        // meanwhile.
        RequestInvoiceViewModel viewModel = mViewModel;

        // 0x7f covers bits 0 to 6: any field change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.title
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Called even when viewModelTitle is null, which clears the watch in slot 0. When
                // the model changes, this moves the watch onto the new model's field.
                updateRegistration(0, viewModelTitle);
                // read viewModel.title.get()
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Commands are not observable, so they are re-read only when the view model changes or
            // on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelCompanyClickCommand = viewModel.getCompanyClickCommand();
                    viewModelPersonalClickCommand = viewModel.getPersonalClickCommand();
                    viewModelApplyCommand = viewModel.getApplyCommand();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.taxId
                if (viewModel != null) {
                    viewModelTaxId = viewModel.getTaxId();
                }
                updateRegistration(1, viewModelTaxId);
                // read viewModel.taxId.get()
                if (viewModelTaxId != null) {
                    viewModelTaxIdGet = viewModelTaxId.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.emailAddress
                if (viewModel != null) {
                    viewModelEmailAddress = viewModel.getEmailAddress();
                }
                updateRegistration(2, viewModelEmailAddress);
                // read viewModel.emailAddress.get()
                if (viewModelEmailAddress != null) {
                    viewModelEmailAddressGet = viewModelEmailAddress.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.totalBalance
                if (viewModel != null) {
                    viewModelTotalBalance = viewModel.getTotalBalance();
                }
                updateRegistration(3, viewModelTotalBalance);
                // read viewModel.totalBalance.get()
                if (viewModelTotalBalance != null) {
                    viewModelTotalBalanceGet = viewModelTotalBalance.get();
                }
            }
            // Example: titleType 1 gives mboundView2 dark_radius, mboundView1 vi_border, the
            // company rows VISIBLE and hint text_input_company. A value of 2 swaps the
            // backgrounds, and the company rows become GONE with hint text_input_title. Any other
            // value, such as 0, gives both vi_border, GONE and text_input_title.
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.titleType
                if (viewModel != null) {
                    viewModelTitleType = viewModel.getTitleType();
                }
                updateRegistration(4, viewModelTitleType);
                // read viewModel.titleType.get()
                if (viewModelTitleType != null) {
                    // A null titleType leaves the value at 0, so both comparisons below are false.
                    viewModelTitleTypeGet = viewModelTitleType.get();
                }

                // read viewModel.titleType.get() == 1
                boolean viewModelTitleTypeInt1 = viewModelTitleTypeGet == 1;
                // read viewModel.titleType.get() == 2
                boolean viewModelTitleTypeInt2 = viewModelTitleTypeGet == 2;

                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelTitleTypeInt1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelTitleTypeInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.titleType.get() == 1 ? @drawable/dark_radius : @drawable/vi_border
                mboundView2Background = viewModelTitleTypeInt1 ? getDrawableFromResource(mboundView2, R.drawable.dark_radius) : getDrawableFromResource(mboundView2, R.drawable.vi_border);
                // read viewModel.titleType.get() == 1 ? View.VISIBLE : View.GONE
                titleTypeCompanyVisibility = viewModelTitleTypeInt1 ? View.VISIBLE : View.GONE;
                // read viewModel.titleType.get() == 1 ? @string/text_input_company : @string/text_input_title
                mboundView3Hint = viewModelTitleTypeInt1 ? mboundView3.getResources().getString(R.string.text_input_company) : mboundView3.getResources().getString(R.string.text_input_title);
                // read viewModel.titleType.get() == 2 ? @drawable/dark_radius : @drawable/vi_border
                mboundView1Background = viewModelTitleTypeInt2 ? getDrawableFromResource(mboundView1, R.drawable.dark_radius) : getDrawableFromResource(mboundView1, R.drawable.vi_border);
            }
        }


        // With no view model, each command is passed to the project's adapter as null.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelCompanyClickCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelPersonalClickCommand);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelApplyCommand);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            this.mboundView3.setHint(mboundView3Hint);
            // mboundView4 and mboundView6 share one visibility value, so they always appear and
            // disappear together.
            this.mboundView4.setVisibility(titleTypeCompanyVisibility);
            this.mboundView6.setVisibility(titleTypeCompanyVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Pushes the title even if it came from this same EditText through the inverse
            // listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        // Only bit 0x40 reaches here, so the watchers linking the three EditTexts to their inverse
        // listeners are installed once per full invalidation, not on each model change.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Tax id text, driven by bits 0x2, 0x20 or 0x40.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTaxIdGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Balance text; mboundView7 has no inverse listener, so edits never flow back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTotalBalanceGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Email text, driven by bits 0x4, 0x20 or 0x40.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelEmailAddressGet);
        }
    }

    @NonNull
    public static ActivityRequestInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which creates this binding and attaches it
        // to root when attachToRoot is true.
        return (ActivityRequestInvoiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_request_invoice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRequestInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and binds the root, so the layout tag check in bind runs on it.
        return bind(inflater.inflate(R.layout.activity_request_invoice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRequestInvoiceBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestInvoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a view from another layout throws a
        // RuntimeException carrying its actual tag.
        if (!"layout/activity_request_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor schedules the first full binding through invalidateAll.
        return new ActivityRequestInvoiceBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.taxId
        flag 2 (0x4L): viewModel.emailAddress
        flag 3 (0x8L): viewModel.totalBalance
        flag 4 (0x10L): viewModel.titleType
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.titleType.get() == 2 is false
        flag 8 (0x100L): viewModel.titleType.get() == 2 is true
        flag 9 (0x200L): viewModel.titleType.get() == 1 is false
        flag 10 (0x400L): viewModel.titleType.get() == 1 is true
        flag 11 (0x800L): viewModel.titleType.get() == 1 is false
        flag 12 (0x1000L): viewModel.titleType.get() == 1 is true
        flag 13 (0x2000L): viewModel.titleType.get() == 1 is false
        flag 14 (0x4000L): viewModel.titleType.get() == 1 is true
    flag mapping end*/
}
