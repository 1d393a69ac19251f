/*
 * Connects the views of the fragment_vehicel layout to a VehicleViewModel and redraws only the
 * parts whose data changed, using a bitmask of dirty flags. The constructor finds the views,
 * clears their marker tags and requests a full refresh. After that, setViewModel, or a change in
 * any of the nineteen observables the model exposes, sets one bit and asks for a rebind.
 * executeBindings takes and clears the mask under the object lock. It re-reads and re-subscribes
 * each observable whose bit, or the model or full-refresh bit, is set, then writes the values into
 * text views, images, the map, the sharing switch and the click handlers. The static inflate and
 * bind methods build an instance for a layout root.
 */
package com.ixrolix.beehive.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.amap.api.maps.TextureMapView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.common.AnimateCameraWrapper;
import com.ixrolix.beehive.viewModel.main.VehicleViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Bits of the dirty mask: 0x1 through 0x40000 stand for observable slots 0 to 18 in the order of
 * onFieldChange, 0x80000 means a new view model and 0x100000 means a full refresh. Bits 0x200000
 * and 0x400000 are only ever set on the local copy inside executeBindings, to record which
 * visibility branch was taken.
 */
public class FragmentVehicelBinding extends android.databinding.ViewDataBinding {

    /**
     * No other layout is included in this one, so mapBindings receives no include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to slots 27 to 43 of the
     * bindings array. Slots 0 to 26 hold the views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Every slot number here must agree with the index the constructor casts for the same
        // view. If the two are changed separately, the constructor casts the wrong view or fails
        // with ClassCastException.
        sViewsWithIds.put(R.id.scroller, 27);
        sViewsWithIds.put(R.id.status_container, 28);
        sViewsWithIds.put(R.id.cl_sharing, 29);
        sViewsWithIds.put(R.id.divider, 30);
        sViewsWithIds.put(R.id.tv_time_hint, 31);
        sViewsWithIds.put(R.id.guideline, 32);
        sViewsWithIds.put(R.id.share_img, 33);
        sViewsWithIds.put(R.id.hour, 34);
        sViewsWithIds.put(R.id.dash, 35);
        sViewsWithIds.put(R.id.task_container, 36);
        sViewsWithIds.put(R.id.task_img, 37);
        sViewsWithIds.put(R.id.balance, 38);
        sViewsWithIds.put(R.id.dash1, 39);
        sViewsWithIds.put(R.id.user_divider, 40);
        sViewsWithIds.put(R.id.park_info_hint, 41);
        sViewsWithIds.put(R.id.location_container, 42);
        sViewsWithIds.put(R.id.location_hint, 43);
    }

    /**
     * The public view fields are each assigned once in the constructor from a fixed slot. Most are
     * only held for callers. Only the ones whose tag is cleared there are written by
     * executeBindings.
     */
    @NonNull
    public final LinearLayout balance;
    @NonNull
    public final ConstraintLayout clSharing;
    @NonNull
    public final ConstraintLayout contactInfoContainer;
    @NonNull
    public final View dash;
    @NonNull
    public final View dash1;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final LinearLayout hour;
    /**
     * img1, img2 and img3 each get an image from a park-image observable and a click command.
     * Those two values are refreshed by different bits, so a new image does not replace the click
     * handler.
     */
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView ivMore;
    /**
     * Its left text comes from the last order address, through the project adapter superLeftText.
     */
    @NonNull
    public final SuperTextView location;
    @NonNull
    public final ConstraintLayout locationContainer;
    @NonNull
    public final TextView locationHint;
    /**
     * Its camera is driven by the map-status observable, whose AnimateCameraWrapper value is
     * passed unchanged to animateCameraTexture.
     */
    @NonNull
    public final TextureMapView map;
    /**
     * The root of the layout, in slot 0. The private mboundView fields are bound views that are
     * not exposed to callers and are updated only by executeBindings.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final ConstraintLayout parkInfoContainer;
    @NonNull
    public final TextView parkInfoHint;
    @NonNull
    public final ScrollView scroller;
    @NonNull
    public final TextView seeallTask;
    @NonNull
    public final ImageView shareImg;
    /**
     * Its checked state follows the sharing ObservableBoolean through superChecked. A null model
     * or observable shows it unchecked.
     */
    @NonNull
    public final SuperTextView sharingSwitch;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final ConstraintLayout taskContainer;
    @NonNull
    public final ImageView taskImg;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeHint;
    @NonNull
    public final View userDivider;
    @NonNull
    public final TextView userName;
    /**
     * The current model. It may be null, and then every group that is refreshed passes its
     * default: null text and images, an unchecked switch, null commands and hidden info
     * containers.
     */
    @Nullable
    private VehicleViewModel mViewModel;

