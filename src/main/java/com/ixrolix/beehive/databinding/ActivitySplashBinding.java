/*
 * Shows the splash image and skip button from a SplashActivity used as the view model. The
 * isSkipShow and imgUrl observables sit in registration slots 0 and 1 and set bits 0x1 and 0x2
 * when they change; setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings reads and
 * clears the bits and re-reads only what they cover. It then applies the click commands, the image
 * URL and the skip button's visibility, each behind its own mask.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.ui.SplashActivity;

/**
 * Binds activity_splash: the promotion image (imgUrl, tap = splashClickCommand) and the skip
 * button, shown while isSkipShow is true (tap = skipCommand).
 */
public class ActivitySplashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here needs an id mapping; all three are reached through their binding
        // expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private SplashActivity mViewModel;

    public ActivitySplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 isSkipShow, 1 imgUrl.
        super(bindingComponent, root, 2);
        // There are three slots: the root frame, the image and the skip text, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in each of the masks 0xd, 0xe and 0xc, so this one bit makes the next
                // pass reset every view.
                mDirtyFlags = 0x8L;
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
        // Only id 7, the viewModel variable, is accepted. A non-null object that is not a
        // SplashActivity throws ClassCastException at the cast.
        if (7 == variableId) {
            setViewModel((SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SplashActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model, null included, matches every mask in executeBindings, so all
            // values and both commands are fetched again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public SplashActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSkipShow((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelImgUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSkipShow(ObservableBoolean ViewModelIsSkipShow, int fieldId) {
        // Only the whole-value notification (fieldId 0) counts. It sets 0x1, so the next pass
        // re-reads isSkipShow alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl(ObservableField<String> ViewModelImgUrl, int fieldId) {
        // A new URL sets 0x2, which only the 0xe branch and the image load react to.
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
        // The flags are taken and reset under the lock, so a change arriving mid-pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsSkipShow = null;
        boolean viewModelIsSkipShowGet = false;
        int viewModelIsSkipShowViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelImgUrl = null;
        String viewModelImgUrlGet = null;
        Command<Void> viewModelSkipCommand = null;
        Command<Void> viewModelSplashClickCommand = null;
        SplashActivity viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = isSkipShow (0x1) + view model (0x4) + invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSkipShow
                    viewModelIsSkipShow = viewModel.isSkipShow();
                }
                // Re-points slot 0 at the current observable, or clears it when there is none, so
                // a replaced view model's flag stops driving the button.
                updateRegistration(0, viewModelIsSkipShow);
                if (viewModelIsSkipShow != null) {
                    // read viewModel.isSkipShow.get()
                    viewModelIsSkipShowGet = viewModelIsSkipShow.get();
                }
                // Worked case: isSkipShow.set(true) leaves the flags at 0x1, only this branch
                // runs, and the skip text becomes VISIBLE. False, a null observable or no view
                // model give GONE, which removes the text from the layout.
                viewModelIsSkipShowViewVISIBLEViewGONE = ((viewModelIsSkipShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe = imgUrl (0x2) + view model (0x4) + invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.getImgUrl();
                }
                // Same for slot 1 with the image URL. Without a view model or observable, the URL
                // passed on is null.
                updateRegistration(1, viewModelImgUrl);
                if (viewModelImgUrl != null) {
                    // read viewModel.imgUrl.get()
                    viewModelImgUrlGet = viewModelImgUrl.get();
                }
            }
            // Commands are not observable: read on a new view model or a full rebind only.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelSkipCommand = viewModel.getSkipCommand();
                    viewModelSplashClickCommand = viewModel.getSplashClickCommand();
                }
            }
        }
        // Both click handlers are rebound together, only on a new view model or a full rebind. A
        // change to isSkipShow (0x1) or imgUrl (0x2) shares no bit with 0xc and never touches
        // them.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelSplashClickCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSkipCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The image goes through the project's image adapter. It is a different class from the
            // click adapter above despite the same simple name, hence the full name.
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.mboundView1, viewModelImgUrlGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(viewModelIsSkipShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSkipShow
        flag 1 (0x2L): viewModel.imgUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, before building a binding.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
