/*
 * Concrete binding for the participation screen. One click handler serves the continue, back and
 * skip views. The place field is kept in two-way sync with the view model's fund raising company
 * LiveData: rebinds push its value into the field, and a text watcher writes typed text back.
 * Setters and LiveData changes set bits in mDirtyFlags and ask for a rebind. executeBindings takes
 * and clears the bits under the lock and updates only the groups whose mask they hit.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_participation.xml: it routes the clicks of btnContinue, tvBack, tvSkip to clickHandler; it keeps tiePlace in two-way sync with the view model's LiveData.
 */
public class FragmentParticipationBindingImpl extends FragmentParticipationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids with no bound expression, mapped to bindings slots 5 to 9. The root and the four
        // views with expressions take slots 0 to 4.
        sViewsWithIds.put(R.id.menu1, 5);
        sViewsWithIds.put(R.id.menu2, 6);
        sViewsWithIds.put(R.id.til_place, 7);
        sViewsWithIds.put(R.id.tv_limit, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentParticipationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 bindings slots, 0 to 9, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentParticipationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the LiveData behind the place field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.jalreria.android.app.ui.custom.TextInputSpinner) bindings[5]
            , (com.jalreria.android.app.ui.custom.TextInputSpinner) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnContinue.setTag(null);
        // tiePlace has its tag cleared along with the other views that carry an expression.
        this.tiePlace.setTag(null);
        this.tvBack.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone acts as a full invalidate. Each mask in executeBindings (0xa, 0xd,
                // 0x8) includes 0x8, so every group rebinds and the text watcher is attached.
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
        // 3 and 18 are the ids this class passes to notifyPropertyChanged for clickHandler and
        // registrationViewModel. Any other id returns false.
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setRegistrationViewModel((com.jalreria.android.app.ui.activity.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Flag 1 marks the click handler as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setRegistrationViewModel(@Nullable com.jalreria.android.app.ui.activity.RegistrationViewModel RegistrationViewModel) {
        this.mRegistrationViewModel = RegistrationViewModel;
        synchronized(this) {
            // Flag 2 marks a new view model. The next rebind then looks up its LiveData again and
            // moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the place LiveData, and field id 0 means its whole value changed. Flag 0 is
        // set, and returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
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
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.jalreria.android.app.ui.activity.RegistrationViewModel registrationViewModel = mRegistrationViewModel;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0xa is flag 1 (handler) or flag 3 (full invalidate). A view model change alone, 0x4,
        // skips the listeners.
        if ((dirtyFlags & 0xaL) != 0) {
                if (clickHandler != null) {
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // One wrapper is reused. setValue returns null for a null handler, which
                    // clears the three listeners.
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
            this.btnContinue.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvSkip.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // 0xd is flag 0 (LiveData value), flag 2 (view model) or flag 3. For example, after
        // setRegistrationViewModel dirtyFlags is 0x4, and 0x4 & 0xd is 4, so the text is read
        // again.
        if ((dirtyFlags & 0xdL) != 0) {
            // read registrationViewModel.getFundRaisingCompanyMutableLiveData() and observe it in slot 0
            androidx.lifecycle.MutableLiveData<java.lang.String> tiePlaceLiveData = null;
            java.lang.String tiePlaceValue = null;
            if (registrationViewModel != null) {
                tiePlaceLiveData = registrationViewModel.getFundRaisingCompanyMutableLiveData();
            }
            // Registered even when null, which drops the observer on any LiveData watched before.
            // An old view model therefore stops driving the field.
            updateLiveDataRegistration(0, tiePlaceLiveData);
            if (tiePlaceLiveData != null) {
                tiePlaceValue = tiePlaceLiveData.getValue();
            }
            // A null view model, a null LiveData or a null value all end in null text for the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiePlace, tiePlaceValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate, so the watcher is set once and stays in place as
            // the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiePlace, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiePlaceandroidTextAttrChanged);
        }
    }
    /**
     * Writes typed text back into registrationViewModel.getFundRaisingCompanyMutableLiveData(); with no view model or LiveData the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener tiePlaceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String and writes it back unchanged.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiePlace);
            com.jalreria.android.app.ui.activity.RegistrationViewModel viewModel = mRegistrationViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getFundRaisingCompanyMutableLiveData();
                if (liveData != null) {
                    // Runs on the main thread, as LiveData.setValue requires. The new value then
                    // reaches onFieldChange through slot 0, and the next rebind sets the field
                    // from it.
                    liveData.setValue(callbackArg_0);
                }
            }
        }
    };
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the current handler. executeBindings gives this wrapper to views only
            // after setValue with a non-null handler.
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, so the views get no listener rather than an empty
            // wrapper.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tiePlace
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): registrationViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
