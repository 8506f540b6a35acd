/*
 * Keeps etMotivation and the view model's MutableLiveData<String> in sync in both directions.
 * Setting the view model or a change to the LiveData sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, pushes the LiveData
 * value into the field and, on a full invalidation, attaches a text watcher. The watcher's
 * listener writes typed text back into the same LiveData. Bit 0x1 means the LiveData changed, 0x2
 * means the view model was replaced, and 0x4 means a full rebind.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_team_motivates.xml: it keeps etMotivation in two-way sync with the view model's LiveData.
 */
public class FragmentTeamMotivatesBindingImpl extends FragmentTeamMotivatesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression go to slots 2 to 5. The root is slot 0, and
        // etMotivation is slot 1; mapBindings finds both through their binding tags instead of
        // this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.tv_motivation, 3);
        sViewsWithIds.put(R.id.tv_motivation_limit, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTeamMotivatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots, 0 to 5, that the Object[] passed to the private constructor
        // holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTeamMotivatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is reserved for the LiveData that executeBindings observes.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these two views, so their tags are
        // free for other uses.
        this.mboundView0.setTag(null);
        this.etMotivation.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first frame pushes the text and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet both blocks in executeBindings run. With dirtyFlags =
                // 0x4, (0x4 & 0x7) != 0 pushes the text, and (0x4 & 0x4) != 0 attaches the
                // watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no child bindings, so only pending flags count as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the same id that setMotivateViewModel passes to notifyPropertyChanged. Any
        // other id returns false, which tells the caller that this layout has no such variable.
        if (14 == variableId) {
            setMotivateViewModel((com.jalreria.android.app.ui.teams.TeamMotivateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMotivateViewModel(@Nullable com.jalreria.android.app.ui.teams.TeamMotivateViewModel MotivateViewModel) {
        this.mMotivateViewModel = MotivateViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read the LiveData again from the new model. It does
            // not reattach the watcher, because the listener reads mMotivateViewModel when each
            // edit happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData that executeBindings registers, and its value changes
                // arrive with fieldId 0. Returning true makes the base class schedule a rebind for
                // bit 0x1.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A change that arrives during binding
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalreria.android.app.ui.teams.TeamMotivateViewModel motivateViewModel = mMotivateViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // read motivateViewModel.getMotivationMutableLiveData() and observe it in slot 0
            androidx.lifecycle.MutableLiveData<java.lang.String> etMotivationLiveData = null;
            java.lang.String etMotivationValue = null;
            if (motivateViewModel != null) {
                etMotivationLiveData = motivateViewModel.getMotivationMutableLiveData();
            }
            // Moves the observation in slot 0 to the current LiveData. A null LiveData, such as
            // when no view model is set, drops the previous observation.
            updateLiveDataRegistration(0, etMotivationLiveData);
            if (etMotivationLiveData != null) {
                etMotivationValue = etMotivationLiveData.getValue();
            }
            // The adapter leaves the view alone when the text has not changed. Because of this,
            // the watcher's write-back, which triggers a LiveData change and a rebind, does not
            // loop without end.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMotivation, etMotivationValue);
        }
        // Attached only when bit 0x4 is set, because the listener is a single fixed field that
        // does not depend on which view model is current.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMotivation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMotivationandroidTextAttrChanged);
        }
    }
    /**
     * Writes typed text back into motivateViewModel.getMotivationMutableLiveData(); with no view model or LiveData the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener etMotivationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs for each text change. It reads the field's current text and the view model current
        // at that moment, so replacing the view model takes effect without a new watcher.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMotivation);
            com.jalreria.android.app.ui.teams.TeamMotivateViewModel viewModel = mMotivateViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getMotivationMutableLiveData();
                if (liveData != null) {
                    liveData.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): etMotivation
        flag 1 (0x2L): motivateViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
