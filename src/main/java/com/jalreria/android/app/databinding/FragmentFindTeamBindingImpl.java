/*
 * Concrete binding for the find-team layout. mapBindings places the root and eight id'd views into
 * an array, and the private constructor passes them to the base constructor. Pending work is
 * tracked in mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings share under
 * the instance lock. Since nothing is bound, executeBindings only clears the flags, and
 * setVariable and onFieldChange always return false.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_find_team.xml: it has no expressions, only views with ids.
 */
public class FragmentFindTeamBindingImpl extends FragmentFindTeamBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array, and the private constructor reads the
        // same indexes back, so the two must change together; index 0, the root, needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_find_team, 1);
        sViewsWithIds.put(R.id.btn_later, 2);
        sViewsWithIds.put(R.id.iv_team, 3);
        sViewsWithIds.put(R.id.mtv_description, 4);
        sViewsWithIds.put(R.id.mtv_description_no_team, 5);
        sViewsWithIds.put(R.id.tv_back, 6);
        sViewsWithIds.put(R.id.tv_skip, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }

    public FragmentFindTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at index 0 plus indexes 1 to 8 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFindTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed; bindings[0], the root, becomes
        // clFindTeam.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.clFindTeam.setTag(null);
        // setRootTag records this binding on the root view so it can be found from the view later.
        // The invalidateAll that follows sets the dirty bit and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here, so 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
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
        // Every id is rejected because the layout declares no variables.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under the same lock that invalidateAll and hasPendingBindings
        // use.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
