/*
 * Connects the bill payment screen's views to a BillPaymentViewModel. Nine ObservableField<String>
 * values on the model fill text views, and two Command<Void> values become click handlers. Each
 * observable owns one bit of mDirtyFlags (0x1 to 0x100), 0x200 marks a new view model and 0x400 a
 * full refresh. Change callbacks and setters only set bits and request a rebind. executeBindings
 * later takes the bits, re-reads and re-registers only the affected observables and pushes their
 * text into the matching views. Instances come from the static inflate or bind methods, which
 * reject a root view without the expected layout tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.rental.BillPaymentViewModel;

public class ActivityBillPaymentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12 to 24 of the bindings array; slots 0 to 11 are filled by
     * mapBindings from the views' binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_detail, 12);
        sViewsWithIds.put(R.id.milestone_fee, 13);
        sViewsWithIds.put(R.id.dash1, 14);
        sViewsWithIds.put(R.id.time_fee, 15);
        sViewsWithIds.put(R.id.dash2, 16);
        sViewsWithIds.put(R.id.total_bill, 17);
        sViewsWithIds.put(R.id.dash3, 18);
        sViewsWithIds.put(R.id.dash4, 19);
        sViewsWithIds.put(R.id.account_balance, 20);
        sViewsWithIds.put(R.id.wepay, 21);
        sViewsWithIds.put(R.id.alipay, 22);
        sViewsWithIds.put(R.id.total, 23);
        sViewsWithIds.put(R.id.total_divider, 24);
    }

    public final SuperTextView accountBalance;
    public final SuperTextView alipay;
    public final ConstraintLayout billDetail;
    public final SuperTextView coupon;
    public final TextView couponCount;
    public final View dash1;
    public final View dash2;
    public final View dash3;
    public final View dash4;
    public final TextView milestoneFee;
    public final TextView timeFee;
    public final ConstraintLayout total;
    public final TextView totalBill;
    public final View totalDivider;
    public final SuperTextView wepay;
    /**
     * Bit 0x1 timeDetail, 0x2 actualPayment, 0x4 milestoneDetail, 0x8 accountPay, 0x10
     * milestoneFee, 0x20 couponCount, 0x40 timeFee, 0x80 totalFee, 0x100 needFee, 0x200 view model
     * replaced, 0x400 everything invalidated; read and written only under the lock on this.
     */
    private long mDirtyFlags;
    private BillPaymentViewModel mViewModel;
    private TextView mboundView1;
    private TextView mboundView10;
    private TextView mboundView11;
    private TextView mboundView2;
    private TextView mboundView3;
    private TextView mboundView4;
    private TextView mboundView5;
    private TextView mboundView8;
    private ConstraintLayout mboundView0;
    /**
     * Despite its name, this view (slot 9) shows actualPayment; the totalFee observable is written
     * to mboundView5.
     */
    public final TextView totalFee;

    public ActivityBillPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable slots, matching local field ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9);
        // Marks every bit dirty until invalidateAll below overwrites the value with 0x400.
        this.mDirtyFlags = -1;
        // 25 is one more than the highest slot index (24) used in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 25, ActivityBillPaymentBinding.sIncludes, ActivityBillPaymentBinding.sViewsWithIds);
        this.accountBalance = (SuperTextView) bindings[20];
        this.alipay = (SuperTextView) bindings[22];
        this.billDetail = (ConstraintLayout) bindings[12];
        this.coupon = (SuperTextView) bindings[6];
        // Views in slots 0 to 11 carry a binding tag so mapBindings can find them; the tag is
        // cleared once the view is stored.
        this.coupon.setTag(null);
        this.couponCount = (TextView) bindings[7];
        this.couponCount.setTag(null);
        this.dash1 = (View) bindings[14];
        this.dash2 = (View) bindings[16];
        this.dash3 = (View) bindings[18];
        this.dash4 = (View) bindings[19];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.milestoneFee = (TextView) bindings[13];
        this.timeFee = (TextView) bindings[15];
        this.total = (ConstraintLayout) bindings[23];
        this.totalBill = (TextView) bindings[17];
        this.totalDivider = (View) bindings[24];
        this.totalFee = (TextView) bindings[9];
        this.totalFee.setTag(null);
        this.wepay = (SuperTextView) bindings[21];
        setRootTag(root);
        // Schedules the first executeBindings pass so all views get their initial values.
        invalidateAll();
    }


    /**
     * Delegates with the process-wide default binding component.
     */
    public static ActivityBillPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBillPaymentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bill_payment, root, attachToRoot, bindingComponent);
    }

    public static ActivityBillPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillPaymentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it goes through bind and its layout-tag check
        // rather than DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_bill_payment, null, false), bindingComponent);
    }

    public static ActivityBillPaymentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including one with no
        // tag, throws.
        if (!"layout/activity_bill_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillPaymentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so pending bits are replaced, which is harmless because
            // 0x400 is part of every mask tested in executeBindings.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x400 set at construction, means a pass is still due.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is handled; any other id returns false so the caller knows it was not
        // set here.
        if (7 == variableId) {
            this.setViewModel((BillPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BillPaymentViewModel viewModel) {
        // The field is written outside the lock; executeBindings reads whatever model is current
        // when it runs, and a null model is allowed and blanks the bound views.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        // Uses the same id 7 that setVariable accepts, so listeners on this binding learn the view
        // model changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public BillPaymentViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so slot 0 is
        // timeDetail, 1 actualPayment, and so on up to 8 for needFee.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTimeDetail((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelActualPayment((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelMilestoneDetail((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeViewModelAccountPay((ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeViewModelMilestoneFee((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeViewModelCouponCount((ObservableField<String>) object, fieldId);
            case 6:
                return this.onChangeViewModelTimeFee((ObservableField<String>) object, fieldId);
            case 7:
                return this.onChangeViewModelTotalFee((ObservableField<String>) object, fieldId);
            case 8:
                return this.onChangeViewModelNeedFee((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTimeDetail(ObservableField<String> ViewModelTimeDetail, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks the value dirty;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActualPayment(ObservableField<String> ViewModelActualPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMilestoneDetail(ObservableField<String> ViewModelMilestoneDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccountPay(ObservableField<String> ViewModelAccountPay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMilestoneFee(ObservableField<String> ViewModelMilestoneFee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponCount(ObservableField<String> ViewModelCouponCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeFee(ObservableField<String> ViewModelTimeFee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalFee(ObservableField<String> ViewModelTotalFee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNeedFee(ObservableField<String> ViewModelNeedFee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> viewModelTimeDetail = null;
        ObservableField<String> viewModelActualPayment = null;
        ObservableField<String> viewModelMilestoneDetail = null;
        ObservableField<String> viewModelAccountPay = null;
        ObservableField<String> viewModelMilestoneFee = null;
        ObservableField<String> viewModelCouponCount = null;
        String viewModelAccountPayGet = null;
        String viewModelTimeDetailGet = null;
        Command<Void> viewModelSelectCouponCommand = null;
        String viewModelTimeFeeGet = null;
        String viewModelMilestoneFeeGet = null;
        String viewModelNeedFeeGet = null;
        String viewModelCouponCountGet = null;
        Command<Void> viewModelPayCommand = null;
        String viewModelTotalFeeGet = null;
        ObservableField<String> viewModelTimeFee = null;
        String viewModelMilestoneDetailGet = null;
        ObservableField<String> viewModelTotalFee = null;
        ObservableField<String> viewModelNeedFee = null;
        String viewModelActualPaymentGet = null;
        BillPaymentViewModel viewModel = this.mViewModel;
        // 0x7ff is all eleven bits; with none set, the model is not read at all.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Each block's mask is its own bit plus 0x200 and 0x400, e.g. 0x601 = 0x400 | 0x200 |
            // 0x1, so timeDetail is re-read when it changes, when the model is replaced or on a
            // full refresh.
            if ((dirtyFlags & 0x601L) != 0L) {
                if (viewModel != null) {
                    viewModelTimeDetail = viewModel.getTimeDetail();
                }
                // Moves slot 0's listener to the current observable, dropping the old one; a null
                // observable (no model) leaves the slot unregistered.
                this.updateRegistration(0, viewModelTimeDetail);
                if (viewModelTimeDetail != null) {
                    viewModelTimeDetailGet = viewModelTimeDetail.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                if (viewModel != null) {
                    viewModelActualPayment = viewModel.getActualPayment();
                }
                this.updateRegistration(1, viewModelActualPayment);
                if (viewModelActualPayment != null) {
                    viewModelActualPaymentGet = viewModelActualPayment.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                if (viewModel != null) {
                    viewModelMilestoneDetail = viewModel.getMilestoneDetail();
                }
                this.updateRegistration(2, viewModelMilestoneDetail);
                if (viewModelMilestoneDetail != null) {
                    viewModelMilestoneDetailGet = viewModelMilestoneDetail.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                if (viewModel != null) {
                    viewModelAccountPay = viewModel.getAccountPay();
                }
                this.updateRegistration(3, viewModelAccountPay);
                if (viewModelAccountPay != null) {
                    viewModelAccountPayGet = viewModelAccountPay.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                if (viewModel != null) {
                    viewModelMilestoneFee = viewModel.getMilestoneFee();
                }
                this.updateRegistration(4, viewModelMilestoneFee);
                if (viewModelMilestoneFee != null) {
                    viewModelMilestoneFeeGet = viewModelMilestoneFee.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                if (viewModel != null) {
                    viewModelCouponCount = viewModel.getCouponCount();
                }
                this.updateRegistration(5, viewModelCouponCount);
                if (viewModelCouponCount != null) {
                    viewModelCouponCountGet = viewModelCouponCount.get();
                }
            }
            // The commands are plain getters, not observables, so they are re-read only when the
            // model is replaced or everything is invalidated, never on a field change.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                viewModelSelectCouponCommand = viewModel.getSelectCouponCommand();
                viewModelPayCommand = viewModel.getPayCommand();
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                if (viewModel != null) {
                    viewModelTimeFee = viewModel.getTimeFee();
                }
                this.updateRegistration(6, viewModelTimeFee);
                if (viewModelTimeFee != null) {
                    viewModelTimeFeeGet = viewModelTimeFee.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                if (viewModel != null) {
                    viewModelTotalFee = viewModel.getTotalFee();
                }
                this.updateRegistration(7, viewModelTotalFee);
                if (viewModelTotalFee != null) {
                    viewModelTotalFeeGet = viewModelTotalFee.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                if (viewModel != null) {
                    viewModelNeedFee = viewModel.getNeedFee();
                }
                this.updateRegistration(8, viewModelNeedFee);
                if (viewModelNeedFee != null) {
                    viewModelNeedFeeGet = viewModelNeedFee.get();
                }
            }
        }
        // With a null model both commands are null here, so the coupon row and the pay view get
        // null click commands.
        if ((dirtyFlags & 0x600L) != 0L) {
            ViewBindingAdapter.clickCommand(this.coupon, viewModelSelectCouponCommand);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelPayCommand);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // A null string, from a null model or an empty observable, is passed through to the
            // text view as is.
            TextViewBindingAdapter.setText(this.couponCount, viewModelCouponCountGet);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMilestoneDetailGet);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelAccountPayGet);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMilestoneFeeGet);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeDetailGet);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTimeFeeGet);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTotalFeeGet);
        }
        // Example: calling set on the view model's needFee observable sets 0x100 via
        // onChangeViewModelNeedFee; here 0x100 & 0x700 is nonzero, so mboundView8 is updated,
        // while every other block, whose mask lacks 0x100, is skipped.
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelNeedFeeGet);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // Example: after setViewModel, dirtyFlags is 0x200, which hits every mask, so all nine
            // texts and both commands are refreshed from the new model in one pass.
            TextViewBindingAdapter.setText(this.totalFee, viewModelActualPaymentGet);
        }
    }
}
