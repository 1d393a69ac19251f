/*
 * Connects the activity_next layout to a NextActivity view model by copying its date and week text
 * into two TextViews and attaching three click commands to the buttons. setViewModel,
 * invalidateAll and the two observable-field callbacks record what changed as bits in mDirtyFlags.
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * views. The static bind and inflate helpers create instances, and the constructor caches each
 * view taken from mapBindings.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.ui.main.NextActivity;

public class ActivityNextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSure;
    @NonNull
    public final ImageButton ivNext;
    @NonNull
    public final ImageButton ivPrevious;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TimePicker pickTime;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvWeek;
    /**
     * Bit 0x1 means the week field changed, 0x2 the date field, 0x4 a replaced view model and 0x8
     * a full invalidation. The field starts at -1 (every bit set) until invalidateAll in the
     * constructor resets it to 8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private NextActivity mViewModel;

    static {
        // Index 6 matches the bindings[6] cast to pickTime in the constructor.
        ActivityNextBinding.sViewsWithIds.put(R.id.pick_time, 6);
    }

    public ActivityNextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 is the number of observable slots: slot 0 holds the week field and slot 1 the date
        // field, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // The array length 7 covers indices 0 to 6, one for each view cast below.
        final Object[] bindings = ActivityNextBinding.mapBindings(bindingComponent, root, 7, ActivityNextBinding.sIncludes, ActivityNextBinding.sViewsWithIds);
        this.btnSure = (Button)bindings[5];
        // Tagged views are found through their tags, which are then cleared. pickTime, found by
        // id, is skipped.
        this.btnSure.setTag(null);
        this.ivNext = (ImageButton)bindings[3];
        this.ivNext.setTag(null);
        this.ivPrevious = (ImageButton)bindings[2];
        this.ivPrevious.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.pickTime = (TimePicker)bindings[6];
        this.tvDate = (TextView)bindings[1];
        this.tvDate.setTag(null);
        this.tvWeek = (TextView)bindings[4];
        this.tvWeek.setTag(null);
        this.setRootTag(root);
        // With the flags set to 8, every branch of executeBindings runs on the first pass, even
        // before a view model is set.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityNextBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNextBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root carries this layout tag, so a view from another layout throws here instead of
        // failing later in a cast.
        if (!"layout/activity_next_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNextBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityNextBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached.
        return bind(inflater.inflate(R.layout.activity_next, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityNextBinding)DataBindingUtil.inflate(inflater, R.layout.activity_next, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeViewModelDate(final ObservableField<String> viewModelDate, final int fieldId) {
        // ObservableField.set reports changes with fieldId 0. Any other id is ignored, and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelWeek(final ObservableField<String> viewModelWeek, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a copy and clearing it under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> viewModelWeek = null;
        Command<Void> viewModelMinusCommand = null;
        String viewModelWeekGet = null;
        Command<Void> viewModelSetNextUseTimeCommand = null;
        ObservableField<String> viewModelDate = null;
        Command<Void> viewModelPlusCommand = null;
        String viewModelDateGet = null;
        final NextActivity viewModel = this.mViewModel;
        // For example, a week-only change sets 0x1: 0x1 & 0xD is nonzero, so the week text
        // updates, while 0x1 & 0xC and 0x1 & 0xE are zero, so the commands and date are skipped.
        if ((dirtyFlags & 0xFL) != 0L) {
            if ((dirtyFlags & 0xDL) != 0L) {
                if (viewModel != null) {
                    viewModelWeek = viewModel.getWeek();
                }
                // Re-registering slot 0 moves the listener to the current week field. When there
                // is no view model, a null is passed.
                this.updateRegistration(0, viewModelWeek);
                if (viewModelWeek != null) {
                    viewModelWeekGet = viewModelWeek.get();
                }
            }
            // The commands are not observable, so they are only read again when the view model is
            // replaced (0x4) or everything is invalidated (0x8).
            if ((dirtyFlags & 0xCL) != 0L && viewModel != null) {
                viewModelMinusCommand = viewModel.getMinusCommand();
                viewModelSetNextUseTimeCommand = viewModel.getSetNextUseTimeCommand();
                viewModelPlusCommand = viewModel.getPlusCommand();
            }
            if ((dirtyFlags & 0xEL) != 0L) {
                if (viewModel != null) {
                    viewModelDate = viewModel.getDate();
                }
                this.updateRegistration(1, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGet = viewModelDate.get();
                }
            }
        }
        // With a null view model these command variables remain null and are passed on as null.
        if ((dirtyFlags & 0xCL) != 0L) {
            ViewBindingAdapter.clickCommand(this.btnSure, viewModelSetNextUseTimeCommand);
            ViewBindingAdapter.clickCommand(this.ivNext, viewModelPlusCommand);
            ViewBindingAdapter.clickCommand(this.ivPrevious, viewModelMinusCommand);
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            TextViewBindingAdapter.setText(this.tvDate, viewModelDateGet);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            TextViewBindingAdapter.setText(this.tvWeek, viewModelWeekGet);
        }
    }

    @Nullable
    public NextActivity getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // The cast holds because slot 0 is only ever registered with the week field in
                // executeBindings.
                return this.onChangeViewModelWeek((ObservableField<String>)object, fieldId);
            case 1:
                return this.onChangeViewModelDate((ObservableField<String>)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is nonzero for any pending bit, including the initial -1.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits, and 8 alone passes the 0xC, 0xD and 0xE
            // masks, so every view is refreshed.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (7 == variableId) {
            this.setViewModel((NextActivity)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final NextActivity viewModel) {
        // The field is assigned before bit 0x4 is set, so the next executeBindings reads the new
        // model. notifyPropertyChanged informs this binding's listeners, and requestRebind
        // schedules the update.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
}
