/*
 * Holds the main screen's drawer and pager and the binding of the included menu layout, and acts
 * only through that child binding. Invalidation, the pending check and execution are all forwarded
 * to the menu binding, so refreshing this binding refreshes the menu too. The view model is stored
 * and returned for callers, but this binding never reads it.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.MainViewModel;

/**
 * Binds activity_main: the drawer root, the page pager and the included main_menu, whose binding
 * is created by mapBindings and run together with this one.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits directly under the root (slot 0) and takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The three arrays run in parallel, with one entry per include: its name, its slot in the
        // bindings array and its layout resource.
        sIncludes.setIncludes(0,
            new String[] {"main_menu"},
            new int[] {2},
            new int[] {R.layout.main_menu});
        sViewsWithIds = new SparseIntArray();
        // The pager has no binding expressions, so mapBindings finds it by id and stores it in
        // slot 1.
        sViewsWithIds.put(R.id.main_vp, 1);
    }
    // views
    @NonNull
    public final ViewPager mainVp;
    @Nullable
    public final MainMenuBinding menu;
    @NonNull
    public final DrawerLayout usercenter;
    // variables
    @Nullable
    private MainViewModel mViewModel;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by the included binding.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the drawer root, 1 the pager and 2 the menu binding that mapBindings
        // creates for the include.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainVp = (ViewPager) bindings[1];
        this.menu = (MainMenuBinding) bindings[2];
        // Marks the menu as contained in this binding, so that a rebind requested by the menu is
        // run through this one.
        setContainedBinding(this.menu);
        this.usercenter = (DrawerLayout) bindings[0];
        this.usercenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The menu must be invalidated explicitly because executeBindings only runs the menu's
        // bindings and does not mark them dirty.
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the menu counts as pending here, since the menu's bindings execute as
        // part of this binding's pass.
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this layout uses for its viewModel variable. Any other id returns false.
        if (7 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // The layout reads nothing from the view model, so setting it schedules no rebind.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is reserved for the menu. fieldId 0 sets 0x1, but executeBindings does
                // not test the mask, so the only effect is the rebind that a true result triggers.
                return onChangeMenu((MainMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(MainMenuBinding Menu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared but never tested, because no step here depends on a particular
            // flag.
            mDirtyFlags = 0;
        }
        // No expressions of its own; the menu's bindings run in the same pass.
        executeBindingsOn(menu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string, or a RuntimeException is thrown
        // before any view is cast.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
