/*
 * Concrete binding that keeps tieEmail and the view model's emailLiveData in two-way sync. Setting
 * the model or a LiveData change sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits under the lock, re-registers the LiveData observer and pushes
 * its value into the edit text. On the first pass it also installs a text watcher whose listener
 * writes typed text back into the LiveData. Bit 0x1 marks a LiveData change, 0x2 a new model, and
 * 0x4 a full invalidation.
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.teams.AddMemberViewModel;

public class FragmentAddTeamBindingImpl extends FragmentAddTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to their slots in the bindings array.
        // Slots 0 and 1, the root and tieEmail, are not listed here; mapBindings fills them from
        // the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.til_email, 3);
        sViewsWithIds.put(R.id.cl_bottom, 4);
        sViewsWithIds.put(R.id.btn_positive, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tieEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit text changes. The typed text is written into emailLiveData only when
        // both the model and its LiveData are non-null; otherwise the edit is not stored anywhere.
        @Override
        public void onChange() {
            // push the edited text back into addMemberViewModel.emailLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tieEmail);
            AddMemberViewModel addMemberViewModel = mAddMemberViewModel;
            if (addMemberViewModel != null) {
                MutableLiveData<String> addMemberViewModelEmailLiveData = addMemberViewModel.getEmailLiveData();
                if (addMemberViewModelEmailLiveData != null) {
                    addMemberViewModelEmailLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentAddTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 covers slots 0 through 5, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the single emailLiveData, tracked as local
        // field 0.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and tieEmail once they are
        // captured.
        this.mboundView0.setTag(null);
        this.tieEmail.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with the full-invalidation bit, so the text is set
        // and the watcher installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already passes every check in
                // executeBindings and makes older bits redundant.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending. The read is taken under the same
            // lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: id of the addMemberViewModel variable
        if (2 == variableId) {
            setAddMemberViewModel((AddMemberViewModel) variable);
        }
        else {
            // Unknown ids return false, so callers know the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddMemberViewModel(@Nullable AddMemberViewModel AddMemberViewModel) {
        this.mAddMemberViewModel = AddMemberViewModel;
        synchronized(this) {
            // Bit 0x2 forces emailLiveData to be read again from the new model, which may hold a
            // different LiveData instance.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners for id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the emailLiveData registered in executeBindings; any other id
                // is ignored.
                return onChangeAddMemberViewModelEmailLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddMemberViewModelEmailLiveData(MutableLiveData<String> AddMemberViewModelEmailLiveData, int fieldId) {
        // Only fieldId 0 marks the field dirty, and returning true makes the base class request a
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
        // Snapshots and clears the bits under the lock. A change arriving during binding therefore
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addMemberViewModelEmailLiveDataGet = null;
        AddMemberViewModel addMemberViewModel = mAddMemberViewModel;
        MutableLiveData<String> addMemberViewModelEmailLiveData = null;

        // 0x7 covers all three bits. For example, a LiveData change gives 0x1, which passes, so
        // the value is read again and the text rewritten.
        if ((dirtyFlags & 0x7L) != 0) {



                if (addMemberViewModel != null) {
                    // read addMemberViewModel.emailLiveData
                    addMemberViewModelEmailLiveData = addMemberViewModel.getEmailLiveData();
                }
                // Moves observer slot 0 onto the current LiveData and drops the old one when the
                // model changed; passing null unregisters it.
                updateLiveDataRegistration(0, addMemberViewModelEmailLiveData);


                if (addMemberViewModelEmailLiveData != null) {
                    // read addMemberViewModel.emailLiveData.getValue()
                    addMemberViewModelEmailLiveDataGet = addMemberViewModelEmailLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or LiveData the text is set to null. setText skips text equal to
            // the current text, so a value the watcher just pushed does not loop back.
            TextViewBindingAdapter.setText(this.tieEmail, addMemberViewModelEmailLiveDataGet);
        }
        // Only the full-invalidation bit installs the watcher, so it is attached after
        // invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.tieEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tieEmailandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addMemberViewModel.emailLiveData
        flag 1 (0x2L): addMemberViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
