/*
 * Binds the team physical-target form to a SetTeamPhysicalTargetViewModel, keeping the headline
 * field tieHeadline and the view model's description LiveData in step in both directions. Setting
 * the view model, a change of that LiveData, and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads the LiveData,
 * observes it as local field 0 and writes its value into the field. The text watcher installed on
 * a full bind sends user edits back into the same LiveData, whose change returns through
 * onFieldChange.
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.TextInputSpinner;
import com.jalreria.android.app.ui.teams.SetTeamPhysicalTargetViewModel;

public class FragmentSetTeamsPhysicalBindingImpl extends FragmentSetTeamsPhysicalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slots 0 (root) and 1
        // (tieHeadline) are absent because those views carry binding tags and are found by tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.fl_distance, 4);
        sViewsWithIds.put(R.id.tv_current_dis, 5);
        sViewsWithIds.put(R.id.seekbar, 6);
        sViewsWithIds.put(R.id.btn_custom, 7);
        sViewsWithIds.put(R.id.tis_metrics, 8);
        sViewsWithIds.put(R.id.tilHeadline, 9);
        sViewsWithIds.put(R.id.cl_bottom, 10);
        sViewsWithIds.put(R.id.btn_negative, 11);
    }
    /**
     * The layout root, kept so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // Writes the edited headline text back into the view model's description
    private InverseBindingListener tieHeadlineandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change reported by the watcher installed in executeBindings.
            String descriptionViewModelGet = TextViewBindingAdapter.getTextString(tieHeadline);
            // viewModel
            SetTeamPhysicalTargetViewModel viewModel = mSetTeamsPhysicalViewModel;
            // viewModel.getDescriptionMutableLiveData()
            MutableLiveData<String> viewModelDescriptionMutableLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or a null LiveData from it, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDescriptionMutableLiveData = viewModel.getDescriptionMutableLiveData();

                if (viewModelDescriptionMutableLiveData != null) {
                    // This notifies the observer registered in executeBindings, which sets bit 0x1
                    // and schedules a rebind that writes the value back into the field.
                    viewModelDescriptionMutableLiveData.setValue(((String) (descriptionViewModelGet)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 description changed, 0x2 view model replaced, 0x4 full rebind. Starting at -1 sets
     * every bit, so hasPendingBindings is true before the first bind.
     */
    private long mDirtyFlags = -1L;
    public FragmentSetTeamsPhysicalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus 11 children, matching the highest index 11 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSetTeamsPhysicalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one slot for the description LiveData. Indices follow
        // sViewsWithIds, e.g. bindings[7] is btn_custom.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[7]
            , (AppCompatButton) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (NestedScrollView) bindings[2]
            , (Slider) bindings[6]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[9]
            , (TextInputSpinner) bindings[8]
            , (AppCompatEditText) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tieHeadline.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Because it sets bit 0x4, that bind also installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x7 and the 0x4 checks in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 20 is the variable id of the view model, the same id passed to notifyPropertyChanged.
        // Any other id returns false to show it was not taken.
        if (20 == variableId) {
            setSetTeamsPhysicalViewModel((SetTeamPhysicalTargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetTeamsPhysicalViewModel(@Nullable SetTeamPhysicalTargetViewModel SetTeamsPhysicalViewModel) {
        this.mSetTeamsPhysicalViewModel = SetTeamsPhysicalViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind re-read the LiveData from the new model. A null model
            // unregisters the old LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the description LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeSetTeamsPhysicalViewModelDescriptionMutableLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetTeamsPhysicalViewModelDescriptionMutableLiveData(MutableLiveData<String> SetTeamsPhysicalViewModelDescriptionMutableLiveData, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during the bind sets new
            // bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currentViewModelDescription = null;
        // viewModel
        SetTeamPhysicalTargetViewModel viewModel = mSetTeamsPhysicalViewModel;
        // viewModel.getDescriptionMutableLiveData()
        MutableLiveData<String> viewModelDescriptionMutableLiveData = null;
        // viewModel.getDescriptionMutableLiveData().getValue()
        String viewModelDescriptionMutableLiveDataGetValue = null;

        // 0x7 covers all three bits, so any pending change re-reads the description.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getDescriptionMutableLiveData()
                    viewModelDescriptionMutableLiveData = viewModel.getDescriptionMutableLiveData();
                }
                // Runs even when the LiveData is null. It swaps what slot 0 observes, so the old
                // model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelDescriptionMutableLiveData);


                if (viewModelDescriptionMutableLiveData != null) {
                    // read viewModel.getDescriptionMutableLiveData().getValue()
                    viewModelDescriptionMutableLiveDataGetValue = viewModelDescriptionMutableLiveData.getValue();
                }


                currentViewModelDescription = viewModelDescriptionMutableLiveDataGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, or a null LiveData or value, the field is given null text.
            TextViewBindingAdapter.setText(this.tieHeadline, currentViewModelDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation (0x4) installs the watcher, so ordinary data changes do not
            // add it again.
            TextViewBindingAdapter.setTextWatcher(this.tieHeadline, null, null, null, tieHeadlineandroidTextAttrChanged);
        }
    }
}
