/*
 * Keeps the headline and motivation edit fields in two-way sync with two MutableLiveData<String>
 * values from EditProfileViewModel. setEditProfileViewModel marks the model dirty and schedules a
 * rebind. executeBindings then reads each LiveData getter again, registers the result for
 * observation in local slot 0 or 1 and copies its value into the matching field. When an observed
 * LiveData changes, onFieldChange sets only that field's bit, so the next pass refreshes just that
 * field. In the other direction, two InverseBindingListener fields, put on as text watchers during
 * a full rebind, write typed text back into the current LiveData.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_edit_profile.xml: it keeps etMotivation, tieHeadline in two-way sync with the view model's LiveData.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression take slots 3 to 10; slot 0 holds the root and slots 1
        // and 2 hold the two bound text fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.nsv, 4);
        sViewsWithIds.put(R.id.tilHeadline, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_headline_limit, 7);
        sViewsWithIds.put(R.id.tv_motivation, 8);
        sViewsWithIds.put(R.id.tv_motivation_limit, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the motivation LiveData and slot 1 the headline
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etMotivation.setTag(null);
        this.tieHeadline.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills both fields and puts on both text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers all the work: it is in masks 0xd and 0xe, and it is the only
                // bit that puts on the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        // 8 is the variable id of editProfileViewModel, the same id notifyPropertyChanged uses
        // below.
        if (8 == variableId) {
            setEditProfileViewModel((com.jalreria.android.app.ui.mospace.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditProfileViewModel(@Nullable com.jalreria.android.app.ui.mospace.EditProfileViewModel EditProfileViewModel) {
        this.mEditProfileViewModel = EditProfileViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model refreshes both fields and registers both
            // of its LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; only fieldId 0 on slot 0
        // or 1 marks the binding dirty and returns true.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // Slot 0 is the motivation LiveData; its bit 0x1 is only in mask 0xd.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // Slot 1 is the headline LiveData; its bit 0x2 is only in mask 0xe.
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        // Unknown slots are ignored and ask for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalreria.android.app.ui.mospace.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;
        // 0xd = 0x1 | 0x4 | 0x8: the motivation LiveData changed, the model changed, or a full
        // rebind. For example, a change to the headline alone leaves flags 0x2, and 0x2 & 0xd = 0,
        // so the motivation field is left as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            // read editProfileViewModel.getMotivationMutableLiveData() and observe it in slot 0
            androidx.lifecycle.MutableLiveData<java.lang.String> etMotivationLiveData = null;
            java.lang.String etMotivationValue = null;
            if (editProfileViewModel != null) {
                etMotivationLiveData = editProfileViewModel.getMotivationMutableLiveData();
            }
            // Called with null too, so a previous model's LiveData stops being observed when the
            // model is cleared or replaced.
            updateLiveDataRegistration(0, etMotivationLiveData);
            if (etMotivationLiveData != null) {
                etMotivationValue = etMotivationLiveData.getValue();
            }
            // Without a model or LiveData this sets null. The adapter's setText leaves the field
            // alone when the text is unchanged, which stops the write-back from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMotivation, etMotivationValue);
        }
        // 0xe = 0x2 | 0x4 | 0x8 is the headline's mask, built like the one above.
        if ((dirtyFlags & 0xeL) != 0) {
            // read editProfileViewModel.getHeadlineMutableLiveData() and observe it in slot 1
            androidx.lifecycle.MutableLiveData<java.lang.String> tieHeadlineLiveData = null;
            java.lang.String tieHeadlineValue = null;
            if (editProfileViewModel != null) {
                tieHeadlineLiveData = editProfileViewModel.getHeadlineMutableLiveData();
            }
            updateLiveDataRegistration(1, tieHeadlineLiveData);
            if (tieHeadlineLiveData != null) {
                tieHeadlineValue = tieHeadlineLiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieHeadline, tieHeadlineValue);
        }
        // Watchers are put on only during a full rebind, not when just the model changes; they
        // read mEditProfileViewModel each time the text changes, so a new model needs no new
        // watcher.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMotivation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMotivationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieHeadline, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieHeadlineandroidTextAttrChanged);
        }
    }
    /**
     * Writes typed text back into editProfileViewModel.getMotivationMutableLiveData(); with no view model or LiveData the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener etMotivationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMotivation);
            com.jalreria.android.app.ui.mospace.EditProfileViewModel viewModel = mEditProfileViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getMotivationMutableLiveData();
                if (liveData != null) {
                    // LiveData.setValue must run on the main thread. It fires the slot 0 observer,
                    // onFieldChange sets 0x1, and the rebind writes the same text back, which
                    // setText then skips.
                    liveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes typed text back into editProfileViewModel.getHeadlineMutableLiveData(); with no view model or LiveData the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener tieHeadlineandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieHeadline);
            com.jalreria.android.app.ui.mospace.EditProfileViewModel viewModel = mEditProfileViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getHeadlineMutableLiveData();
                if (liveData != null) {
                    // Same round trip as for motivation, through slot 1 and bit 0x2.
                    liveData.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): etMotivation
        flag 1 (0x2L): tieHeadline
        flag 2 (0x4L): editProfileViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
