/*
 * Drives the map camera of the charging screen from an observable field in the view model, and
 * exposes the station detail views as plain fields. There are two ways in: setViewModel marks the
 * view model dirty, and a change to the observed mapStatus field marks that field dirty. Either
 * one schedules executeBindings. The pass re-registers the listener on the current field, reads
 * its value and passes it to animateCamera. The listener registration in slot 0 is what turns
 * later value changes in the field into new passes; replacing the view model moves that
 * registration to the new model's field.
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
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.common.AnimateCameraWrapper;
import com.ixrolix.beehive.viewModel.main.ChargingViewModel;

/**
 * Binds the charging fragment layout: keeps the map camera in step with the view model's map
 * status, and holds the views of the station detail card, which the fragment fills.
 */
public class FragmentChargingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 (root) and 1 (map) are found by tag.
        sViewsWithIds.put(R.id.view_charging_detail, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_distance, 6);
        sViewsWithIds.put(R.id.tv_cost, 7);
        sViewsWithIds.put(R.id.open_type, 8);
        sViewsWithIds.put(R.id.charging_quick, 9);
        sViewsWithIds.put(R.id.charging_slowly, 10);
        sViewsWithIds.put(R.id.navi_text, 11);
    }
    // views
    @NonNull
    public final TextView chargingQuick;
    @NonNull
    public final TextView chargingSlowly;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final MapView map;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final ImageView naviText;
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
    private ChargingViewModel mViewModel;

    public FragmentChargingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: 0 mapStatus.
        super(bindingComponent, root, 1);
        // Fills 12 slots in a single tree walk. Each cast assumes the view at that slot has the
        // listed type, with a MapView at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.chargingQuick = (TextView) bindings[9];
        this.chargingSlowly = (TextView) bindings[10];
        this.ivPic = (ImageView) bindings[3];
        this.map = (MapView) bindings[1];
        // Clears the binding tags that located the root and the map. A later bind on the same root
        // therefore fails the tag check.
        this.map.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.naviText = (ImageView) bindings[11];
        this.openType = (TextView) bindings[8];
        this.tvAddress = (TextView) bindings[4];
        this.tvCost = (TextView) bindings[7];
        this.tvDistance = (TextView) bindings[6];
        this.tvType = (TextView) bindings[5];
        this.viewChargingDetail = (ConstraintLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidate. It replaces the all-ones initial value so that the
                // first pass covers every bit of the 0x7 mask.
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
        // Variable id 7 is the only one handled. A wrong object type throws ClassCastException,
        // and other ids return false.
        if (7 == variableId) {
            setViewModel((ChargingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChargingViewModel ViewModel) {
        // Stores the model first; the pass reads mViewModel only after it has collected the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending mapStatus or invalidate bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ChargingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with the mapStatus field, so the unchecked cast
                // matches what updateRegistration stored.
                return onChangeViewModelMapStatus((ObservableField<AnimateCameraWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapStatus(ObservableField<AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        // ObservableField signals a value change with field id 0, the id for all properties.
        // Returning true tells the base class to schedule a rebind, while other ids return false
        // and request nothing.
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
            mDirtyFlags = 0;
        }
        ObservableField<AnimateCameraWrapper> viewModelMapStatus = null;
        AnimateCameraWrapper viewModelMapStatusGet = null;
        ChargingViewModel viewModel = mViewModel;

        // Example: a setViewModel gives 0x2, a mapStatus change gives 0x1, and invalidateAll gives
        // 0x4. Any nonzero result of ANDing with 0x7 causes a full re-read of the model and its
        // field.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.mapStatus
                viewModelMapStatus = viewModel.getMapStatus();
            }
            // Moves the slot-0 listener to the current field, which drops the listener on a
            // replaced model's field. Passing null only unregisters, so while the view model is
            // null nothing is observed.
            updateRegistration(0, viewModelMapStatus);
            // The value is read after registering, so a change that arrives between the two steps
            // still sets a flag for another pass.
            if (viewModelMapStatus != null) {
                // read viewModel.mapStatus.get()
                viewModelMapStatusGet = viewModelMapStatus.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass. When the view model or its field is null, animateCamera receives
            // null.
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
    public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null when no app-wide component is installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_charging and builds the binding registered for it.
        // When attachToRoot is false, root only supplies layout parameters.
        return DataBindingUtil.<FragmentChargingBinding>inflate(inflater, R.layout.fragment_charging, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root gets no parent layout parameters, and then goes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_charging, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentChargingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChargingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound fragment_charging root has this tag. A view from another layout, or a
        // root already bound, throws here.
        if (!"layout/fragment_charging_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChargingBinding(bindingComponent, view);
    }
}
