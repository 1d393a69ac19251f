/*
 * Binds an ItemTaskViewModel to the item_task layout. Nine views are taken from the inflated tree
 * once, and eight observable fields of the model, plus the model itself, drive text, drawables,
 * visibility, enabled state, a click command and an image load on those views. The shared state is
 * the bit set mDirtyFlags: the setter and the observable-change callbacks OR bits into it under
 * the object's lock, and executeBindings takes and clears the bits, then re-reads and re-applies
 * only the parts whose masks match. Instances come from the static inflate and bind factories,
 * which end in the constructor, and the constructor calls invalidateAll so that the first pass
 * refreshes every view.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.ixrolix.beehive.common.view.RotateTextView;
import com.ixrolix.beehive.viewModel.main.personal.ItemTaskViewModel;

public class ItemTaskBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id alone; every bound view is reached through its slot
     * in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Shows the model's taskContent string, read from slot 5 of the mapped views.
     */
    @NonNull
    public final TextView content;
    /**
     * Root of the layout (slot 0), which receives the root tag in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Receives the model's taskFee string (slot 7).
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Action view (slot 8), driven by canAware, buttonType, isShowButton and awareCommand, each
     * under its own mask in executeBindings.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Shows task_red or task_gray depending on isComplete (slot 1).
     */
    @NonNull
    public final ImageView progress;
    /**
     * Shows text_finished or text_noyet depending on isComplete (slot 3).
     */
    @NonNull
    public final RotateTextView progressContent;
    /**
     * Shows task_redpacket_enable or task_redpacket_disable depending on isComplete (slot 6).
     */
    @NonNull
    public final ImageView redpacket;
    /**
     * Its image is loaded from the model's icon string (slot 2).
     */
    @NonNull
    public final ImageView share;
    /**
     * Shows the model's taskName string (slot 4).
     */
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private ItemTaskViewModel mItemViewModel;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces this with 0x200
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    /**
     * The 8 passed to super is the number of observable slots, matching the ids 0 to 7 used with
     * updateRegistration, and the 9 passed to mapBindings is the number of view slots, 0 to 8.
     * Each view's tag is cleared after mapping, and the root is tagged through setRootTag. The
     * constructor ends with invalidateAll so that the first binding pass reads every model field.
     */
    public ItemTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[5];
        this.content.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progress = (ImageView) bindings[1];
        this.progress.setTag(null);
        this.progressContent = (RotateTextView) bindings[3];
        this.progressContent.setTag(null);
        this.redpacket = (ImageView) bindings[6];
        this.redpacket.setTag(null);
        this.share = (ImageView) bindings[2];
        this.share.setTag(null);
        this.title = (TextView) bindings[4];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x200 bit, yet every mask tested in executeBindings contains 0x200. For
     * example, 0x200 & 0x302 is 0x200, so a full invalidation refreshes every view. The assignment
     * replaces any earlier bits rather than OR-ing with them, which is harmless because 0x200
     * already selects everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any nonzero value, including a
        // single observable bit such as 0x8, means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItemViewModel((com.ixrolix.beehive.viewModel.main.personal.ItemTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable ItemTaskViewModel ItemViewModel) {
        // A null model is allowed: executeBindings then leaves every value at its default, which
        // gives empty text, gray drawables, a disabled action view, the text_go label and
        // View.GONE.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x100 is contained in every mask used in executeBindings, so swapping the model
            // re-reads every field and re-registers on the new model's observables.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding under the same id 6 that setVariable uses.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemTaskViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
        // dirty bit 1 << n. For example, slot 3 (taskContent) sets 0x8, which later matches only
        // the 0x308 mask, so only the content view is refreshed. Unknown slots return false, and
        // no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelCanAware((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemViewModelTaskName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelIsComplete((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemViewModelTaskContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelButtonType((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemViewModelIsShowButton((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemViewModelTaskFee((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change and sets a bit. Returning true lets the base class
     * schedule a rebind, while any other fieldId is ignored and returns false. The handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeItemViewModelCanAware(android.databinding.ObservableBoolean ItemViewModelCanAware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTaskName(android.databinding.ObservableField<java.lang.String> ItemViewModelTaskName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsComplete(android.databinding.ObservableBoolean ItemViewModelIsComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTaskContent(android.databinding.ObservableField<java.lang.String> ItemViewModelTaskContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelButtonType(android.databinding.ObservableInt ItemViewModelButtonType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsShowButton(android.databinding.ObservableBoolean ItemViewModelIsShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIcon(android.databinding.ObservableField<java.lang.String> ItemViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTaskFee(android.databinding.ObservableField<java.lang.String> ItemViewModelTaskFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs therefore sets fresh bits and produces another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelTaskContentGet = null;
        boolean itemViewModelIsShowButtonGet = false;
        // The model is read once into a local, so each block in this pass reads from the same
        // model even if the setter runs concurrently.
        com.ixrolix.beehive.viewModel.main.personal.ItemTaskViewModel itemViewModel = mItemViewModel;
        android.databinding.ObservableBoolean itemViewModelCanAware = null;
        boolean itemViewModelCanAwareGet = false;
        android.databinding.ObservableField<java.lang.String> itemViewModelTaskName = null;
        boolean itemViewModelIsCompleteGet = false;
        java.lang.String itemViewModelIsCompleteProgressContentAndroidStringTextFinishedProgressContentAndroidStringTextNoyet = null;
        int itemViewModelIsShowButtonViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelTaskNameGet = null;
        android.databinding.ObservableBoolean itemViewModelIsComplete = null;
        java.lang.String itemViewModelTaskFeeGet = null;
        android.graphics.drawable.Drawable itemViewModelIsCompleteProgressAndroidDrawableTaskRedProgressAndroidDrawableTaskGray = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTaskContent = null;
        android.databinding.ObservableInt itemViewModelButtonType = null;
        int itemViewModelButtonTypeGet = 0;
        java.lang.String itemViewModelButtonTypeInt1MboundView8AndroidStringTextGetMoneyMboundView8AndroidStringTextGo = null;
        java.lang.String itemViewModelIconGet = null;
        android.databinding.ObservableBoolean itemViewModelIsShowButton = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> itemViewModelAwareCommand = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelIcon = null;
        android.graphics.drawable.Drawable mboundView8AndroidDrawableViRectMboundView8AndroidDrawableViGrayItemViewModelCanAwareGetViRectViGray = null;
        android.graphics.drawable.Drawable itemViewModelIsCompleteRedpacketAndroidDrawableTaskRedpacketEnableRedpacketAndroidDrawableTaskRedpacketDisableItemViewModelIsCompleteGetTaskRedpacketEnableTaskRedpacketDisable = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTaskFee = null;

        // 0x3ff covers the ten bits 0 to 9 listed in the flag mapping. If none is set, no model
        // field is read and the defaults above stay in place.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read block fires when its own observable bit is set, or when 0x100 (new model)
            // or 0x200 (full invalidate) is set. For example, a canAware change sets 0x1, and 0x1
            // & 0x301 is nonzero, so only this block and the matching apply step run.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.canAware
                        itemViewModelCanAware = itemViewModel.getCanAware();
                    }
                    // Registers slot 0 on the current canAware observable, so that its later
                    // changes come back through onFieldChange case 0 and set bit 0x1.
                    updateRegistration(0, itemViewModelCanAware);


                    // If the model or its observable is null, canAware stays false. The action
                    // view then gets vi_gray and is disabled.
                    if (itemViewModelCanAware != null) {
                        // read itemViewModel.canAware.get()
                        itemViewModelCanAwareGet = itemViewModelCanAware.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(itemViewModelCanAwareGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ItemViewModel.canAware.get() ? @drawable/vi_rect : @drawable/vi_gray
                    mboundView8AndroidDrawableViRectMboundView8AndroidDrawableViGrayItemViewModelCanAwareGetViRectViGray = itemViewModelCanAwareGet ? getDrawableFromResource(mboundView8, R.drawable.vi_rect) : getDrawableFromResource(mboundView8, R.drawable.vi_gray);
            }
            // taskName is re-read and re-registered on slot 1. Its string goes unchanged to title,
            // and it stays null when the model or the field is null.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.taskName
                        itemViewModelTaskName = itemViewModel.getTaskName();
                    }
                    updateRegistration(1, itemViewModelTaskName);


                    if (itemViewModelTaskName != null) {
                        // read itemViewModel.taskName.get()
                        itemViewModelTaskNameGet = itemViewModelTaskName.get();
                    }
            }
            // One boolean drives three outputs. isComplete true gives text_finished, task_red and
            // task_redpacket_enable, while false or a missing model gives text_noyet, task_gray
            // and task_redpacket_disable.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.isComplete
                        itemViewModelIsComplete = itemViewModel.isComplete();
                    }
                    updateRegistration(2, itemViewModelIsComplete);


                    if (itemViewModelIsComplete != null) {
                        // read itemViewModel.isComplete.get()
                        itemViewModelIsCompleteGet = itemViewModelIsComplete.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(itemViewModelIsCompleteGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read ItemViewModel.isComplete.get() ? @string/text_finished : @string/text_noyet
                    itemViewModelIsCompleteProgressContentAndroidStringTextFinishedProgressContentAndroidStringTextNoyet = itemViewModelIsCompleteGet ? progressContent.getResources().getString(R.string.text_finished) : progressContent.getResources().getString(R.string.text_noyet);
                    // read ItemViewModel.isComplete.get() ? @drawable/task_red : @drawable/task_gray
                    itemViewModelIsCompleteProgressAndroidDrawableTaskRedProgressAndroidDrawableTaskGray = itemViewModelIsCompleteGet ? getDrawableFromResource(progress, R.drawable.task_red) : getDrawableFromResource(progress, R.drawable.task_gray);
                    // read ItemViewModel.isComplete.get() ? @drawable/task_redpacket_enable : @drawable/task_redpacket_disable
                    itemViewModelIsCompleteRedpacketAndroidDrawableTaskRedpacketEnableRedpacketAndroidDrawableTaskRedpacketDisableItemViewModelIsCompleteGetTaskRedpacketEnableTaskRedpacketDisable = itemViewModelIsCompleteGet ? getDrawableFromResource(redpacket, R.drawable.task_redpacket_enable) : getDrawableFromResource(redpacket, R.drawable.task_redpacket_disable);
            }
            // taskContent is read on slot 3, and its string goes to the content view.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.taskContent
                        itemViewModelTaskContent = itemViewModel.getTaskContent();
                    }
                    updateRegistration(3, itemViewModelTaskContent);


                    if (itemViewModelTaskContent != null) {
                        // read itemViewModel.taskContent.get()
                        itemViewModelTaskContentGet = itemViewModelTaskContent.get();
                    }
            }
            // Only the value 1 selects text_get_money; every other value, including the default 0
            // when the model or field is null, selects text_go. For example, buttonType 2 shows
            // text_go.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.buttonType
                        itemViewModelButtonType = itemViewModel.getButtonType();
                    }
                    updateRegistration(4, itemViewModelButtonType);


                    if (itemViewModelButtonType != null) {
                        // read itemViewModel.buttonType.get()
                        itemViewModelButtonTypeGet = itemViewModelButtonType.get();
                    }


                    // read (itemViewModel.buttonType.get()) == (1)
                    boolean itemViewModelButtonTypeInt1 = (itemViewModelButtonTypeGet) == (1);
                if((dirtyFlags & 0x310L) != 0) {
                    if(itemViewModelButtonTypeInt1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ItemViewModel.buttonType.get() == 1 ? @string/text_get_money : @string/text_go
                    itemViewModelButtonTypeInt1MboundView8AndroidStringTextGetMoneyMboundView8AndroidStringTextGo = itemViewModelButtonTypeInt1 ? mboundView8.getResources().getString(R.string.text_get_money) : mboundView8.getResources().getString(R.string.text_go);
            }
            // isShowButton maps true to View.VISIBLE and false to View.GONE, so the action view
            // also disappears when the model is null.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.isShowButton
                        itemViewModelIsShowButton = itemViewModel.isShowButton();
                    }
                    updateRegistration(5, itemViewModelIsShowButton);


                    if (itemViewModelIsShowButton != null) {
                        // read itemViewModel.isShowButton.get()
                        itemViewModelIsShowButtonGet = itemViewModelIsShowButton.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(itemViewModelIsShowButtonGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read itemViewModel.isShowButton.get() ? View.VISIBLE : View.GONE
                    itemViewModelIsShowButtonViewVISIBLEViewGONE = itemViewModelIsShowButtonGet ? View.VISIBLE : View.GONE;
            }
            // awareCommand is not observable and has no registration slot. It is fetched only when
            // the model is replaced or everything is invalidated (mask 0x300), so changing it
            // inside the same model does not reach the view.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.awareCommand
                        itemViewModelAwareCommand = itemViewModel.getAwareCommand();
                    }
            }
            // icon is read on slot 6, and its string is later handed to the share image's load
            // adapter.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.icon
                        itemViewModelIcon = itemViewModel.getIcon();
                    }
                    updateRegistration(6, itemViewModelIcon);


                    if (itemViewModelIcon != null) {
                        // read itemViewModel.icon.get()
                        itemViewModelIconGet = itemViewModelIcon.get();
                    }
            }
            // taskFee is read on slot 7 and ends up as the text of mboundView7.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.taskFee
                        itemViewModelTaskFee = itemViewModel.getTaskFee();
                    }
                    updateRegistration(7, itemViewModelTaskFee);


                    if (itemViewModelTaskFee != null) {
                        // read itemViewModel.taskFee.get()
                        itemViewModelTaskFeeGet = itemViewModelTaskFee.get();
                    }
            }
        }
        // The apply phase repeats the same masks as the read phase, so each view is written only
        // when the inputs it depends on were re-read in this pass.
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemViewModelTaskContentGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemViewModelTaskFeeGet);
        }
        // Rebinds the click command whenever the model is replaced or everything is invalidated.
        // With a null model, the command passed in is null.
        if ((dirtyFlags & 0x300L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, itemViewModelAwareCommand);
        }
        // Background and enabled state both follow canAware, so a gray background always comes
        // with a disabled action view.
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, mboundView8AndroidDrawableViRectMboundView8AndroidDrawableViGrayItemViewModelCanAwareGetViRectViGray);
            this.mboundView8.setEnabled(itemViewModelCanAwareGet);
        }
        // The action view's label depends only on buttonType and is independent of the canAware
        // and isShowButton writes around it.
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemViewModelButtonTypeInt1MboundView8AndroidStringTextGetMoneyMboundView8AndroidStringTextGo);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView8.setVisibility(itemViewModelIsShowButtonViewVISIBLEViewGONE);
        }
        // All three isComplete-driven outputs are written together, so the progress icon, its
        // label and the red-packet image always agree.
        if ((dirtyFlags & 0x304L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.setImageDrawable(this.progress, itemViewModelIsCompleteProgressAndroidDrawableTaskRedProgressAndroidDrawableTaskGray);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressContent, itemViewModelIsCompleteProgressContentAndroidStringTextFinishedProgressContentAndroidStringTextNoyet);
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.setImageDrawable(this.redpacket, itemViewModelIsCompleteRedpacketAndroidDrawableTaskRedpacketEnableRedpacketAndroidDrawableTaskRedpacketDisableItemViewModelIsCompleteGetTaskRedpacketEnableTaskRedpacketDisable);
        }
        // A null icon string, for example from a missing model, is passed to the load adapter
        // unchanged.
        if ((dirtyFlags & 0x340L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.share, itemViewModelIconGet);
        }
        // The title is written last, under the taskName mask 0x302.
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemViewModelTaskNameGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemViewModel.canAware
        flag 1 (0x2L): itemViewModel.taskName
        flag 2 (0x4L): itemViewModel.isComplete
        flag 3 (0x8L): itemViewModel.taskContent
        flag 4 (0x10L): itemViewModel.buttonType
        flag 5 (0x20L): itemViewModel.isShowButton
        flag 6 (0x40L): itemViewModel.icon
        flag 7 (0x80L): itemViewModel.taskFee
        flag 8 (0x100L): itemViewModel
        flag 9 (0x200L): null
    flag mapping end*/
    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent and passes the parent and attach choice
        // through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_task and returns the binding for it, which is
        // cast to this type.
        return (ItemTaskBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then checks and wraps the root through
        // bind.
        return bind(inflater.inflate(R.layout.item_task, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTaskBinding bind(@NonNull View view) {
        // Wraps an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/item_task_0. A view from any other layout, or
        // one with no tag, makes this throw a RuntimeException that includes the tag it found.
        if (!"layout/item_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskBinding(bindingComponent, view);
    }
}
