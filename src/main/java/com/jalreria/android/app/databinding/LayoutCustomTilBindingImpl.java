/*
 * Concrete binding that shows or hides tilError according to the error variable. setError, or
 * setVariable with id 9, stores the value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the dirty bits and applies View.VISIBLE or View.GONE. mDirtyFlags is the
 * state these methods share, and every read or write of it in the methods happens inside
 * synchronized(this).
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public class LayoutCustomTilBindingImpl extends LayoutCustomTilBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array mapBindings fills: til goes to slot 2 and tie to
        // slot 3, while slots 0 and 1, the root and tilError, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til, 2);
        sViewsWithIds.put(R.id.tie, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCustomTilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots, matching the constructor's reads of bindings[0] through
        // bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCustomTilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After the tags are cleared, setRootTag registers this binding on root, and invalidateAll
        // marks the binding dirty so the first pass applies the current error; null unboxes to
        // false and hides tilError.
        this.mboundView0.setTag(null);
        this.tilError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and 0x1 a change to error; both fall under the 0x3
                // mask in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is recognised; any other id returns false, telling the caller this layout has
        // no such variable.
        if (9 == variableId) {
            setError((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setError(@Nullable Boolean Error) {
        this.mError = Error;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and requestRebind so that the pending
            // pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has zero local observable fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a setError arriving mid-pass sets a fresh bit and
            // gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean error = mError;
        int errorViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    boolean errorBooleanTrueErrorBooleanFalse = false;

                    // safeUnbox maps null to false: setError(true) sets 0x1, and the next pass
                    // makes tilError VISIBLE, while setError(null) or setError(false) makes it
                    // GONE.
                    errorBooleanTrueErrorBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(error);
                if((dirtyFlags & 0x3L) != 0) {
                    if(errorBooleanTrueErrorBooleanFalse) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // safeUnbox(error) ? VISIBLE : GONE
                errorViewVISIBLEViewGONE = ((errorBooleanTrueErrorBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tilError.setVisibility(errorViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
