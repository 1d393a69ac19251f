/*
 * Binds the share screen's layout to a ShareViewModel through three adapters: banner images,
 * banner click handling and a package list. Two observable sources feed it: the model's images
 * field and its cars list, which use local slots 0 and 1. Each dirty bit stands for one source,
 * the model itself or a full invalidation. executeBindings uses per-expression masks so that a
 * change refreshes only the views that depend on it. The static inflate and bind methods build an
 * instance from the fragment_share layout after checking the root's tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.common.view.banner.Banner;
import com.ixrolix.beehive.entity.Package;
import com.ixrolix.beehive.viewModel.main.ShareViewModel;

import java.util.ArrayList;

public class FragmentShareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.car_type_hint, 3);
    }
    // views
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView carTypeHint;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout packagesLayout;
    // variables
    @Nullable
    private ShareViewModel mViewModel;

    public FragmentShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 reserves local observable slots 0 (images) and 1 (cars).
        super(bindingComponent, root, 2);
        // 4 is the size of the view array, one past the highest index used (3).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[1];
        this.banner.setTag(null);
        this.carTypeHint = (TextView) bindings[3];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.packagesLayout = (LinearLayout) bindings[2];
        this.packagesLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which lies inside every mask, so the first pass runs all three adapters.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // 7 is the variable id for viewModel here, matching notifyPropertyChanged(7). Any
            // other id returns false.
            if (7 == variableId) {
                setViewModel((ShareViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is included in the 0xd, 0xc and 0xe masks, so a new model re-reads images, the
            // click command and cars.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ShareViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the images field and slot 1 holds the cars list, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImages((ObservableField<ArrayList<String>>) object, fieldId);
            case 1 :
                return onChangeViewModelCars((ObservableArrayList<Package.Detail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImages(ObservableField<ArrayList<String>> ViewModelImages, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCars(ObservableArrayList<Package.Detail> ViewModelCars, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the id ObservableArrayList reports for any change to its contents, so
            // adding or removing a package rebuilds the package layout.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during the view
        // updates set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ArrayList<String>> viewModelImages = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Integer> viewModelBannerClickCommand = null;
        java.util.ArrayList<String> viewModelImagesGet = null;
        ObservableArrayList<Package.Detail> viewModelCars = null;
        com.ixrolix.beehive.viewModel.main.ShareViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits. Only when one of them is set is any value read from
        // the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is images, model and invalidate. For example, an images change sets 0x1; 0x1 &
            // 0xd is nonzero while 0x1 & 0xc and 0x1 & 0xe are zero, so only the banner images are
            // reset.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getImages();
                }
                updateRegistration(0, viewModelImages);


                if (viewModelImages != null) {
                    // read viewModel.images.get()
                    viewModelImagesGet = viewModelImages.get();
                }
            }
            // 0xc leaves out both observable bits because the click command is read once per model
            // and nothing watches it for changes.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bannerClickCommand
                    viewModelBannerClickCommand = viewModel.getBannerClickCommand();
                }
            }
            // 0xe is cars, model and invalidate. For example, a change to the cars list sets 0x2,
            // which reruns only initPackages.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cars
                    viewModelCars = viewModel.getCars();
                }
                // Slot 1 follows the current cars list. Null drops the old listener, so a replaced
                // model's list stops driving rebinds.
                updateRegistration(1, viewModelCars);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model or an empty field this passes null, leaving the adapter to handle a
            // missing image list.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.setBannerCarImages(this.banner, viewModelImagesGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The click command and images go to the same banner through separate adapters, so a
            // change to one does not reapply the other.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.setBannerOnClick(this.banner, viewModelBannerClickCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The whole cars list is handed to the adapter on every qualifying pass, including a
            // pass caused by a single element change.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.initPackages(this.packagesLayout, viewModelCars);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.images
        flag 1 (0x2L): viewModel.cars
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShareBinding>inflate(inflater, com.ixrolix.beehive.R.layout.fragment_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root has no container layout params, then checks its tag
        // in bind.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.fragment_share, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_share carries this tag. Anything else raises a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareBinding(bindingComponent, view);
    }
}
