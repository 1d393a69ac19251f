/*
 * Keeps a WebView in step with an AntAuthActivity's observable render URL. Calling setViewModel,
 * or setting that URL, puts a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock, registers on the current URL field and loads
 * the URL. The constructor maps the two views and calls invalidateAll, so the first pass runs even
 * before any view model is set. The static inflate and bind methods are the ways in, and bind
 * refuses a root whose tag names another layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.AntAuthActivity;

/**
 * Binds activity_ant_auth: the WebView loads viewModel.renderUrl whenever that URL is set.
 */
public class ActivityAntAuthBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings finds both views by their
     * binding tags alone.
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
    public final WebView web;
    // variables
    @Nullable
    private AntAuthActivity mViewModel;

    public ActivityAntAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: 0 renderUrl.
        super(bindingComponent, root, 1);
        // Fills a two-slot array: index 0 is the root LinearLayout and index 1 is the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag that mapBindings used, which leaves the view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.web = (WebView) bindings[1];
        this.web.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4, rather than OR-ing it, replaces every pending bit with the single
                // rebind-everything bit, including the all-ones start value.
                mDirtyFlags = 0x4L;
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
        // 7 is the only id this binding accepts; any other id returns false, so the caller knows
        // the variable was not taken.
        if (7 == variableId) {
            setViewModel((AntAuthActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AntAuthActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. Setting the same view model again still reloads the
            // page, because the URL is loaded on every dirty pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public AntAuthActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and executeBindings registers it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRenderUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRenderUrl(ObservableField<String> ViewModelRenderUrl, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set. Returning true
        // makes the base class queue a rebind; any other id returns false and changes nothing.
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
            // Takes a snapshot and resets the flags under the lock, so a bit set while the views
            // update is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelRenderUrl = null;
        String viewModelRenderUrlGet = null;
        AntAuthActivity viewModel = mViewModel;

        // Any of the three bits forces the URL to be re-read, for example 0x1 after
        // renderUrl.set(...) or 0x2 after a new view model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.renderUrl
                viewModelRenderUrl = viewModel.getRenderUrl();
            }
            // With a null view model this passes null, which drops the listener from any earlier
            // field. Otherwise later set() calls on the new field reach onFieldChange.
            updateRegistration(0, viewModelRenderUrl);
            if (viewModelRenderUrl != null) {
                // read viewModel.renderUrl.get()
                viewModelRenderUrlGet = viewModelRenderUrl.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // An unset (null or empty) URL leaves the page as it is.
            if (viewModelRenderUrlGet != null && viewModelRenderUrlGet.length() > 0) {
                // Example: if renderUrl is set to a page address, the string is non-empty and the
                // WebView navigates there on the next rebind. If it is set to "", nothing happens.
                this.web.loadUrl(viewModelRenderUrlGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.renderUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityAntAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAntAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAntAuthBinding>inflate(inflater, R.layout.activity_ant_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAntAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAntAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_ant_auth, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAntAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAntAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag, so a view inflated from any other layout fails here
        // instead of being cast to the wrong views.
        if (!"layout/activity_ant_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAntAuthBinding(bindingComponent, view);
    }
}
