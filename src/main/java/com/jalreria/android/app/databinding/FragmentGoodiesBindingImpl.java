/*
 * Concrete binding for the goodies layout. mapBindings fills an eight-slot array, partly from a
 * static id table and partly from views the layout tags. Those views go to FragmentGoodiesBinding,
 * and two click listeners are created that route back into this object by source number. The first
 * pass runs because invalidateAll sets bit 0x4; on that pass executeBindings attaches the
 * listeners to btnPositive and tvSkip. On a click, _internalCallbackOnClick reads the current
 * mEventHandlers and calls nextClick or skipClick on it if it is not null.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

public class FragmentGoodiesBindingImpl extends FragmentGoodiesBinding implements com.jalreria.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the untagged views need this table. Slots 0, 1 and 2 (the root, tvSkip and
        // btnPositive) are not listed, because mapBindings finds them through their layout tags
        // instead.
        sViewsWithIds.put(R.id.nsv, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.rv_goodies, 6);
        sViewsWithIds.put(R.id.cl_bottom, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 goes on tvSkip and mCallback2 on btnPositive; each numbered listener is matched
     * by its number in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentGoodiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots (0 through 7): the three tagged views plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGoodiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // These three views were found through their binding tags; clearing the tags leaves them
        // untagged once lookup is done.
        this.btnPositive.setTag(null);
        this.clGoodies.setTag(null);
        this.tvSkip.setTag(null);
        // Links the root to this binding so later lookups on the root return this object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.jalreria.android.app.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.jalreria.android.app.generated.callback.OnClickListener(this, 1);
        // Comes last, so the listeners exist before the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that executeBindings tests before attaching the click listeners;
                // the value 0x4 is assigned outright, not OR-ed in.
                mDirtyFlags = 0x4L;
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
        // 10 is the same id that setEventHandlers passes to notifyPropertyChanged. An unknown id
        // leaves variableSet false, so the caller learns the variable does not belong to this
        // layout.
        if (10 == variableId) {
            setEventHandlers((com.jalreria.android.app.ui.onboard.GoodiesFragment.EventHandler) variable);
        }
        else if (15 == variableId) {
            setOnboardViewModel((com.jalreria.android.app.ui.onboard.GoodiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandlers(@Nullable com.jalreria.android.app.ui.onboard.GoodiesFragment.EventHandler EventHandlers) {
        this.mEventHandlers = EventHandlers;
        synchronized(this) {
            // Marks 0x1, but executeBindings only acts on 0x4. This does no harm, because the
            // listeners read mEventHandlers at click time, so a new handler takes effect on the
            // next click without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Schedules a pass, which clears the flags; the listeners stay as they were attached.
        super.requestRebind();
    }
    @Override
    public void setOnboardViewModel(@Nullable com.jalreria.android.app.ui.onboard.GoodiesViewModel OnboardViewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mOnboardViewModel = OnboardViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a setter that runs during the pass
            // marks a fresh dirty state rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the first pass (or one after invalidateAll) sets 0x4, so the listeners are
            // attached once and not again on each rebind.
            this.btnPositive.setOnClickListener(mCallback2);
            this.tvSkip.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the number the listener was created with, for example 2 for mCallback2
        // on btnPositive.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // eventHandlers != null
                boolean eventHandlersJavaLangObjectNull = false;
                // eventHandlers
                com.jalreria.android.app.ui.onboard.GoodiesFragment.EventHandler eventHandlers = mEventHandlers;



                // The handler is read into a local once, so a setEventHandlers(null) between the
                // check and the call cannot cause a NullPointerException.
                eventHandlersJavaLangObjectNull = (eventHandlers) != (null);
                if (eventHandlersJavaLangObjectNull) {

                    eventHandlers.nextClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // eventHandlers != null
                boolean eventHandlersJavaLangObjectNull = false;
                // eventHandlers
                com.jalreria.android.app.ui.onboard.GoodiesFragment.EventHandler eventHandlers = mEventHandlers;



                eventHandlersJavaLangObjectNull = (eventHandlers) != (null);
                if (eventHandlersJavaLangObjectNull) {

                    // Same pattern as case 2; with no handler set, tapping skip does nothing.
                    eventHandlers.skipClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
