/*
 * Keeps the sign-up form in step with a SignUpViewModel and a click listener. The email,
 * first-name, last-name, password and phone fields are bound both ways to the view model's
 * MutableLiveData strings, and the continue button and the back text share one click listener.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits, re-reads the sources whose bits are set and
 * pushes the values into the views. Text the user types flows back through the five
 * InverseBindingListener fields, which write it into the matching LiveData; the bit meanings are
 * listed in the flag mapping comment at the end of the class.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

/**
 * Fills the inherited view fields from the mapped bindings array and owns the dirty-flag state
 * that drives each rebind.
 */
public class FragmentSignUpPageBindingImpl extends FragmentSignUpPageBinding  {

    /**
     * Stays null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but carry no
        // binding expression. Slots 0 to 7 are not listed here because they hold the root and the
        // seven views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 8, right after the tagged views, and runs to 38, which is why
        // mapBindings is asked for 39 slots.
        sViewsWithIds.put(R.id.nsv, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.til_f_name, 10);
        sViewsWithIds.put(R.id.til_l_name, 11);
        sViewsWithIds.put(R.id.tis_gender, 12);
        sViewsWithIds.put(R.id.til_email, 13);
        sViewsWithIds.put(R.id.til_pass, 14);
        sViewsWithIds.put(R.id.tv_password_hint, 15);
        sViewsWithIds.put(R.id.til_postal, 16);
        sViewsWithIds.put(R.id.tie_postal, 17);
        sViewsWithIds.put(R.id.tv_lookup, 18);
        sViewsWithIds.put(R.id.til_address1, 19);
        sViewsWithIds.put(R.id.tie_address1, 20);
        sViewsWithIds.put(R.id.til_address2, 21);
        sViewsWithIds.put(R.id.tie_address2, 22);
        sViewsWithIds.put(R.id.til_suburb, 23);
        sViewsWithIds.put(R.id.tie_suburb, 24);
        sViewsWithIds.put(R.id.til_state, 25);
        sViewsWithIds.put(R.id.til_postcode, 26);
        sViewsWithIds.put(R.id.tie_postcode, 27);
        sViewsWithIds.put(R.id.til_country, 28);
        sViewsWithIds.put(R.id.til_phone, 29);
        sViewsWithIds.put(R.id.cb_privacy, 30);
        sViewsWithIds.put(R.id.iv_privacy, 31);
        sViewsWithIds.put(R.id.tv_privacy, 32);
        sViewsWithIds.put(R.id.cb_info, 33);
        sViewsWithIds.put(R.id.iv_info, 34);
        sViewsWithIds.put(R.id.tv_info, 35);
        sViewsWithIds.put(R.id.cb_sms_consent, 36);
        sViewsWithIds.put(R.id.iv_sms_consent, 37);
        sViewsWithIds.put(R.id.tv_sms_consent, 38);
    }
    // variables
    private com.jalreria.android.app.databinding.FragmentSignUpPageBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * The text watcher installed in executeBindings calls this when the email field changes. It
     * copies the field's current text into viewModel.emailMutableLiveData.
     */
    private androidx.databinding.InverseBindingListener tieEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailMutableLiveData.getValue()
            //         is viewModel.emailMutableLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieEmail);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailMutableLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailMutableLiveData = null;
            // viewModel
            com.jalreria.android.app.viewModel.SignUpViewModel viewModel = mViewModel;
            // viewModel.emailMutableLiveData != null
            boolean viewModelEmailMutableLiveDataJavaLangObjectNull = false;



            // mViewModel may still be null if setViewModel has not been called, or was called with
            // null; the typed text is then not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailMutableLiveData = viewModel.getEmailMutableLiveData();

