/*
 * Gives the photo-taking screen typed references to its preview surface, overlay image and three
 * buttons, so the fragment can drive the camera and handle clicks itself. The static inflate and
 * bind methods check the root's layout tag and then run the constructor, which maps the tree into
 * six slots and assigns each to a field. With nothing in the layout bound to data, the dirty-flag
 * methods manage only one invalidation bit.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ixrolix.beehive.R;

/**
 * Binds fragment_take_photo: the camera preview, the optional framing overlay and the close,
 * shutter and switch-camera buttons.
 * No variables or expressions; every view is found by id.
 */
public class FragmentTakePhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the five ids to slots 1 to 5 of the array filled by mapBindings. The root takes
        // slot 0 through its tag.
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.stillshot, 4);
        sViewsWithIds.put(R.id.facing, 5);
    }
    // views
    @NonNull
    public final ImageButton close;
    @NonNull
    public final ImageButton facing;
    @NonNull
    public final ImageView frame;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextureView preview;
    @NonNull
    public final ImageButton stillshot;

    public FragmentTakePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree yields 6 slots. The casts below assume a TextureView at slot 1,
        // an ImageView at slot 2 and image buttons at slots 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.close = (ImageButton) bindings[3];
        this.facing = (ImageButton) bindings[5];
        this.frame = (ImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removing the root's layout tag means a second bind on this view throws.
        this.mboundView0.setTag(null);
        this.preview = (TextureView) bindings[1];
        this.stillshot = (ImageButton) bindings[4];
        // Stores this binding on the root so the data binding library can recover it from the
        // view.
        setRootTag(root);
        // Resets the all-ones initial flags to the single invalidate bit and schedules the first,
        // empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. requestRebind defers executeBindings rather than calling
                // it directly.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings zeroes the flags.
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
        // The constructor's super call registered zero observable slots, so no change can arrive
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent invalidateAll from being
            // lost. No views depend on data, so clearing is all this pass does.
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
    public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if the app has not set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs its registered binding. With
        // attachToRoot false, root only lends layout parameters.
        return DataBindingUtil.<FragmentTakePhotoBinding>inflate(inflater, R.layout.fragment_take_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, then passes the
        // root to bind for validation.
        return bind(inflater.inflate(R.layout.fragment_take_photo, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTakePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTakePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A fresh fragment_take_photo root carries this exact tag. Anything else, including a root
        // already bound, throws a RuntimeException.
        if (!"layout/fragment_take_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTakePhotoBinding(bindingComponent, view);
    }
}
