/*
 * Keeps the login screen's phone field, clear icon and next button in step with a LoginViewModel
 * through a bitmask of dirty flags. Setters and observable callbacks only set bits and request a
 * rebind. Later, executeBindings takes and clears the mask under the lock and updates just the
 * views whose bits are set. Each observable read in that pass is registered again in its slot, so
 * a later change to it sets its own bit through onFieldChange. Typed text flows the other way
 * through the inverse listener, which writes it into mPhone.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.LoginViewModel;

/**
 * Binds activity_login: the phone EditText is two-way bound to viewModel.mPhone and reports each
 * change to phoneChangeCommand; the clear icon follows isShowClear, the next button isNextEnable.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Both stay null because the layout has no included layouts and no views looked up by id, so
     * mapBindings finds the four bound views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final Button mboundView3;
    // variables
    @Nullable
    private LoginViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is installed in executeBindings. It copies the
        // field's current text into mPhone. If the view model or its mPhone is null, the text is
        // dropped, so nothing flows back until a model with a field is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // Reads the model once into a local so that the null checks and the set all act on the
            // same object, even if setViewModel runs in between.
            LoginViewModel viewModel = mViewModel;
            ObservableField<String> viewModelMPhone = null;
            if (viewModel != null) {
                viewModelMPhone = viewModel.getMPhone();
                if (viewModelMPhone != null) {
                    // Setting mPhone notifies its registered callback, which marks 0x2 dirty
                    // through onChangeViewModelMPhone and schedules a rebind of the text.
                    viewModelMPhone.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 isShowClear, 1 mPhone, 2 isNextEnable.
        super(bindingComponent, root, 3);
        // Fills an array of 4 slots indexed by each view's binding tag number: 0 is the root, 1
        // the EditText, 2 the ImageView and 3 the Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped; setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings reads every value and installs
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 means everything is dirty. Every mask tested in executeBindings includes
                // it, so this one bit refreshes all views and replaces any pending bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change has not yet been applied by executeBindings.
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
        // 7 is the id this layout uses for its viewModel variable. Any other id returns false so
        // the caller knows the variable was not taken.
        if (7 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every property mask in executeBindings includes 0x8, so a new model causes each
            // field and command to be read again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that the viewModel variable itself changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true, which happens
        // only when a dirty bit was set, lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowClear((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNextEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowClear(ObservableBoolean ViewModelIsShowClear, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean and ObservableField report
        // when their value is set. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPhone(ObservableField<String> ViewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextEnable(ObservableBoolean ViewModelIsNextEnable, int fieldId) {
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
        synchronized(this) {
            // Copying and then zeroing the mask inside the lock means a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsShowClear = null;
        boolean viewModelIsShowClearGet = false;
        int viewModelIsShowClearViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelMPhone = null;
        String viewModelMPhoneGet = null;
        ObservableBoolean viewModelIsNextEnable = null;
        boolean viewModelIsNextEnableGet = false;
        Command<String> viewModelPhoneChangeCommand = null;
        Command<Void> viewModelClearCommand = null;
        Command<Void> viewModelNextCommand = null;
        // The defaults above are null, false and 0. With a null model the text is set to null, the
        // icon gets GONE, the button is disabled and null commands are passed.
        LoginViewModel viewModel = mViewModel;

        // 0x1f is the union of all five flags. If none is set, every read is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = isShowClear (0x1) + view model (0x8) + invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowClear
                    viewModelIsShowClear = viewModel.isShowClear();
                }
                // Registering slot 0 again with the current object moves the listener when the
                // model or its field has been replaced. Passing null drops the old registration.
                updateRegistration(0, viewModelIsShowClear);
                if (viewModelIsShowClear != null) {
                    viewModelIsShowClearGet = viewModelIsShowClear.get();
                }
                // For example, isShowClear true gives View.VISIBLE, while false or a missing field
                // gives View.GONE, which also frees the icon's layout space.
                viewModelIsShowClearViewVISIBLEViewGONE = ((viewModelIsShowClearGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1a = mPhone (0x2) + 0x8 + 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mPhone
                    viewModelMPhone = viewModel.getMPhone();
                }
                updateRegistration(1, viewModelMPhone);
                if (viewModelMPhone != null) {
                    viewModelMPhoneGet = viewModelMPhone.get();
                }
            }
            // 0x1c = isNextEnable (0x4) + 0x8 + 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNextEnable
                    viewModelIsNextEnable = viewModel.isNextEnable();
                }
                updateRegistration(2, viewModelIsNextEnable);
                if (viewModelIsNextEnable != null) {
                    viewModelIsNextEnableGet = viewModelIsNextEnable.get();
                }
            }
            // Commands are plain getters, not observables. They are read again only when the model
            // changes (0x8) or everything is invalidated (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneChangeCommand = viewModel.getPhoneChangeCommand();
                    viewModelClearCommand = viewModel.getClearCommand();
                    viewModelNextCommand = viewModel.getNextCommand();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs on a change to mPhone, a new model or invalidation. A change to isShowClear
            // alone does not touch the text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMPhoneGet);
        }
        // The two-way watcher is added first (once), so mPhone already holds the new text when
        // phoneChangeCommand's watcher runs.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The EditText gets phoneChangeCommand as the third command argument, with null in the
            // first two.
            com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView1, (Command) null, (Command) null, viewModelPhoneChangeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelClearCommand);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelNextCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setVisibility(viewModelIsShowClearViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // For example, after isNextEnable.set(true) only 0x4 is dirty, so of all the view
            // updates only this setEnabled call runs.
            this.mboundView3.setEnabled(viewModelIsNextEnableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowClear
        flag 1 (0x2L): viewModel.mPhone
        flag 2 (0x4L): viewModel.isNextEnable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument overload inflates through
        // DataBindingUtil, which builds this binding for the tagged root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string. Any other view, or one with no
        // tag, throws here before any field is cast.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