                viewModelEmailMutableLiveDataJavaLangObjectNull = (viewModelEmailMutableLiveData) != (null);
                if (viewModelEmailMutableLiveDataJavaLangObjectNull) {




                    // setValue notifies the binding's observer, which sets dirty bit 0x2 and
                    // schedules a rebind that writes the same text back.
                    // TextViewBindingAdapter.setText leaves the field alone when the text is
                    // unchanged, so the cursor is not reset.
                    viewModelEmailMutableLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the email listener, for the first-name field and
     * firstNameMutableLiveData.
     */
    private androidx.databinding.InverseBindingListener tieFNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstNameMutableLiveData.getValue()
            //         is viewModel.firstNameMutableLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieFName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstNameMutableLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameMutableLiveData = null;
            // viewModel
            com.jalreria.android.app.viewModel.SignUpViewModel viewModel = mViewModel;
            // viewModel.firstNameMutableLiveData != null
            boolean viewModelFirstNameMutableLiveDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstNameMutableLiveData = viewModel.getFirstNameMutableLiveData();

                viewModelFirstNameMutableLiveDataJavaLangObjectNull = (viewModelFirstNameMutableLiveData) != (null);
                if (viewModelFirstNameMutableLiveDataJavaLangObjectNull) {








                    viewModelFirstNameMutableLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the email listener, for the last-name field and
     * lastNameMutableLiveData.
     */
    private androidx.databinding.InverseBindingListener tieLNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastNameMutableLiveData.getValue()
            //         is viewModel.lastNameMutableLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieLName);
            // viewModel.lastNameMutableLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameMutableLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastNameMutableLiveData != null
            boolean viewModelLastNameMutableLiveDataJavaLangObjectNull = false;
            // viewModel
            com.jalreria.android.app.viewModel.SignUpViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastNameMutableLiveData = viewModel.getLastNameMutableLiveData();

                viewModelLastNameMutableLiveDataJavaLangObjectNull = (viewModelLastNameMutableLiveData) != (null);
                if (viewModelLastNameMutableLiveDataJavaLangObjectNull) {








                    viewModelLastNameMutableLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the email listener, for the password field and
     * passwordMutableLiveData.
     */
    private androidx.databinding.InverseBindingListener tiePassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordMutableLiveData.getValue()
            //         is viewModel.passwordMutableLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiePass);
            // viewModel.passwordMutableLiveData != null
            boolean viewModelPasswordMutableLiveDataJavaLangObjectNull = false;
            // viewModel
            com.jalreria.android.app.viewModel.SignUpViewModel viewModel = mViewModel;
            // viewModel.passwordMutableLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordMutableLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordMutableLiveData = viewModel.getPasswordMutableLiveData();

                viewModelPasswordMutableLiveDataJavaLangObjectNull = (viewModelPasswordMutableLiveData) != (null);
                if (viewModelPasswordMutableLiveDataJavaLangObjectNull) {




                    viewModelPasswordMutableLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the email listener, for the phone field and
     * phoneNumberMutableLiveData.
     */
    private androidx.databinding.InverseBindingListener tiePhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumberMutableLiveData.getValue()
            //         is viewModel.phoneNumberMutableLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiePhone);
            // viewModel.phoneNumberMutableLiveData != null
            boolean viewModelPhoneNumberMutableLiveDataJavaLangObjectNull = false;
            // viewModel.phoneNumberMutableLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberMutableLiveData = null;
            // viewModel
            com.jalreria.android.app.viewModel.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumberMutableLiveData = viewModel.getPhoneNumberMutableLiveData();

                viewModelPhoneNumberMutableLiveDataJavaLangObjectNull = (viewModelPhoneNumberMutableLiveData) != (null);
                if (viewModelPhoneNumberMutableLiveDataJavaLangObjectNull) {




                    viewModelPhoneNumberMutableLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 39-slot array, using binding tags for
     * slots 0 to 7 and sViewsWithIds for the rest.
     */
    public FragmentSignUpPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observable slots; executeBindings registers the five
     * LiveData fields in them as 0 to 4. Each array slot is cast to the view type super expects at
     * that position, so a changed index gives the wrong view or a ClassCastException.
     */
    private FragmentSignUpPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[34]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[31]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.jalreria.android.app.ui.custom.TextInputSpinner) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.jalreria.android.app.ui.custom.TextInputSpinner) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.jalreria.android.app.ui.custom.TextInputSpinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // These eight views were found through their binding tags. Once they are stored in fields,
        // the tags are cleared.
        this.btnContinue.setTag(null);
        this.clSignupPage.setTag(null);
        this.tieEmail.setTag(null);
        this.tieFName.setTag(null);
        this.tieLName.setTag(null);
        this.tiePass.setTag(null);
        this.tiePhone.setTag(null);
        this.tvBack.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets only bit 0x80, which every mask in executeBindings contains. The first pass
        // therefore installs the text watchers and binds every field, for example 0x80 & 0xa0 =
        // 0x80.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 rather than OR-ing, which is enough for a full rebind because
     * every branch mask includes 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and change callbacks use, since those
        // may run between rebinds.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 goes to the click handler and 23 to the view model; these are the same ids
     * passed to notifyPropertyChanged. Any other id returns false and leaves the binding
     * unchanged, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.jalreria.android.app.viewModel.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which only the 0xa0 mask tests, so only the two click listeners are rebound.
     * A null handler ends with setOnClickListener(null) on both views.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40, which every LiveData mask (0xc1 to 0xd0) contains, so swapping the view model
     * re-reads all five LiveData and moves their registrations. The click listeners are untouched,
     * because 0x40 & 0xa0 = 0.
     */
    @Override
    public void setViewModel(@Nullable com.jalreria.android.app.viewModel.SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot passed to updateLiveDataRegistration in
     * executeBindings: 0 password, 1 email, 2 first name, 3 last name, 4 phone. A true return
     * makes the base class schedule a rebind; an unknown slot returns false and nothing is
     * rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstNameMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLastNameMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneNumberMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. It sets bit 0x1, which among the setText masks
     * only 0xc1 tests, so only the password field is refreshed.
     */
    private boolean onChangeViewModelPasswordMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, so only the email field is refreshed on the next pass (0x2 & 0xc2 is non-zero,
     * and every other setText mask gives 0).
     */
    private boolean onChangeViewModelEmailMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, matched only by the first-name mask 0xc4.
     */
    private boolean onChangeViewModelFirstNameMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstNameMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, matched only by the last-name mask 0xc8.
     */
    private boolean onChangeViewModelLastNameMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastNameMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, matched only by the phone mask 0xd0.
     */
    private boolean onChangeViewModelPhoneNumberMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only the changes recorded in the dirty bits since the last pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberMutableLiveDataJavaLangObjectNullFalseViewModelPhoneNumberMutableLiveDataGetValue = null;
        java.lang.String viewModelPasswordMutableLiveDataJavaLangObjectNullFalseViewModelPasswordMutableLiveDataGetValue = null;
        java.lang.String viewModelLastNameMutableLiveDataJavaLangObjectNullFalseViewModelLastNameMutableLiveDataGetValue = null;
        java.lang.String viewModelFirstNameMutableLiveDataJavaLangObjectNullFalseViewModelFirstNameMutableLiveDataGetValue = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String viewModelEmailMutableLiveDataJavaLangObjectNullFalseViewModelEmailMutableLiveDataGetValue = null;
        com.jalreria.android.app.databinding.FragmentSignUpPageBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberMutableLiveData = null;
        com.jalreria.android.app.viewModel.SignUpViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailMutableLiveData = null;

        // 0xa0 is the click-handler bit 0x20 or the full-invalidation bit 0x80. When clickHandler
        // is null the local listener stays null.
        if ((dirtyFlags & 0xa0L) != 0) {



                // read clickHandler != null
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // One wrapper is created the first time and reused on later passes; only its
                    // delegate changes.
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new com.jalreria.android.app.databinding.FragmentSignUpPageBindingImpl.OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself for a non-null handler, which is then
                    // set on both clickable views.
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
        }
        // 0xdf is every bit except 0x20, so any LiveData change, a view-model swap or a full
        // invalidation enters this block.
        if ((dirtyFlags & 0xdfL) != 0) {


                // 0xc1 is the password bit plus view model (0x40) and invalidateAll (0x80). For
                // example, after setViewModel the flags are 0x40, and 0x40 & 0xc1 = 0x40, so the
                // password LiveData is fetched again.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordMutableLiveData
                            viewModelPasswordMutableLiveData = viewModel.getPasswordMutableLiveData();
                        }
                        // Points registration slot 0 at the current LiveData, or clears it when
                        // that is null. A previous view model's LiveData then no longer marks this
                        // binding dirty.
                        updateLiveDataRegistration(0, viewModelPasswordMutableLiveData);

                        // If there is no LiveData, the value stays null and the field is given
                        // null text.
                        if (viewModelPasswordMutableLiveData != null) {
                            // read viewModel.passwordMutableLiveData.getValue()
                            viewModelPasswordMutableLiveDataJavaLangObjectNullFalseViewModelPasswordMutableLiveDataGetValue = viewModelPasswordMutableLiveData.getValue();
                        }
                }
                // Same pattern for email: 0xc2 is the email bit 0x2 plus 0x40 and 0x80, and it
                // uses registration slot 1.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailMutableLiveData
                            viewModelEmailMutableLiveData = viewModel.getEmailMutableLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelEmailMutableLiveData);

                        if (viewModelEmailMutableLiveData != null) {
                            // read viewModel.emailMutableLiveData.getValue()
                            viewModelEmailMutableLiveDataJavaLangObjectNullFalseViewModelEmailMutableLiveDataGetValue = viewModelEmailMutableLiveData.getValue();
                        }
                }
                // Same pattern for first name: mask 0xc4 and registration slot 2.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstNameMutableLiveData
                            viewModelFirstNameMutableLiveData = viewModel.getFirstNameMutableLiveData();
                        }
                        updateLiveDataRegistration(2, viewModelFirstNameMutableLiveData);

