/*
 * Concrete binding for the GDPR opt-in layout. It finds the layout's views through a static table
 * that maps view ids to slots, then hands them in a fixed order to FragmentGdprDataOptInBinding.
 * It also keeps one dirty-flag word, mDirtyFlags, which the data binding framework checks before
 * each rebind. No values are bound to views, so a rebind only clears the flags. invalidateAll,
 * hasPendingBindings and executeBindings all share mDirtyFlags under the instance lock.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

public class FragmentGdprDataOptInBindingImpl extends FragmentGdprDataOptInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, for example
        // R.id.tv_back to slot 1. Slot 0 is kept for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.sv_consent_main, 2);
        sViewsWithIds.put(R.id.tv_main_title, 3);
        sViewsWithIds.put(R.id.tv_main_description, 4);
        sViewsWithIds.put(R.id.view_divider_1, 5);
        sViewsWithIds.put(R.id.tv_necessary_data, 6);
        sViewsWithIds.put(R.id.tv_always_on, 7);
        sViewsWithIds.put(R.id.tv_necessary_data_title, 8);
        sViewsWithIds.put(R.id.view_divider_3, 9);
        sViewsWithIds.put(R.id.tv_functional_data, 10);
        sViewsWithIds.put(R.id.sm_tv_functional_data, 11);
        sViewsWithIds.put(R.id.tv_functional_data_title, 12);
        sViewsWithIds.put(R.id.view_divider_4, 13);
        sViewsWithIds.put(R.id.tv_performance_data, 14);
        sViewsWithIds.put(R.id.sm_tv_performance_data, 15);
        sViewsWithIds.put(R.id.tv_performance_data_title, 16);
        sViewsWithIds.put(R.id.view_divider_5, 17);
        // Highest slot is 18, so the array needs 19 entries (0 through 18). That is why the
        // constructor passes 19 to mapBindings.
        sViewsWithIds.put(R.id.btn_continue, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FragmentGdprDataOptInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and puts each view into the slot from
        // sViewsWithIds. No layouts are included, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentGdprDataOptInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is an observable field, so onFieldChange is
        // never needed to track one.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[11]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[15]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            );
        // Slot 0 always holds the root; the cast assumes the layout's top element is a
        // ConstraintLayout.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after lookup, because the tag's only use was letting mapBindings
        // find it.
        this.rootView.setTag(null);
        // Tags the root with this binding so a later DataBindingUtil lookup on the same view
        // returns this object instead of binding again.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and narrows it to 0x1
        // before scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so a write on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field-change notification returns false and triggers
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to copy into views, so the pass only resets the flags; after it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
