/*
 * Implements the host event form binding. It maps the fragment_host_event view tree into the
 * parent's fields, keeps the name, suggested donation and description text fields in two-way sync
 * with HostEventViewModel LiveData, and pushes the private flag one way into the checkbox.
 * setHostViewModel, invalidateAll and onFieldChange record changes as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose bits are set. Each LiveData read in executeBindings is also registered in one of
 * slots 0 to 3, which is how later value changes come back through onFieldChange, while the
 * inverse listeners carry typed edits back into the model.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public class FragmentHostEventBindingImpl extends FragmentHostEventBinding {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indexes in the bindings array. Indexes 5 to 30 cover views reached only by
     * id, while 0 to 4 hold the root and the four views that carry bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.horSv, 8);
        sViewsWithIds.put(R.id.chip_activity, 9);
        sViewsWithIds.put(R.id.til_name, 10);
        sViewsWithIds.put(R.id.tis_date, 11);
        sViewsWithIds.put(R.id.tis_s_time, 12);
        sViewsWithIds.put(R.id.tis_f_time, 13);
        sViewsWithIds.put(R.id.til_loc, 14);
        sViewsWithIds.put(R.id.tieLocation, 15);
        sViewsWithIds.put(R.id.tilDonation, 16);
        sViewsWithIds.put(R.id.cl_description, 17);
        sViewsWithIds.put(R.id.cl_private, 18);
        sViewsWithIds.put(R.id.tv_private, 19);
        sViewsWithIds.put(R.id.cl_activity, 20);
        sViewsWithIds.put(R.id.iv_img, 21);
        sViewsWithIds.put(R.id.tv_add, 22);
        sViewsWithIds.put(R.id.cl_prom, 23);
        sViewsWithIds.put(R.id.iv_prom, 24);
        sViewsWithIds.put(R.id.iv_cancel, 25);
        sViewsWithIds.put(R.id.cb_privacy, 26);
        sViewsWithIds.put(R.id.iv_privacy, 27);
        sViewsWithIds.put(R.id.tv_privacy, 28);
        sViewsWithIds.put(R.id.tv_under, 29);
        sViewsWithIds.put(R.id.btn_continue, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of etDescription once setTextWatcher has installed it. The model is
        // read at call time, so an edit made while no model is set, or while its description
        // LiveData is null, is not stored anywhere.
        @Override
        public void onChange() {
            // write the edited text back to hostViewModel.descriptionMutableLiveData
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            com.jalreria.android.app.ui.mospace.HostEventViewModel hostViewModel = mHostViewModel;
            if (hostViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> description = hostViewModel.getDescriptionMutableLiveData();
                if (description != null) {
                    description.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for the donation field. The text is stored as a String, so no number parsing
     * happens here.
     */
    private androidx.databinding.InverseBindingListener tieDonationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to hostViewModel.suggestedDonationLiveData
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieDonation);
            com.jalreria.android.app.ui.mospace.HostEventViewModel hostViewModel = mHostViewModel;
            if (hostViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> suggestedDonation = hostViewModel.getSuggestedDonationLiveData();
                if (suggestedDonation != null) {
                    suggestedDonation.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for the name field. Because slot 0 is registered on the name LiveData, setting
     * its value marks the name dirty, and the next pass sets tieName from the model again.
     */
    private androidx.databinding.InverseBindingListener tieNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to hostViewModel.nameMutableLiveData
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieName);
            com.jalreria.android.app.ui.mospace.HostEventViewModel hostViewModel = mHostViewModel;
            if (hostViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> name = hostViewModel.getNameMutableLiveData();
                if (name != null) {
                    name.setValue(text);
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks root and fills a 31-entry array (indexes 0 to 30),
     * using sViewsWithIds for the id lookups.
     */
    public FragmentHostEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the local field count, one slot per observed LiveData: 0 name, 1 donation, 2
     * description, 3 private. It then casts each array entry to its field type, so an index that
     * does not match the layout shows up as a ClassCastException here.
     */
    private FragmentHostEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.jalreria.android.app.ui.custom.TextInputSpinner) bindings[11]
            , (com.jalreria.android.app.ui.custom.TextInputSpinner) bindings[13]
            , (com.jalreria.android.app.ui.custom.TextInputSpinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            );
        // Resets the tags of the four bound views and the root to null once they have been mapped.
        this.cbPrivate.setTag(null);
        this.etDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tieDonation.setTag(null);
        this.tieName.setTag(null);
        // setRootTag attaches this binding to root. invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20). Every update mask in executeBindings (0x31, 0x32, 0x34,
                // 0x38) includes 0x20, so a full invalidation refreshes all four values, and 0x20
                // alone also installs the text watchers. Assigning instead of OR-ing drops any
                // pending bits, which are already covered by 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example right after construction with 0x20, or
     * after setHostViewModel adds 0x10.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 11, the same id that setHostViewModel passes to notifyPropertyChanged.
        // Any other id returns false and changes nothing. A variable of the wrong type throws
        // ClassCastException on the cast.
        if (11 == variableId) {
            setHostViewModel((com.jalreria.android.app.ui.mospace.HostEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets flag 4 (0x10). 0x10 is part of all four update masks, so
     * the next pass rereads every LiveData from the new model and moves each registration slot
     * onto it. The text watchers are not reinstalled, since they depend only on 0x20.
     */
    public void setHostViewModel(@Nullable com.jalreria.android.app.ui.mospace.HostEventViewModel HostViewModel) {
        this.mHostViewModel = HostViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        // Schedules executeBindings after observers of this binding have been told about the new
        // model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so 0 to 3 map to
        // name, donation, description and private. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHostViewModelNameMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHostViewModelSuggestedDonationLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHostViewModelDescriptionMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHostViewModelIsPrivateMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change to the whole LiveData: it sets bit 0x1 and returns true so
     * a rebind follows. Other ids return false and leave the flags alone.
     */
    private boolean onChangeHostViewModelNameMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> HostViewModelNameMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x2 for the donation value.
     */
    private boolean onChangeHostViewModelSuggestedDonationLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> HostViewModelSuggestedDonationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4 for the description.
     */
    private boolean onChangeHostViewModelDescriptionMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> HostViewModelDescriptionMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8 for the private flag.
     */
    private boolean onChangeHostViewModelIsPrivateMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HostViewModelIsPrivateMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set by another thread during this
        // pass survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hostViewModelNameMutableLiveDataGetValue = null;
        java.lang.String hostViewModelSuggestedDonationLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> hostViewModelNameMutableLiveData = null;
        com.jalreria.android.app.ui.mospace.HostEventViewModel hostViewModel = mHostViewModel;
        java.lang.Boolean hostViewModelIsPrivateMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> hostViewModelIsPrivateMutableLiveData = null;
        java.lang.String hostViewModelDescriptionMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> hostViewModelSuggestedDonationLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHostViewModelIsPrivateMutableLiveDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> hostViewModelDescriptionMutableLiveData = null;

        // 0x3f covers all six flags. With none set, no LiveData is read and no registration
        // changes.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: after only a name change, dirtyFlags is 0x1. 0x1 & 0x31 is nonzero, but
            // 0x1 & 0x32, 0x34 and 0x38 are all zero, so only this block runs and only tieName is
            // set below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (hostViewModel != null) {
                        // read hostViewModel.nameMutableLiveData
                        hostViewModelNameMutableLiveData = hostViewModel.getNameMutableLiveData();
                    }
                    // Called even when the LiveData is null, so slot 0 follows the current model
                    // instead of staying on a previous one.
                    updateLiveDataRegistration(0, hostViewModelNameMutableLiveData);


                    if (hostViewModelNameMutableLiveData != null) {
                        // read hostViewModel.nameMutableLiveData.getValue()
                        hostViewModelNameMutableLiveDataGetValue = hostViewModelNameMutableLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (hostViewModel != null) {
                        // read hostViewModel.suggestedDonationLiveData
                        hostViewModelSuggestedDonationLiveData = hostViewModel.getSuggestedDonationLiveData();
                    }
                    updateLiveDataRegistration(1, hostViewModelSuggestedDonationLiveData);


                    if (hostViewModelSuggestedDonationLiveData != null) {
                        // read hostViewModel.suggestedDonationLiveData.getValue()
                        hostViewModelSuggestedDonationLiveDataGetValue = hostViewModelSuggestedDonationLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (hostViewModel != null) {
                        // read hostViewModel.descriptionMutableLiveData
                        hostViewModelDescriptionMutableLiveData = hostViewModel.getDescriptionMutableLiveData();
                    }
                    updateLiveDataRegistration(2, hostViewModelDescriptionMutableLiveData);


                    if (hostViewModelDescriptionMutableLiveData != null) {
                        // read hostViewModel.descriptionMutableLiveData.getValue()
                        hostViewModelDescriptionMutableLiveDataGetValue = hostViewModelDescriptionMutableLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (hostViewModel != null) {
                        // read hostViewModel.isPrivateMutableLiveData
                        hostViewModelIsPrivateMutableLiveData = hostViewModel.isPrivateMutableLiveData();
                    }
                    updateLiveDataRegistration(3, hostViewModelIsPrivateMutableLiveData);


                    if (hostViewModelIsPrivateMutableLiveData != null) {
                        // read hostViewModel.isPrivateMutableLiveData.getValue()
                        hostViewModelIsPrivateMutableLiveDataGetValue = hostViewModelIsPrivateMutableLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(hostViewModel.isPrivateMutableLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxHostViewModelIsPrivateMutableLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(hostViewModelIsPrivateMutableLiveDataGetValue);
            }
        }
        // View writes use the same masks as the reads above, so each view changes only when the
        // value it shows was read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            this.cbPrivate.setChecked(androidxDatabindingViewDataBindingSafeUnboxHostViewModelIsPrivateMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, hostViewModelDescriptionMutableLiveDataGetValue);
        }
        // Watchers are attached only on a full invalidation (0x20), which the constructor
        // triggers. setHostViewModel does not set 0x20, so swapping models keeps the existing
        // listeners, and they reach the new model through mHostViewModel at edit time.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieDonation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieDonationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieDonation, hostViewModelSuggestedDonationLiveDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieName, hostViewModelNameMutableLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hostViewModel.nameMutableLiveData
        flag 1 (0x2L): hostViewModel.suggestedDonationLiveData
        flag 2 (0x4L): hostViewModel.descriptionMutableLiveData
        flag 3 (0x8L): hostViewModel.isPrivateMutableLiveData
        flag 4 (0x10L): hostViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
