/*
 * Binds the fragment_go layout to three sources: a GoViewModel, a CarControlViewModel, and a
 * shared state observable returned by the static GoExtensionKt.getState(). Setting either view
 * model, or a change in any observed field, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and re-reads only the affected
 * properties. It also re-registers listeners on the observables it reads, then pushes values into
 * views through binding adapters. Instances come from the inflate and bind factories, which check
 * the root view's tag before construction.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.common.AnimateCameraWrapper;
import com.ixrolix.beehive.common.extension.GoExtensionKt;
import com.ixrolix.beehive.entity.Car;
import com.ixrolix.beehive.viewModel.main.GoViewModel;
import com.ixrolix.beehive.viewModel.rental.CarControlViewModel;

import java.util.List;
import java.util.Map;

/**
 * Suppresses the unchecked casts in onFieldChange, where each raw observable passed back by a
 * listener is cast to its generic ObservableField type, chosen by its local field id.
 */
@SuppressWarnings("unchecked")
public class FragmentGoBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included sub-layouts, so mapBindings has no include table to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression. mapBindings cannot find them by a binding
     * tag, so this table tells it which array slot each id fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 26 to 29 come after the tagged views at 0 to 25, which is why the array passed to
        // mapBindings has 30 entries.
        sViewsWithIds.put(R.id.rly_auth_status, 26);
        sViewsWithIds.put(R.id.car_control, 27);
        sViewsWithIds.put(R.id.controllers, 28);
        sViewsWithIds.put(R.id.parkImgs, 29);
    }
    // views
    @NonNull
    public final TextView btn;
    @NonNull
    public final android.widget.Button btnAuth;
    @NonNull
    public final android.widget.Button btnConnect;
    @NonNull
    public final android.widget.Button btnMyLocation;
    @NonNull
    public final android.widget.Button btnService;
    @NonNull
    public final ConstraintLayout carControl;
    @NonNull
    public final ViewPager carDetailList;
    @NonNull
    public final android.support.v7.widget.CardView carRentCost;
    @NonNull
    public final ConstraintLayout clNextTime;
    @NonNull
    public final android.support.v4.widget.NestedScrollView control;
    @NonNull
    public final LinearLayout controllers;
    @NonNull
    public final TextView licensePlate;
    @NonNull
    public final com.amap.api.maps.MapView map;
    /**
     * Index 0 is the layout root, so this CoordinatorLayout is the view that bind checks and
     * setRootTag marks.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * The private mboundView fields are bound views with no id. Their text, icons, images,
     * visibility and clicks are set only from executeBindings.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final SuperTextView mboundView16;
    @NonNull
    private final SuperTextView mboundView17;
    @NonNull
    private final SuperTextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final ImageView mboundView21;
    @NonNull
    private final ImageView mboundView22;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView navigation;
    @NonNull
    public final LinearLayout parkImgs;
    @NonNull
    public final RelativeLayout rlyAuthStatus;
    // variables
    @Nullable
    private CarControlViewModel mControlViewModel;
    /**
     * Both view model fields are copied into locals at the start of each executeBindings pass. A
     * null view model makes every property read below fall back to null, false or GONE, as each
     * block shows.
     */
    @Nullable
    private GoViewModel mViewModel;

    /**
     * Takes the already inflated root and pulls every bound or id'd view into a field. It ends by
     * invalidating, so the first executeBindings pass fills every view.
     */
    public FragmentGoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the number of observable slots, matching local field ids 0 to 17 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 18);
        // Returns an array indexed by binding slot: tagged views land at their tag index, and the
        // sViewsWithIds views at 26 to 29.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        // Each tagged view has its binding tag cleared once it has been located, leaving the view
        // tag free for other uses.
        this.btn = (TextView) bindings[6];
        this.btn.setTag(null);
        this.btnAuth = (android.widget.Button) bindings[7];
        this.btnAuth.setTag(null);
        this.btnConnect = (android.widget.Button) bindings[13];
        this.btnConnect.setTag(null);
        this.btnMyLocation = (android.widget.Button) bindings[4];
        this.btnMyLocation.setTag(null);
        this.btnService = (android.widget.Button) bindings[5];
        this.btnService.setTag(null);
        // carControl, controllers, parkImgs and rlyAuthStatus come from the id table rather than a
        // binding tag, and their tags are left untouched.
        this.carControl = (ConstraintLayout) bindings[27];
        this.carDetailList = (ViewPager) bindings[2];
        this.carDetailList.setTag(null);
        this.carRentCost = (android.support.v7.widget.CardView) bindings[9];
        this.carRentCost.setTag(null);
        this.clNextTime = (ConstraintLayout) bindings[12];
        this.clNextTime.setTag(null);
        this.control = (android.support.v4.widget.NestedScrollView) bindings[15];
        this.control.setTag(null);
        this.controllers = (LinearLayout) bindings[28];
        this.licensePlate = (TextView) bindings[23];
        this.licensePlate.setTag(null);
        this.map = (com.amap.api.maps.MapView) bindings[1];
        this.map.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (SuperTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (SuperTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (SuperTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.navigation = (TextView) bindings[24];
        this.navigation.setTag(null);
        this.parkImgs = (LinearLayout) bindings[29];
        this.rlyAuthStatus = (RelativeLayout) bindings[26];
        // Stores this binding on the root view so that DataBindingUtil can find it later from that
        // view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single invalidate bit and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Marks everything stale. Instead of setting bits 0 to 19 one by one, it sets bit 20
     * (0x100000), which every mask tested in executeBindings contains.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR: pending bits are dropped because bit 20 alone
                // already reaches every block. For example, 0x180002 (parkImg2) and 0x140001
                // (connected) both contain 0x100000.
                mDirtyFlags = 0x100000L;
        }
        // Only schedules the work; the views change when executeBindings runs later, not inside
        // this call.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is set, reading under the same lock that the setters and
     * change handlers write under.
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
     * Generic entry point for setting a layout variable by id, for callers that do not hold this
     * concrete type. It returns false so the caller can tell that the id is not one this layout
     * uses.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 selects the CarControlViewModel and id 7 the GoViewModel. The cast throws
            // ClassCastException if the object is of another type.
            if (2 == variableId) {
                setControlViewModel((CarControlViewModel) variable);
            }
            else if (7 == variableId) {
                setViewModel((GoViewModel) variable);
            }
            else {
                // Any other id leaves both view models unchanged and schedules nothing.
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Swaps the control view model and marks bit 18, which matches masks 0x140000 and 0x140001 in
     * executeBindings. As a result, connected, the three control icons and the three control
     * commands are all re-read from the new object.
     */
    public void setControlViewModel(@Nullable CarControlViewModel ControlViewModel) {
        // The field is stored before the flag is set, so a pass triggered by this request already
        // sees the new object.
        this.mControlViewModel = ControlViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Announces property id 2 to observers of this binding, the same id that setVariable
        // routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public CarControlViewModel getControlViewModel() {
        return mControlViewModel;
    }

    /**
     * Bit 19 (0x80000) is in every view model mask (0x180000 plus a property bit) and in 0x1a0100.
     * A new GoViewModel therefore re-reads all its properties and commands and re-evaluates the
     * tips visibility.
     */
    public void setViewModel(@Nullable GoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public GoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot it was
     * registered under by updateRegistration, and the return value says whether a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers equal bit positions in the flag mapping, so slot n sets bit 1<<n; for
        // example, slot 5 (currentRentalTime) sets 0x20. Slot 0 comes from the control view model,
        // slot 8 from the static state, and the others from the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeControlViewModelConnected((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelParkImg2((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTvAuthText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCarClusters((ObservableField<Map<Integer, List<Car.CarDetail>>>) object, fieldId);
            case 4 :
                return onChangeViewModelIsOpen((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentRentalTime((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelBtnAuthText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelParkImg1((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeGoExtensionKtState((ObservableField<GoViewModel.STATE>) object, fieldId);
            case 9 :
                return onChangeViewModelMapStatus((ObservableField<AnimateCameraWrapper>) object, fieldId);
            case 10 :
                return onChangeViewModelBtnText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelCars((ObservableField<List<Car.CarDetail>>) object, fieldId);
            case 12 :
                return onChangeViewModelOrderUseCarTips((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelButtonStatusVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelLocation((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelParkImg3((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelCurrentRentalCost((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelIsShowUseCarTips((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot requests no rebind.
        return false;
    }
    /**
     * Every handler has the same shape. A change with fieldId 0 ORs in the slot's bit and returns
     * true, while any other fieldId is ignored and returns false. ObservableBoolean and
     * ObservableField report each set with fieldId 0, so every set on them lands in the true
     * branch.
     */
    private boolean onChangeControlViewModelConnected(android.databinding.ObservableBoolean ControlViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkImg2(ObservableField<String> ViewModelParkImg2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvAuthText(ObservableField<String> ViewModelTvAuthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarClusters(ObservableField<Map<Integer, List<Car.CarDetail>>> ViewModelCarClusters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpen(android.databinding.ObservableBoolean ViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentRentalTime(ObservableField<String> ViewModelCurrentRentalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnAuthText(ObservableField<String> ViewModelBtnAuthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkImg1(ObservableField<String> ViewModelParkImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches the observable returned by the static GoExtensionKt.getState(), not a view
     * model property, so its bit 0x100 is set whichever GoViewModel is bound.
     */
    private boolean onChangeGoExtensionKtState(ObservableField<GoViewModel.STATE> GoExtensionKtState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapStatus(ObservableField<AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(ObservableField<String> ViewModelBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCars(ObservableField<List<Car.CarDetail>> ViewModelCars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderUseCarTips(ObservableField<String> ViewModelOrderUseCarTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStatusVisible(android.databinding.ObservableBoolean ViewModelButtonStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(ObservableField<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkImg3(ObservableField<String> ViewModelParkImg3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentRentalCost(ObservableField<String> ViewModelCurrentRentalCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 is registered only on passes where the state is RENTING, so this handler fires only
     * for an observable registered while renting.
     */
    private boolean onChangeViewModelIsShowUseCarTips(android.databinding.ObservableBoolean ViewModelIsShowUseCarTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind. Each block is guarded by a mask of the dirty
     * bits its values depend on and reads those values into locals. A later block writes to views
     * under the same mask, so a change to one property touches only the views bound to it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while views are
        // being written sets fresh bits in mDirtyFlags and schedules another pass rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0, so a skipped block or a null source leaves a defined
        // default. Views are still written only when their own mask matched.
        CarControlViewModel controlViewModel = mControlViewModel;
        GoViewModel viewModel = mViewModel;
        ObservableBoolean controlViewModelConnected = null;
        boolean controlViewModelConnectedGet = false;
        Drawable controlViewModelUnlockIcon = null;
        Drawable controlViewModelLockIcon = null;
        Drawable controlViewModelFlashIcon = null;
        Command<Void> controlViewModelUnlockCommand = null;
        Command<Void> controlViewModelLockCommand = null;
        Command<Void> controlViewModelVagueCommand = null;
        ObservableField<GoViewModel.STATE> goExtensionKtState = null;
        GoViewModel.STATE goExtensionKtStateGet = null;
        boolean isRenting = false;
        int isRentingViewVisibleGone = 0;
        int isRentingViewGoneVisible = 0;
        int isReleaseViewVisibleGone = 0;
        ObservableField<String> viewModelParkImg1 = null;
        String viewModelParkImg1Get = null;
        ObservableField<String> viewModelParkImg2 = null;
        String viewModelParkImg2Get = null;
        ObservableField<String> viewModelParkImg3 = null;
        String viewModelParkImg3Get = null;
        ObservableField<String> viewModelTvAuthText = null;
        String viewModelTvAuthTextGet = null;
        ObservableField<Map<Integer, List<Car.CarDetail>>> viewModelCarClusters = null;
        Map<Integer, List<Car.CarDetail>> viewModelCarClustersGet = null;
        ObservableBoolean viewModelIsOpen = null;
        boolean viewModelIsOpenGet = false;
        ObservableField<String> viewModelCurrentRentalTime = null;
        String viewModelCurrentRentalTimeGet = null;
        ObservableField<String> viewModelBtnAuthText = null;
        String viewModelBtnAuthTextGet = null;
        ObservableField<AnimateCameraWrapper> viewModelMapStatus = null;
        AnimateCameraWrapper viewModelMapStatusGet = null;
        ObservableField<String> viewModelBtnText = null;
        String viewModelBtnTextGet = null;
        ObservableField<List<Car.CarDetail>> viewModelCars = null;
        List<Car.CarDetail> viewModelCarsGet = null;
        ObservableField<String> viewModelOrderUseCarTips = null;
        String viewModelOrderUseCarTipsGet = null;
        ObservableBoolean viewModelButtonStatusVisible = null;
        boolean viewModelButtonStatusVisibleGet = false;
        int viewModelButtonStatusVisibleViewVisibleGone = 0;
        ObservableField<String> viewModelLocation = null;
        String viewModelLocationGet = null;
        ObservableField<String> viewModelCurrentRentalCost = null;
        String viewModelCurrentRentalCostGet = null;
        ObservableBoolean viewModelIsShowUseCarTips = null;
        boolean viewModelIsShowUseCarTipsGet = false;
        int isShowUseCarTipsViewVisibleGone = 0;
        Command<Void> viewModelAuthCommand = null;
        Command<Void> viewModelCallCommand = null;
        Command<Void> viewModelNaviCommand = null;
        Command<Void> viewModelReturnCommand = null;
        Command<Void> viewModelToMyLocationCommand = null;
        Command<Void> viewModelGoCommand = null;
        Command<Void> viewModelConnectOwner = null;

        // Mask 0x140001 is bit 20 (everything), bit 18 (control view model replaced) or bit 0
        // (connected changed).
        if ((dirtyFlags & 0x140001L) != 0) {
                // With no control view model, connected stays null and its value stays false,
                // which selects the plain icons.
                if (controlViewModel != null) {
                    // read controlViewModel.connected
                    controlViewModelConnected = controlViewModel.getConnected();
                }
                // Moves the slot 0 listener onto the current connected observable, or drops it
                // when that is null. This way the old observable of a replaced control view model
                // no longer triggers rebinds.
                updateRegistration(0, controlViewModelConnected);

                if (controlViewModelConnected != null) {
                    controlViewModelConnectedGet = controlViewModelConnected.get();
                }
                if ((dirtyFlags & 0x140001L) != 0) {
                    // These high bits are ORed only into the local copy to record the branch taken
                    // in this pass; they never reach mDirtyFlags.
                    if (controlViewModelConnectedGet) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // icons switch to their bluetooth variants while connected
                if (controlViewModelConnectedGet) {
                        // Each icon is loaded against its own target view, so the drawable
                        // resolves through that view's context.
                        controlViewModelFlashIcon = getDrawableFromResource(mboundView18, R.drawable.flash_ble);
                }
                else {
                        controlViewModelFlashIcon = getDrawableFromResource(mboundView18, R.drawable.flash);
                }
                if (controlViewModelConnectedGet) {
                        controlViewModelLockIcon = getDrawableFromResource(mboundView17, R.drawable.lock_ble);
                }
                else {
                        controlViewModelLockIcon = getDrawableFromResource(mboundView17, R.drawable.lock);
                }
                if (controlViewModelConnectedGet) {
                        controlViewModelUnlockIcon = getDrawableFromResource(mboundView16, R.drawable.unlock_ble);
                }
                else {
                        controlViewModelUnlockIcon = getDrawableFromResource(mboundView16, R.drawable.unlock);
                }
                // Commands are plain getters with no observable slot. They are re-read only when
                // the control view model itself changes (bit 18) or everything is invalid, not
                // when only connected flips.
                if ((dirtyFlags & 0x140000L) != 0) {
                    if (controlViewModel != null) {
                        // read controlViewModel.vagueCommand
                        controlViewModelVagueCommand = controlViewModel.getVagueCommand();
                        // read controlViewModel.lockCommand
                        controlViewModelLockCommand = controlViewModel.getLockCommand();
                        // read controlViewModel.unlockCommand
                        controlViewModelUnlockCommand = controlViewModel.getUnlockCommand();
                    }
                }
        }
        // Mask 0x1a0100 covers bit 8 (state), bit 17 (isShowUseCarTips) and bit 19 (viewModel).
        // The tips visibility combines state with a view model value, so any of the three must
        // re-run this block to recompute isRenting.
        if ((dirtyFlags & 0x1a0100L) != 0) {
                // read GoExtensionKt.getState()
                goExtensionKtState = GoExtensionKt.getState();
                // Slot 8 is re-registered each time this block runs, tracking whichever observable
                // getState returns now.
                updateRegistration(8, goExtensionKtState);

                if (goExtensionKtState != null) {
                    goExtensionKtStateGet = goExtensionKtState.get();
                }
                // A null observable or a null value gives isRenting false, so the not-renting
                // visibilities apply.
                isRenting = goExtensionKtStateGet == GoViewModel.STATE.RENTING;
                if ((dirtyFlags & 0x100100L) != 0) {
                    if (isRenting) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Marker 0x100000000 is tested further down to gate the isShowUseCarTips read, so
                // that property is looked at only while RENTING. Example: only bit 17 is set and
                // the state is RENTING; this block runs through 0x1a0100, sets the marker, and the
                // new tips value is read below.
                if ((dirtyFlags & 0x1a0100L) != 0) {
                    if (isRenting) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // Only bit 8 or bit 20 recomputes these values, since they depend on state alone.
                // A new view model with the same state leaves them untouched.
                if ((dirtyFlags & 0x100100L) != 0) {
                    if (isRenting) {
                            isRentingViewVisibleGone = View.VISIBLE;
                            isRentingViewGoneVisible = View.GONE;
                    }
                    else {
                            isRentingViewVisibleGone = View.GONE;
                            isRentingViewGoneVisible = View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0x100100L) != 0) {
                    // RELEASE has its own test, so a state that is neither RENTING nor RELEASE
                    // hides btn, carRentCost and control, and shows mboundView3.
                    boolean isRelease = goExtensionKtStateGet == GoViewModel.STATE.RELEASE;
                    if ((dirtyFlags & 0x100100L) != 0) {
                        if (isRelease) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    isReleaseViewVisibleGone = isRelease ? View.VISIBLE : View.GONE;
                }
        }
        // 0x19fefe is the union of every mask inside this block: bit 20, bit 19 and the view model
        // property bits. It leaves out bits 0, 8, 17 and 18, which belong to other sources.
        if ((dirtyFlags & 0x19fefeL) != 0) {
            if ((dirtyFlags & 0x180002L) != 0) {
                    // Each property block has one shape: read the observable from the view model
                    // when present, move that slot's listener onto it, then take its value. Here
                    // mask 0x180002 means everything, viewModel replaced, or parkImg2 changed.
                    if (viewModel != null) {
                        // read viewModel.parkImg2
                        viewModelParkImg2 = viewModel.getParkImg2();
                    }
                    // Registering the same observable again keeps the existing listener; a
                    // different one replaces it, and null removes it.
                    updateRegistration(1, viewModelParkImg2);

                    if (viewModelParkImg2 != null) {
                        viewModelParkImg2Get = viewModelParkImg2.get();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tvAuthText
                        viewModelTvAuthText = viewModel.getTvAuthText();
                    }
                    updateRegistration(2, viewModelTvAuthText);

                    if (viewModelTvAuthText != null) {
                        viewModelTvAuthTextGet = viewModelTvAuthText.get();
                    }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.carClusters
                        viewModelCarClusters = viewModel.getCarClusters();
                    }
                    updateRegistration(3, viewModelCarClusters);

                    if (viewModelCarClusters != null) {
                        viewModelCarClustersGet = viewModelCarClusters.get();
                    }
            }
            // The view model's seven commands have no slot, so they refresh only on bit 19 or bit
            // 20, and all seven are rebound together.
            if ((dirtyFlags & 0x180000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.authCommand
                        viewModelAuthCommand = viewModel.getAuthCommand();
                        // read viewModel.callCommand
                        viewModelCallCommand = viewModel.getCallCommand();
                        // read viewModel.naviCommand
                        viewModelNaviCommand = viewModel.getNaviCommand();
                        // read viewModel.returnCommand
                        viewModelReturnCommand = viewModel.getReturnCommand();
                        // read viewModel.toMyLocationCommand
                        viewModelToMyLocationCommand = viewModel.getToMyLocationCommand();
                        // read viewModel.goCommand
                        viewModelGoCommand = viewModel.getGoCommand();
                        // read viewModel.connectOwner
                        viewModelConnectOwner = viewModel.getConnectOwner();
                    }
            }
            // isOpen feeds carDetailStates on the pager; a null view model passes false.
            if ((dirtyFlags & 0x180010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isOpen
                        viewModelIsOpen = viewModel.isOpen();
                    }
                    updateRegistration(4, viewModelIsOpen);

                    if (viewModelIsOpen != null) {
                        viewModelIsOpenGet = viewModelIsOpen.get();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentRentalTime
                        viewModelCurrentRentalTime = viewModel.getCurrentRentalTime();
                    }
                    updateRegistration(5, viewModelCurrentRentalTime);

                    if (viewModelCurrentRentalTime != null) {
                        viewModelCurrentRentalTimeGet = viewModelCurrentRentalTime.get();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.btnAuthText
                        viewModelBtnAuthText = viewModel.getBtnAuthText();
                    }
                    updateRegistration(6, viewModelBtnAuthText);

                    if (viewModelBtnAuthText != null) {
                        viewModelBtnAuthTextGet = viewModelBtnAuthText.get();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.parkImg1
                        viewModelParkImg1 = viewModel.getParkImg1();
                    }
                    updateRegistration(7, viewModelParkImg1);

                    if (viewModelParkImg1 != null) {
                        viewModelParkImg1Get = viewModelParkImg1.get();
                    }
            }
            // mapStatus, cars and carClusters each have their own slot and mask, so updating the
            // car list does not pass the camera wrapper to animateCamera again.
            if ((dirtyFlags & 0x180200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mapStatus
                        viewModelMapStatus = viewModel.getMapStatus();
                    }
                    updateRegistration(9, viewModelMapStatus);

                    if (viewModelMapStatus != null) {
                        viewModelMapStatusGet = viewModelMapStatus.get();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.btnText
                        viewModelBtnText = viewModel.getBtnText();
                    }
                    updateRegistration(10, viewModelBtnText);

                    if (viewModelBtnText != null) {
                        viewModelBtnTextGet = viewModelBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cars
                        viewModelCars = viewModel.getCars();
                    }
                    updateRegistration(11, viewModelCars);

                    if (viewModelCars != null) {
                        viewModelCarsGet = viewModelCars.get();
                    }
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderUseCarTips
                        viewModelOrderUseCarTips = viewModel.getOrderUseCarTips();
                    }
                    updateRegistration(12, viewModelOrderUseCarTips);

                    if (viewModelOrderUseCarTips != null) {
                        viewModelOrderUseCarTipsGet = viewModelOrderUseCarTips.get();
                    }
            }
            // buttonStatusVisible maps true to VISIBLE, and false or a missing value to GONE, for
            // btnAuth.
            if ((dirtyFlags & 0x182000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonStatusVisible
                        viewModelButtonStatusVisible = viewModel.getButtonStatusVisible();
                    }
                    updateRegistration(13, viewModelButtonStatusVisible);

                    if (viewModelButtonStatusVisible != null) {
                        viewModelButtonStatusVisibleGet = viewModelButtonStatusVisible.get();
                    }
                    if ((dirtyFlags & 0x182000L) != 0) {
                        if (viewModelButtonStatusVisibleGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if (viewModelButtonStatusVisibleGet) {
                            viewModelButtonStatusVisibleViewVisibleGone = View.VISIBLE;
                    }
                    else {
                            viewModelButtonStatusVisibleViewVisibleGone = View.GONE;
                    }
            }
            // location is read once and written to two views, licensePlate and mboundView25, under
            // the same mask 0x184000.
            if ((dirtyFlags & 0x184000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateRegistration(14, viewModelLocation);

                    if (viewModelLocation != null) {
                        viewModelLocationGet = viewModelLocation.get();
                    }
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.parkImg3
                        viewModelParkImg3 = viewModel.getParkImg3();
                    }
                    updateRegistration(15, viewModelParkImg3);

                    if (viewModelParkImg3 != null) {
                        viewModelParkImg3Get = viewModelParkImg3.get();
                    }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentRentalCost
                        viewModelCurrentRentalCost = viewModel.getCurrentRentalCost();
                    }
                    updateRegistration(16, viewModelCurrentRentalCost);

                    if (viewModelCurrentRentalCost != null) {
                        viewModelCurrentRentalCostGet = viewModelCurrentRentalCost.get();
                    }
            }
        }
        // isShowUseCarTips is only read while the state is RENTING
        if ((dirtyFlags & 0x100000000L) != 0) {
                // Slot 17 is updated only inside this branch. When the state is not RENTING, the
                // registration is left as it was and the value stays false.
                if (viewModel != null) {
                    // read viewModel.isShowUseCarTips
                    viewModelIsShowUseCarTips = viewModel.isShowUseCarTips();
                }
                updateRegistration(17, viewModelIsShowUseCarTips);

                if (viewModelIsShowUseCarTips != null) {
                    viewModelIsShowUseCarTipsGet = viewModelIsShowUseCarTips.get();
                }
        }
        // Runs under the same mask as the state block, so isRenting is already computed. The tips
        // value is false unless the branch above read it.
        if ((dirtyFlags & 0x1a0100L) != 0) {
            // read GoExtensionKt.getState() == GoViewModel.STATE.RENTING ? viewModel.isShowUseCarTips.get() : false
            boolean isRentingAndShowUseCarTips = isRenting ? viewModelIsShowUseCarTipsGet : false;
                // Example: state RENTING with isShowUseCarTips true gives VISIBLE for clNextTime.
                // State RELEASE gives GONE whatever the view model holds, since the value is never
                // read.
                if ((dirtyFlags & 0x1a0100L) != 0) {
                    if (isRentingAndShowUseCarTips) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if (isRentingAndShowUseCarTips) {
                        isShowUseCarTipsViewVisibleGone = View.VISIBLE;
                }
                else {
                        isShowUseCarTipsViewVisibleGone = View.GONE;
                }
        }
        // All seven view model commands are bound to their views in one step. With a null view
        // model, each of these views receives a null command.
        if ((dirtyFlags & 0x180000L) != 0) {
                ViewBindingAdapter.clickCommand(this.btn, viewModelGoCommand);
                ViewBindingAdapter.clickCommand(this.btnAuth, viewModelAuthCommand);
                ViewBindingAdapter.clickCommand(this.btnConnect, viewModelConnectOwner);
                ViewBindingAdapter.clickCommand(this.btnMyLocation, viewModelToMyLocationCommand);
                ViewBindingAdapter.clickCommand(this.btnService, viewModelCallCommand);
                ViewBindingAdapter.clickCommand(this.mboundView19, viewModelReturnCommand);
                ViewBindingAdapter.clickCommand(this.navigation, viewModelNaviCommand);
        }
        // btn takes its text from btnText and its visibility from the RELEASE test, under two
        // separate masks.
        if ((dirtyFlags & 0x180400L) != 0) {
                    TextViewBindingAdapter.setText(this.btn, viewModelBtnTextGet);
        }
        // State-only visibilities: btn follows RELEASE, carRentCost and control follow RENTING,
        // and mboundView3 follows the opposite of RENTING.
        if ((dirtyFlags & 0x100100L) != 0) {
                this.btn.setVisibility(isReleaseViewVisibleGone);
                this.carRentCost.setVisibility(isRentingViewVisibleGone);
                this.control.setVisibility(isRentingViewVisibleGone);
                this.mboundView3.setVisibility(isRentingViewGoneVisible);
        }
        // btnAuth visibility follows buttonStatusVisible, while its text follows btnAuthText under
        // 0x180040.
        if ((dirtyFlags & 0x182000L) != 0) {
                this.btnAuth.setVisibility(viewModelButtonStatusVisibleViewVisibleGone);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
                    TextViewBindingAdapter.setText(this.btnAuth, viewModelBtnAuthTextGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
                    // carDetailList is driven only through carDetailStates, with the isOpen value.
                    ViewBindingAdapter.carDetailStates(this.carDetailList, viewModelIsOpenGet);
        }
        if ((dirtyFlags & 0x1a0100L) != 0) {
                // Written under 0x1a0100, so a view model swap, a tips change or a state change
                // each reapply the visibility of clNextTime.
                this.clNextTime.setVisibility(isShowUseCarTipsViewVisibleGone);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
                    TextViewBindingAdapter.setText(this.licensePlate, viewModelLocationGet);
                    TextViewBindingAdapter.setText(this.mboundView25, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
                    // All three map adapters act on the same map view. In a pass where several are
                    // dirty, animateCamera is applied first, then cars, then carClusters.
                    ViewBindingAdapter.animateCamera(this.map, viewModelMapStatusGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
                    ViewBindingAdapter.cars(this.map, viewModelCarsGet);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
                    ViewBindingAdapter.carClusters(this.map, viewModelCarClustersGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
                    // Rental time and rental cost go to mboundView10 and mboundView11 under
                    // separate masks, 0x180020 and 0x190000 (bits 20, 19 and 16).
                    TextViewBindingAdapter.setText(this.mboundView10, viewModelCurrentRentalTimeGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView11, viewModelCurrentRentalCostGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView14, viewModelOrderUseCarTipsGet);
        }
        if ((dirtyFlags & 0x140000L) != 0) {
                // Control commands go to the three SuperTextViews only when the control view model
                // is replaced or on full invalidation, matching where they were read.
                ViewBindingAdapter.clickCommand(this.mboundView16, controlViewModelUnlockCommand);
                ViewBindingAdapter.clickCommand(this.mboundView17, controlViewModelLockCommand);
                ViewBindingAdapter.clickCommand(this.mboundView18, controlViewModelVagueCommand);
        }
        if ((dirtyFlags & 0x140001L) != 0) {
                    // Icons use 0x140001, so flipping connected alone swaps all three left icons
                    // without touching their commands.
                    ViewBindingAdapter.setLeftIcon(this.mboundView16, controlViewModelUnlockIcon);
                    ViewBindingAdapter.setLeftIcon(this.mboundView17, controlViewModelLockIcon);
                    ViewBindingAdapter.setLeftIcon(this.mboundView18, controlViewModelFlashIcon);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
                // The three park images have separate slots, so each ImageView reloads only when
                // its own string changes. A null view model passes null.
                com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView20, viewModelParkImg1Get);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
                com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView21, viewModelParkImg2Get);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
                com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView22, viewModelParkImg3Get);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
                    // tvAuthText fills mboundView8 under mask 0x180004.
                    TextViewBindingAdapter.setText(this.mboundView8, viewModelTvAuthTextGet);
        }
    }

    /**
     * Variants that take no component use the default DataBindingComponent held by
     * DataBindingUtil.
     */
    @NonNull
    public static FragmentGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_go under the given parent, attaching only when attachToRoot is true,
        // and returns the binding that DataBindingUtil creates for that layout.
        return (FragmentGoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_go, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent, then binds
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_go, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including the root of another
        // layout, is rejected before any field is read.
        if (!"layout/fragment_go_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Creates a fresh binding on each call. The constructor casts views by slot, and the tag
        // check above is what ties those slots to this layout.
        return new FragmentGoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlViewModel.connected
        flag 1 (0x2L): viewModel.parkImg2
        flag 2 (0x4L): viewModel.tvAuthText
        flag 3 (0x8L): viewModel.carClusters
        flag 4 (0x10L): viewModel.isOpen
        flag 5 (0x20L): viewModel.currentRentalTime
        flag 6 (0x40L): viewModel.btnAuthText
        flag 7 (0x80L): viewModel.parkImg1
        flag 8 (0x100L): com.ixrolix.beehive.common.extension.GoExtensionKt.getState()
        flag 9 (0x200L): viewModel.mapStatus
        flag 10 (0x400L): viewModel.btnText
        flag 11 (0x800L): viewModel.cars
        flag 12 (0x1000L): viewModel.orderUseCarTips
        flag 13 (0x2000L): viewModel.buttonStatusVisible
        flag 14 (0x4000L): viewModel.location
        flag 15 (0x8000L): viewModel.parkImg3
        flag 16 (0x10000L): viewModel.currentRentalCost
        flag 17 (0x20000L): viewModel.isShowUseCarTips
        flag 18 (0x40000L): controlViewModel
        flag 19 (0x80000L): viewModel
    flag mapping end*/
}
