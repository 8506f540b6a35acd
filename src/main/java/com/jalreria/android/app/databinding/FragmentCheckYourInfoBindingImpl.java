/*
 * Keeps three text fields and two click targets in step with a CheckYourInfoViewModel and a click
 * listener. Every change sets a bit in mDirtyFlags under the object lock and asks for a rebind,
 * whether it comes from a setter call, a LiveData update reported through onFieldChange, or
 * invalidateAll. executeBindings later takes and clears the bits and touches only the views whose
 * masks match. Text typed into the first name, last name and phone fields flows back through the
 * three InverseBindingListener fields into the matching MutableLiveData. That update then sets a
 * dirty bit again through onFieldChange. The flag mapping comment at the end of the class gives
 * the meaning of each bit.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

public class FragmentCheckYourInfoBindingImpl extends FragmentCheckYourInfoBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 23-entry bindings array. Slots 0 to 5 are not
        // listed; the constructor clears the tags of exactly the six views cast from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_description, 8);
        sViewsWithIds.put(R.id.til_f_name, 9);
        sViewsWithIds.put(R.id.til_l_name, 10);
        sViewsWithIds.put(R.id.til_phone, 11);
        sViewsWithIds.put(R.id.til_postal, 12);
        sViewsWithIds.put(R.id.tie_postal, 13);
        sViewsWithIds.put(R.id.cb_privacy, 14);
        sViewsWithIds.put(R.id.iv_privacy, 15);
        sViewsWithIds.put(R.id.tv_privacy, 16);
        sViewsWithIds.put(R.id.cb_info, 17);
        sViewsWithIds.put(R.id.iv_info, 18);
        sViewsWithIds.put(R.id.tv_info, 19);
        sViewsWithIds.put(R.id.cb_sms_consent, 20);
        sViewsWithIds.put(R.id.iv_sms_consent, 21);
        sViewsWithIds.put(R.id.tv_sms_consent, 22);
    }
    /**
     * Wraps the current click handler. It is created for the first non-null handler and reused for
     * later ones, so a rebind does not allocate a new listener.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentCheckYourInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views of the inflated tree into a 23-slot array indexed by slot number; the
        // private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentCheckYourInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot each for the firstName, lastName and phoneNumber
        // LiveData registered in executeBindings. Slot indices cast here must agree with
        // sViewsWithIds; for example, nsv is slot 6 in both.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[18]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[15]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The six views cast from slots 0 to 5, none of which appear in sViewsWithIds, have their
        // tags reset. setRootTag then marks root with this binding.
        this.btnContinue.setTag(null);
        this.clCheckYourInfo.setTag(null);
        this.tieFName.setTag(null);
        this.tieLName.setTag(null);
        this.tiePhone.setTag(null);
        this.tvBack.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the three inverse listeners already exist when the
        // first pass installs them. It replaces the all-ones starting value of mDirtyFlags with
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than combines. 0x20 alone is enough because every mask tested in
        // executeBindings includes it, so the next pass rebinds every bound view. It also installs
        // the text watchers, which only this bit triggers.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // 3 and 23 are the variable ids this layout uses for clickHandler and viewModel, the same
        // ids the setters pass to notifyPropertyChanged. Any other id changes nothing and returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.jalreria.android.app.ui.registration.CheckYourInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x8 and notifies observers of property 3. requestRebind only
     * schedules executeBindings, so the listeners on btnContinue and tvBack change on the next
     * pass.
     */
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of masks 0x31, 0x32 and 0x34. A new model therefore makes the next pass
     * re-read and re-register all three LiveData fields and reset all three texts, while the click
     * listeners under 0x28 stay as they are.
     */
    public void setViewModel(@Nullable com.jalreria.android.app.ui.registration.CheckYourInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is first name, 1 is last
        // name, 2 is phone number. A true result tells the base class a rebind is needed; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstNameMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastNameMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumberMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstNameMutableLiveData, int fieldId) {
        // Only fieldId 0 counts as a change. For any other id no bit is set and false is returned,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastNameMutableLiveData, int fieldId) {
        // Same rule as the first-name handler, setting bit 0x2 for the last-name LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberMutableLiveData, int fieldId) {
        // Same rule again, setting bit 0x4 for the phone-number LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change that arrives while
            // views are updated sets a fresh bit. That change is handled by the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.jalreria.android.app.ui.registration.CheckYourInfoViewModel viewModel = mViewModel;
        java.lang.String firstNameGet = null;
        java.lang.String phoneNumberGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameMutableLiveData = null;
        java.lang.String lastNameGet = null;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x28 means clickHandler changed or full invalidation. With a null handler the local
        // stays null, and both views below get a null listener. With a handler h, the cached
        // wrapper is created if needed, pointed at h, and used as the listener.
        if ((dirtyFlags & 0x28L) != 0) {

                if (clickHandler != null) {
                    // read clickHandler::onClick, reusing the cached wrapper
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
        }


        // 0x37 covers the three LiveData bits, the viewModel bit and full invalidation; only a
        // click-handler-only change (0x8) skips this block.
        if (((0x37L & dirtyFlags) != 0)) {



                // Example: a first-name LiveData update sets only 0x1. Here 0x31 matches while
                // 0x34 and 0x32 do not, so only tieFName is re-read and reset.
                if (((dirtyFlags & 0x31L) != 0)) {
                    // read ViewModel.firstName
                    if (viewModel != null) {
                        viewModelFirstNameMutableLiveData = viewModel.getFirstNameMutableLiveData();
                    }
                    // Called even when the model or its LiveData is null, so slot 0 always follows
                    // whatever the model currently exposes, including nothing.
                    updateLiveDataRegistration(0, viewModelFirstNameMutableLiveData);


                    // A null model or a null LiveData leaves firstNameGet null, and that null is
                    // what setText later receives for tieFName.
                    if (viewModelFirstNameMutableLiveData != null) {
                        // read ViewModel.firstName.get()
                        firstNameGet = viewModelFirstNameMutableLiveData.getValue();
                    }
                }
                if (((dirtyFlags & 0x34L) != 0)) {
                    // read ViewModel.phoneNumber
                    if (viewModel != null) {
                        viewModelPhoneNumberMutableLiveData = viewModel.getPhoneNumberMutableLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneNumberMutableLiveData);


                    if (viewModelPhoneNumberMutableLiveData != null) {
                        // read ViewModel.phoneNumber.get()
                        phoneNumberGet = viewModelPhoneNumberMutableLiveData.getValue();
                    }
                }
                if (((dirtyFlags & 0x32L) != 0)) {
                    // read ViewModel.lastName
                    if (viewModel != null) {
                        viewModelLastNameMutableLiveData = viewModel.getLastNameMutableLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelLastNameMutableLiveData);


                    if (viewModelLastNameMutableLiveData != null) {
                        // read ViewModel.lastName.get()
                        lastNameGet = viewModelLastNameMutableLiveData.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // btnContinue and tvBack get the same listener object; the handler receives the tapped
            // View to tell them apart.
            this.btnContinue.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieFName, firstNameGet);
        }
        // Watchers are attached only when bit 0x20 is set, that is after invalidateAll, not on
        // ordinary text or model updates. Each one sends user edits to its inverse listener below.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieFName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieFNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieLName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieLNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiePhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiePhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieLName, lastNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiePhone, phoneNumberGet);
        }
    }
    /**
     * Runs after the first-name text changes and copies the field's current text into the model's
     * first-name LiveData. If the model or that LiveData is null, the edit is dropped. setValue
     * must be called on the main thread, where text watcher callbacks arrive. The resulting change
     * returns through onFieldChange slot 0 and sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener tieFNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieFName);
            // viewModel
            com.jalreria.android.app.ui.registration.CheckYourInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameMutableLiveData = null;
            // viewModel.firstName != null
            boolean viewModelFirstNameMutableLiveDataJavaLangObjectNull = false;
            // viewModel.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelFirstNameMutableLiveDataSetCallbackArg_0 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstNameMutableLiveData = viewModel.getFirstNameMutableLiveData();

                viewModelFirstNameMutableLiveDataJavaLangObjectNull = (viewModelFirstNameMutableLiveData) != (null);
                if (viewModelFirstNameMutableLiveDataJavaLangObjectNull) {




                    viewModelFirstNameMutableLiveDataSetCallbackArg_0 = callbackArg_0;

                    viewModelFirstNameMutableLiveData.setValue(((java.lang.String) (viewModelFirstNameMutableLiveDataSetCallbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the first-name listener, reading tieLName and writing the last-name LiveData
     * watched in slot 1.
     */
    private androidx.databinding.InverseBindingListener tieLNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieLName);
            // viewModel
            com.jalreria.android.app.ui.registration.CheckYourInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameMutableLiveData = null;
            // viewModel.lastName != null
            boolean viewModelLastNameMutableLiveDataJavaLangObjectNull = false;
            // viewModel.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelLastNameMutableLiveDataSetCallbackArg_0 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelLastNameMutableLiveData = viewModel.getLastNameMutableLiveData();

                viewModelLastNameMutableLiveDataJavaLangObjectNull = (viewModelLastNameMutableLiveData) != (null);
                if (viewModelLastNameMutableLiveDataJavaLangObjectNull) {




                    viewModelLastNameMutableLiveDataSetCallbackArg_0 = callbackArg_0;

                    viewModelLastNameMutableLiveData.setValue(((java.lang.String) (viewModelLastNameMutableLiveDataSetCallbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path again, reading tiePhone and writing the phone-number LiveData watched in slot 2.
     */
    private androidx.databinding.InverseBindingListener tiePhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            //         is viewModel.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiePhone);
            // viewModel
            com.jalreria.android.app.ui.registration.CheckYourInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberMutableLiveData = null;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberMutableLiveDataJavaLangObjectNull = false;
            // viewModel.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelPhoneNumberMutableLiveDataSetCallbackArg_0 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumberMutableLiveData = viewModel.getPhoneNumberMutableLiveData();

                viewModelPhoneNumberMutableLiveDataJavaLangObjectNull = (viewModelPhoneNumberMutableLiveData) != (null);
                if (viewModelPhoneNumberMutableLiveDataJavaLangObjectNull) {




                    viewModelPhoneNumberMutableLiveDataSetCallbackArg_0 = callbackArg_0;

                    viewModelPhoneNumberMutableLiveData.setValue(((java.lang.String) (viewModelPhoneNumberMutableLiveDataSetCallbackArg_0)));
                }
            }
        }
    };
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this wrapper forwards to, replaced through setValue whenever executeBindings
         * sees a new click handler.
         */
        private android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets a caller assign the result straight to a view
            // to clear its listener, while the wrapper object itself stays cached.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstName
        flag 1 (0x2L): viewModel.lastName
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
