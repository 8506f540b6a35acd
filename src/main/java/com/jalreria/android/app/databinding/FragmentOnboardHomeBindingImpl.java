/*
 * Concrete binding for the onboarding home layout. It maps the view tree into typed fields,
 * installs two fixed click callbacks once and forwards clicks to the current event handler. It
 * observes nothing, since it has zero observable slots, so the only work executeBindings does is
 * setting the back and positive-button listeners after a full invalidation. setEventHandlers marks
 * a bit and requests a rebind, but a new handler takes effect only because the click path reads
 * mEventHandlers at click time.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

public class FragmentOnboardHomeBindingImpl extends FragmentOnboardHomeBinding implements com.jalreria.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are found by id. Slots 0 to 2 are the root, the back text and the positive
        // button, whose layout tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_constrain_outer, 3);
        sViewsWithIds.put(R.id.end_constrain_outer, 4);
        sViewsWithIds.put(R.id.top_constrain_outer, 5);
        sViewsWithIds.put(R.id.rv_stories, 6);
        sViewsWithIds.put(R.id.view_pager_stories, 7);
        sViewsWithIds.put(R.id.cl_bottom, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentOnboardHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.btnPositive.setTag(null);
        this.clOnboard.setTag(null);
        this.tvBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalreria.android.app.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.jalreria.android.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is bit 0x4, the only bit executeBindings tests.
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
        if (10 == variableId) {
            setEventHandlers((com.jalreria.android.app.ui.onboard.OnboardHomeFragment.EventHandler) variable);
        }
        else if (15 == variableId) {
            setOnboardViewModel((com.jalreria.android.app.ui.onboard.OnboardHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandlers(@Nullable com.jalreria.android.app.ui.onboard.OnboardHomeFragment.EventHandler EventHandlers) {
        this.mEventHandlers = EventHandlers;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so the rebind this requests changes no view;
            // the new handler is used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnboardViewModel(@Nullable com.jalreria.android.app.ui.onboard.OnboardHomeViewModel OnboardViewModel) {
        // Only stores the reference, with no dirty bit, notifyPropertyChanged or rebind;
        // executeBindings reads nothing from the view model.
        this.mOnboardViewModel = OnboardViewModel;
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
            // Taking and clearing the bits under the lock keeps a concurrent invalidateAll from
            // being lost.
            mDirtyFlags = 0;
        }

        // Construction leaves 0x4, so the first pass installs both listeners. A later
        // setEventHandlers leaves 0x1, and 0x1 & 0x4 = 0, so nothing is reinstalled.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnPositive.setOnClickListener(mCallback4);
            this.tvBack.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Source id 2 is mCallback4, the positive button's callback.
            case 2: {
                // localize variables for thread safety
                com.jalreria.android.app.ui.onboard.OnboardHomeFragment.EventHandler eventHandlers = mEventHandlers;
                // eventHandlers != null
                boolean eventHandlersJavaLangObjectNull = false;



                // If no handler is set, the click is dropped.
                eventHandlersJavaLangObjectNull = (eventHandlers) != (null);
                if (eventHandlersJavaLangObjectNull) {




                    eventHandlers.nextClick();
                }
                break;
            }
            // Source id 1 is mCallback3, the back text's callback.
            case 1: {
                // localize variables for thread safety
                com.jalreria.android.app.ui.onboard.OnboardHomeFragment.EventHandler eventHandlers = mEventHandlers;
                // eventHandlers != null
                boolean eventHandlersJavaLangObjectNull = false;



                eventHandlersJavaLangObjectNull = (eventHandlers) != (null);
                if (eventHandlersJavaLangObjectNull) {




                    eventHandlers.backPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandlers
        flag 1 (0x2L): onboardViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
