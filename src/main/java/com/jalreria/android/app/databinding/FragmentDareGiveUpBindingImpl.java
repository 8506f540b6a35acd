/*
 * Binds the dare give-up screen's post text field to DareGiveUpViewModel's description LiveData in
 * both directions. Setting the view model, calling invalidateAll or a LiveData change each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then clears the bits under a lock and
 * refreshes the field, and the inverse listener copies user edits back into the LiveData. Bit 0x1
 * means the description changed, 0x2 that the view model was set, and 0x4 a full rebind.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;

public class FragmentDareGiveUpBindingImpl extends FragmentDareGiveUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 (root) and 1 (tiePost) are absent here because mapBindings finds them by their
        // layout tags.
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_start, 4);
        sViewsWithIds.put(R.id.chip_date, 5);
        sViewsWithIds.put(R.id.tilPost, 6);
        sViewsWithIds.put(R.id.tv_post_limit, 7);
        sViewsWithIds.put(R.id.cl_bottom, 8);
        sViewsWithIds.put(R.id.btn_positive, 9);
        sViewsWithIds.put(R.id.btn_negative, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tiePostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called on every text change in tiePost. The edit is discarded if no view model is set or
        // its description LiveData is null.
        @Override
        public void onChange() {
            // writes the edited text back to dareViewModel.dareDescriptionMutableLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiePost);
            // dareViewModel
            com.jalreria.android.app.ui.mospace.DareGiveUpViewModel dareViewModel = mDareViewModel;
            if (dareViewModel != null) {
                // dareViewModel.dareDescriptionMutableLiveData
                androidx.lifecycle.MutableLiveData<java.lang.String> dareViewModelDareDescriptionMutableLiveData = dareViewModel.getDareDescriptionMutableLiveData();

                if (dareViewModelDareDescriptionMutableLiveData != null) {
                    dareViewModelDareDescriptionMutableLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentDareGiveUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root, 1 is tiePost, and 2 to 10 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDareGiveUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observer slot, used by the description LiveData in both
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[10]
            , (AppCompatButton) bindings[9]
            , (ChipGroup) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (NestedScrollView) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // The root and tiePost have their binding tags cleared now that they are held as fields.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tiePost.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass both loads the text and attaches the text watcher.
        invalidateAll();
    }

    /**
     * Guarded by synchronized(this) on every access. Starting at -1L means pending bindings are
     * reported until invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the variable ID for the dare view model. Other IDs return false so callers can tell
        // this layout does not declare them.
        if (6 == variableId) {
            setDareViewModel((com.jalreria.android.app.ui.mospace.DareGiveUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDareViewModel(@Nullable com.jalreria.android.app.ui.mospace.DareGiveUpViewModel DareViewModel) {
        // Stored before flagging 0x2, so the scheduled executeBindings sees the new model.
        // notifyPropertyChanged(6) informs listeners on this binding's dareViewModel property.
        this.mDareViewModel = DareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDareViewModelDareDescriptionMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDareViewModelDareDescriptionMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> DareViewModelDareDescriptionMutableLiveData, int fieldId) {
        // LiveData reports its changes with fieldId 0, which sets 0x1 and refreshes the post text.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means bits set during the pass stay for the next one rather
            // than being wiped.
            mDirtyFlags = 0;
        }
        // dareViewModel
        com.jalreria.android.app.ui.mospace.DareGiveUpViewModel dareViewModel = mDareViewModel;
        // dareViewModel.dareDescriptionMutableLiveData.getValue()
        java.lang.String dareViewModelDareDescriptionMutableLiveDataGetValue = null;
        // dareViewModel.dareDescriptionMutableLiveData
        androidx.lifecycle.MutableLiveData<java.lang.String> dareViewModelDareDescriptionMutableLiveData = null;

        // 0x7 covers every bit, so any change re-reads the LiveData. For example, a view-model
        // swap (0x2) re-registers slot 0 on the new model's LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
                if (dareViewModel != null) {
                    // read dareViewModel.dareDescriptionMutableLiveData
                    dareViewModelDareDescriptionMutableLiveData = dareViewModel.getDareDescriptionMutableLiveData();
                }
                // A null here removes the observer from the previous LiveData, so a replaced view
                // model no longer triggers rebinds.
                updateLiveDataRegistration(0, dareViewModelDareDescriptionMutableLiveData);

                if (dareViewModelDareDescriptionMutableLiveData != null) {
                    // read dareViewModel.dareDescriptionMutableLiveData.getValue()
                    dareViewModelDareDescriptionMutableLiveDataGetValue = dareViewModelDareDescriptionMutableLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The library's setText leaves the field alone when the text is unchanged, which stops
            // the inverse listener's own write from echoing back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiePost, dareViewModelDareDescriptionMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation (0x4) attaches the watcher, so repeated LiveData changes do
            // not stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiePost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiePostandroidTextAttrChanged);
        }
    }
}
