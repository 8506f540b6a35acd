/*
 * Concrete binding for the data-permissions layout: it locates the layout's views, passes them to
 * the abstract parent, and applies the click handler to the save and back buttons. The constructor
 * maps the view tree into a 22-slot array, keeps slot 0 as the root LinearLayout and marks
 * everything dirty. setClickHandler and setVariable set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears the flags under the object's lock and, if either bit is
 * set, wraps the handler and installs it on both buttons.
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public class FragmentAppDataPermissionsBindingImpl extends FragmentAppDataPermissionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots of the bindings array. Slots 0 to 2 are not listed here; the
     * constructor reads them as the root LinearLayout, the back button and the save button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.gl_vertical, 6);
        sViewsWithIds.put(R.id.gl_second_vertical, 7);
        sViewsWithIds.put(R.id.tv_data_permission_title, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.tv_necessary_data, 10);
        sViewsWithIds.put(R.id.tv_always_on, 11);
        sViewsWithIds.put(R.id.tv_necessary_data_title, 12);
        sViewsWithIds.put(R.id.divider3, 13);
        sViewsWithIds.put(R.id.tv_functional_data, 14);
        sViewsWithIds.put(R.id.sm_tv_functional_data, 15);
        sViewsWithIds.put(R.id.tv_functional_data_title, 16);
        sViewsWithIds.put(R.id.divider4, 17);
        sViewsWithIds.put(R.id.tv_performance_data, 18);
        sViewsWithIds.put(R.id.sm_tv_performance_data, 19);
        sViewsWithIds.put(R.id.tv_performance_data_title, 20);
        sViewsWithIds.put(R.id.v5, 21);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Cached wrapper around mClickHandler, created on the first rebind that has a non-null
     * handler.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAppDataPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 22 slots, covering indices 0
        // to 21 as read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentAppDataPermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[15]
                , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (android.view.View) bindings[21]
        );
        // Tags on the bound views are cleared and the root is tagged with this binding before
        // invalidateAll requests the first rebind.
        this.btnSaveExit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x2 means rebind everything, and executeBindings treats
            // it the same as 0x1 because both fall inside the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, since
            // mDirtyFlags starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ID 3 is the click handler. A value of the wrong type throws ClassCastException
        // at the cast, and any other ID returns false without changing anything.
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Sets bit 0x1. For example, flags of 0 become 0x1, and 0x1 & 0x3 is 1, so the next
            // executeBindings re-applies the listener to both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during the
        // rebind sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler, clickHandlerOnClickListener stays null, so both buttons'
            // listeners are cleared.
            if (clickHandler != null) {
                // the wrapper is created once and reused on later rebinds
                if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                clickHandlerOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one listener; the handler receives the clicked view in onClick
            // and can tell the buttons apart from it.
            this.btnSaveExit.setOnClickListener(clickHandlerOnClickListener);
            this.tvBack.setOnClickListener(clickHandlerOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value so the caller installs no listener; otherwise it returns
         * this.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the handler stored by the last setValue.
            this.value.onClick(arg0); 
        }
    }
}
