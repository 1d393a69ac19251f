/*
 * Binds the invite screen layout to an InviteActivity view model. One text view shows a string
 * resource followed by the invitation code, and clicks on the invitation button go to the view
 * model's invite command. Pending work is a bit set in mDirtyFlags: a change in the observed
 * invitationCode sets 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings takes
 * and clears those bits under the object lock and then writes only the views whose masks match.
 * Every static bind and inflate overload ends in the constructor, which maps the view tree into
 * fields and calls invalidateAll so the first pass writes everything.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.main.personal.InviteActivity;

public class ActivityInviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get array slots 3 to 6 here, so
        // mapBindings can return them for the public fields. Slots 0 to 2 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invite_title, 3);
        sViewsWithIds.put(R.id.invite_desp, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.invitation_content, 6);
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView invitationBtn;
    @NonNull
    public final TextView invitationContent;
    @NonNull
    public final TextView inviteDesp;
    @NonNull
    public final TextView inviteTitle;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private InviteActivity mViewModel;

    public ActivityInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local slots this binding can register. Only
        // invitationCode uses one, as local id 0 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Fills a 7-element array in which slots 0 to 2 are the bound views and slots 3 to 6 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[5];
        this.invitationBtn = (TextView) bindings[1];
        // Bound views had their tags cleared once mapBindings had located them.
        this.invitationBtn.setTag(null);
        this.invitationContent = (TextView) bindings[6];
        this.inviteDesp = (TextView) bindings[4];
        this.inviteTitle = (TextView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes both the text and the click command.
        invalidateAll();
    }

    @NonNull
    public static ActivityInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker by throwing a RuntimeException
        // instead of building a binding over the wrong tree.
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_invite, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInviteBinding)DataBindingUtil.<ActivityInviteBinding>inflate(inflater, R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 (0x4) replaces pending bits. 0x4 falls inside both masks that
                // executeBindings tests (0x7 and 0x6), so every view is rewritten.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public InviteActivity getViewModel() {
        return mViewModel;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the viewModel variable and is the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (7 == variableId) {
            setViewModel((InviteActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InviteActivity ViewModel) {
        // Bit 0x2 falls inside both 0x7 and 0x6, so the next pass re-reads the code text and the
        // invite command. requestRebind schedules that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot that executeBindings registers invitationCode in. Any
                // other id returns false.
                return onChangeViewModelInvitationCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvitationCode(ObservableField<String> ViewModelInvitationCode, int fieldId) {
        // Only fieldId 0 sets 0x1. Since 0x1 & 0x6 is 0, a code change refreshes the text but
        // leaves the click command alone. Returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside one lock means a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInvitationCodeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelInvitationCode = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelInviteCommand = null;
        java.lang.String mboundView2AndroidStringTextYourCode232DImplViewModelInvitationCode = null;
        com.ixrolix.beehive.ui.main.personal.InviteActivity viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.invitationCode
                    viewModelInvitationCode = viewModel.getInvitationCode();
                }
                // Points listener slot 0 at the current invitationCode. With no view model this
                // registers null.
                updateRegistration(0, viewModelInvitationCode);


                // The value read here is appended to the text_your_code resource. For example, a
                // resource of "Code: " and a value of "AB12" give "Code: AB12". With a null view
                // model or a null value, Java concatenation appends the text "null".
                if (viewModelInvitationCode != null) {
                    // read viewModel.invitationCode.get()
                    viewModelInvitationCodeGet = viewModelInvitationCode.get();
                }


                // read (@string/text_your_code) + (viewModel.invitationCode.get())
                mboundView2AndroidStringTextYourCode232DImplViewModelInvitationCode = this.mboundView2.getResources().getString(R.string.text_your_code)
                    + viewModelInvitationCodeGet;
            // The command is read only when the view model changed or everything was invalidated.
            // Bit 0x1 alone skips it.
            if((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inviteCommand
                        viewModelInviteCommand = viewModel.getInviteCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.invitationBtn, viewModelInviteCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so the text also refreshes when only the code
            // changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringTextYourCode232DImplViewModelInvitationCode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.invitationCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
