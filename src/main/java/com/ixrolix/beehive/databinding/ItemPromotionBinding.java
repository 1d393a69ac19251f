/*
 * Keeps a promotion row in step with an ItemPromotionViewModel. Three TextViews show its observed
 * title, tips and time, and the row layout gets its clickCommand through ViewBindingAdapter.
 * setItemViewModel, or a change in an observed string, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears them, re-reads only what those bits select,
 * re-registers the observed fields and writes the views. The click command is not observed, so it
 * is refreshed only for a new view model or a full invalidate. Instances come from the static
 * inflate and bind methods for item_promotion.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.ItemPromotionViewModel;

/**
 * Binds one promotion row: title, tips and time each come from their own observable string, and a
 * tap on the row runs itemViewModel.clickCommand.
 */
public class ItemPromotionBinding extends ViewDataBinding {
    /**
     * Null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no id-to-slot table for this layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 1 to 3 hold the title, tips and time views. Slot 0, the row itself, receives the click
     * command.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private ItemPromotionViewModel mItemViewModel;

    public ItemPromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots: 0 title, 1 tips, 2 time.
        super(bindingComponent, root, 3);
        // mapBindings returns four entries, one per slot. The casts rely on slot 0 being a
        // LinearLayout and 1 to 3 being TextViews, and throw ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, but invalidateAll narrows it to 0x10. Every mask,
        // including the click mask 0x18, contains that bit, so the first pass sets all three texts
        // and the click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by the one bit
                // that already selects every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x10 left by the constructor until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled. Any other id returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
        if (6 == variableId) {
            setItemViewModel((ItemPromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable ItemPromotionViewModel ItemViewModel) {
        // Null is accepted: the next pass re-registers all three slots with null, writes null
        // texts and passes a null command.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x8 is in all four masks, so a new view model refreshes every text and the click
            // command together.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of variable 6 first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemPromotionViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is title, 1 is tips and 2 is
        // time. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelTips((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelTitle(ObservableField<String> ItemViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Returning true asks for a rebind, and false
        // ignores the notification.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTips(ObservableField<String> ItemViewModelTips, int fieldId) {
        // Same rule as for the title, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(ObservableField<String> ItemViewModelTime, int fieldId) {
        // Same rule as for the title, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Flags are copied and cleared under the lock. Changes arriving during the pass set
            // new bits and lead to another pass.
            mDirtyFlags = 0;
        }
        ObservableField<String> itemViewModelTitle = null;
        String itemViewModelTitleGet = null;
        ObservableField<String> itemViewModelTips = null;
        String itemViewModelTipsGet = null;
        ObservableField<String> itemViewModelTime = null;
        String itemViewModelTimeGet = null;
        Command<Void> itemViewModelClickCommand = null;
        // Read once into a local, so the whole pass uses one view model even if setItemViewModel
        // runs meanwhile.
        ItemPromotionViewModel itemViewModel = mItemViewModel;

        // 0x1f covers all five bits. With none set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = title (0x1) + itemViewModel (0x8) + invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.title
                    itemViewModelTitle = itemViewModel.getTitle();
                }
                // Points slot 0 at the current title field, replacing the earlier one. With a null
                // view model or field, null is passed and the slot observes nothing.
                updateRegistration(0, itemViewModelTitle);
                if (itemViewModelTitle != null) {
                    itemViewModelTitleGet = itemViewModelTitle.get();
                }
            }
            // 0x1a = tips (0x2) + itemViewModel (0x8) + invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.tips
                    itemViewModelTips = itemViewModel.getTips();
                }
                updateRegistration(1, itemViewModelTips);
                if (itemViewModelTips != null) {
                    itemViewModelTipsGet = itemViewModelTips.get();
                }
            }
            // 0x1c = time (0x4) + itemViewModel (0x8) + invalidate (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.time
                    itemViewModelTime = itemViewModel.getTime();
                }
                updateRegistration(2, itemViewModelTime);
                if (itemViewModelTime != null) {
                    itemViewModelTimeGet = itemViewModelTime.get();
                }
            }
            // 0x18 is itemViewModel (0x8) plus invalidate (0x10). clickCommand is read without a
            // registration, so a change in title, tips or time never re-reads it. A command
            // replaced inside the same view model takes effect only after setItemViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.clickCommand
                    itemViewModelClickCommand = itemViewModel.getClickCommand();
                }
            }
        }
        // Example: if only tips changed (flags 0x2), this test fails and the click binding is left
        // as it was. Only the 0x1a test below passes.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView0, itemViewModelClickCommand);
        }
        // The text is null when the view model or its title is null.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemViewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemViewModelTipsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, itemViewModelTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.title
        flag 1 (0x2L): itemViewModel.tips
        flag 2 (0x4L): itemViewModel.time
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_promotion into root, attaching it only when attachToRoot
        // is true, and creates the binding.
        return DataBindingUtil.<ItemPromotionBinding>inflate(inflater, R.layout.item_promotion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_promotion, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_promotion_0". A view from another layout, or
        // one whose tag has changed, fails here with RuntimeException.
        if (!"layout/item_promotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPromotionBinding(bindingComponent, view);
    }
}
