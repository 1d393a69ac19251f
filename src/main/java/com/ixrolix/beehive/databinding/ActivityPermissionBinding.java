/*
 * Wires the permission screen's check icon and agree button to two Command objects read from a
 * PermissionActivity, which serves as this layout's viewModel variable. Setting the activity sets
 * 0x1 and requests a rebind. executeBindings then reads both commands and passes them to
 * clickCommand, one for each view. The agreement TextView is exposed by id and untouched by any
 * binding. Nothing observable is registered, so the commands are read again only when the activity
 * is set again or everything is invalidated.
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
import com.ixrolix.beehive.ui.PermissionActivity;

/**
 * Binds activity_permission: the check icon and the agree button run the activity's commands; the
 * agreement text is filled by the activity itself.
 */
public class ActivityPermissionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the agreement text is looked up by id, into slot 3. Slots 0 to 2 are the root, icon
        // and button, which are found by their binding tags.
        sViewsWithIds.put(R.id.tv_agreement, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    public final TextView tvAgreement;
    // variables
    @Nullable
    private PermissionActivity mViewModel;

    public ActivityPermissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root layout, 1 the check icon, 2 the agree button and 3 the
        // agreement text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAgreement = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag. Both checks in executeBindings test 0x3, so
                // either bit reruns the whole pass.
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
        // 7 is the id this layout uses for its viewModel variable, which here holds the activity.
        // Any other id returns false.
        if (7 == variableId) {
            setViewModel((PermissionActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * For example, setViewModel(activity) ORs in 0x1. On the next pass executeBindings finds 0x1 &
     * 0x3 non-zero and binds both click commands again.
     */
    public void setViewModel(@Nullable PermissionActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the viewModel variable changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public PermissionActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Command<Void> viewModelIvCheckClickCommand = null;
        Command<Void> viewModelBtnCommand = null;
        // With a null activity both commands stay null and are passed to clickCommand as null.
        PermissionActivity viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.ivCheckClickCommand
                viewModelIvCheckClickCommand = viewModel.getIvCheckClickCommand();
                // read viewModel.btnCommand
                viewModelBtnCommand = viewModel.getBtnCommand();
            }
        }
        // The same mask is tested twice, once to read the commands and once to apply them, so both
        // steps run together or not at all.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelIvCheckClickCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelBtnCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPermissionBinding>inflate(inflater, R.layout.activity_permission, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.activity_permission, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string, or a RuntimeException is thrown
        // before any view is cast.
        if (!"layout/activity_permission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPermissionBinding(bindingComponent, view);
    }
}
