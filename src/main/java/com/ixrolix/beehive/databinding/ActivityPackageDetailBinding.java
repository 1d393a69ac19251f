/*
 * Binds the package detail screen's views to two variables: an activity object that supplies car
 * data (name, info, images, power type, gearbox, tags), and a view model that supplies commands,
 * the package list, map camera state, a sales label and a selector-visibility flag. Setting either
 * variable, or a change in any of the ten observables read from them, sets a bit in the shared
 * mDirtyFlags mask under the object lock and asks for a rebind. executeBindings later takes and
 * clears that mask, re-reads only the sources whose bits are set, re-registers listeners on the
 * observables it read, and pushes the values into the views through binding adapters. Instances
 * come from bind or an inflate overload, which check the root view's layout tag before the
 * constructor maps the views and schedules a full first pass.
 */
package com.ixrolix.beehive.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.share.ItemPackageViewModel;

/**
 * Views are held by their index in the array built by mapBindings: indices 0 to 14 are views that
 * take an expression, and 15 to 20 are views known only by their id.
 */
public class ActivityPackageDetailBinding extends android.databinding.ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing extra
     * to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that take no expression to their slots in the bindings array,
     * so the constructor can still expose them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15 to 20 follow the bound slots 0 to 14, and each number must match the cast at
        // that index in the constructor.
        sViewsWithIds.put(R.id.option, 15);
        sViewsWithIds.put(R.id.scroller, 16);
        sViewsWithIds.put(R.id.car_info, 17);
        sViewsWithIds.put(R.id.location_hint, 18);
        sViewsWithIds.put(R.id.location, 19);
        sViewsWithIds.put(R.id.back, 20);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final com.ixrolix.beehive.common.view.banner.Banner banner;
    @NonNull
    public final android.support.constraint.ConstraintLayout carInfo;
    @NonNull
    public final android.widget.TextView carType;
    @NonNull
    public final android.widget.TextView detail;
    @NonNull
    public final android.widget.TextView electronic;
    @NonNull
    public final android.widget.TextView gearboxType;
    @NonNull
    public final android.widget.TextView imgMarker;
    @NonNull
    public final com.allen.library.SuperTextView location;
    @NonNull
    public final com.allen.library.SuperTextView locationHint;
    @NonNull
    public final com.amap.api.maps.MapView map;
    /**
     * Bound views without an id are kept private and are reached only through their slot in the
     * bindings array.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout option;
    @NonNull
    public final android.support.v7.widget.RecyclerView packages;
    @NonNull
    public final com.allen.library.SuperTextView pickTime;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scroller;
    @NonNull
    public final android.widget.LinearLayout services;
    @NonNull
    public final android.widget.ImageView share;
    // variables
    @Nullable
    private com.ixrolix.beehive.ui.share.PackageDetailActivity mActivity;
    /**
     * Both mActivity and mViewModel may be null; executeBindings then leaves every value it would
     * read from that variable at null or false.
     */
    @Nullable
    private com.ixrolix.beehive.viewModel.share.PackageDetailViewModel mViewModel;
    // state field
    private long mDirtyFlags = -1L;
    public ActivityPackageDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 makes the base class keep listener slots 0 to 9, which are the local field ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10);
        // Walks the view tree once and fills a 21-entry array, putting tagged bound views at their
        // own indices and id-only views at the indices from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[20];
        this.banner = (com.ixrolix.beehive.common.view.banner.Banner) bindings[3];
        // Clearing the tag on each bound view removes the marker that mapBindings used to find it;
        // id-only views such as back never carried one, so they are not touched.
        this.banner.setTag(null);
        this.carInfo = (android.support.constraint.ConstraintLayout) bindings[17];
        this.carType = (android.widget.TextView) bindings[4];
        this.carType.setTag(null);
        this.detail = (android.widget.TextView) bindings[8];
        this.detail.setTag(null);
        this.electronic = (android.widget.TextView) bindings[6];
        this.electronic.setTag(null);
        this.gearboxType = (android.widget.TextView) bindings[5];
        this.gearboxType.setTag(null);
        this.imgMarker = (android.widget.TextView) bindings[7];
        this.imgMarker.setTag(null);
        this.location = (com.allen.library.SuperTextView) bindings[19];
        this.locationHint = (com.allen.library.SuperTextView) bindings[18];
        this.map = (com.amap.api.maps.MapView) bindings[13];
        this.map.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.support.constraint.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.option = (android.widget.LinearLayout) bindings[15];
        this.packages = (android.support.v7.widget.RecyclerView) bindings[10];
        this.packages.setTag(null);
        this.pickTime = (com.allen.library.SuperTextView) bindings[11];
        this.pickTime.setTag(null);
        this.scroller = (android.support.v4.widget.NestedScrollView) bindings[16];
        this.services = (android.widget.LinearLayout) bindings[9];
        this.services.setTag(null);
        this.share = (android.widget.ImageView) bindings[14];
        this.share.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; without it no view would get its initial values.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is in every mask tested in executeBindings, for example 0x155d and
                // 0x1aa2. This one bit therefore re-reads every source, and it also runs the
                // layout-manager step that no other bit reaches.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set counts as pending, whether it is the starting -1 or a bit set by a
            // listener; executeBindings clears the field when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.ixrolix.beehive.ui.share.PackageDetailActivity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.share.PackageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the activity sets bit 0x400, which is in all six activity masks (0x1401, 0x1404,
     * 0x1408, 0x1410, 0x1440, 0x1500). On the next pass every activity field is re-read and its
     * listener moves to the new object's observable.
     */
    public void setActivity(@Nullable com.ixrolix.beehive.ui.share.PackageDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's activity property before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.ui.share.PackageDetailActivity getActivity() {
        return mActivity;
    }
    /**
     * Bit 0x800 is in the masks 0x1800, 0x1802, 0x1820, 0x1880 and 0x1a00, so replacing the view
     * model refreshes the commands, the list, the visibility, the map state and the sales text
     * together.
     */
    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.share.PackageDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.share.PackageDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMItemViewModels((android.databinding.ObservableList<ItemPackageViewModel>) object, fieldId);
            case 2 :
                return onChangeActivityImages((android.databinding.ObservableField<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeActivityName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeActivityPowerType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowTimeAndLocationSelector((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeActivityGearBox((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMapStatus((android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper>) object, fieldId);
            case 8 :
                return onChangeActivityTags((android.databinding.ObservableField<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 9 :
                return onChangeViewModelSalesModelString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is the whole-value change that ObservableField and ObservableList report; any
     * other id is ignored and causes no rebind. Example: setting activity.info sets bit 0x1, which
     * only mask 0x1401 matches, so the next pass updates just the detail text.
     */
    private boolean onChangeActivityInfo(android.databinding.ObservableField<java.lang.String> ActivityInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change sets bit 0x2, which mask 0x1802 matches, so the adapter step runs again with
     * the current list and item binding.
     */
    private boolean onChangeViewModelMItemViewModels(android.databinding.ObservableList<ItemPackageViewModel> ViewModelMItemViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityImages(android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> ActivityImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityName(android.databinding.ObservableField<java.lang.String> ActivityName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityPowerType(android.databinding.ObservableField<java.lang.String> ActivityPowerType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only mask 0x1820, the one path that recomputes the VISIBLE or GONE value
     * shared by mboundView12 and pickTime.
     */
    private boolean onChangeViewModelShowTimeAndLocationSelector(android.databinding.ObservableBoolean ViewModelShowTimeAndLocationSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityGearBox(android.databinding.ObservableField<java.lang.String> ActivityGearBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reaches only mask 0x1880, so a new camera value triggers animateCamera on the map
     * and nothing else.
     */
    private boolean onChangeViewModelMapStatus(android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches only mask 0x1500, so a tag change re-runs addService on the services
     * container.
     */
    private boolean onChangeActivityTags(android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> ActivityTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reaches only mask 0x1a00, so a new sales string updates just the imgMarker text.
     */
    private boolean onChangeViewModelSalesModelString(android.databinding.ObservableField<java.lang.String> ViewModelSalesModelString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change that arrives while this
            // pass runs sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter call during the pass cannot mix two
        // objects within one pass.
        com.ixrolix.beehive.ui.share.PackageDetailActivity activity = mActivity;
        java.lang.String activityInfoGet = null;
        android.databinding.ObservableField<java.lang.String> activityInfo = null;
        java.util.ArrayList<java.lang.String> activityImagesGet = null;
        boolean viewModelShowTimeAndLocationSelectorGet = false;
        int viewModelShowTimeAndLocationSelectorViewVISIBLEViewGONE = 0;
        java.util.ArrayList<java.lang.String> activityTagsGet = null;
        android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> activityImages = null;
        com.ixrolix.beehive.viewModel.share.PackageDetailViewModel viewModel = mViewModel;
        java.lang.String activityGearBoxGet = null;
        com.ixrolix.beehive.common.AnimateCameraWrapper viewModelMapStatusGet = null;
        android.databinding.ObservableList<ItemPackageViewModel> viewModelMItemViewModels = null;
        android.databinding.ObservableField<java.lang.String> activityGearBox = null;
        android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper> viewModelMapStatus = null;
        android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> activityTags = null;
        java.lang.String activityNameGet = null;
        android.databinding.ObservableBoolean viewModelShowTimeAndLocationSelector = null;
        android.databinding.ObservableField<java.lang.String> activityName = null;
        java.lang.String activityPowerTypeGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelCallCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelShareCommand = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<ItemPackageViewModel> viewModelItemBinding = null;
        java.lang.String salesModelString = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelPickTimeCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelSalesModelString = null;
        android.databinding.ObservableField<java.lang.String> activityPowerType = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelPayCommand = null;

        // 0x155d is the union of the six activity masks, so the whole block is skipped when only
        // view model bits are set.
        if ((dirtyFlags & 0x155dL) != 0) {
                if ((dirtyFlags & 0x1401L) != 0) {
                        if (activity != null) {
                            // read activity.info
                            activityInfo = activity.getInfo();
                        }
                        // Registering even when activityInfo is null moves slot 0 off any
                        // observable from a previous activity, so changes in the old object stop
                        // reaching this binding.
                        updateRegistration(0, activityInfo);


                        // A null activity or a null field leaves activityInfoGet null, and setText
                        // then receives null.
                        if (activityInfo != null) {
                            // read activity.info.get()
                            activityInfoGet = activityInfo.get();
                        }
                }
                if ((dirtyFlags & 0x1404L) != 0) {
                        if (activity != null) {
                            // read activity.images
                            activityImages = activity.getImages();
                        }
                        // Slot 2 pairs with case 2 in onFieldChange and with bit 0x4 in mask
                        // 0x1404; the other registrations follow the same pairing.
                        updateRegistration(2, activityImages);


                        if (activityImages != null) {
                            // read activity.images.get()
                            activityImagesGet = activityImages.get();
                        }
                }
                if ((dirtyFlags & 0x1408L) != 0) {
                        if (activity != null) {
                            // read activity.name
                            activityName = activity.getName();
                        }
                        updateRegistration(3, activityName);


                        if (activityName != null) {
                            // read activity.name.get()
                            activityNameGet = activityName.get();
                        }
                }
                if ((dirtyFlags & 0x1410L) != 0) {
                        if (activity != null) {
                            // read activity.powerType
                            activityPowerType = activity.getPowerType();
                        }
                        updateRegistration(4, activityPowerType);


                        if (activityPowerType != null) {
                            // read activity.powerType.get()
                            activityPowerTypeGet = activityPowerType.get();
                        }
                }
                if ((dirtyFlags & 0x1440L) != 0) {
                        if (activity != null) {
                            // read activity.gearBox
                            activityGearBox = activity.getGearBox();
                        }
                        updateRegistration(6, activityGearBox);


                        if (activityGearBox != null) {
                            // read activity.gearBox.get()
                            activityGearBoxGet = activityGearBox.get();
                        }
                }
                if ((dirtyFlags & 0x1500L) != 0) {
                        if (activity != null) {
                            // read activity.tags
                            activityTags = activity.getTags();
                        }
                        updateRegistration(8, activityTags);


                        if (activityTags != null) {
                            // read activity.tags.get()
                            activityTagsGet = activityTags.get();
                        }
                }
        }
        // 0x1aa2 is the union of the view model masks, the counterpart of 0x155d on the activity
        // side.
        if ((dirtyFlags & 0x1aa2L) != 0) {

                // The four commands are plain getters with no listener slot, so they are re-read
                // only when the view model is replaced (0x800) or on a full rebind (0x1000).
                if ((dirtyFlags & 0x1800L) != 0) {

                        if (viewModel != null) {
                                // read viewModel::shareCommand
                                viewModelShareCommand = viewModel.getShareCommand();
                                // read viewModel::callCommand
                                viewModelCallCommand = viewModel.getCallCommand();
                                // read viewModel::pickTimeCommand
                                viewModelPickTimeCommand = viewModel.getPickTimeCommand();
                                // read viewModel::payCommand
                                viewModelPayCommand = viewModel.getPayCommand();
                        }
                }
                if ((dirtyFlags & 0x1802L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mItemViewModels
                            viewModelMItemViewModels = viewModel.getMItemViewModels();
                        }
                        // The list gets listener slot 1, but the item binding is read without a
                        // listener, so a new item binding object is picked up only after the view
                        // model itself is replaced.
                        updateRegistration(1, viewModelMItemViewModels);
                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.getItemBinding();
                        }
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showTimeAndLocationSelector
                            viewModelShowTimeAndLocationSelector = viewModel.getShowTimeAndLocationSelector();
                        }
                        updateRegistration(5, viewModelShowTimeAndLocationSelector);
                        // With no view model or no flag object the boolean stays false, so the
                        // selector views end up GONE.
                        if (viewModelShowTimeAndLocationSelector != null) {
                                // read viewModel.showTimeAndLocationSelector.get()
                                viewModelShowTimeAndLocationSelectorGet = viewModelShowTimeAndLocationSelector.get();
                        }

                        if((dirtyFlags & 0x1820L) != 0) {
                            if(viewModelShowTimeAndLocationSelectorGet) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }

                            // read viewModel.showTimeAndLocationSelector.get() ? View.VISIBLE : View.GONE
                            viewModelShowTimeAndLocationSelectorViewVISIBLEViewGONE = ((viewModelShowTimeAndLocationSelectorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.mapStatus
                                viewModelMapStatus = viewModel.getMapStatus();
                        }
                        updateRegistration(7, viewModelMapStatus);
                        // A null mapStatus field, or a null value inside it, passes null to
                        // animateCamera.
                        if (viewModelMapStatus != null) {
                                // read viewModel.mapStatus.get()
                                viewModelMapStatusGet = viewModelMapStatus.get();
                        }
                }
                if ((dirtyFlags & 0x1a00L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.salesModelString
                                viewModelSalesModelString = viewModel.getSalesModelString();
                        }
                        updateRegistration(9, viewModelSalesModelString);
                        if (viewModelSalesModelString != null) {
                                // read viewModel.salesModelString.get()
                                salesModelString = viewModelSalesModelString.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1404L) != 0) {

                // Writes start only after all reads are done, and each is guarded by the same mask
                // as its read, so a value is pushed only when its source may have changed.
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.setBannerImages(this.banner, activityImagesGet);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

                // Example: after activity.name changes, dirtyFlags is 0x8. Since 0x8 & 0x1408 is
                // nonzero, carType gets the new name; since 0x8 & 0x1401 is zero, detail is left
                // alone.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.carType, activityNameGet);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.detail, activityInfoGet);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.electronic, activityPowerTypeGet);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.gearboxType, activityGearBoxGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.imgMarker, salesModelString);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.animateCamera(this.map, viewModelMapStatusGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

                // Taps on the text views in slots 1 and 2 run the call and pay commands, while
                // pickTime and the share icon take the other two commands.
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelCallCommand);
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelPayCommand);
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.pickTime, viewModelPickTimeCommand);
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.share, viewModelShareCommand);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                // The container in slot 12 and pickTime always share one visibility value,
                // computed above from the view model flag.
                this.mboundView12.setVisibility(viewModelShowTimeAndLocationSelectorViewVISIBLEViewGONE);
                this.pickTime.setVisibility(viewModelShowTimeAndLocationSelectorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // Runs only on a full rebind (0x1000) because it depends on no variable, and it
                // comes before the adapter step, so a linear layout manager is in place before the
                // first adapter is set.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.packages, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                // Passing null for the adapter, item ids and view holder factory leaves those
                // choices to the library; the item binding picks the row layout for each
                // ItemPackageViewModel in the list.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.packages, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMItemViewModels, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<ItemPackageViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super ItemPackageViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

                // Hands the whole tag list to addService, which fills the services container.
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.addService(this.services, activityTagsGet);
        }
    }

    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_package_detail and returns the binding for its root.
        return android.databinding.DataBindingUtil.<ActivityPackageDetailBinding>inflate(inflater, R.layout.activity_package_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then passes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_package_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPackageDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPackageDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view, including one without a tag,
        // fails here before any cast is tried.
        if (!"layout/activity_package_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPackageDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity.info
        flag 1 (0x2L): viewModel.mItemViewModels
        flag 2 (0x4L): activity.images
        flag 3 (0x8L): activity.name
        flag 4 (0x10L): activity.powerType
        flag 5 (0x20L): viewModel.showTimeAndLocationSelector
        flag 6 (0x40L): activity.gearBox
        flag 7 (0x80L): viewModel.mapStatus
        flag 8 (0x100L): activity.tags
        flag 9 (0x200L): viewModel.salesModelString
        flag 10 (0x400L): activity
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.showTimeAndLocationSelector.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.showTimeAndLocationSelector.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
