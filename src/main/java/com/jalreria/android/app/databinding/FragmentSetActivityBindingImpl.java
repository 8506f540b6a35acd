/*
 * Binds the set-activity screen's views to a SetActivityViewModel and keeps the post text field
 * (tiePost) in two-way sync with the view model's moveContent LiveData. The constructor maps the
 * inflated layout into a slot array, hands the views to the base class and schedules a full pass.
 * setActivityViewModel and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then consumes those bits, re-registers the LiveData observer and pushes the
 * value into the field. Edits flow back through tiePostandroidTextAttrChanged, which writes the
 * typed text into the same LiveData.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.jalreria.android.app.R;

public class FragmentSetActivityBindingImpl extends FragmentSetActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are absent:
     * they hold the root layout and the post field, which are the two views whose tags the
     * constructor resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.clt_choose_activity, 3);
        sViewsWithIds.put(R.id.mtv_choose_activity_label, 4);
        sViewsWithIds.put(R.id.mtv_choose_activity, 5);
        sViewsWithIds.put(R.id.mtv_error_choose_activity, 6);
        sViewsWithIds.put(R.id.clt_distance, 7);
        sViewsWithIds.put(R.id.mtv_distance_label, 8);
        sViewsWithIds.put(R.id.tie_distance, 9);
        sViewsWithIds.put(R.id.mtv_distance_unit, 10);
        sViewsWithIds.put(R.id.mtv_error_distance, 11);
        sViewsWithIds.put(R.id.clt_choose_date, 12);
        sViewsWithIds.put(R.id.mtv_choose_date_label, 13);
        sViewsWithIds.put(R.id.mtv_choose_date, 14);
        sViewsWithIds.put(R.id.clt_choose_duration, 15);
        sViewsWithIds.put(R.id.mtv_choose_duration_label, 16);
        sViewsWithIds.put(R.id.mtv_choose_duration, 17);
        sViewsWithIds.put(R.id.mtv_error_duration, 18);
        sViewsWithIds.put(R.id.clt_post, 19);
        sViewsWithIds.put(R.id.mtv_post_label, 20);
        sViewsWithIds.put(R.id.tv_post_limit, 21);
        sViewsWithIds.put(R.id.cl_bottom, 22);
        sViewsWithIds.put(R.id.btn_positive, 23);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSetActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root, the post field, and the 22 id-mapped views in slots 2 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentSetActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the moveContent LiveData.
        // Views follow the base constructor's parameter order, not slot order, so each cast index
        // must match its parameter.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tiePost.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll replaces that
        // with 0x4, so the first pass both sets the text and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a new LiveData value, 0x2 a replaced view model, and 0x4 a full
            // rebind. Assigning rather than OR-ing is enough because 0x4 alone enables every step
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a rebind was requested that executeBindings has not consumed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids this layout does not declare return false and change nothing. A value of the wrong
        // type for id 1 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the binding id of activityViewModel
        if (1 == variableId) {
            setActivityViewModel((com.jalreria.android.app.ui.mospace.SetActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.jalreria.android.app.ui.mospace.SetActivityViewModel ActivityViewModel) {
        // The field is written before the bit is set, so the pass that 0x2 triggers reads the new
        // view model. Null is accepted and binds null text on the next pass.
        this.mActivityViewModel = ActivityViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeActivityViewModelMoveContentMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityViewModelMoveContentMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityViewModelMoveContentMutableLiveData, int fieldId) {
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
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalreria.android.app.ui.mospace.SetActivityViewModel activityViewModel = mActivityViewModel;
        java.lang.String activityViewModelMoveContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelMoveContentMutableLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (activityViewModel != null) {
                // read activityViewModel.moveContentMutableLiveData
                activityViewModelMoveContentMutableLiveData = activityViewModel.getMoveContentMutableLiveData();
            }
            // This runs even when the LiveData is null, so the observer follows the current view
            // model's LiveData or is dropped when there is none.
            updateLiveDataRegistration(0, activityViewModelMoveContentMutableLiveData);

            if (activityViewModelMoveContentMutableLiveData != null) {
                // read activityViewModel.moveContentMutableLiveData.getValue()
                activityViewModelMoveContentGetValue = activityViewModelMoveContentMutableLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no view model, no LiveData or no value yet, null is passed as the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiePost, activityViewModelMoveContentGetValue);
        }
        // Example: setActivityViewModel leaves the flags at 0x2. Since 0x2 & 0x7 is nonzero, the
        // text above is refreshed; since 0x2 & 0x4 is zero, the watcher is not reinstalled.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change callback is wired. It does not read the view model, so it
            // needs installing only on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiePost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiePostandroidTextAttrChanged);
        }
    }

    /**
     * The inverse half of the two-way binding, run on each text change of tiePost. When the view
     * model or its LiveData is null, the edit is not stored. setValue notifies the observer, which
     * sets 0x1 and leads to a rebind carrying the same text back.
     */
    private InverseBindingListener tiePostandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into activityViewModel.moveContentMutableLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiePost);
            // activityViewModel.moveContentMutableLiveData != null
            boolean activityViewModelMoveContentMutableLiveDataJavaLangObjectNull = false;
            // activityViewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activityViewModel.moveContentMutableLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelMoveContentMutableLiveData = null;
            // activityViewModel
            com.jalreria.android.app.ui.mospace.SetActivityViewModel activityViewModel = mActivityViewModel;

            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (activityViewModelJavaLangObjectNull) {

                activityViewModelMoveContentMutableLiveData = activityViewModel.getMoveContentMutableLiveData();

                activityViewModelMoveContentMutableLiveDataJavaLangObjectNull = (activityViewModelMoveContentMutableLiveData) != (null);
                if (activityViewModelMoveContentMutableLiveDataJavaLangObjectNull) {

                    activityViewModelMoveContentMutableLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
