/*
 * Points a WebView at the URL held in a WebActivity's html observable. The observable is
 * registered in slot 0 and sets bit 0x1 on change; setViewModel sets 0x2 and invalidateAll sets
 * 0x4. executeBindings reads and clears the bits and, for any of them, re-reads the URL and loads
 * it when it is not empty.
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
import com.ixrolix.beehive.ui.main.WebActivity;

/**
 * Binds activity_web: the WebView loads viewModel.html whenever that URL is set.
 */
public class ActivityWebBinding extends ViewDataBinding {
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
    private WebActivity mViewModel;

    public ActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: 0 html.
        super(bindingComponent, root, 1);
        // There are two slots: the root LinearLayout and the WebView, which is exposed as web.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.web = (WebView) bindings[1];
        this.web.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside 0x7, the only mask used below, so a full rebind loads the
                // current URL again.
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
        // Accepts only id 7 (viewModel). A non-null object that is not a WebActivity throws
        // ClassCastException.
        if (7 == variableId) {
            setViewModel((WebActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WebActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting a view model, even the same one again, leads to another loadUrl of its
            // current non-empty URL, since 0x2 matches 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public WebActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHtml((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHtml(ObservableField<String> ViewModelHtml, int fieldId) {
        // fieldId 0 sets 0x1 and requests a rebind; other ids are ignored.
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
        // Taken and cleared under the lock, so a URL change during the pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelHtml = null;
        String viewModelHtmlGet = null;
        WebActivity viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.html
                viewModelHtml = viewModel.getHtml();
            }
            // Slot 0 follows the current html observable and clears itself when there is none, so
            // URL changes on a replaced view model no longer reach the WebView.
            updateRegistration(0, viewModelHtml);
            if (viewModelHtml != null) {
                // read viewModel.html.get()
                viewModelHtmlGet = viewModelHtml.get();
            }
        }
        // Every bit is in 0x7, so each pass applies the URL. Example: html.set("") sets 0x1, the
        // read gives a string of length 0, and the WebView keeps its page; a non-empty value is
        // loaded.
        if ((dirtyFlags & 0x7L) != 0) {
            // An unset (null or empty) URL leaves the page as it is.
            if (viewModelHtmlGet != null && viewModelHtmlGet.length() > 0) {
                // loadUrl is called on every qualifying pass, even when the URL is the one already
                // shown.
                this.web.loadUrl(viewModelHtmlGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.html
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, or none, throws.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
