/*
 * Binds the create-team screen's two text fields, name and motivation, to the view model's
 * MutableLiveData in both directions. Setting the view model, calling invalidateAll or a change in
 * either LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings then reads and
 * clears those bits under the lock and refreshes only the fields they cover. The two
 * InverseBindingListener fields, attached as text watchers only on a full invalidation, push each
 * edit back into the matching LiveData. Bit 0x1 stands for name, 0x2 for motivation, 0x4 for the
 * view model and 0x8 for a full rebind.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;

public class FragmentCreateTeamBindingImpl extends FragmentCreateTeamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view IDs to slots in the bindings array that mapBindings fills. Slots 0 to 2 (root,
        // tieName, etMotivation) are missing here because they are located by their layout tags
        // instead.
        sViewsWithIds.put(R.id.view_toolbar_divider, 3);
        sViewsWithIds.put(R.id.nsv, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tilName, 6);
        sViewsWithIds.put(R.id.tv_headline_limit, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.cl_motivation, 9);
        sViewsWithIds.put(R.id.tv_motivation_limit, 10);
        sViewsWithIds.put(R.id.cl_bottom, 11);
        sViewsWithIds.put(R.id.btn_create_team_confirm, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMotivationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etMotivation. If the view model or its LiveData is null, the
        // edit is dropped rather than stored.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.motivationMutableLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMotivation);
            com.jalreria.android.app.ui.teams.CreateTeamViewModel viewModel = mCreateTeamViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMotivationMutableLiveData = viewModel.getMotivationMutableLiveData();

                if (viewModelMotivationMutableLiveData != null) {
                    viewModelMotivationMutableLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tieNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back path as the motivation listener, but it reads tieName and stores into
        // the name LiveData.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.nameMutableLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieName);
            com.jalreria.android.app.ui.teams.CreateTeamViewModel viewModel = mCreateTeamViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameMutableLiveData = viewModel.getNameMutableLiveData();

                if (viewModelNameMutableLiveData != null) {
                    viewModelNameMutableLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentCreateTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the size of the bindings array: slot 0 is the root, and slots 1 to 12 are the
        // bound and ID'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCreateTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one observer slot each for the name LiveData (0) and the
        // motivation LiveData (1), matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (AppCompatEditText) bindings[2]
            , (NestedScrollView) bindings[4]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, once each view has
        // been captured.
        this.etMotivation.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tieName.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first executeBindings attaches both text watchers and reads both
        // LiveData values.
        invalidateAll();
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces that with 0x8.
     * Every read and write of this field happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x8 forces every branch of executeBindings
                // (it is in both masks 0xd and 0xe), so other pending bits add nothing.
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
        // 5 is the variable ID for the create-team view model. Any other ID returns false so the
        // caller knows this layout does not declare it.
        if (5 == variableId) {
            setCreateTeamViewModel((com.jalreria.android.app.ui.teams.CreateTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateTeamViewModel(@Nullable com.jalreria.android.app.ui.teams.CreateTeamViewModel CreateTeamViewModel) {
        // Stored before the dirty bit is set, so the rebind this schedules reads the new model.
        // Bit 0x4 falls in both 0xd and 0xe, so both fields re-read their LiveData and re-register
        // observers, but the watchers are not attached again.
        this.mCreateTeamViewModel = CreateTeamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot the LiveData was registered under in executeBindings.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCreateTeamViewModelNameMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCreateTeamViewModelMotivationMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateTeamViewModelNameMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> CreateTeamViewModelNameMutableLiveData, int fieldId) {
        // LiveData reports changes with fieldId 0, meaning the whole value changed. Marking 0x1
        // refreshes only tieName, because 0x1 & 0xe is 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateTeamViewModelMotivationMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> CreateTeamViewModelMotivationMutableLiveData, int fieldId) {
        // Marking 0x2 refreshes only etMotivation, because 0x2 & 0xd is 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A change that arrives while binding runs sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.motivationMutableLiveData
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMotivationMutableLiveData = null;
        // viewModel.nameMutableLiveData
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameMutableLiveData = null;
        // viewModel
        com.jalreria.android.app.ui.teams.CreateTeamViewModel viewModel = mCreateTeamViewModel;
        // viewModel.motivationMutableLiveData.getValue()
        java.lang.String viewModelMotivationMutableLiveDataGetValue = null;
        // viewModel.nameMutableLiveData.getValue()
        java.lang.String viewModelNameMutableLiveDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8|0x4|0x1. For example, a name change (0x1) or a new view model (0x4) enters
            // here, while a motivation-only change (0x2) does not.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nameMutableLiveData
                        viewModelNameMutableLiveData = viewModel.getNameMutableLiveData();
                    }
                    // Registering a null LiveData drops the observer on whatever was in slot 0
                    // before, so an old view model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelNameMutableLiveData);

                    if (viewModelNameMutableLiveData != null) {
                        // read viewModel.nameMutableLiveData.getValue()
                        viewModelNameMutableLiveDataGetValue = viewModelNameMutableLiveData.getValue();
                    }
            }
            // 0xe = 0x8|0x4|0x2, the motivation counterpart of the 0xd check above.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.motivationMutableLiveData
                        viewModelMotivationMutableLiveData = viewModel.getMotivationMutableLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelMotivationMutableLiveData);

                    if (viewModelMotivationMutableLiveData != null) {
                        // read viewModel.motivationMutableLiveData.getValue()
                        viewModelMotivationMutableLiveDataGetValue = viewModelMotivationMutableLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text already matches. This
            // keeps a value written by the inverse listener from being set back into the field and
            // moving the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMotivation, viewModelMotivationMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation (0x8), so a view-model swap or LiveData change
            // does not add the same watchers again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMotivation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMotivationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieName, viewModelNameMutableLiveDataGetValue);
        }
    }
}