                        if (viewModelFirstNameMutableLiveData != null) {
                            // read viewModel.firstNameMutableLiveData.getValue()
                            viewModelFirstNameMutableLiveDataJavaLangObjectNullFalseViewModelFirstNameMutableLiveDataGetValue = viewModelFirstNameMutableLiveData.getValue();
                        }
                }
                // Same pattern for last name: mask 0xc8 and registration slot 3.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lastNameMutableLiveData
                            viewModelLastNameMutableLiveData = viewModel.getLastNameMutableLiveData();
                        }
                        updateLiveDataRegistration(3, viewModelLastNameMutableLiveData);

                        if (viewModelLastNameMutableLiveData != null) {
                            // read viewModel.lastNameMutableLiveData.getValue()
                            viewModelLastNameMutableLiveDataJavaLangObjectNullFalseViewModelLastNameMutableLiveDataGetValue = viewModelLastNameMutableLiveData.getValue();
                        }
                }
                // Same pattern for phone: mask 0xd0 and registration slot 4.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneNumberMutableLiveData
                            viewModelPhoneNumberMutableLiveData = viewModel.getPhoneNumberMutableLiveData();
                        }
                        updateLiveDataRegistration(4, viewModelPhoneNumberMutableLiveData);

                        if (viewModelPhoneNumberMutableLiveData != null) {
                            // read viewModel.phoneNumberMutableLiveData.getValue()
                            viewModelPhoneNumberMutableLiveDataJavaLangObjectNullFalseViewModelPhoneNumberMutableLiveDataGetValue = viewModelPhoneNumberMutableLiveData.getValue();
                        }
                }
        }
        // Both views get the same wrapper, or null when no handler is set, so they always share
        // one click behaviour.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.btnContinue.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Writes the email text only when the email bit, the view-model bit or the
        // full-invalidation bit is set.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieEmail, viewModelEmailMutableLiveDataJavaLangObjectNullFalseViewModelEmailMutableLiveDataGetValue);
        }
        // Only 0x80 installs the text watchers, and only invalidateAll sets that bit, so the
        // watchers are not re-added on each ordinary rebind. Each watcher carries only the inverse
        // listener that feeds edits back into the view model.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieFName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieFNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieLName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tieLNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiePass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiePassandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiePhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiePhoneandroidTextAttrChanged);
        }
        // Writes the first-name text under the same rule, with mask 0xc4.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieFName, viewModelFirstNameMutableLiveDataJavaLangObjectNullFalseViewModelFirstNameMutableLiveDataGetValue);
        }
        // Writes the last-name text, with mask 0xc8.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieLName, viewModelLastNameMutableLiveDataJavaLangObjectNullFalseViewModelLastNameMutableLiveDataGetValue);
        }
        // Writes the password text, with mask 0xc1.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiePass, viewModelPasswordMutableLiveDataJavaLangObjectNullFalseViewModelPasswordMutableLiveDataGetValue);
        }
        // Writes the phone text, with mask 0xd0.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiePhone, viewModelPhoneNumberMutableLiveDataJavaLangObjectNullFalseViewModelPhoneNumberMutableLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The caller's handler, which every click is forwarded to.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler, so the caller installs no listener instead of a wrapper
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored handler. This relies on value being non-null, which
            // holds whenever the wrapper was installed through setValue.
            this.value.onClick(arg0); 
        }
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.passwordMutableLiveData
        flag 1 (0x2L): viewModel.emailMutableLiveData
        flag 2 (0x4L): viewModel.firstNameMutableLiveData
        flag 3 (0x8L): viewModel.lastNameMutableLiveData
        flag 4 (0x10L): viewModel.phoneNumberMutableLiveData
        flag 5 (0x20L): clickHandler
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
