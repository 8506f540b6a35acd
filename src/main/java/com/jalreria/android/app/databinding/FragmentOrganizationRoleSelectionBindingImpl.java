/*
 * Concrete binding for the role selection layout. It maps the view tree into typed fields and
 * spreads one caller-supplied click handler over the continue button, the back text and the skip
 * text. setClickHandler marks a dirty bit and requests a rebind. executeBindings then wraps the
 * handler in a reusable OnClickListenerImpl and sets that wrapper, or null when there is no
 * handler, on all three views. Because the same listener lands on every view, the handler has to
 * tell the views apart by the one passed to onClick.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

public class FragmentOrganizationRoleSelectionBindingImpl extends FragmentOrganizationRoleSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are found by id. Slots 0 to 3 are the root, the back text, the skip text
        // and the continue button, whose layout tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rv_role_list, 5);
        sViewsWithIds.put(R.id.button_container, 6);
    }
    // variables
    private FragmentOrganizationRoleSelectionBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentOrganizationRoleSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationRoleSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnContinue.setTag(null);
        this.clOrganizationRoleSelection.setTag(null);
        this.tvBack.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation and lies inside mask 0x3, so the first pass runs
                // the listener setup.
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
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 also lies inside mask 0x3, so the next pass wraps and reinstalls the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.view.View.OnClickListener clickHandler = null;
        FragmentOrganizationRoleSelectionBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        clickHandler = mClickHandler;
        // For example, setClickHandler(h) leaves 0x1, and 0x1 & 0x3 = 0x1, so h is wrapped.
        // setClickHandler(null) also leaves 0x1, but the local stays null, so the views get a null
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {


                if (clickHandler != null) {
                    // reuse the cached wrapper around clickHandler
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener;
                    if (clickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        clickHandlerOnClickAndroidViewViewOnClickListener = new FragmentOrganizationRoleSelectionBindingImpl.OnClickListenerImpl();
                        mClickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener;
                    }
                    // clickHandler is non-null here, so setValue returns the wrapper itself.
                    clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same wrapper, or null, goes to all three views.
            this.btnContinue.setOnClickListener(((android.view.View.OnClickListener) clickHandlerOnClickAndroidViewViewOnClickListener));
            this.tvBack.setOnClickListener(((android.view.View.OnClickListener) clickHandlerOnClickAndroidViewViewOnClickListener));
            this.tvSkip.setOnClickListener(((android.view.View.OnClickListener) clickHandlerOnClickAndroidViewViewOnClickListener));
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so a wrapper is handed out only when it has a handler to
         * call.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the handler stored by the most recent setValue.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
