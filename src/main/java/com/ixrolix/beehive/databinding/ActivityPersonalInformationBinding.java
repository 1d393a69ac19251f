/*
 * Binds the personal-information layout to a PersonalInformationActivity that acts as view model.
 * Its gender and nickname ObservableFields fill two TextViews, and text typed into the nickname
 * view is written back into the nickname field. The setters, the field-change callbacks and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and refreshes only the views whose bits are set. Bit 1
 * marks a gender change, 2 a nickname change, 4 a new view model and 8 a full invalidation, and
 * only bit 8 installs the text watcher. Instances come from the static inflate and bind methods,
 * which end in the constructor.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity;

public class ActivityPersonalInformationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final View divider;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout nicknameContainer;
    @NonNull
    private final TextView nicknameView;
    @NonNull
    private final TextView genderView;
    @NonNull
    public final LinearLayout sexContainer;
    // Writes the text typed into the nickname view back to the view model (two-way binding)
    private InverseBindingListener nicknameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = TextViewBindingAdapter.getTextString(nicknameView);

            PersonalInformationActivity viewModel = mViewModel;
            // Because of the two null checks, typed text is dropped when no view model is set or
            // its nickname field is null.
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                ObservableField<String> viewModelNickname = viewModel.getNickname();
                boolean viewModelNicknameNotNull = (viewModelNickname) != (null);
                if (viewModelNicknameNotNull) {
                    // Setting the field fires its change callback, so onFieldChange sets dirty bit
                    // 2 and the nickname view is rebound with this same string.
                    viewModelNickname.set(callbackArg_0);
                }
            }
        }
    };
    @Nullable
    private PersonalInformationActivity mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.nickname_container, 3);
        viewsWithIds.put(R.id.divider, 4);
        viewsWithIds.put(R.id.sex_container, 5);
    }

    public ActivityPersonalInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding tracks: local id 0 holds the gender
        // field and 1 the nickname field, matching onFieldChange.
        super(bindingComponent, root, 2);
        // Builds a 6-slot array of the layout's views: index 0 is the root, 1 and 2 are the text
        // views, and 3 to 5 are the views listed in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.divider = (View) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.genderView = (TextView) bindings[2];
        this.genderView.setTag(null);
        this.nicknameContainer = (LinearLayout) bindings[3];
        this.sexContainer = (LinearLayout) bindings[5];
        setRootTag(root);
        // Marks everything dirty so the first pass sets both texts and attaches the nickname
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 already reaches every branch of
            // executeBindings: 8 & 0xd, 8 & 0xe and 8 & 0x8 are all non-zero.
            mDirtyFlags = 8L;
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
        // Only variable id 7 is accepted; any other id returns false and leaves this binding
        // untouched.
        if (7 == variableId) {
            setViewModel((PersonalInformationActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PersonalInformationActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls inside the gender mask 0xd and the nickname mask 0xe but not 0x8, so a
            // new view model re-reads both fields without re-installing the watcher.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public PersonalInformationActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for gender
        // and 1 for nickname; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGender((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGender(ObservableField<String> ViewModelGender, int fieldId) {
        // Only fieldId 0 marks the gender view dirty; other field ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        // Follows the same rule as for gender but sets bit 2, which only the nickname mask 0xe
        // picks up.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGenderGet = null;
        java.lang.String viewModelNicknameGet = null;
        com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        android.databinding.ObservableField<java.lang.String> viewModelGender = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 8, 4 and 1, so gender is re-read on a full invalidation, a new view
            // model or a gender change, but not on a nickname-only change (bit 2).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.gender
                    viewModelGender = viewModel.getGender();
                }
                // Points slot 0 at the gender field now in use, or at null when there is no view
                // model or field, so onFieldChange hears about the current field.
                updateRegistration(0, viewModelGender);


                // With no view model or a null field, viewModelGenderGet stays null and the view
                // is given null text.
                if (viewModelGender != null) {
                    // read ViewModel.gender.get()
                    viewModelGenderGet = viewModelGender.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
                updateRegistration(1, viewModelNickname);


                if (viewModelNickname != null) {
                    // read ViewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
        }
        // Example: after a nickname set() alone, dirtyFlags is 2. Since 2 & 0xe is 2, this text is
        // refreshed, while 2 & 0xd and 2 & 0x8 are 0, so the gender view and the watcher stay as
        // they are.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on bit 8, so the watcher that feeds nicknameChanged is installed once per
            // full invalidation; the other three listener slots are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nicknameChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.genderView, viewModelGenderGet);
        }
    }

    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which may attach the view to root, and returns the
        // binding created for this layout.
        return DataBindingUtil.<ActivityPersonalInformationBinding>inflate(inflater, R.layout.activity_personal_information, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the result is never attached to a
        // container.
        return bind(inflater.inflate(R.layout.activity_personal_information, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonalInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker by throwing a RuntimeException
        // that names the tag found; a null tag also fails.
        if (!"layout/activity_personal_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalInformationBinding(bindingComponent, view);
    }

}
