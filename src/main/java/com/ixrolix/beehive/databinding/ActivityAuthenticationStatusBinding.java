/*
 * Wires an AuthenticationStatusActivity to the activity_authentication_status layout, where one
 * button gets the activity's recommit command through ViewBindingAdapter.clickCommand. Nothing
 * here is observed, so the button is rebound only when setViewModel or invalidateAll puts a bit in
 * mDirtyFlags. executeBindings then takes and clears those bits under the object lock. The image
 * and title are found by id and exposed as public fields with no binding expression. The static
 * inflate and bind methods build the binding, and bind rejects a root whose tag names another
 * layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity;

/**
 * Binds activity_authentication_status: the resubmit button runs recommitCommand; the status image
 * and title are set by the activity.
 */
public class ActivityAuthenticationStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: img goes to 2 and auth_title to 3, while
        // slots 0 and 1 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.auth_title, 3);
    }
    // views
    @NonNull
    public final TextView authTitle;
    @NonNull
    public final ImageView img;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // variables
    @Nullable
    private AuthenticationStatusActivity mViewModel;

    public ActivityAuthenticationStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observable slots, so later changes to recommitCommand are not picked up
        // unless setViewModel is called again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Id-only views keep their own tags; only the tag-mapped root and button are cleared
        // below.
        this.authTitle = (TextView) bindings[3];
        this.img = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the rebind-everything bit, and assigning it drops any other pending
                // bit.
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
        // 7 is the only accepted id; every other id returns false.
        if (7 == variableId) {
            setViewModel((AuthenticationStatusActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AuthenticationStatusActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; the 0x3 mask in executeBindings catches it and
            // re-reads the command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public AuthenticationStatusActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a bit set during the pass
            // survives to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Command<Void> viewModelRecommitCommand = null;
        AuthenticationStatusActivity viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so recommitCommand is
        // read. With a null view model the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.recommitCommand
                viewModelRecommitCommand = viewModel.getRecommitCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On every pass that has any bit set, the button is handed the command, or null when
            // there is no view model.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelRecommitCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAuthenticationStatusBinding>inflate(inflater, R.layout.activity_authentication_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, and bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_authentication_status, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from another layout fails here, with its tag in the message.
        if (!"layout/activity_authentication_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticationStatusBinding(bindingComponent, view);
    }
}
