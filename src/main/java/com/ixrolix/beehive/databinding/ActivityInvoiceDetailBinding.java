/*
 * Binds the invoice detail layout to a model typed as InvoiceDetailActivity. The constructor maps
 * the views and calls invalidateAll, which schedules the first executeBindings pass. The model
 * exposes an observable request time and an observable success flag; executeBindings registers
 * listeners on both, and when either one fires, onFieldChange sets a dirty bit so a rebind
 * follows. mDirtyFlags is the shared state: 0x1 means the request time changed, 0x2 the success
 * flag, 0x4 the model was replaced and 0x8 a full invalidate, and each pass reads and clears it
 * under the instance lock. Only the status image, status text and time text are driven by data;
 * the public fields are only looked up.
 */
package com.ixrolix.beehive.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter;
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceDetailActivity;

public class ActivityInvoiceDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final SuperTextView amount;
  
  @NonNull
  public final SuperTextView content;
  
  @NonNull
  public final SuperTextView email;
  
  @NonNull
  public final ConstraintLayout invoiceHeader;
  
  @NonNull
  private final ConstraintLayout mboundView0;
  
  @NonNull
  private final ImageView mboundView1;
  
  @NonNull
  private final TextView mboundView2;
  
  @NonNull
  private final TextView mboundView3;
  
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
   * any pass runs.
   */
  private long mDirtyFlags = -1L;
  
  /**
   * May be null; executeBindings then shows null time text and the waiting image and text.
   */
  @Nullable
  private InvoiceDetailActivity mViewModel;
  
  @NonNull
  public final SuperTextView tax;
  
  @NonNull
  public final View taxDivider;
  
  @NonNull
  public final SuperTextView time;
  
  @NonNull
  public final SuperTextView title;
  
  static {
    sIncludes = null;
    // Maps the IDs of views with no binding expression to slots 4 to 11 of the mapBindings array;
    // slots 0 to 3 hold the tagged bound views.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.invoice_header, 4);
    sViewsWithIds.put(R.id.email, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.tax, 7);
    sViewsWithIds.put(R.id.tax_divider, 8);
    sViewsWithIds.put(R.id.content, 9);
    sViewsWithIds.put(R.id.amount, 10);
    sViewsWithIds.put(R.id.time, 11);
  }
  
  public ActivityInvoiceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 reserves two listener slots: slot 0 for the request time field and slot 1 for the
    // success flag, matching updateRegistration and onFieldChange.
    super(bindingComponent, root, 2);
    // 12 is the total view count, and the array is indexed by slot, so each cast below must match
    // the view type at that slot in the layout.
    Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.amount = (SuperTextView)bindings[10];
    this.content = (SuperTextView)bindings[9];
    this.email = (SuperTextView)bindings[5];
    this.invoiceHeader = (ConstraintLayout)bindings[4];
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView)bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView)bindings[3];
    this.mboundView3.setTag(null);
    this.tax = (SuperTextView)bindings[7];
    this.taxDivider = (View)bindings[8];
    this.time = (SuperTextView)bindings[11];
    this.title = (SuperTextView)bindings[6];
    setRootTag(root);
    invalidateAll();
  }
  
  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged as this layout's root is accepted; any other tag, including null, throws.
    if ("layout/activity_invoice_detail_0".equals(view.getTag()))
      return new ActivityInvoiceDetailBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, then goes through the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_invoice_detail, null, false), bindingComponent);
  }
  
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityInvoiceDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_invoice_detail, root, attachToRoot, bindingComponent);
  }
  
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and reset together under the lock, so a change that lands during this
    // pass sets bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Drawable statusDrawable = null;
    ObservableField<String> requestTime = null;
    ObservableBoolean success = null;
    String requestTimeText = null;
    boolean isSuccess = false;
    String statusText = null;
    InvoiceDetailActivity viewModel = this.mViewModel;
    // 0xD (0x1|0x4|0x8) selects work that depends on the request time, and 0xE (0x2|0x4|0x8)
    // selects work that depends on the success flag. For example, if only the success flag fires,
    // the flags are 0x2: 0x2 & 0xD is 0, so the time text is left alone, while 0x2 & 0xE is
    // nonzero, so the image and status text are redone.
    if ((dirtyFlags & 0xFL) != 0L) {
      if ((dirtyFlags & 0xDL) != 0L) {
        if (viewModel != null)
          requestTime = viewModel.getRequestTime(); 
        // Called even with null, so the slot-0 listener tracks whichever field object the current
        // model returns.
        updateRegistration(0, requestTime);
        if (requestTime != null)
          requestTimeText = requestTime.get(); 
      } 
      if ((dirtyFlags & 0xEL) != 0L) {
        if (viewModel != null)
          success = viewModel.isSuccess(); 
        updateRegistration(1, success);
        if (success != null)
          isSuccess = success.get(); 
        if ((dirtyFlags & 0xEL) != 0L) {
          if (isSuccess) {
            dirtyFlags = dirtyFlags | 0x20L | 0x80L;
          } else {
            dirtyFlags = dirtyFlags | 0x10L | 0x40L;
          } 
        } 
        // With no model or no flag, isSuccess stays false, so the waiting image and waiting text
        // are chosen.
        statusDrawable = getDrawableFromResource(this.mboundView1, isSuccess ? R.drawable.invoice_success : R.drawable.invoice_waitingfor);
        Resources resources = this.mboundView3.getResources();
        statusText = resources.getString(isSuccess ? R.string.text_already_checked : R.string.text_waiting_checked);
      } 
    } 
    // Views are written only for the bits that affect them, using the values computed above.
    if ((dirtyFlags & 0xEL) != 0L) {
      ViewBindingAdapter.setImageDrawable(this.mboundView1, statusDrawable);
      TextViewBindingAdapter.setText(this.mboundView3, statusText);
    } 
    if ((dirtyFlags & 0xDL) != 0L)
      TextViewBindingAdapter.setText(this.mboundView2, requestTimeText); 
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      // True when any dirty bit is set, including bits set by listeners since the last pass.
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags instead of ORing them; 0x8 falls inside both 0xD and 0xE, so every
      // value is recomputed.
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by listener slot: 1 is the success flag and 0 is the request time. An unknown
    // slot reports no change.
    switch (localFieldId) {
      default:
        return false;
      case 1:
        return onChangeViewModelIsSuccess((ObservableBoolean)object, fieldId);
      case 0:
        break;
    } 
    return onChangeViewModelRequestTime((ObservableField<String>)object, fieldId);
  }
  
  private boolean onChangeViewModelIsSuccess(ObservableBoolean isSuccess, int fieldId) {
    // Only field id 0 marks the success bit; returning true tells the base class that a rebind is
    // needed.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeViewModelRequestTime(ObservableField<String> requestTime, int fieldId) {
    // Same rule for the request time, which sets bit 0x1.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 7 is handled; any other id returns false, so the caller sees it was not
    // taken.
    if (7 == variableId) {
      setViewModel((InvoiceDetailActivity)variable);
      return true;
    } 
    return false;
  }
  
  public void setViewModel(@Nullable InvoiceDetailActivity viewModel) {
    // Assigned before the lock is taken. Bit 0x4 then makes the next pass re-read both fields from
    // the new model and move the listeners onto them.
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Nullable
  public InvoiceDetailActivity getViewModel() {
    return this.mViewModel;
  }
}