    /**
     * Brings the views up to date with the bits pending since the last pass. Every read from the
     * model happens in the first half, and every write to a view happens in the second half. Both
     * halves test the same per-group masks, so a value is written only when it was read in the
     * same pass.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives while the views
        // are being updated therefore sets a new bit and causes another pass, instead of being
        // wiped by a later reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when their group is refreshed while the model or its
        // observable is null. Groups that are not refreshed are skipped entirely in the write
        // phase.
        java.lang.String viewModelTaskBalanceGet = null;
        boolean viewModelIsNeedShowLastOrder = false;
        android.databinding.ObservableField<java.lang.String> viewModelNextOrderTime = null;
        Command<Void> viewModelImg2ClickCommand = null;
        java.lang.String viewModelLastOrderParkImg2Get = null;
        Command<Void> viewModelRenewCommand = null;
        Command<Void> viewModelCallCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderParkImg2 = null;
        int viewModelIsNeedShowLastOrderViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNextOrderTimeGet = null;
        java.lang.String viewModelLastOrderParkImg1Get = null;
        java.lang.String viewModelCarStatusGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCarStatus = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderParkImg1 = null;
        java.lang.String viewModelSharingHintGet = null;
        Command<Void> viewModelToShareBalanceCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelSharingHint = null;
        java.lang.String viewModelLastOrderAddressGet = null;
        java.lang.String viewModelMaintainFuelGet = null;
        AnimateCameraWrapper viewModelMapStatusGet = null;
        android.databinding.ObservableField<AnimateCameraWrapper> viewModelMapStatus = null;
        java.lang.String viewModelLastUserHeadGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSharingHour = null;
        java.lang.String viewModelMaintainDaysGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderAddress = null;
        java.lang.String viewModelSharingHourGet = null;
        java.lang.String viewModelLastOrderParkImg3Get = null;
        java.lang.String viewModelLastUserNameGet = null;
        Command<Void> viewModelToTaskCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastUserName = null;
        android.databinding.ObservableField<java.lang.String> viewModelMaintainFuel = null;
        Command<Void> viewModelSetUseTimeCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelMaintainDays = null;
        java.lang.String viewModelCarLicensePlateGet = null;
        Command<Void> viewModelImg3ClickCommand = null;
        Command<Void> viewModelImg1ClickCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelTaskBalance = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastUserHead = null;
        boolean viewModelSharing = false;
        java.lang.String viewModelCarImgGet = null;
        Command<Void> viewModelToTaskBalanceCommand = null;
        java.lang.String viewModelLastOrderTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderTime = null;
        android.databinding.ObservableField<java.lang.String> viewModelCarLicensePlate = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderParkImg3 = null;
        android.databinding.ObservableField<java.lang.String> viewModelCarImg = null;
        android.databinding.ObservableBoolean viewModelSharing2 = null;
        android.databinding.ObservableBoolean viewModelIsNeedShowLastOrder2 = null;
        // The model is read once, so a setViewModel on another thread cannot switch models halfway
        // through this pass.
        VehicleViewModel viewModel = mViewModel;
        java.lang.String stringTextTimeBackViewModelLastOrderTimeGet = null;

        // 0x1fffff covers bits 0x1 through 0x100000, meaning any observable, the model or a full
        // refresh. The branch bits 0x200000 and 0x400000 lie outside it and never trigger work by
        // themselves.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Each group tests its own bit together with 0x180000, so a new model or invalidateAll
            // refreshes every group. Example: after setViewModel the mask is 0x80000, and 0x80000
            // & 0x180004 is nonzero, so visibility is recomputed. A lone change in car status
            // gives 0x8, which misses this group.
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNeedShowLastOrder
                        viewModelIsNeedShowLastOrder2 = viewModel.isNeedShowLastOrder();
                    }
                    // Subscribes this binding to the observable in slot 2, replacing whatever was
                    // registered there before. A null observable removes the old subscription, so
                    // a previous model's flag stops causing rebinds.
                    updateRegistration(2, viewModelIsNeedShowLastOrder2);


                    // With no observable the flag stays false, which becomes GONE below.
                    if (viewModelIsNeedShowLastOrder2 != null) {
                        // read viewModel.isNeedShowLastOrder.get()
                        viewModelIsNeedShowLastOrder = viewModelIsNeedShowLastOrder2.get();
                    }
                // Only the local copy of the mask is changed here, to note the branch taken.
                // mDirtyFlags is not affected.
                if((dirtyFlags & 0x180004L) != 0) {
                    if(viewModelIsNeedShowLastOrder) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isNeedShowLastOrder.get() ? View.VISIBLE : View.GONE
                    viewModelIsNeedShowLastOrderViewVISIBLEViewGONE = ((viewModelIsNeedShowLastOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The commands are read through plain getters and have no observable slot. They are
            // refreshed only for a new model or a full refresh, so replacing a command later on
            // the same model does not reach the views until one of those happens.
            if ((dirtyFlags & 0x180000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getImg2ClickCommand()
                        viewModelImg2ClickCommand = viewModel.getImg2ClickCommand();
                        // read viewModel.getRenewCommand()
                        viewModelRenewCommand = viewModel.getRenewCommand();
                        // read viewModel.getCallCommand()
                        viewModelCallCommand = viewModel.getCallCommand();
                        // read viewModel.getToShareBalanceCommand()
                        viewModelToShareBalanceCommand = viewModel.getToShareBalanceCommand();
                        // read viewModel.getToTaskCommand()
                        viewModelToTaskCommand = viewModel.getToTaskCommand();
                        // read viewModel.getImg3ClickCommand()
                        viewModelImg3ClickCommand = viewModel.getImg3ClickCommand();
                        // read viewModel.getSetUseTimeCommand()
                        viewModelSetUseTimeCommand = viewModel.getSetUseTimeCommand();
                        // read viewModel.getImg1ClickCommand()
                        viewModelImg1ClickCommand = viewModel.getImg1ClickCommand();
                        // read viewModel.getToTaskBalanceCommand()
                        viewModelToTaskBalanceCommand = viewModel.getToTaskBalanceCommand();
                    }
            }
            // Each observable group below follows the same order: fetch it from the model,
            // register it under its slot, then read its current value. The registration happens
            // even when the fetched value is null, so the old listener is released.
            if ((dirtyFlags & 0x180001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getNextOrderTime()
                        viewModelNextOrderTime = viewModel.getNextOrderTime();
                    }
                    // Slot 0 must match case 0 in onFieldChange and bit 0x1 in
                    // onChangeViewModelNextOrderTime. If these three disagree, a change either
                    // marks the wrong group or is lost.
                    updateRegistration(0, viewModelNextOrderTime);


                    if (viewModelNextOrderTime != null) {
                        // read viewModel.getNextOrderTime().get()
                        viewModelNextOrderTimeGet = viewModelNextOrderTime.get();
                    }
            }
            if ((dirtyFlags & 0x180002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getLastOrderParkImg2()
                        viewModelLastOrderParkImg2 = viewModel.getLastOrderParkImg2();
                    }
                    updateRegistration(1, viewModelLastOrderParkImg2);


                    if (viewModelLastOrderParkImg2 != null) {
                        // read viewModel.getLastOrderParkImg2().get()
                        viewModelLastOrderParkImg2Get = viewModelLastOrderParkImg2.get();
                    }
            }

            // Car status fills mboundView5 as plain text.
            if ((dirtyFlags & 0x180008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getCarStatus()
                        viewModelCarStatus = viewModel.getCarStatus();
                    }
                    updateRegistration(3, viewModelCarStatus);


                    if (viewModelCarStatus != null) {
                        // read viewModel.getCarStatus().get()
                        viewModelCarStatusGet = viewModelCarStatus.get();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getLastOrderParkImg1()
                        viewModelLastOrderParkImg1 = viewModel.getLastOrderParkImg1();
                    }
                    updateRegistration(4, viewModelLastOrderParkImg1);


                    if (viewModelLastOrderParkImg1 != null) {
                        // read viewModel.getLastOrderParkImg1().get()
                        viewModelLastOrderParkImg1Get = viewModelLastOrderParkImg1.get();
                    }
            }
            // The sharing hint fills mboundView11.
            if ((dirtyFlags & 0x180020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getSharingHint()
                        viewModelSharingHint = viewModel.getSharingHint();
                    }
                    updateRegistration(5, viewModelSharingHint);


                    if (viewModelSharingHint != null) {
                        // read viewModel.getSharingHint().get()
                        viewModelSharingHintGet = viewModelSharingHint.get();
                    }
            }
            // This observable holds an AnimateCameraWrapper rather than a string. Its value is
            // passed unchanged to the map adapter.
            if ((dirtyFlags & 0x180040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getMapStatus()
                        viewModelMapStatus = viewModel.getMapStatus();
                    }
                    updateRegistration(6, viewModelMapStatus);


                    if (viewModelMapStatus != null) {
                        // read viewModel.getMapStatus().get()
                        viewModelMapStatusGet = viewModelMapStatus.get();
                    }
            }
            // The sharing hour fills mboundView9.
            if ((dirtyFlags & 0x180080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getSharingHour()
                        viewModelSharingHour = viewModel.getSharingHour();
                    }
                    updateRegistration(7, viewModelSharingHour);


                    if (viewModelSharingHour != null) {
                        // read viewModel.getSharingHour().get()
                        viewModelSharingHourGet = viewModelSharingHour.get();
                    }
            }
            if ((dirtyFlags & 0x180100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getLastOrderAddress()
                        viewModelLastOrderAddress = viewModel.getLastOrderAddress();
                    }
                    updateRegistration(8, viewModelLastOrderAddress);


                    if (viewModelLastOrderAddress != null) {
                        // read viewModel.getLastOrderAddress().get()
                        viewModelLastOrderAddressGet = viewModelLastOrderAddress.get();
                    }
            }
            if ((dirtyFlags & 0x180200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getLastUserName()
                        viewModelLastUserName = viewModel.getLastUserName();
                    }
                    updateRegistration(9, viewModelLastUserName);


                    if (viewModelLastUserName != null) {
                        // read viewModel.getLastUserName().get()
                        viewModelLastUserNameGet = viewModelLastUserName.get();
                    }
            }
            // Fuel and maintenance days fill mboundView4 and mboundView3 respectively.
            if ((dirtyFlags & 0x180400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getMaintainFuel()
                        viewModelMaintainFuel = viewModel.getMaintainFuel();
                    }
                    updateRegistration(10, viewModelMaintainFuel);


                    if (viewModelMaintainFuel != null) {
                        // read viewModel.getMaintainFuel().get()
                        viewModelMaintainFuelGet = viewModelMaintainFuel.get();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getMaintainDays()
                        viewModelMaintainDays = viewModel.getMaintainDays();
                    }
                    updateRegistration(11, viewModelMaintainDays);


                    if (viewModelMaintainDays != null) {
                        // read viewModel.getMaintainDays().get()
                        viewModelMaintainDaysGet = viewModelMaintainDays.get();
                    }
            }
            // The task balance fills mboundView12. Mask 0x181000 is bit 0x1000 plus the model and
            // refresh bits.
            if ((dirtyFlags & 0x181000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getTaskBalance()
                        viewModelTaskBalance = viewModel.getTaskBalance();
                    }
                    updateRegistration(12, viewModelTaskBalance);


                    if (viewModelTaskBalance != null) {
                        // read viewModel.getTaskBalance().get()
                        viewModelTaskBalanceGet = viewModelTaskBalance.get();
                    }
            }
            // The last user's head value is given to the image loader for the circular head view.
            if ((dirtyFlags & 0x182000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getLastUserHead()
                        viewModelLastUserHead = viewModel.getLastUserHead();
                    }
                    updateRegistration(13, viewModelLastUserHead);


                    if (viewModelLastUserHead != null) {
                        // read viewModel.getLastUserHead().get()
                        viewModelLastUserHeadGet = viewModelLastUserHead.get();
                    }
            }
            // An ObservableBoolean. Its unboxed value drives the sharing switch, and it stays
            // false when the model or observable is missing.
            if ((dirtyFlags & 0x184000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getSharing()
                        viewModelSharing2 = viewModel.getSharing();
                    }
                    updateRegistration(14, viewModelSharing2);


                    if (viewModelSharing2 != null) {
                        // read viewModel.getSharing().get()
                        viewModelSharing = viewModelSharing2.get();
                    }
            }
            // Besides reading the value, this group builds the label text: the text_time_back
            // string resource followed by the time. Java string concatenation turns a null time
            // into the letters null after the prefix.
            if ((dirtyFlags & 0x188000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getLastOrderTime()
                        viewModelLastOrderTime = viewModel.getLastOrderTime();
                    }
                    updateRegistration(15, viewModelLastOrderTime);


                    if (viewModelLastOrderTime != null) {
                        // read viewModel.getLastOrderTime().get()
                        viewModelLastOrderTimeGet = viewModelLastOrderTime.get();
                    }
                    // read @string/text_time_back
                    stringTextTimeBackViewModelLastOrderTimeGet = mboundView18.getResources().getString(R.string.text_time_back) + viewModelLastOrderTimeGet;
            }
            // Mask 0x190000 is bit 0x10000 for the license plate together with the model and
            // refresh bits. The plate fills mboundView2.
            if ((dirtyFlags & 0x190000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getCarLicensePlate()
                        viewModelCarLicensePlate = viewModel.getCarLicensePlate();
                    }
                    updateRegistration(16, viewModelCarLicensePlate);


                    if (viewModelCarLicensePlate != null) {
                        // read viewModel.getCarLicensePlate().get()
                        viewModelCarLicensePlateGet = viewModelCarLicensePlate.get();
                    }
            }
            // The third park image uses bit 0x20000, giving mask 0x1a0000.
            if ((dirtyFlags & 0x1a0000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getLastOrderParkImg3()
                        viewModelLastOrderParkImg3 = viewModel.getLastOrderParkImg3();
                    }
                    updateRegistration(17, viewModelLastOrderParkImg3);


                    if (viewModelLastOrderParkImg3 != null) {
                        // read viewModel.getLastOrderParkImg3().get()
                        viewModelLastOrderParkImg3Get = viewModelLastOrderParkImg3.get();
                    }
            }
            // The car image uses bit 0x40000, giving mask 0x1c0000, and is loaded into
            // mboundView1.
            if ((dirtyFlags & 0x1c0000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getCarImg()
                        viewModelCarImg = viewModel.getCarImg();
                    }
                    updateRegistration(18, viewModelCarImg);


                    if (viewModelCarImg != null) {
                        // read viewModel.getCarImg().get()
                        viewModelCarImgGet = viewModelCarImg.get();
                    }
            }
        }

        // Both containers take the same computed value, so the contact info and park info sections
        // always show or hide together.
        if ((dirtyFlags & 0x180004L) != 0) {

            this.contactInfoContainer.setVisibility(viewModelIsNeedShowLastOrderViewVISIBLEViewGONE);
            this.parkInfoContainer.setVisibility(viewModelIsNeedShowLastOrderViewVISIBLEViewGONE);
        }
        // Loaded through the project's image adapter. A null value is passed on as it is.
        if ((dirtyFlags & 0x182000L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.head, viewModelLastUserHeadGet);
        }
        // Ten views get their handlers in one step. ivMore and tvTime both receive the
        // set-use-time command, so tapping either one runs the same action. A null model passes
        // null commands to every handler.
        if ((dirtyFlags & 0x180000L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.img1, viewModelImg1ClickCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.img2, viewModelImg2ClickCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.img3, viewModelImg3ClickCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivMore, viewModelSetUseTimeCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelToShareBalanceCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, viewModelToTaskBalanceCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView19, viewModelCallCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView26, viewModelRenewCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.seeallTask, viewModelToTaskCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvTime, viewModelSetUseTimeCommand);
        }
        // The three park images are loaded separately, each under its own bit, so changing one
        // image does not reload the others.
        if ((dirtyFlags & 0x180010L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.img1, viewModelLastOrderParkImg1Get);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.img2, viewModelLastOrderParkImg2Get);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.img3, viewModelLastOrderParkImg3Get);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.superLeftText(this.location, viewModelLastOrderAddressGet);
        }
        // Runs only when the map-status value changes, or on a new model or full refresh.
        if ((dirtyFlags & 0x180040L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.animateCameraTexture(this.map, viewModelMapStatusGet);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.mboundView1, viewModelCarImgGet);
        }
        // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals the
        // text already shown.
        if ((dirtyFlags & 0x180020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelSharingHintGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTaskBalanceGet);
        }
        // Shows the prefixed time label that was built in the read phase.
        if ((dirtyFlags & 0x188000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, stringTextTimeBackViewModelLastOrderTimeGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCarLicensePlateGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMaintainDaysGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMaintainFuelGet);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCarStatusGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelSharingHourGet);
        }
        // Sets the switch from the unboxed boolean, so null is never passed here.
        if ((dirtyFlags & 0x184000L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.superChecked(this.sharingSwitch, viewModelSharing);
        }
        // tvTime shows the next order time and also carries the set-use-time click command from
        // the group above.
        if ((dirtyFlags & 0x180001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelNextOrderTimeGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelLastUserNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Must receive the root of an inflated fragment_vehicel layout, because every view below is
     * found by its slot in that layout.
     */
    public FragmentVehicelBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of observable slots, matching the ids 0 to 18 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 19);
        // Gathers 44 views into an array. The id table fills slots 27 to 43, and the remaining
        // slots are indexed to match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.balance = (LinearLayout) bindings[38];
        this.clSharing = (ConstraintLayout) bindings[29];
        this.contactInfoContainer = (ConstraintLayout) bindings[15];
        // Views written by executeBindings have their marker tag cleared once they are found.
        // Views held only for callers keep their tag.
        this.contactInfoContainer.setTag(null);
        this.dash = (View) bindings[35];
        this.dash1 = (View) bindings[39];
        this.divider = (View) bindings[30];
        this.guideline = (Guideline) bindings[32];
        this.head = (CircleImageView) bindings[16];
        this.head.setTag(null);
        this.hour = (LinearLayout) bindings[34];
        this.img1 = (ImageView) bindings[21];
        this.img1.setTag(null);
        this.img2 = (ImageView) bindings[22];
        this.img2.setTag(null);
        this.img3 = (ImageView) bindings[23];
        this.img3.setTag(null);
        this.ivMore = (ImageView) bindings[8];
        this.ivMore.setTag(null);
        this.location = (SuperTextView) bindings[25];
        this.location.setTag(null);
        this.locationContainer = (ConstraintLayout) bindings[42];
        this.locationHint = (TextView) bindings[43];
        this.map = (TextureMapView) bindings[24];
        this.map.setTag(null);
        // Slot 0 is the root container of the layout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.parkInfoContainer = (ConstraintLayout) bindings[20];
        this.parkInfoContainer.setTag(null);
        this.parkInfoHint = (TextView) bindings[41];
        this.scroller = (ScrollView) bindings[27];
        this.seeallTask = (TextView) bindings[14];
        this.seeallTask.setTag(null);
        this.shareImg = (ImageView) bindings[33];
        this.sharingSwitch = (SuperTextView) bindings[6];
        this.sharingSwitch.setTag(null);
        this.statusContainer = (LinearLayout) bindings[28];
        this.taskContainer = (ConstraintLayout) bindings[36];
        this.taskImg = (ImageView) bindings[37];
        this.tvTime = (TextView) bindings[7];
        this.tvTime.setTag(null);
        this.tvTimeHint = (TextView) bindings[31];
        this.userDivider = (View) bindings[40];
        this.userName = (TextView) bindings[17];
        this.userName.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Requests the first pass. Until a model is set, that pass writes the null-model defaults.
        invalidateAll();
    }

    /**
     * Replaces the mask with only the full-refresh bit. Every group in executeBindings tests
     * 0x100000, so this single bit refreshes all views, and any bits pending before are covered
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. executeBindings zeroes the mask when it starts, so this turns
     * false once a pass begins with no new changes.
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
     * Accepts only variable id 7, which is routed to setViewModel. Any other id returns false and
     * changes nothing. An object under id 7 that is not a VehicleViewModel fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((VehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before the bit is set, so the pass triggered here reads the new model.
     * Bit 0x80000 makes that pass re-read every observable and command. A null model clears all
     * bound values to their defaults.
     */
    public void setViewModel(@Nullable VehicleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Notifies listeners on this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public VehicleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration, not a variable id: case 7 here is the
     * sharing hour, unrelated to variable id 7 in setVariable. Each cast must match the type
     * registered in that slot. Returning true tells the caller a rebind is needed, and an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNextOrderTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastOrderParkImg2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNeedShowLastOrder((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCarStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastOrderParkImg1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSharingHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMapStatus((android.databinding.ObservableField<AnimateCameraWrapper>) object, fieldId);
            case 7 :
                return onChangeViewModelSharingHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLastOrderAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelLastUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMaintainFuel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMaintainDays((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelTaskBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelLastUserHead((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelSharing((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelLastOrderTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelCarLicensePlate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelLastOrderParkImg3((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelCarImg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0, which ObservableField and ObservableBoolean report when their
     * value is set. It adds bit 0x1 under the lock. Any other field id returns false and causes no
     * rebind.
     */
    private boolean onChangeViewModelNextOrderTime(android.databinding.ObservableField<java.lang.String> ViewModelNextOrderTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastOrderParkImg2(android.databinding.ObservableField<java.lang.String> ViewModelLastOrderParkImg2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The visibility flag is an ObservableBoolean. Its change sets bit 0x4, which recomputes both
     * containers.
     */
    private boolean onChangeViewModelIsNeedShowLastOrder(android.databinding.ObservableBoolean ViewModelIsNeedShowLastOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarStatus(android.databinding.ObservableField<java.lang.String> ViewModelCarStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastOrderParkImg1(android.databinding.ObservableField<java.lang.String> ViewModelLastOrderParkImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharingHint(android.databinding.ObservableField<java.lang.String> ViewModelSharingHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only the map camera.
     */
    private boolean onChangeViewModelMapStatus(android.databinding.ObservableField<AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharingHour(android.databinding.ObservableField<java.lang.String> ViewModelSharingHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastOrderAddress(android.databinding.ObservableField<java.lang.String> ViewModelLastOrderAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastUserName(android.databinding.ObservableField<java.lang.String> ViewModelLastUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaintainFuel(android.databinding.ObservableField<java.lang.String> ViewModelMaintainFuel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaintainDays(android.databinding.ObservableField<java.lang.String> ViewModelMaintainDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskBalance(android.databinding.ObservableField<java.lang.String> ViewModelTaskBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastUserHead(android.databinding.ObservableField<java.lang.String> ViewModelLastUserHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes only the sharing switch.
     */
    private boolean onChangeViewModelSharing(android.databinding.ObservableBoolean ViewModelSharing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 rebuilds the prefixed time label.
     */
    private boolean onChangeViewModelLastOrderTime(android.databinding.ObservableField<java.lang.String> ViewModelLastOrderTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarLicensePlate(android.databinding.ObservableField<java.lang.String> ViewModelCarLicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastOrderParkImg3(android.databinding.ObservableField<java.lang.String> ViewModelLastOrderParkImg3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is the highest observable bit. One bit more is 0x80000, the model bit used by
     * setViewModel.
     */
    private boolean onChangeViewModelCarImg(android.databinding.ObservableField<java.lang.String> ViewModelCarImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static FragmentVehicelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which adds the view to root when attachToRoot is true and
     * returns the binding attached to the new layout root.
     */
    @NonNull
    public static FragmentVehicelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentVehicelBinding)android.databinding.DataBindingUtil.<FragmentVehicelBinding>inflate(inflater, R.layout.fragment_vehicel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVehicelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout parameters that depend on a parent are not resolved, then
     * binds the result.
     */
    @NonNull
    public static FragmentVehicelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_vehicel, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVehicelBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view's tag must be exactly layout/fragment_vehicel_0. Any other tag, including null,
     * throws RuntimeException with the tag in the message, before any view lookup takes place.
     */
    @NonNull
    public static FragmentVehicelBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_vehicel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVehicelBinding(bindingComponent, view);
    }
}
