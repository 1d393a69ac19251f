/*
 * Binds the invoice history layout, a root layout that holds one RecyclerView, to an
 * InvoiceHistoryViewModel. The model supplies an ItemBinding and an observable list of item view
 * models. executeBindings hands both to the binding-collection adapter and registers a listener on
 * the list in slot 0. mDirtyFlags records 0x1 for a list change, 0x2 for a replaced model and 0x4
 * for a full invalidate, and each pass reads and clears it under the instance lock.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.InvoiceHistoryViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceHistoryViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityInvoiceHistoryBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final ConstraintLayout mboundView0;
  
  @NonNull
  private final RecyclerView mboundView1;
  
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4.
   */
  private long mDirtyFlags = -1L;
  
  @Nullable
  private InvoiceHistoryViewModel mViewModel;
  
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  public ActivityInvoiceHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One listener slot, used for the items list.
    super(bindingComponent, root, 1);
    // Two views in total, both tagged, and no ID-only views, which is why sViewsWithIds is null.
    Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView)bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @NonNull
  public static ActivityInvoiceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityInvoiceHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged as this layout's root is accepted; any other tag, including null, throws.
    if ("layout/activity_invoice_history_0".equals(view.getTag()))
      return new ActivityInvoiceHistoryBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, then goes through the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_invoice_history, null, false), bindingComponent);
  }
  
  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityInvoiceHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_invoice_history, root, attachToRoot, bindingComponent);
  }
  
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and reset together under the lock, so changes that arrive during the
      // pass are kept for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ItemBinding<ItemInvoiceHistoryViewModel> itemBinding = null;
    ObservableArrayList<ItemInvoiceHistoryViewModel> items = null;
    InvoiceHistoryViewModel viewModel = this.mViewModel;
    // Mask 7 matches any bit, so a list change alone (0x1) still re-reads both the item binding
    // and the list from the model. With no model, both stay null and are passed on as null.
    if ((dirtyFlags & 7L) != 0L) {
      if (viewModel != null) {
        itemBinding = viewModel.getItemBinding();
        items = viewModel.getItems();
      } 
      // Called even with null, so the slot-0 listener follows the list the current model returns.
      updateRegistration(0, items);
    } 
    // the layout manager is only set on a full rebind
    if ((dirtyFlags & 4L) != 0L)
      BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear()); 
    // Reapplied on every pass that has a dirty bit; on a full rebind this runs after the layout
    // manager has been set.
    if ((dirtyFlags & 7L) != 0L)
      BindingRecyclerViewAdapters.setAdapter(this.mboundView1, itemBinding, items,
          (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
          (BindingRecyclerViewAdapter.ViewHolderFactory) null); 
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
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
      // Sets only 0x4, which mask 7 also covers, so the first pass sets both the layout manager
      // and the adapter.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the items list, is the only slot; any other slot reports no change.
    if (localFieldId != 0)
      return false; 
    return onChangeViewModelItems((ObservableArrayList<ItemInvoiceHistoryViewModel>)object, fieldId);
  }
  
  private boolean onChangeViewModelItems(ObservableArrayList<ItemInvoiceHistoryViewModel> items, int fieldId) {
    // Field id 0 marks the list bit and returns true to request a rebind; other ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 7 is handled; any other id returns false.
    if (7 == variableId) {
      setViewModel((InvoiceHistoryViewModel)variable);
      return true;
    } 
    return false;
  }
  
  public void setViewModel(@Nullable InvoiceHistoryViewModel viewModel) {
    // Assigned before the lock; bit 0x2 makes the next pass read the item binding and list from
    // the new model.
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Nullable
  public InvoiceHistoryViewModel getViewModel() {
    return this.mViewModel;
  }
}
