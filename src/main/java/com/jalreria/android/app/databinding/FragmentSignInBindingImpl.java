/*
 * Binds the sign-in layout to a RegistrationViewModel and a click handler. Setters and LiveData
 * changes each set their own bit in mDirtyFlags and lead to a rebind. executeBindings snapshots
 * and clears the bits under the lock, rewires the three click targets, observes the email and
 * password LiveData in local slots 0 and 1, and copies their values into the two text fields. On
 * the first full pass it also installs text watchers. Their inverse listeners push typed text back
 * into the same LiveData, which then echoes through the observers.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_sign_in.xml: it routes the clicks of btnContinue, tvBack, tvForgot to clickHandler; it keeps tieEmail, tiePass in two-way sync with the view model's LiveData.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 6 to 10. Slots 1 to 5 are the bound views, and slot 0 is
        // the root, clSignIn.
        sViewsWithIds.put(R.id.til_email, 6);
        sViewsWithIds.put(R.id.til_pass, 7);
        sViewsWithIds.put(R.id.tv_hide_show, 8);
        sViewsWithIds.put(R.id.tv_new_password_info, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two observable slots that
        // updateLiveDataRegistration fills with the email and password LiveData.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the layout tags on the root and the five bound views before setRootTag stores
        // this binding on the root.
        this.clSignIn.setTag(null);
        this.btnContinue.setTag(null);
        this.tieEmail.setTag(null);
        this.tiePass.setTag(null);
        this.tvBack.setTag(null);
        this.tvForgot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and appears in every mask in executeBindings, so the
                // first pass fills the text fields, the listeners and the watchers.
                mDirtyFlags = 0x10L;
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
        // Id 18 sets the view model and id 3 the click handler. Other ids return false, and a
        // value of the wrong type fails the cast.
        if (18 == variableId) {
            setRegistrationViewModel((com.jalreria.android.app.ui.activity.RegistrationViewModel) variable);
        }
        else if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegistrationViewModel(@Nullable com.jalreria.android.app.ui.activity.RegistrationViewModel RegistrationViewModel) {
        this.mRegistrationViewModel = RegistrationViewModel;
        synchronized(this) {
            // Bit 0x4 re-runs both text blocks, because masks 0x15 and 0x16 include it. The new
            // model's LiveData then replace the old ones in slots 0 and 1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x18, so a new handler rewires the click listeners
            // without touching the text fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0, the email
        // LiveData, sets bit 0x1, and slot 1, the password LiveData, sets 0x2. Only fieldId 0
        // counts, and returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step keeps any bit set during the pass, such as
            // one from a LiveData change, for the next pass.
            mDirtyFlags = 0;
        }
        com.jalreria.android.app.ui.activity.RegistrationViewModel registrationViewModel = mRegistrationViewModel;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x18 is the handler bit or the full-rebind bit. With a null handler all three views
        // get null.
        if ((dirtyFlags & 0x18L) != 0) {
                if (clickHandler != null) {
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The wrapper is made once and then repointed. setValue returns the wrapper,
                    // or null for a null handler.
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
            this.btnContinue.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvForgot.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Mask 0x15 covers the email change 0x1, the model change 0x4 and the full rebind 0x10. A
        // password-only change, 0x2, skips this block because 0x2 & 0x15 is 0.
        if ((dirtyFlags & 0x15L) != 0) {
            // read registrationViewModel.getEmailLiveData() and observe it in slot 0
            androidx.lifecycle.MutableLiveData<java.lang.String> tieEmailLiveData = null;
            java.lang.String tieEmailValue = null;
            if (registrationViewModel != null) {
                tieEmailLiveData = registrationViewModel.getEmailLiveData();
            }
            // Registering even a null LiveData drops the observer on whatever was in slot 0
            // before, so an old model's email no longer marks this binding dirty.
            updateLiveDataRegistration(0, tieEmailLiveData);
            if (tieEmailLiveData != null) {
                tieEmailValue = tieEmailLiveData.getValue();
            }
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // text that came from typing and is echoed back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieEmail, tieEmailValue);
        }
        // Mask 0x16 matches the password change 0x2, the model change 0x4 or a full rebind. For
        // example, 0x2 & 0x16 is 2, while 0x2 & 0x15 and 0x2 & 0x18 are 0, so a password change
        // runs only this block.
        if ((dirtyFlags & 0x16L) != 0) {
            // read registrationViewModel.getPasswordLiveData() and observe it in slot 1
            androidx.lifecycle.MutableLiveData<java.lang.String> tiePassLiveData = null;
            java.lang.String tiePassValue = null;
            if (registrationViewModel != null) {
                tiePassLiveData = registrationViewModel.getPasswordLiveData();
            }
            updateLiveDataRegistration(1, tiePassLiveData);
            if (tiePassLiveData != null) {
                tiePassValue = tiePassLiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiePass, tiePassValue);
        }
        // Watchers are installed only on a full rebind. They read mRegistrationViewModel at each
        // change, so swapping the model later needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiePass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiePassandroidTextAttrChanged);
        }
    }
    /**
     * Writes typed text back into registrationViewModel.getEmailLiveData(); with no view model or LiveData the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener tieEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text and stores it into the current model's email LiveData. That
            // runs on the thread delivering text changes, which LiveData.setValue requires to be
            // the main thread.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieEmail);
            com.jalreria.android.app.ui.activity.RegistrationViewModel viewModel = mRegistrationViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getEmailLiveData();
                if (liveData != null) {
                    // Storing the text fires the slot-0 observer, which sets bit 0x1 and a rebind;
                    // that rebind's setText finds the text already equal and does nothing.
                    liveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes typed text back into registrationViewModel.getPasswordLiveData(); with no view model or LiveData the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener tiePassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the email listener, but for the password LiveData. The change returns
            // through slot 1 and bit 0x2.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiePass);
            com.jalreria.android.app.ui.activity.RegistrationViewModel viewModel = mRegistrationViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getPasswordLiveData();
                if (liveData != null) {
                    liveData.setValue(callbackArg_0);
                }
            }
        }
    };
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current handler that every forwarded click goes to, with the clicked view passed
         * through.
         */
        private android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller's result go straight into
            // setOnClickListener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tieEmail
        flag 1 (0x2L): tiePass
        flag 2 (0x4L): registrationViewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
