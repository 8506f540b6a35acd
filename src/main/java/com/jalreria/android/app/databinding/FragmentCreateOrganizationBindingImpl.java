/*
 * Implements data binding for the create-organization screen. The constructor maps the layout into
 * 14 slots, passes most of them to the base class fields, keeps the root itself and schedules a
 * first bind. The click listener set through setClickHandler marks bit 0x1 and requests a rebind.
 * executeBindings consumes the dirty bits and gives the continue, back and skip views one shared
 * wrapper listener, or removes their listeners when the handler is null.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_create_organization.xml: it routes the clicks of btnContinue, tvBack, tvSkip to clickHandler.
 */
public class FragmentCreateOrganizationBindingImpl extends FragmentCreateOrganizationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 4 to 13 by view id. Slots 0 to 3 are the root, btnContinue, tvBack and
        // tvSkip, which mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mtv_description, 4);
        sViewsWithIds.put(R.id.mtv_example, 5);
        sViewsWithIds.put(R.id.mtv_hint, 6);
        sViewsWithIds.put(R.id.mtv_sub_heading, 7);
        sViewsWithIds.put(R.id.mtv_tip1, 8);
        sViewsWithIds.put(R.id.mtv_tip2, 9);
        sViewsWithIds.put(R.id.mtv_tips, 10);
        sViewsWithIds.put(R.id.tie_organization, 11);
        sViewsWithIds.put(R.id.til_organization_name, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
    }
    /**
     * Holds the root layout, which the base class has no field for.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentCreateOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots match indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCreateOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // tvBack and tvSkip come from slots 2 and 3 but appear near the end.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the four views mapBindings found by tag.
        this.mboundView0.setTag(null);
        this.btnContinue.setTag(null);
        this.tvBack.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that forces a full bind. executeBindings treats it the same as
                // 0x1.
                mDirtyFlags = 0x2L;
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
        // 3 is the only variable id accepted here. Any other id leaves state unchanged and returns
        // false.
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Updated under the same lock executeBindings takes, so the bit cannot be lost between
            // its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Asks for executeBindings to run later; the views are not updated within this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a concurrent setter's bit survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Example: setClickHandler(h) makes the flags 0x1, and 0x1 & 0x3 is 1. The wrapper's
        // target becomes h, and all three views get the wrapper.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clickHandler != null) {
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null when handed null, so a cleared handler leaves the
                    // views with no listener.
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
            this.btnContinue.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvSkip.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached while the wrapper is attached, which in executeBindings happens only
            // with a non-null value.
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
