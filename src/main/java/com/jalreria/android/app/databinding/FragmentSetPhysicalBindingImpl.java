/*
 * Binds the set-physical-target screen to a SetPhysicalTargetViewModel in one direction: the view
 * model's moveDistanceUnit LiveData drives the selected entry of the metrics spinner (tisMetrics).
 * The constructor maps the layout into sixteen slots and schedules a full pass.
 * setSetPhysicalViewModel and LiveData change callbacks add dirty bits and request a rebind.
 * executeBindings consumes the bits, re-registers the observer and pushes the current Integer into
 * the spinner. Nothing in this binding copies the spinner's selection back into the view model.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

public class FragmentSetPhysicalBindingImpl extends FragmentSetPhysicalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot map for mapBindings. Slot 0 is the root layout and slot 1 the metrics spinner; these
     * are the two views whose tags the constructor resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.fl_distance, 4);
        sViewsWithIds.put(R.id.tv_current_dis, 5);
        sViewsWithIds.put(R.id.seekbar, 6);
        sViewsWithIds.put(R.id.btn_custom, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.horSv, 9);
        sViewsWithIds.put(R.id.chip_activity, 10);
        sViewsWithIds.put(R.id.tv_start, 11);
        sViewsWithIds.put(R.id.chip_date, 12);
        sViewsWithIds.put(R.id.cl_bottom, 13);
        sViewsWithIds.put(R.id.btn_positive, 14);
        sViewsWithIds.put(R.id.btn_negative, 15);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSetPhysicalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, the spinner, and the 14 id-mapped views in slots 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentSetPhysicalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the moveDistanceUnit LiveData. The casts follow the
        // base constructor's parameter order; for example, btnCustom comes first although it sits
        // in slot 7.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[14]
                , (com.google.android.material.chip.ChipGroup) bindings[10]
                , (com.google.android.material.chip.ChipGroup) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.HorizontalScrollView) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.google.android.material.slider.Slider) bindings[6]
                , (com.jalreria.android.app.ui.custom.TextInputSpinner) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tisMetrics.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a new LiveData value, 0x2 a replaced view model, and 0x4 everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 19 return false and leave state untouched. A value of another type for id
        // 19 throws ClassCastException.
        boolean variableSet = true;
        // 19 is the binding id of setPhysicalViewModel
        if (19 == variableId) {
            setSetPhysicalViewModel((com.jalreria.android.app.ui.mospace.SetPhysicalTargetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSetPhysicalViewModel(@Nullable com.jalreria.android.app.ui.mospace.SetPhysicalTargetViewModel SetPhysicalViewModel) {
        // Null is accepted; the next pass then hands a null unit to the spinner.
        this.mSetPhysicalViewModel = SetPhysicalViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for local field 0 makes the base class schedule a rebind. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeSetPhysicalViewModelMoveDistanceUnitMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSetPhysicalViewModelMoveDistanceUnitMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> SetPhysicalViewModelMoveDistanceUnitMutableLiveData, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so bits set during the pass schedule a new pass
        // rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalreria.android.app.ui.mospace.SetPhysicalTargetViewModel setPhysicalViewModel = mSetPhysicalViewModel;
        java.lang.Integer setPhysicalViewModelMoveDistanceUnitGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> setPhysicalViewModelMoveDistanceUnitMutableLiveData = null;

        // Any of the three bits re-reads the unit. Example: a LiveData update sets 0x1; since 0x1
        // & 0x7 is nonzero, the observer is refreshed and the new value reaches the spinner.
        if ((dirtyFlags & 0x7L) != 0) {

            if (setPhysicalViewModel != null) {
                // read setPhysicalViewModel.moveDistanceUnitMutableLiveData
                setPhysicalViewModelMoveDistanceUnitMutableLiveData = setPhysicalViewModel.getMoveDistanceUnitMutableLiveData();
            }
            // Re-pointing the observer on every pass keeps it on whichever LiveData the current
            // view model returns, or removes it when that is null.
            updateLiveDataRegistration(0, setPhysicalViewModelMoveDistanceUnitMutableLiveData);

            if (setPhysicalViewModelMoveDistanceUnitMutableLiveData != null) {
                // read setPhysicalViewModel.moveDistanceUnitMutableLiveData.getValue()
                setPhysicalViewModelMoveDistanceUnitGetValue = setPhysicalViewModelMoveDistanceUnitMutableLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is null when there is no view model, no LiveData or no value yet.
            // setSetSelected receives it unchanged.
            this.tisMetrics.setSetSelected(setPhysicalViewModelMoveDistanceUnitGetValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
