/*
 * Connects the personal screen's views to a PersonalViewModel. The phone, status and
 * authentication texts follow three observable string fields. The back view,
 * license-authentication layout, personal-info layout and logout button run view-model commands
 * when clicked. Changes only mark bits in mDirtyFlags and request a rebind; executeBindings then
 * snapshots and clears those bits under the lock and refreshes the views they cover. Every inflate
 * and bind path ends in the constructor, whose full invalidation makes the first pass fill all
 * bound views.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.PersonalViewModel;

/**
 * Dirty bits are 0x1 phone, 0x2 status, 0x4 authentication, 0x8 the view model reference and 0x10
 * full invalidation. Each text view's mask is its own bit plus 0x18, and the click wiring uses
 * 0x18 alone.
 */
public class ActivityPersonalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four image views listed here land in slots 8 to 11, and executeBindings never touches
     * them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 8);
        sViewsWithIds.put(R.id.icon1, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.icon2, 11);
    }

    @NonNull
    public final ImageView bg;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView more;
    @NonNull
    private final ImageView backView;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView authenticationText;
    @NonNull
    private final ConstraintLayout licenseAuthLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ConstraintLayout toPersonalInfoLayout;
    @NonNull
    private final Button logoutButton;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x10; every access
     * holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PersonalViewModel mViewModel;

    public ActivityPersonalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are 3 observable slots, one per string field: 0 phone, 1 status and 2
        // authentication.
        super(bindingComponent, root, 3);
        // Fills 12 slots. Slots 0 to 7 come from binding tags in the layout, and 8 to 11 come from
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bg = (ImageView) bindings[8];
        this.icon1 = (ImageView) bindings[9];
        this.icon2 = (ImageView) bindings[11];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (ImageView) bindings[1];
        this.backView.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.authenticationText = (TextView) bindings[3];
        this.authenticationText.setTag(null);
        this.licenseAuthLayout = (ConstraintLayout) bindings[4];
        this.licenseAuthLayout.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.toPersonalInfoLayout = (ConstraintLayout) bindings[6];
        this.toPersonalInfoLayout.setTag(null);
        this.logoutButton = (Button) bindings[7];
        this.logoutButton.setTag(null);
        this.more = (ImageView) bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings, so the next pass re-reads all three fields
            // and re-wires all four click commands.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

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
        // Id 7 is the only variable accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            this.setViewModel((PersonalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is allowed; the next pass then sets all three texts to null and passes
     * null click commands.
     */
    public void setViewModel(@Nullable final PersonalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of every mask, so the next pass re-reads everything from the new view
            // model.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public PersonalViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and a true result asks for a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelAuthentication((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelPhone(final ObservableField<String> phone, final int fieldId) {
        // Only field id 0, a whole-object change, marks the bit. The status and authentication
        // handlers below follow the same rule with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelStatus(final ObservableField<String> status, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAuthentication(final ObservableField<String> authentication, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * For example, a status change sets 0x2. The snapshot 0x2 matches only mask 0x1A, so only
     * statusText is rewritten, and phone and authentication are neither read nor re-registered.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step means a change arriving mid-pass sets a new bit
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String viewModelAuthenticationGet = null;
        String viewModelStatusGet = null;
        String viewModelPhoneGet = null;
        Command<Void> viewModelToPersonalInfoCommand;
        Command<Void> viewModelLogoutCommand;
        Command<Void> viewModelLicenseAuthenticationClickCommand;
        Command<Void> viewModelBackCommand;
        ObservableField<String> viewModelPhone;
        ObservableField<String> viewModelAuthentication;
        viewModelToPersonalInfoCommand = null;
        viewModelLogoutCommand = null;
        viewModelLicenseAuthenticationClickCommand = null;
        viewModelBackCommand = null;
        viewModelPhone = null;
        viewModelAuthentication = null;
        ObservableField<String> viewModelStatus = null;
        final PersonalViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            // The four commands are plain getters with no observable slot, so they refresh only on
            // a new view model or a full invalidation.
            if ((dirtyFlags & 0x18L) != 0x0L && viewModel != null) {
                viewModelToPersonalInfoCommand = viewModel.getToPersonalInfoCommand();
                viewModelLogoutCommand = viewModel.getLogoutCommand();
                viewModelLicenseAuthenticationClickCommand = viewModel.getLicenseAuthenticationClickCommand();
                viewModelBackCommand = viewModel.getBackCommand();
            }
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                // Points the slot 0 listener at the current phone field, or releases it when there
                // is none, so later phone changes reach onFieldChange.
                this.updateRegistration(0, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatus();
                }
                this.updateRegistration(1, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                if (viewModel != null) {
                    viewModelAuthentication = viewModel.getAuthentication();
                }
                this.updateRegistration(2, viewModelAuthentication);
                if (viewModelAuthentication != null) {
                    viewModelAuthenticationGet = viewModelAuthentication.get();
                }
            }
        }
        // Click commands are applied only under the same 0x18 mask used to read them, so a
        // field-only change leaves the listeners in place.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            ViewBindingAdapter.clickCommand(this.backView, viewModelBackCommand);
            ViewBindingAdapter.clickCommand(this.licenseAuthLayout, viewModelLicenseAuthenticationClickCommand);
            ViewBindingAdapter.clickCommand(this.toPersonalInfoLayout, viewModelToPersonalInfoCommand);
            ViewBindingAdapter.clickCommand(this.logoutButton, viewModelLogoutCommand);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.authenticationText, viewModelAuthenticationGet);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
        }
    }

    /**
     * Falls back to the default binding component when none is given.
     */
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent given, DataBindingUtil inflates the layout against that parent and returns
     * this binding for the new root.
     */
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPersonalBinding>inflate(inflater, R.layout.activity_personal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then lets bind check the root tag.
     */
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_personal, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including an untagged one, is rejected
        // with a RuntimeException.
        if (!"layout/activity_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalBinding(bindingComponent, view);
    }
}
