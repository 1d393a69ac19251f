/*
 * Binds the fission fragment layout (a root ConstraintLayout holding a SuspendButtonLayout and a
 * FrameLayout) to a FissionFragment view model. Setting the view model, or a change in its isMine
 * or isSubscribed ObservableBoolean, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, and passes them to the suspend-button binding adapters. The static inflate and
 * bind helpers are the entry points, and bind only accepts a view whose tag marks it as this
 * layout's root.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;

public class FragmentFissionBinding extends android.databinding.ViewDataBinding  {

    /**
     * No other layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array. Only
     * the content frame is found this way, at slot 2; slots 0 and 1 hold the bound root and button
     * layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout content;
    /**
     * The button layout at slot 1 receives the visibility, icon and click command that
     * executeBindings computes.
     */
    @NonNull
    public final com.ixrolix.beehive.util.view.SuspendButtonLayout layout;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.ixrolix.beehive.ui.main.fragment.FissionFragment mViewModel;

    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over an already inflated root; bind and inflate reach it only after
     * checking the root tag.
     */
    public FragmentFissionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding can watch: slot 0 for isMine and
        // slot 1 for isSubscribed, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's 3 views into an array indexed by slot, using the tags on bound
        // views and sViewsWithIds for the rest.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (android.widget.FrameLayout) bindings[2];
        this.layout = (com.ixrolix.beehive.util.view.SuspendButtonLayout) bindings[1];
        // Clears the tag used to locate this view during mapping; the root is marked separately by
        // setRootTag.
        this.layout.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every value.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 isMine changed, 0x2 isSubscribed changed, 0x4 view model
     * replaced, 0x8 full refresh. Setting only 0x8 is enough because every mask in executeBindings
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Only schedules the rebind; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a change until the next executeBindings
     * clears the flags.
     */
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
     * Only variable id 7, the view model, is known to this layout; any other id returns false, and
     * a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.ui.main.fragment.FissionFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the new model, which may be null, and sets bit 0x4, which every section of
     * executeBindings tests, so the icon, visibility and command are all recomputed and both
     * observables are re-registered from the new model.
     */
    public void setViewModel(@Nullable com.ixrolix.beehive.ui.main.fragment.FissionFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners on this binding that variable 7 changed, before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.ui.main.fragment.FissionFragment getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration, so 0 is isMine and 1 is isSubscribed;
     * the result says whether the change made the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMine((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubscribed((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMine(android.databinding.ObservableBoolean ViewModelIsMine, int fieldId) {
        // Field id 0 is the notification an ObservableBoolean sends when set, so only that marks
        // bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribed(android.databinding.ObservableBoolean ViewModelIsSubscribed, int fieldId) {
        // On field id 0 marks bit 0x2, so the next pass recomputes only the button visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during the update sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSubscribedViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIsMineLayoutAndroidDrawableIcCarsLayoutAndroidDrawableIcMyCar = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToggleFragment = null;
        android.databinding.ObservableBoolean viewModelIsMine = null;
        boolean viewModelIsMineGet = false;
        android.databinding.ObservableBoolean viewModelIsSubscribed = null;
        com.ixrolix.beehive.ui.main.fragment.FissionFragment viewModel = mViewModel;
        boolean viewModelIsSubscribedGet = false;

        // 0xf covers all four dirty bits, and each inner mask joins one observable's bit with 0x4
        // and 0x8. Example: after only isSubscribed changes the flags are 0x2; 0x2 & 0xd is 0 so
        // the icon is skipped, 0x2 & 0xe is nonzero so visibility is recomputed, and 0x2 & 0xc is
        // 0 so the click command is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


                // Runs when isMine changed, the model was replaced or everything was invalidated;
                // the icon is ic_cars when isMine is true and ic_my_car otherwise.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isMine
                            viewModelIsMine = viewModel.isMine();
                        }
                        // Moves the slot 0 listener onto the current isMine observable so its
                        // later changes reach onFieldChange.
                        updateRegistration(0, viewModelIsMine);


                        // With no model or no isMine observable the value stays false, which
                        // selects ic_my_car.
                        if (viewModelIsMine != null) {
                            // read ViewModel.isMine.get()
                            viewModelIsMineGet = viewModelIsMine.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsMineGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read ViewModel.isMine.get() ? @drawable/ic_cars : @drawable/ic_my_car
                    viewModelIsMineLayoutAndroidDrawableIcCarsLayoutAndroidDrawableIcMyCar = viewModelIsMineGet ? getDrawableFromResource(layout, R.drawable.ic_cars) : getDrawableFromResource(layout, R.drawable.ic_my_car);
                }
                // The button layout becomes VISIBLE when isSubscribed is true and GONE when it is
                // false or cannot be read.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isSubscribed
                            viewModelIsSubscribed = viewModel.isSubscribed();
                        }
                        // Moves the slot 1 listener onto the current isSubscribed observable.
                        updateRegistration(1, viewModelIsSubscribed);


                        if (viewModelIsSubscribed != null) {
                            // read ViewModel.isSubscribed.get()
                            viewModelIsSubscribedGet = viewModelIsSubscribed.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsSubscribedGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read ViewModel.isSubscribed.get() ? View.VISIBLE : View.GONE
                    viewModelIsSubscribedViewVISIBLEViewGONE = ((viewModelIsSubscribedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The toggle command is read through a plain getter and is not watched, so it is
                // re-read only when the model is replaced or all is invalidated; without a model
                // it stays null.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.toggleFragment
                            viewModelToggleFragment = viewModel.getToggleFragment();
                        }
                }
        }
        // Each adapter call uses the same mask as the section that computed its value, so a view
        // is only touched when its input may have changed.
        if ((dirtyFlags & 0xeL) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.suspendbuttonview.ViewBindingAdapter.isShowButton(this.layout, viewModelIsSubscribedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.suspendbuttonview.ViewBindingAdapter.buttonIconChange(this.layout, viewModelIsMineLayoutAndroidDrawableIcCarsLayoutAndroidDrawableIcMyCar);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.suspendbuttonview.ViewBindingAdapter.clickButtonCommand(this.layout, viewModelToggleFragment);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default binding component.
     */
    @NonNull
    public static FragmentFissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFissionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and detached, then goes through bind so the root tag is checked.
     */
    @NonNull
    public static FragmentFissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_fission, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag it found when the view is not this layout's root,
     * so a view from another layout cannot be bound here.
     */
    @NonNull
    public static FragmentFissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_fission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFissionBinding(bindingComponent, view);
    }
}
