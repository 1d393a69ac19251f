/*
 * Holds typed references to the rating bar, comment field and commit button of the dialog_comment
 * layout, so the caller can read and wire them without looking them up. The static inflate and
 * bind methods either inflate the layout or take an already inflated root. They check the root's
 * tag and then run the constructor, which fills a four-slot array from the view tree and casts
 * each slot into a field. The dirty-flag methods track a single invalidation bit, because nothing
 * in the layout is bound to data.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.ixrolix.beehive.R;

/**
 * Binds dialog_comment: the star rating, the comment text and the commit button.
 * No variables or expressions; every view is found by id.
 */
public class DialogCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left out
        // because the root is located by its layout tag instead of by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.star, 1);
        sViewsWithIds.put(R.id.comment, 2);
        sViewsWithIds.put(R.id.commit, 3);
    }
    // views
    @NonNull
    public final EditText comment;
    @NonNull
    public final Button commit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RatingBar star;

    public DialogCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns 4 slots: 0 for the root, and 1 to 3
        // from the ids above. The casts below depend on each slot's view type matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.comment = (EditText) bindings[2];
        this.commit = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means that a second bind on this same view fails the tag
        // check in bind.
        this.mboundView0.setTag(null);
        this.star = (RatingBar) bindings[1];
        // Attaches this binding to the root so that the data binding library can find it again
        // from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single invalidation bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has. requestRebind then schedules
                // executeBindings instead of running it inline.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable slots, so no change is ever routed here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock, so a concurrent invalidateAll is
            // either seen now or kept for the next pass. With no views to update, clearing the
            // flags is the whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the app-wide component, or null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding class registered for it. When
        // attachToRoot is false, root is used only for layout parameters.
        return DataBindingUtil.<DialogCommentBinding>inflate(inflater, R.layout.dialog_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root attributes that need a parent's layout parameters are
        // not applied. The view then goes to bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_comment, null, false), bindingComponent);
    }
    @NonNull
    public static DialogCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A freshly inflated dialog_comment root carries exactly this tag. A view from any other
        // layout, or one whose tag an earlier binding already cleared, throws here.
        if (!"layout/dialog_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCommentBinding(bindingComponent, view);
    }
}
