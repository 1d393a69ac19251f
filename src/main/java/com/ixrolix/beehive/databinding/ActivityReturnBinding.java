/*
 * Binds the return screen's layout to a ReturnViewModel. It looks up the layout's views once,
 * watches nine observable values on the view model, and copies their current values into text
 * fields, image views, visibility flags and click handlers. An observable change only sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes all pending bits at once and
 * refreshes just the views those bits cover. The two EditText fields also push typed text back
 * into the view model's location and parkNum fields, and instances come from the static inflate
 * and bind methods, which check the root view's tag first.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.rental.ReturnViewModel;

/**
 * Holds the layout's view references. Views listed in sViewsWithIds can be reached here but never
 * receive bound values; the rest are driven from the view model by executeBindings.
 */
public class ActivityReturnBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 22 of the bindings array, so views that carry only an id and no
     * binding expression can still be found by mapBindings; slots 0 to 14 hold the bound views,
     * which are located by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_info_tip, 15);
        sViewsWithIds.put(R.id.park_imgs, 16);
        sViewsWithIds.put(R.id.park1_img, 17);
        sViewsWithIds.put(R.id.park2_img, 18);
        sViewsWithIds.put(R.id.park3_img, 19);
        sViewsWithIds.put(R.id.return_park_location, 20);
        sViewsWithIds.put(R.id.return_park_floor, 21);
        sViewsWithIds.put(R.id.return_park_num, 22);
    }
    // views
    @NonNull
    public final TextView floorEt;
    @NonNull
    public final EditText locationEt;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    public final EditText numEt;
    @NonNull
    public final CardView park1;
    @NonNull
    public final ImageView park1Img;
    @NonNull
    public final ImageView park1ImgSrc;
    @NonNull
    public final ImageView park1Take;
    @NonNull
    public final CardView park2;
    @NonNull
    public final ImageView park2Img;
    @NonNull
    public final ImageView park2ImgSrc;
    @NonNull
    public final ImageView park2Take;
    @NonNull
    public final CardView park3;
    @NonNull
    public final ImageView park3Img;
    @NonNull
    public final ImageView park3ImgSrc;
    @NonNull
    public final ImageView park3Take;
    @NonNull
    public final LinearLayout parkImgs;
    @NonNull
    public final TextView returnInfoTip;
    @NonNull
    public final TextView returnParkFloor;
    @NonNull
    public final TextView returnParkLocation;
    @NonNull
    public final TextView returnParkNum;
    // variables
    @Nullable
    private ReturnViewModel mViewModel;
    // listeners
    private InverseBindingListener locationEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of locationEt once the watcher from executeBindings is
        // attached; it reads the current text and writes it into viewModel.location, so the user's
        // edit reaches the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.location.get()
            //         is viewModel.location.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(locationEt);
            // localize variables for thread safety
            // viewModel
            ReturnViewModel viewModel = mViewModel;
            // viewModel.location != null
            boolean viewModelLocationJavaLangObjectNull = false;
            // viewModel.location
            android.databinding.ObservableField<java.lang.String> viewModelLocation = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If no view model is set yet, or its location field is null, the typed text is
            // dropped and nothing else happens.
            if (viewModelJavaLangObjectNull) {

                viewModelLocation = viewModel.getLocation();

                viewModelLocationJavaLangObjectNull = (viewModelLocation) != (null);
                if (viewModelLocationJavaLangObjectNull) {

                    // Setting the field notifies the registration in slot 7, which sets dirty bit
                    // 0x80 and schedules a rebind that writes the model's text back to locationEt.
                    viewModelLocation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the location listener for numEt: typed text goes into viewModel.parkNum, with the
     * same two null checks, and the set marks dirty bit 0x40 through slot 6.
     */
    private InverseBindingListener numEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.parkNum.get()
            //         is viewModel.parkNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(numEt);
            // localize variables for thread safety
            // viewModel
            ReturnViewModel viewModel = mViewModel;
            // viewModel.parkNum != null
            boolean viewModelParkNumJavaLangObjectNull = false;
            // viewModel.parkNum
            android.databinding.ObservableField<java.lang.String> viewModelParkNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelParkNum = viewModel.getParkNum();

                viewModelParkNumJavaLangObjectNull = (viewModelParkNum) != (null);
                if (viewModelParkNumJavaLangObjectNull) {

                    viewModelParkNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit set of pending work. Bits 0x1 to 0x100 each stand for one observed field in slot order
     * (img3, parkFloor, isPhoto3Take, isPhoto1Take, isPhoto2Take, img1, parkNum, location, img2),
     * 0x200 for a new view model and 0x400 for a full refresh. Starting at -1 makes
     * hasPendingBindings report true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    /**
     * Expects a root whose views were already tagged by the activity_return layout; it fills every
     * view field from the mapped array and then schedules the first full binding.
     */
    public ActivityReturnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable registration slots, one for each localFieldId handled
        // in onFieldChange, 0 through 8.
        super(bindingComponent, root, 9);
        // 23 is the size of the lookup array: the 15 tagged views plus the 8 id-only views from
        // sViewsWithIds, so every index read below must stay under 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.floorEt = (TextView) bindings[12];
        // Bound views have their tag set to null once found; the id-only views in slots 15 to 22
        // are left as they are.
        this.floorEt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 comes from slot 11, not slot 1; the number in the field name does not match
        // its slot.
        this.mboundView1 = (ImageView) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.numEt = (EditText) bindings[13];
        this.numEt.setTag(null);
        // park1Img, park2Img, park3Img, parkImgs, returnInfoTip and the returnPark text views come
        // from the id-only slots and are never touched by executeBindings.
        this.park1Img = (ImageView) bindings[17];
        this.park1ImgSrc = (ImageView) bindings[2];
        this.park1ImgSrc.setTag(null);
        this.park1Take = (ImageView) bindings[3];
        this.park1Take.setTag(null);
        this.park2Img = (ImageView) bindings[18];
        this.park2ImgSrc = (ImageView) bindings[5];
        this.park2ImgSrc.setTag(null);
        this.park2Take = (ImageView) bindings[6];
        this.park2Take.setTag(null);
        this.park3Img = (ImageView) bindings[19];
        this.park3ImgSrc = (ImageView) bindings[8];
        this.park3ImgSrc.setTag(null);
        this.park3Take = (ImageView) bindings[9];
        this.park3Take.setTag(null);
        this.parkImgs = (LinearLayout) bindings[16];
        this.returnInfoTip = (TextView) bindings[15];
        this.returnParkFloor = (TextView) bindings[21];
        this.returnParkLocation = (TextView) bindings[20];
        this.returnParkNum = (TextView) bindings[22];
        this.locationEt = (EditText) bindings[10];
        this.locationEt.setTag(null);
        this.park1 = (CardView) bindings[1];
        this.park1.setTag(null);
        this.park2 = (CardView) bindings[4];
        this.park2.setTag(null);
        this.park3 = (CardView) bindings[7];
        this.park3.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass attaches the text watchers
        // and reads every value.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x400 rather than OR-ing it in. Every mask tested in
     * executeBindings includes 0x400, either through 0x600 or on its own, so this one bit makes
     * the next pass redo all bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending; executeBindings resets the flags to 0 when it starts, so this
     * turns false as soon as a pass takes the work.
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
     * Only variable id 7 is accepted, and it is treated as the view model. For any other id
     * nothing changes and false is returned, telling the caller the variable does not belong to
     * this layout. An object that is not a ReturnViewModel, passed with id 7, fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((ReturnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which unbinds: the next pass reads nothing from the model, drops the old field
     * registrations, passes null text, images and commands to the adapters, and shows all three
     * take icons. Bit 0x200 falls inside every field mask in executeBindings, so a new model has
     * all its fields re-read and re-registered.
     */
    public void setViewModel(@Nullable ReturnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells any observers of this binding that variable 7 changed, before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Returns the last value given to setViewModel, which may be null.
     */
    @Nullable
    public ReturnViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called for any registered observable in slots 0 to 8. The slot number, not the object,
     * selects the handler, so the case order here must match the slot passed to each
     * updateRegistration call in executeBindings. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImg3((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeViewModelParkFloor((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPhoto3Take((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsPhoto1Take((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsPhoto2Take((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelImg1((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 6 :
                return onChangeViewModelParkNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelImg2((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField and ObservableBoolean report from
     * set; any other id is ignored and returns false. A true result makes the base class schedule
     * a rebind.
     */
    private boolean onChangeViewModelImg3(android.databinding.ObservableField<android.net.Uri> ViewModelImg3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, marking bit 0x2 so that only floorEt's text is refreshed.
     */
    private boolean onChangeViewModelParkFloor(android.databinding.ObservableField<java.lang.String> ViewModelParkFloor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; only park3Take's visibility depends on it.
     */
    private boolean onChangeViewModelIsPhoto3Take(android.databinding.ObservableBoolean ViewModelIsPhoto3Take, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, which drives park1Take's visibility.
     */
    private boolean onChangeViewModelIsPhoto1Take(android.databinding.ObservableBoolean ViewModelIsPhoto1Take, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, which drives park2Take's visibility.
     */
    private boolean onChangeViewModelIsPhoto2Take(android.databinding.ObservableBoolean ViewModelIsPhoto2Take, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, which reloads the image in park1ImgSrc.
     */
    private boolean onChangeViewModelImg1(android.databinding.ObservableField<android.net.Uri> ViewModelImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, which rewrites numEt's text; this also fires after numEt's own inverse
     * listener sets parkNum.
     */
    private boolean onChangeViewModelParkNum(android.databinding.ObservableField<java.lang.String> ViewModelParkNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, which rewrites locationEt's text.
     */
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, which reloads the image in park2ImgSrc.
     */
    private boolean onChangeViewModelImg2(android.databinding.ObservableField<android.net.Uri> ViewModelImg2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads values from the view model for each
     * dirty group, refreshing the observable registrations. Then it writes those values into the
     * views. Each group is tested against its own bit OR'd with 0x600, so a single field change
     * updates one view, while a new view model or a full refresh updates all of them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step. A change that arrives while views are
        // being updated sets a fresh bit in mDirtyFlags and gets its own later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isPhoto1Take.get() ? View.GONE : View.VISIBLE
        int viewModelIsPhoto1TakeViewGONEViewVisible = 0;
        // viewModel.showFloorCommand
        Command<Void> viewModelShowFloorCommand = null;
        // viewModel.parkNum.get()
        java.lang.String viewModelParkNumGet = null;
        // viewModel.getLocationCommand
        Command<Void> viewModelGetLocationCommand = null;
        // viewModel.isPhoto3Take.get()
        boolean viewModelIsPhoto3TakeGet = false;
        // viewModel.img3
        ObservableField<Uri> viewModelImg3 = null;
        // viewModel.parkFloor
        ObservableField<java.lang.String> viewModelParkFloor = null;
        // viewModel.img3.get()
        Uri viewModelImg3Get = null;
        // viewModel.take1
        Command<Void> viewModelTake1 = null;
        // viewModel.isPhoto1Take.get()
        boolean viewModelIsPhoto1TakeGet = false;
        // viewModel.img1.get()
        Uri viewModelImg1Get = null;
        // viewModel.isPhoto2Take.get() ? View.GONE : View.VISIBLE
        int viewModelIsPhoto2TakeViewGONEViewVisible = 0;
        // viewModel.parkFloor.get()
        java.lang.String viewModelParkFloorGet = null;
        // viewModel.isPhoto3Take
        ObservableBoolean viewModelIsPhoto3Take = null;
        // viewModel.take2
        Command<Void> viewModelTake2 = null;
        // viewModel.isPhoto3Take.get() ? View.GONE : View.VISIBLE
        int viewModelIsPhoto3TakeViewGONEViewVisible = 0;
        // viewModel.isPhoto1Take
        ObservableBoolean viewModelIsPhoto1Take = null;
        // viewModel.isPhoto2Take
        ObservableBoolean viewModelIsPhoto2Take = null;
        // viewModel.img1
        ObservableField<Uri> viewModelImg1 = null;
        // viewModel.completeCommand
        Command<Void> viewModelCompleteCommand = null;
        // viewModel.img2.get()
        Uri viewModelImg2Get = null;
        // viewModel.parkNum
        ObservableField<java.lang.String> viewModelParkNum = null;
        // viewModel.location
        ObservableField<java.lang.String> viewModelLocation = null;
        // viewModel.take3
        Command<Void> viewModelTake3 = null;
        // viewModel.img2
        ObservableField<Uri> viewModelImg2 = null;
        // viewModel.location.get()
        java.lang.String viewModelLocationGet = null;
        // viewModel
        ReturnViewModel viewModel = mViewModel;
        // viewModel.isPhoto2Take.get()
        boolean viewModelIsPhoto2TakeGet = false;

        // 0x7ff covers every pending bit from 0x1 to 0x400; when none is set nothing is read, and
        // no mask in the write phase below matches either.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Commands are not observed, so they are re-read only when the view model itself
            // changes or on a full refresh, never on a single field change.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    // read viewModel commands
                    viewModelShowFloorCommand = viewModel.getShowFloorCommand();
                    viewModelGetLocationCommand = viewModel.getGetLocationCommand();
                    viewModelTake1 = viewModel.getTake1();
                    viewModelTake2 = viewModel.getTake2();
                    viewModelCompleteCommand = viewModel.getCompleteCommand();
                    viewModelTake3 = viewModel.getTake3();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.img3
                    viewModelImg3 = viewModel.getImg3();
                }
                // Runs even when viewModelImg3 is null. Passing null drops the listener on
                // whatever object held slot 0 before, while a new object gets a listener so its
                // later set calls reach onChangeViewModelImg3.
                updateRegistration(0, viewModelImg3);
                if (viewModelImg3 != null) {
                    // read viewModel.img3.get()
                    viewModelImg3Get = viewModelImg3.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.parkFloor
                    viewModelParkFloor = viewModel.getParkFloor();
                }
                // Same register-then-read order as slot 0; floorEt then shows whatever string
                // parkFloor holds, or null when the model or field is missing.
                updateRegistration(1, viewModelParkFloor);
                if (viewModelParkFloor != null) {
                    // read viewModel.parkFloor.get()
                    viewModelParkFloorGet = viewModelParkFloor.get();
                }
            }
            // isPhoto3Take true hides park3Take with View.GONE; false, or a missing model or field
            // (the boolean keeps its default false), leaves it VISIBLE.
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPhoto3Take
                    viewModelIsPhoto3Take = viewModel.isPhoto3Take();
                }
                updateRegistration(2, viewModelIsPhoto3Take);
                if (viewModelIsPhoto3Take != null) {
                    // read viewModel.isPhoto3Take.get()
                    viewModelIsPhoto3TakeGet = viewModelIsPhoto3Take.get();
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelIsPhoto3TakeGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.isPhoto3Take.get() ? View.GONE : View.VISIBLE
                viewModelIsPhoto3TakeViewGONEViewVisible = ((viewModelIsPhoto3TakeGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Example: after the view model sets isPhoto1Take to true, only bit 0x8 is pending,
            // this block reads true and park1Take gets View.GONE. Setting it back to false marks
            // 0x8 again and park1Take becomes VISIBLE.
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPhoto1Take
                    viewModelIsPhoto1Take = viewModel.isPhoto1Take();
                }
                updateRegistration(3, viewModelIsPhoto1Take);
                if (viewModelIsPhoto1Take != null) {
                    // read viewModel.isPhoto1Take.get()
                    viewModelIsPhoto1TakeGet = viewModelIsPhoto1Take.get();
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModelIsPhoto1TakeGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.isPhoto1Take.get() ? View.GONE : View.VISIBLE
                viewModelIsPhoto1TakeViewGONEViewVisible = ((viewModelIsPhoto1TakeGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Same logic for the second photo: isPhoto2Take true hides park2Take, false shows it.
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPhoto2Take
                    viewModelIsPhoto2Take = viewModel.isPhoto2Take();
                }
                updateRegistration(4, viewModelIsPhoto2Take);
                if (viewModelIsPhoto2Take != null) {
                    // read viewModel.isPhoto2Take.get()
                    viewModelIsPhoto2TakeGet = viewModelIsPhoto2Take.get();
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelIsPhoto2TakeGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.isPhoto2Take.get() ? View.GONE : View.VISIBLE
                viewModelIsPhoto2TakeViewGONEViewVisible = ((viewModelIsPhoto2TakeGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.img1
                    viewModelImg1 = viewModel.getImg1();
                }
                updateRegistration(5, viewModelImg1);
                if (viewModelImg1 != null) {
                    // read viewModel.img1.get()
                    viewModelImg1Get = viewModelImg1.get();
                }
            }
            // parkNum is read here even when numEt's own listener has just written it, so the view
            // always ends up showing the model's current value.
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.parkNum
                    viewModelParkNum = viewModel.getParkNum();
                }
                updateRegistration(6, viewModelParkNum);
                if (viewModelParkNum != null) {
                    // read viewModel.parkNum.get()
                    viewModelParkNumGet = viewModelParkNum.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelLocation = viewModel.getLocation();
                }
                updateRegistration(7, viewModelLocation);
                if (viewModelLocation != null) {
                    // read viewModel.location.get()
                    viewModelLocationGet = viewModelLocation.get();
                }
            }
            // img2's bit 0x100 combined with 0x600 gives the mask 0x700.
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.img2
                    viewModelImg2 = viewModel.getImg2();
                }
                updateRegistration(8, viewModelImg2);
                if (viewModelImg2 != null) {
                    // read viewModel.img2.get()
                    viewModelImg2Get = viewModelImg2.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {
                // Each click handler is replaced with the command just read; all six are null when
                // no view model is set. mboundView1 gets the location command, mboundView14 the
                // complete command, and the three cards get the photo commands.
                ViewBindingAdapter.clickCommand(this.floorEt, viewModelShowFloorCommand);
                ViewBindingAdapter.clickCommand(this.mboundView1, viewModelGetLocationCommand);
                ViewBindingAdapter.clickCommand(this.mboundView14, viewModelCompleteCommand);
                ViewBindingAdapter.clickCommand(this.park1, viewModelTake1);
                ViewBindingAdapter.clickCommand(this.park2, viewModelTake2);
                ViewBindingAdapter.clickCommand(this.park3, viewModelTake3);
        }
        if ((dirtyFlags & 0x602L) != 0) {
                // floorEt is one-way: it shows parkFloor, but no watcher writes edits back, unlike
                // locationEt and numEt.
                TextViewBindingAdapter.setText(this.floorEt, viewModelParkFloorGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                // locationEt's text is written before its watcher is attached further down in the
                // same pass.
                TextViewBindingAdapter.setText(this.locationEt, viewModelLocationGet);
        }
        // Watchers are attached only on a full refresh (bit 0x400), which the constructor
        // schedules, not when setViewModel runs. The listeners read mViewModel at each change, so
        // they write to whichever view model is current.
        if ((dirtyFlags & 0x400L) != 0) {
                // The three null callbacks mean only the inverse listener runs after each text
                // change.
                TextViewBindingAdapter.setTextWatcher(this.locationEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, locationEtandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.numEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, numEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                TextViewBindingAdapter.setText(this.numEt, viewModelParkNumGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                // loadUri receives null when there is no view model, no img1 field, or the field
                // holds null.
                com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadUri(this.park1ImgSrc, viewModelImg1Get);
        }
        if ((dirtyFlags & 0x608L) != 0) {
                // park1Take stays hidden while isPhoto1Take is true.
                this.park1Take.setVisibility(viewModelIsPhoto1TakeViewGONEViewVisible);
        }
        if ((dirtyFlags & 0x700L) != 0) {
                // Slot 8's value feeds the second image, matching bit 0x100.
                com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadUri(this.park2ImgSrc, viewModelImg2Get);
        }
        if ((dirtyFlags & 0x610L) != 0) {
                this.park2Take.setVisibility(viewModelIsPhoto2TakeViewGONEViewVisible);
        }
        // Slot 0 (img3) feeds the third image, so bit 0x1, not the last bit, refreshes
        // park3ImgSrc.
        if ((dirtyFlags & 0x601L) != 0) {
                com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadUri(this.park3ImgSrc, viewModelImg3Get);
        }
        // park3Take stays hidden while isPhoto3Take is true.
        if ((dirtyFlags & 0x604L) != 0) {
                this.park3Take.setVisibility(viewModelIsPhoto3TakeViewGONEViewVisible);
        }
    }

    /**
     * Uses the default binding component; the inflated layout is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_return and returns the binding created for it.
        return android.databinding.DataBindingUtil.<ActivityReturnBinding>inflate(inflater, com.ixrolix.beehive.R.layout.activity_return, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, but with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks and binds the result
        // through bind.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.activity_return, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReturnBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReturnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Makes sure the view is the root of activity_return before any lookup. Any other view,
        // including one whose tag is null, raises RuntimeException naming the tag it found.
        if (!"layout/activity_return_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding for the view.
        return new ActivityReturnBinding(bindingComponent, view);
    }
}
