/*
 * Links the workplace-search layout to one click listener on tvBack and tvSkip. The public
 * constructor maps the root into fourteen slots. tvBack and tvSkip take slots 1 and 2, the rest
 * are found by id, and the private constructor reorders the slots to match the base constructor.
 * Setting the handler flips a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and, when the handler bit or the full-rebind bit is set, attaches
 * a shared wrapper, or null, to both views.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_search_workplace.xml: it routes the clicks of tvBack, tvSkip to clickHandler.
 */
public class FragmentSearchWorkplaceBindingImpl extends FragmentSearchWorkplaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 13 are the views found by id. Slots 1 and 2 are left for tvBack and tvSkip,
        // and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search_text, 3);
        sViewsWithIds.put(R.id.group_no_results, 4);
        sViewsWithIds.put(R.id.group_search_workplace_landing, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.progress_bar_search, 7);
        sViewsWithIds.put(R.id.rv_workplace_list, 8);
        sViewsWithIds.put(R.id.tv_create_new_organization, 9);
        sViewsWithIds.put(R.id.tv_no_results_message, 10);
        sViewsWithIds.put(R.id.tv_search_message, 11);
        sViewsWithIds.put(R.id.tv_search_sub_message, 12);
        sViewsWithIds.put(R.id.tv_title_org_search, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentSearchWorkplaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSearchWorkplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order, so bindings[1] and bindings[2] land in the
        // tvBack and tvSkip positions after several id-only views. Changing an index would put the
        // wrong view in a field, or fail the cast when the types differ.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags on the root and the two bound text views before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x2, so the first pass runs the listener
        // block once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; on its own it passes the 0x3 test in
                // executeBindings.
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
        // Id 3 is the only accepted variable. A value that is not a listener fails the cast with
        // ClassCastException, and other ids return false.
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
            // For example, setting a handler when no bind is pending makes mDirtyFlags 0x1. Since
            // 0x1 & 0x3 is 1, the next pass rewires both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Views are not wired here. Several setter calls made before the pending pass runs
        // collapse into one executeBindings call.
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
            // The snapshot and the reset happen together under the lock, so a setter racing the
            // bind sets its bit afresh rather than having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler both views receive null and lose any listener from an
                // earlier pass.
                if (clickHandler != null) {
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The wrapper is created once and kept; later passes just repoint it at the
                    // current handler.
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
            this.tvBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvSkip.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to, with the clicked view passed through.
         */
        private android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller hand the result straight to
            // setOnClickListener.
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
