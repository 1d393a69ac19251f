/*
 * Binds the parking screen's layout to a ParkingViewModel, so that the map camera follows the
 * model's mapStatus field. setViewModel, invalidateAll and change events from mapStatus each set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings then takes those bits under the lock,
 * reads viewModel.mapStatus and its current value, re-registers for that field's changes, and
 * passes the value to the map's animateCamera adapter. The static inflate and bind methods build
 * an instance from the fragment_parking layout, and bind first checks the root's tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.common.AnimateCameraWrapper;
import com.ixrolix.beehive.viewModel.main.ParkingViewModel;

public class FragmentParkingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the array that
     * mapBindings fills. Slots 0 and 1 are not listed because the root and the map are found by
     * their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_charging_detail, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.iv_pic, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_distance, 7);
        sViewsWithIds.put(R.id.tv_cost, 8);
        sViewsWithIds.put(R.id.open_icon, 9);
        sViewsWithIds.put(R.id.open_type, 10);
        sViewsWithIds.put(R.id.navi_text, 11);
    }
    // views
    @NonNull
    public final LinearLayout constraintLayout;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final MapView map;
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    public final ImageView naviText;
    @NonNull
    public final ImageView openIcon;
    @NonNull
    public final TextView openType;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final ConstraintLayout viewChargingDetail;
    // variables
    @Nullable
    private ParkingViewModel mViewModel;

    public FragmentParkingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local observable slot. Slot 0 is used for viewModel.mapStatus in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1);
        // 12 is the size of the view array, which must reach past the largest index in
        // sViewsWithIds (11).
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.constraintLayout = (LinearLayout) bindings[3];
        this.ivPic = (ImageView) bindings[4];
        this.map = (MapView) bindings[1];
        // These views were located through tags during mapBindings; clearing the tags leaves no
        // binding marker on them.
        this.map.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.naviText = (ImageView) bindings[11];
        this.openIcon = (ImageView) bindings[9];
        this.openType = (TextView) bindings[10];
        this.tvAddress = (TextView) bindings[5];
        this.tvCost = (TextView) bindings[8];
        this.tvDistance = (TextView) bindings[7];
        this.tvType = (TextView) bindings[6];
        this.viewChargingDetail = (ConstraintLayout) bindings[2];
        // Links this binding to the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Starts with only the 0x4 bit set, so the first executeBindings evaluates every
        // expression even if no view model has been set yet.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone falls inside the 0x7 mask, so the map
                // expression is fully recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 7 is this layout's variable id for viewModel, the same id passed to
            // notifyPropertyChanged in setViewModel. Any other id returns false so the caller
            // knows the variable was not taken.
            if (7 == variableId) {
                setViewModel((ParkingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ParkingViewModel ViewModel) {
        // Only the flag update is inside the lock. A null model is accepted; executeBindings then
        // passes null to animateCamera.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ParkingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot 0 is mapStatus. Returning
        // true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapStatus((ObservableField<AnimateCameraWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapStatus(ObservableField<AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        // Field id 0 is the id an ObservableField reports when its value is set. Other ids leave
        // the flags untouched and return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. Bits set by changes that arrive while the
        // views are updated survive and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<AnimateCameraWrapper> viewModelMapStatus = null;
        com.ixrolix.beehive.common.AnimateCameraWrapper viewModelMapStatusGet = null;
        com.ixrolix.beehive.viewModel.main.ParkingViewModel viewModel = mViewModel;

        // The 0x7 mask covers a mapStatus change, a new view model and invalidateAll. For example,
        // setViewModel sets 0x2, and 0x2 & 0x7 = 0x2, so the camera is animated again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mapStatus
                    viewModelMapStatus = viewModel.getMapStatus();
                }
                // Listens on the current model's mapStatus field in slot 0. Passing null drops the
                // previous listener, so a replaced model's field no longer triggers rebinds.
                updateRegistration(0, viewModelMapStatus);


                if (viewModelMapStatus != null) {
                    // read viewModel.mapStatus.get()
                    viewModelMapStatusGet = viewModelMapStatus.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This also runs when the model or its value is null, so the adapter receives null in
            // that case.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.animateCamera(this.map, viewModelMapStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mapStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_parking and creates this class for it.
        return DataBindingUtil.<FragmentParkingBinding>inflate(inflater, com.ixrolix.beehive.R.layout.fragment_parking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then
        // validates the root in bind.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.fragment_parking, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentParkingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParkingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The fragment_parking root carries this tag. Any other view is refused with a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_parking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentParkingBinding(bindingComponent, view);
    }
}
