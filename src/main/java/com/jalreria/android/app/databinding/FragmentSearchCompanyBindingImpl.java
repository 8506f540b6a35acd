/*
 * Builds the view references for the company-search layout and does nothing more. The layout has
 * no binding expressions, so there are no variables to set and no listeners to attach. The public
 * constructor maps the root into eighteen slots by view id, and the private one hands them to the
 * base class in slot order. The dirty-flag methods only track whether the single full-rebind bit
 * has been consumed yet.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_search_company.xml: it has no expressions, only views with ids.
 */
public class FragmentSearchCompanyBindingImpl extends FragmentSearchCompanyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id. Slots 1 to 17 are assigned in the same order
        // as the arguments to the base constructor, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search_text, 1);
        sViewsWithIds.put(R.id.group_no_results, 2);
        sViewsWithIds.put(R.id.group_search_workplace_landing, 3);
        sViewsWithIds.put(R.id.iv_back_button, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.iv_close_button, 6);
        sViewsWithIds.put(R.id.iv_search_arrow, 7);
        sViewsWithIds.put(R.id.ll_edit_search, 8);
        sViewsWithIds.put(R.id.progress_bar_search, 9);
        sViewsWithIds.put(R.id.rv_workplace_list, 10);
        sViewsWithIds.put(R.id.tv_create_new_organization, 11);
        sViewsWithIds.put(R.id.tv_no_results_message, 12);
        sViewsWithIds.put(R.id.tv_search_message, 13);
        sViewsWithIds.put(R.id.tv_search_sub_message, 14);
        sViewsWithIds.put(R.id.tv_title_org_search, 15);
        sViewsWithIds.put(R.id.tv_toolbar_title, 16);
        sViewsWithIds.put(R.id.view_toolbar_divider, 17);
    }

    public FragmentSearchCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is one more than the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSearchCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched. bindings[0], the root
        // ConstraintLayout, is exposed as clSearchWorkplaceParent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.clSearchWorkplaceParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full rebind. hasPendingBindings reports true from here
                // until executeBindings next runs.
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
        boolean variableSet = true;
        // Every id is rejected because no variable is declared. Callers get false for any id, and
        // nothing is stored.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Consuming the flag is the whole bind. With no expressions to evaluate, resetting
            // mDirtyFlags to 0 only makes hasPendingBindings return false.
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
