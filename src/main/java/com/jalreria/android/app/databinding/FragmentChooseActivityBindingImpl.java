/*
 * Binds the choose-activity layout, which has no expressions or variables. The constructor
 * resolves nineteen views into an array, with slot 0 the root and slots 1 to 18 the views in
 * sViewsWithIds, and passes slots 1 to 18 to the base class. The only dirty state is the bit
 * invalidateAll sets. executeBindings just clears that bit and writes nothing to any view.
 * hasPendingBindings reports true from construction until that first pass runs.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_choose_activity.xml: it has no expressions, only views with ids.
 */
public class FragmentChooseActivityBindingImpl extends FragmentChooseActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot that the matching cast below reads; a mismatch would cast
        // a view to the wrong type. The slots follow the id names in alphabetical order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_dare, 1);
        sViewsWithIds.put(R.id.cl_giveup, 2);
        sViewsWithIds.put(R.id.cl_physical, 3);
        sViewsWithIds.put(R.id.divider_five, 4);
        sViewsWithIds.put(R.id.divider_four, 5);
        sViewsWithIds.put(R.id.divider_one, 6);
        sViewsWithIds.put(R.id.divider_three, 7);
        sViewsWithIds.put(R.id.iv_dare, 8);
        sViewsWithIds.put(R.id.iv_giveup, 9);
        sViewsWithIds.put(R.id.iv_physical, 10);
        sViewsWithIds.put(R.id.tv_dare_subtitle, 11);
        sViewsWithIds.put(R.id.tv_dare_title, 12);
        sViewsWithIds.put(R.id.tv_give_subtitle, 13);
        sViewsWithIds.put(R.id.tv_give_title, 14);
        sViewsWithIds.put(R.id.tv_motivation, 15);
        sViewsWithIds.put(R.id.tv_physical_subtitle, 16);
        sViewsWithIds.put(R.id.tv_physical_title, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChooseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentChooseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, whose only effect is to clear that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observed fields, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock ends the pending state. No bindings follow, because
        // the layout has none.
        long dirtyFlags = 0;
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
