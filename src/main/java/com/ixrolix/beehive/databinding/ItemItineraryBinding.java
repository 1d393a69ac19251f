/*
 * Binds one itinerary list row to an ItineraryItemViewModel. The model's ten observable fields are
 * written into the row's TextViews, and the two double amounts also decide whether their views are
 * shown. The shared state is a long dirty mask. Field-change callbacks, setItemViewModel and
 * invalidateAll each set bits in it under the object's lock. executeBindings takes and clears the
 * mask, then rereads and rewrites only the views whose bits were set. The static bind and inflate
 * methods build an instance from a row view, and construction marks everything dirty and requests
 * the first rebind.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.ItineraryItemViewModel;

/**
 * Holds fourteen mapped views, at indices 0 to 13 of the mapBindings array, and ten observable
 * slots, 0 to 9, one per view-model field. A slot number equals its dirty bit position: slot 3
 * (totalTime) sets bit 3, value 8.
 */
public class ItemItineraryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView accountPay;
    @NonNull
    public final TextView actualPayHint;
    @NonNull
    public final TextView couponPay;
    @NonNull
    public final View dash;
    @NonNull
    public final ImageView itemItineraryProgress;
    @NonNull
    public final TextView itineraryDate;
    @NonNull
    public final TextView itineraryEndAddress;
    @NonNull
    public final TextView itineraryEndTime;
    @NonNull
    public final TextView itineraryStartTime;
    @Nullable
    private ItineraryItemViewModel mItemViewModel;
    /**
     * Bits 0 to 9 (values 1 to 512) each mark one observable field, in the slot order used by
     * onFieldChange. Bit 10 (1024) marks a replaced view model, and bit 11 (2048) marks a full
     * refresh. Any non-zero value means a rebind is pending. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView startAddressView;
    @NonNull
    private final TextView totalDistanceView;
    @NonNull
    public final TextView totalFee;
    @NonNull
    private final TextView totalTimeView;

    /**
     * Handler for slot 0. Only property id 0 sets the bit (value 1) and returns true, which asks
     * for a rebind. Any other property id from the same field returns false and leaves the mask
     * unchanged. The handlers below follow the same pattern with bits 2 through 512.
     */
    private boolean onChangeItemViewModelTotalDistance(ObservableField<String> observableField_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelEndAddress(ObservableField<String> observableField_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelEndTime(ObservableField<String> observableField_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelTotalTime(ObservableField<String> observableField_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelActualPay(ObservableField<String> observableField_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelStartAddress(ObservableField<String> observableField_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * couponPay is an ObservableDouble. Setting bit 64 makes executeBindings rebuild both its
     * composed text and its visibility, not just a plain string.
     */
    private boolean onChangeItemViewModelCouponPay(ObservableDouble observableDouble_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelDate(ObservableField<String> observableField_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256 drives the accountPay group, whose refresh mask is 0xd00. As with couponPay, both
     * text and visibility are recomputed.
     */
    private boolean onChangeItemViewModelAccountPay(ObservableDouble observableDouble_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelStartTime(ObservableField<String> observableField_, int propertyID_) {
        if (propertyID_ == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object_, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTotalDistance((ObservableField<String>) object_, fieldId);
            case 1 :
                return onChangeItemViewModelEndAddress((ObservableField<String>) object_, fieldId);
            case 2 :
                return onChangeItemViewModelEndTime((ObservableField<String>) object_, fieldId);
            case 3 :
                return onChangeItemViewModelTotalTime((ObservableField<String>) object_, fieldId);
            case 4 :
                return onChangeItemViewModelActualPay((ObservableField<String>) object_, fieldId);
            case 5 :
                return onChangeItemViewModelStartAddress((ObservableField<String>) object_, fieldId);
            case 6 :
                return onChangeItemViewModelCouponPay((ObservableDouble) object_, fieldId);
            case 7 :
                return onChangeItemViewModelDate((ObservableField<String>) object_, fieldId);
            case 8 :
                return onChangeItemViewModelAccountPay((ObservableDouble) object_, fieldId);
            case 9 :
                return onChangeItemViewModelStartTime((ObservableField<String>) object_, fieldId);
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_itinerary_progress, 11);
        sViewsWithIds.put(R.id.dash, 12);
        sViewsWithIds.put(R.id.actual_pay_hint, 13);
    }

    public ItemItineraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of observable slots and must match cases 0 to 9 in onFieldChange
        // and the slots passed to updateRegistration.
        super(bindingComponent, root, 10);
        // Every bit is set while the views are mapped; the invalidateAll call at the end narrows
        // the mask to bit 11 alone.
        this.mDirtyFlags = -1L;
        // 14 is the view count. Indices 11 to 13 are found through sViewsWithIds and keep their
        // tags; each other mapped view has its tag set to null right after it is cast.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.accountPay = (TextView) bindings[10];
        this.accountPay.setTag(null);
        this.actualPayHint = (TextView) bindings[13];
        this.couponPay = (TextView) bindings[9];
        this.couponPay.setTag(null);
        this.dash = (View) bindings[12];
        this.itemItineraryProgress = (ImageView) bindings[11];
        this.itineraryDate = (TextView) bindings[1];
        this.itineraryDate.setTag(null);
        this.itineraryEndAddress = (TextView) bindings[6];
        this.itineraryEndAddress.setTag(null);
        this.itineraryEndTime = (TextView) bindings[5];
        this.itineraryEndTime.setTag(null);
        this.itineraryStartTime = (TextView) bindings[3];
        this.itineraryStartTime.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startAddressView = (TextView) bindings[4];
        this.startAddressView.setTag(null);
        this.totalDistanceView = (TextView) bindings[8];
        this.totalDistanceView.setTag(null);
        this.totalFee = (TextView) bindings[2];
        this.totalFee.setTag(null);
        this.totalTimeView = (TextView) bindings[7];
        this.totalTimeView.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings rewrites every bound view, even before any view model
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setItemViewModel((ItineraryItemViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets bit 1024. Each field group's mask includes 0x400, so a new model
     * makes all ten groups reread. Their slots are re-registered to the new model's observables,
     * so the old model's fields stop triggering this binding.
     */
    public void setItemViewModel(@Nullable ItineraryItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        // Notifies observers of this binding that variable 6 changed, then schedules the rebind
        // that applies the new model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ItineraryItemViewModel getItemViewModel() {
        return this.mItemViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock. A change that arrives after this point sets bits
        // again and leads to another pass, instead of being lost mid-binding.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Visibility uses View constants by value: 0 is VISIBLE and 8 is GONE. The amounts default
        // to 0.0, so an absent model leads to GONE.
        int couponPayViewVISIBLE = 0;
        int accountPayViewVISIBLE = 0;
        android.databinding.ObservableDouble itemViewModelCouponPay = null;
        java.lang.String itemViewModelDateGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelDate = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTotalDistance = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelEndAddress = null;
        java.lang.String itemViewModelEndAddressGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTotalTime = null;
        java.lang.String itemViewModelTotalTimeGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelActualPay = null;
        java.lang.String itemViewModelTotalDistanceGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelEndTime = null;
        java.lang.String itemViewModelEndTimeGet = null;
        java.lang.String itemViewModelActualPayGet = null;
        java.lang.String itemViewModelStartAddressGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelStartAddress = null;
        double itemViewModelCouponPayGet = 0.0;
        java.lang.String couponPayTextViewGetResourcesGetStringRId_textYuan = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelStartTime = null;
        java.lang.String itemViewModelStartTimeGet = null;
        double itemViewModelAccountPayGet = 0.0;
        android.databinding.ObservableDouble itemViewModelAccountPay = null;
        // Read once into a local, so every group in this pass uses the same model even if
        // setItemViewModel runs concurrently.
        ItineraryItemViewModel itemViewModel = mItemViewModel;
        java.lang.String accountPayTextViewItemViewModelAccountPayGetDoubleToString = null;
        java.lang.String accountPayTextViewGetResourcesGetStringRId_textYuan = null;
        boolean itemViewModelCouponPayGetDoubleGreaterThan = false;
        java.lang.String itemViewModelCouponPayGetDoubleToString = null;
        boolean itemViewModelAccountPayGetDoubleGreaterThan = false;
        java.lang.String itemViewModelAccountPayGetDoubleToString = null;
        java.lang.String couponPayTextViewGetResourcesGetStringRId_textPayUsedItemViewModelCouponPayGetDoubleToString = null;
        java.lang.String accountPayTextViewGetResourcesGetStringRId_textPayNeedItemViewModelAccountPayGetDoubleToString = null;

        // 0xfff covers bits 0 to 11. With none of them set, no model data is read, and every view
        // write below is skipped as well.
        if ((dirtyFlags & 0xfffL) != 0) {


                // Each group's mask is its own field bit plus 0xc00 (bits 10 and 11). Example:
                // 0xc01 is 2048 + 1024 + 1. A totalDistance change alone sets bit 1, so only this
                // group and the totalDistanceView write run.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.totalDistance
                                itemViewModelTotalDistance = itemViewModel.getTotalDistance();
                        }
                        // Runs even when the observable is null, so slot 0 is cleared when the
                        // model or its field is absent. A non-null field replaces whatever
                        // observable previously held slot 0.
                        updateRegistration(0, itemViewModelTotalDistance);


                        if (itemViewModelTotalDistance != null) {
                                // read item_view_model.totalDistance.get()
                                itemViewModelTotalDistanceGet = itemViewModelTotalDistance.get();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.endAddress
                                itemViewModelEndAddress = itemViewModel.getEndAddress();
                        }
                        updateRegistration(1, itemViewModelEndAddress);


                        if (itemViewModelEndAddress != null) {
                                // read item_view_model.endAddress.get()
                                itemViewModelEndAddressGet = itemViewModelEndAddress.get();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.endTime
                                itemViewModelEndTime = itemViewModel.getEndTime();
                        }
                        updateRegistration(2, itemViewModelEndTime);


                        if (itemViewModelEndTime != null) {
                                // read item_view_model.endTime.get()
                                itemViewModelEndTimeGet = itemViewModelEndTime.get();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.totalTime
                                itemViewModelTotalTime = itemViewModel.getTotalTime();
                        }
                        updateRegistration(3, itemViewModelTotalTime);


                        if (itemViewModelTotalTime != null) {
                                // read item_view_model.totalTime.get()
                                itemViewModelTotalTimeGet = itemViewModelTotalTime.get();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.actualPay
                                itemViewModelActualPay = itemViewModel.getActualPay();
                        }
                        updateRegistration(4, itemViewModelActualPay);


                        if (itemViewModelActualPay != null) {
                                // read item_view_model.actualPay.get()
                                itemViewModelActualPayGet = itemViewModelActualPay.get();
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.startAddress
                                itemViewModelStartAddress = itemViewModel.getStartAddress();
                        }
                        updateRegistration(5, itemViewModelStartAddress);


                        if (itemViewModelStartAddress != null) {
                                // read item_view_model.startAddress.get()
                                itemViewModelStartAddressGet = itemViewModelStartAddress.get();
                        }
                }
                // Mask 0xc40 is bit 64 plus 0xc00. Example: couponPay 5.0 gives "5.0", and the
                // text becomes text_pay_used + "5.0" + text_yuan with the view visible. An amount
                // of 0.0 still builds the text with "0.0", but the view is set to GONE.
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.couponPay
                                itemViewModelCouponPay = itemViewModel.getCouponPay();
                        }
                        updateRegistration(6, itemViewModelCouponPay);


                        if (itemViewModelCouponPay != null) {
                                // read item_view_model.couponPay.get()
                                itemViewModelCouponPayGet = itemViewModelCouponPay.get();
                        }




                                // Any non-zero amount shows the view, including negative values.
                                // NaN also compares unequal to 0.0 and is shown.
                                itemViewModelCouponPayGetDoubleGreaterThan = itemViewModelCouponPayGet != 0.0;
                        // Repeats the mask test of the enclosing block, so it is always entered
                        // here. The 0x8000 and 0x4000 bits go only into the local copy of the
                        // flags and never back into mDirtyFlags.
                        if((dirtyFlags & 0xc40L) != 0) {
                                if(itemViewModelCouponPayGetDoubleGreaterThan) {
                                        dirtyFlags |= 0x8000L;
                                                couponPayViewVISIBLE = 0;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                                couponPayViewVISIBLE = 8;
                                }
                        }


                        // read Double.valueOf(item_view_model.couponPay.get())
                        itemViewModelCouponPayGetDoubleToString = java.lang.Double.valueOf(itemViewModelCouponPayGet).toString();


                        // read @string/text_pay_used + Double.valueOf(item_view_model.couponPay.get()).toString
                        couponPayTextViewGetResourcesGetStringRId_textPayUsedItemViewModelCouponPayGetDoubleToString = ("" + couponPay.getResources()
                                .getString(
                                        com.ixrolix.beehive.R.string.text_pay_used) + itemViewModelCouponPayGetDoubleToString);


                        // read @string/text_yuan
                        couponPayTextViewGetResourcesGetStringRId_textYuan = couponPay.getResources()
                                .getString(
                                        com.ixrolix.beehive.R.string.text_yuan);


                        // read @string/text_pay_used + Double.valueOf(item_view_model.couponPay.get()).toString + @string/text_yuan
                        couponPayTextViewGetResourcesGetStringRId_textPayUsedItemViewModelCouponPayGetDoubleToString = android.text.TextUtils.concat(couponPayTextViewGetResourcesGetStringRId_textPayUsedItemViewModelCouponPayGetDoubleToString, couponPayTextViewGetResourcesGetStringRId_textYuan).toString();
                }
                // Date group, bit 128. It reads the string and re-registers slot 7 the same way as
                // the other string fields.
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.date
                                itemViewModelDate = itemViewModel.getDate();
                        }
                        updateRegistration(7, itemViewModelDate);


                        if (itemViewModelDate != null) {
                                // read item_view_model.date.get()
                                itemViewModelDateGet = itemViewModelDate.get();
                        }
                }
                // Mask 0xd00 is bit 256 plus 0xc00. Example: 12.5 becomes "12.5", giving
                // text_pay_need + "12.5" + text_yuan. Double.toString switches to exponent form
                // from 10^7 upward, so 1.0E7 would appear that way in the text.
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.accountPay
                                itemViewModelAccountPay = itemViewModel.getAccountPay();
                        }
                        updateRegistration(8, itemViewModelAccountPay);


                        if (itemViewModelAccountPay != null) {
                                // read item_view_model.accountPay.get()
                                itemViewModelAccountPayGet = itemViewModelAccountPay.get();
                        }


                        // read Double.valueOf(item_view_model.accountPay.get())
                        itemViewModelAccountPayGetDoubleToString = java.lang.Double.valueOf(itemViewModelAccountPayGet).toString();


                        // read @string/text_pay_need + Double.valueOf(item_view_model.accountPay.get()).toString
                        accountPayTextViewGetResourcesGetStringRId_textPayNeedItemViewModelAccountPayGetDoubleToString = ("" + accountPay.getResources()
                                .getString(
                                        com.ixrolix.beehive.R.string.text_pay_need) + itemViewModelAccountPayGetDoubleToString);


                        // read @string/text_yuan
                        accountPayTextViewGetResourcesGetStringRId_textYuan = accountPay.getResources()
                                .getString(
                                        com.ixrolix.beehive.R.string.text_yuan);


                        // read @string/text_pay_need + Double.valueOf(item_view_model.accountPay.get()).toString + @string/text_yuan
                        accountPayTextViewGetResourcesGetStringRId_textPayNeedItemViewModelAccountPayGetDoubleToString = android.text.TextUtils.concat(accountPayTextViewGetResourcesGetStringRId_textPayNeedItemViewModelAccountPayGetDoubleToString, accountPayTextViewGetResourcesGetStringRId_textYuan).toString();



                                // The text above is built before this test, so a zero amount still
                                // gets text; only its visibility changes, to GONE.
                                itemViewModelAccountPayGetDoubleGreaterThan = itemViewModelAccountPayGet != 0.0;
                        if((dirtyFlags & 0xd00L) != 0) {
                                if(itemViewModelAccountPayGetDoubleGreaterThan) {
                                        dirtyFlags |= 0x2000L;
                                                accountPayViewVISIBLE = 0;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                                accountPayViewVISIBLE = 8;
                                }
                        }
                }
                // StartTime group: 0xe00 is bit 512 plus 0xc00, registered in slot 9.
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (itemViewModel != null) {
                                // read item_view_model.startTime
                                itemViewModelStartTime = itemViewModel.getStartTime();
                        }
                        updateRegistration(9, itemViewModelStartTime);


                        if (itemViewModelStartTime != null) {
                                // read item_view_model.startTime.get()
                                itemViewModelStartTimeGet = itemViewModelStartTime.get();
                        }
                }
        }
        // View writes come after all reads, and each is gated by the same mask as its read group.
        // A view changes only when its values were recomputed in this pass; otherwise the null
        // defaults would overwrite it.
        if ((dirtyFlags & 0xd00L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.accountPay, accountPayTextViewGetResourcesGetStringRId_textPayNeedItemViewModelAccountPayGetDoubleToString);
                // Visibility is applied after the text, so a hidden view still holds the latest
                // composed text when it is shown again.
                this.accountPay.setVisibility(accountPayViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.couponPay, couponPayTextViewGetResourcesGetStringRId_textPayUsedItemViewModelCouponPayGetDoubleToString);
                this.couponPay.setVisibility(couponPayViewVISIBLE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.itineraryDate, itemViewModelDateGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.itineraryEndAddress, itemViewModelEndAddressGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.itineraryEndTime, itemViewModelEndTimeGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.itineraryStartTime, itemViewModelStartTimeGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.startAddressView, itemViewModelStartAddressGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalDistanceView, itemViewModelTotalDistanceGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                // totalFee shows actualPay's string as-is. The two double amounts, by contrast,
                // are formatted and wrapped with resource strings.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalFee, itemViewModelActualPayGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeView, itemViewModelTotalTimeGet);
        }
    }

    @NonNull
    public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_itinerary and returns its binding. The cast
        // requires that layout to map to this class.
        return (ItemItineraryBinding)DataBindingUtil.inflate(inflater, R.layout.item_itinerary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row gets no parent layout params. bind then checks the
        // root tag before building the binding.
        return bind(inflater.inflate(R.layout.item_itinerary, null, false), bindingComponent);
    }
    @NonNull
    public static ItemItineraryBinding bind(@NonNull View view) {
        // Uses the default component; the same tag check applies as in the two-argument form.
        return  bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItineraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_itinerary_0". A view from another layout, or
        // one whose tag was changed or cleared, gets a RuntimeException showing the tag it found,
        // which may be null.
        if (!"layout/item_itinerary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemItineraryBinding(bindingComponent, view);
    }
}
