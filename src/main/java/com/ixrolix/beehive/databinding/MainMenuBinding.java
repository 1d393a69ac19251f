/*
 * Binds the main menu layout's views to a MainMenuViewModel: a phone text, an authentication text,
 * an unread-message count whose visibility follows a boolean, and click commands on eleven views.
 * Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll and the
 * onChangeViewModel handlers, which then request a rebind or return true to report the change.
 * executeBindings later snapshots and clears those bits, re-reads only the view-model values whose
 * bits are set, re-registers listeners on the observable fields it read, and pushes the results
 * into the views. Instances come from the static inflate and bind factories, which check the root
 * view's layout tag before constructing.
 */
package com.ixrolix.beehive.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MainMenuBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null: there are no included layouts and no views located by resource id, so
     * mapBindings finds all 13 views through their binding tags alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView bg;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView usercenterHead;
    @NonNull
    public final android.widget.TextView usercenterPhone;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.MainMenuViewModel mViewModel;

    /**
     * Bit layout is 0x1 phone, 0x2 unreadMessageCount, 0x4 authentication, 0x8 showUnreadCount,
     * 0x10 viewModel and 0x20 full refresh; it starts at -1 so every bit is set until the
     * constructor's invalidateAll replaces it with 0x20, which still matches every mask in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public MainMenuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves listener slots 0 to 3, the same localFieldId values that executeBindings
        // passes to updateRegistration and onFieldChange switches on.
        super(bindingComponent, root, 4);
        // Each of the 13 views sits at a fixed index in this array, and every cast below depends
        // on that index matching the view's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bg = (android.widget.ImageView) bindings[1];
        // The tag is cleared on each view once it has been mapped.
        this.bg.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.usercenterHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.usercenterHead.setTag(null);
        this.usercenterPhone = (android.widget.TextView) bindings[3];
        this.usercenterPhone.setTag(null);
        // Ties this binding to the root view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x20 alone is enough because every mask in executeBindings includes
     * it, so the next pass refreshes all views.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a recorded change that executeBindings has not yet consumed.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 7, the same id setViewModel announces through notifyPropertyChanged, is accepted; a
     * value that is not a MainMenuViewModel makes the cast throw ClassCastException, and any other
     * id returns false without touching state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.MainMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x10 makes the next pass match every mask, so commands, texts and visibility are all
     * re-read from the new model; a null model leaves each value at its default in executeBindings
     * (null, or false and therefore GONE).
     */
    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.MainMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.MainMenuViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 phone, 1 unread
     * count, 2 authentication, 3 showUnreadCount; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelUnreadMessageCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelAuthentication((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelShowUnreadCount((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; other ids return false and leave the flags alone. The three
     * handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelUnreadMessageCount(android.databinding.ObservableField<java.lang.String> ViewModelUnreadMessageCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelAuthentication(android.databinding.ObservableField<java.lang.String> ViewModelAuthentication, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelShowUnreadCount(android.databinding.ObservableBoolean ViewModelShowUnreadCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so a change arriving mid-pass sets fresh bits
        // in mDirtyFlags instead of being lost, and those bits drive the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowUnreadCountBoolean = false;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToSettingCommand = null;
        int viewModelShowUnreadCountViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelUnreadMessageCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnreadMessageCount = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToMessageCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToItineraryCommand = null;
        java.lang.String viewModelAuthenticationGet = null;
        // Read once into a local so the whole pass works from one model reference.
        com.ixrolix.beehive.viewModel.main.MainMenuViewModel viewModel = mViewModel;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToInviteCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToPromotionCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToPersonalCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelAuthentication = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToWalletCommand = null;
        android.databinding.ObservableBoolean viewModelShowUnreadCount = null;

        // 0x3f covers every input bit; with none set, nothing is read, and every view-update block
        // below is skipped as well.
        if (((dirtyFlags & 0x3fL) != 0)) {


            // Commands come from plain getters, not observables, so they are re-read only when the
            // model is replaced (0x10) or everything is invalidated (0x20).
            if (((dirtyFlags & 0x30L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.toSettingCommand
                        viewModelToSettingCommand = viewModel.getToSettingCommand();
                        // read viewModel.toMessageCommand
                        viewModelToMessageCommand = viewModel.getToMessageCommand();
                        // read viewModel.toItineraryCommand
                        viewModelToItineraryCommand = viewModel.getToItineraryCommand();
                        // read viewModel.toInviteCommand
                        viewModelToInviteCommand = viewModel.getToInviteCommand();
                        // read viewModel.toPromotionCommand
                        viewModelToPromotionCommand = viewModel.getToPromotionCommand();
                        // read viewModel.toPersonalCommand
                        viewModelToPersonalCommand = viewModel.getToPersonalCommand();
                        // read viewModel.toWalletCommand
                        viewModelToWalletCommand = viewModel.getToWalletCommand();
                    }
            }
            // 0x31 fires on a phone change or on either bit of 0x30. Example: only the phone
            // observable changed, flags are 0x1, so this block and the usercenterPhone update run
            // while the 0x32, 0x34 and 0x38 blocks are skipped.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Registering slot 0 on whatever field was just read keeps onFieldChange
                    // pointed at the current model's phone; this runs even when viewModel is null.
                    updateRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.unreadMessageCount
                        viewModelUnreadMessageCount = viewModel.getUnreadMessageCount();
                    }
                    // Slot 1 follows the same pattern for the unread count, which feeds the text
                    // of mboundView11.
                    updateRegistration(1, viewModelUnreadMessageCount);


                    if (viewModelUnreadMessageCount != null) {
                        // read viewModel.unreadMessageCount.get()
                        viewModelUnreadMessageCountGet = viewModelUnreadMessageCount.get();
                    }
            }
            if (((dirtyFlags & 0x34L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.authentication
                        viewModelAuthentication = viewModel.getAuthentication();
                    }
                    // Slot 2 tracks authentication, whose value becomes the text of mboundView5.
                    updateRegistration(2, viewModelAuthentication);


                    if (viewModelAuthentication != null) {
                        // read viewModel.authentication.get()
                        viewModelAuthenticationGet = viewModelAuthentication.get();
                    }
            }
            if (((dirtyFlags & 0x38L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showUnreadCount
                        viewModelShowUnreadCount = viewModel.getShowUnreadCount();
                    }
                    updateRegistration(3, viewModelShowUnreadCount);


                    // A null model or null observable leaves the boolean false, which maps to GONE
                    // below.
                    if (viewModelShowUnreadCount != null) {
                        // read viewModel.showUnreadCount.get()
                        viewModelShowUnreadCountBoolean = viewModelShowUnreadCount.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelShowUnreadCountBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showUnreadCount ? View.VISIBLE : View.GONE
                    viewModelShowUnreadCountViewVISIBLEViewGONE = ((viewModelShowUnreadCountBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Eleven views get click commands: bg, mboundView4, mboundView5, usercenterHead and
        // usercenterPhone share the personal command, and the other six each get their own.
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.bg, viewModelToPersonalCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelToMessageCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelToSettingCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelToPersonalCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelToPersonalCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelToItineraryCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelToWalletCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelToPromotionCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelToInviteCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.usercenterHead, viewModelToPersonalCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.usercenterPhone, viewModelToPersonalCommand);
        }
        // Visibility and text of mboundView11 sit in separate blocks, so a showUnreadCount change
        // (0x8) does not reset the count text and a count change (0x2) does not touch visibility.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView11.setVisibility(viewModelShowUnreadCountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelUnreadMessageCountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAuthenticationGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.usercenterPhone, viewModelPhoneGet);
        }
    }
    @NonNull
    public static MainMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MainMenuBinding)android.databinding.DataBindingUtil.<MainMenuBinding>inflate(inflater, com.ixrolix.beehive.R.layout.main_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag check applies on this
        // path too.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.main_menu, null, false), bindingComponent);
    }
    @NonNull
    public static MainMenuBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainMenuBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws before the
        // constructor can cast views to the wrong types.
        if (!"layout/main_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainMenuBinding(bindingComponent, view);
    }
}
