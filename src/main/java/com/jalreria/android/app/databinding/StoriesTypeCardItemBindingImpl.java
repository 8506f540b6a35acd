/*
 * Implements the story card binding by tracking changed inputs in a bit mask and applying them in
 * executeBindings. Setters store a value, set a dirty bit under the object's lock and request a
 * rebind; executeBindings takes and clears the mask, re-runs the three UiBinderKt helpers when the
 * story model changed or on a full invalidate, and sets the root's click listener only on a full
 * invalidate. Clicks go through mCallback7 to _internalCallbackOnClick, which reads listener,
 * position and model at click time, so changing the first two needs no view update.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StoriesTypeCardItemBindingImpl extends StoriesTypeCardItemBinding implements com.jalreria.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public StoriesTypeCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: index 0 the ConstraintLayout root, 1 and 2 the two
        // ImageViews, 3 the title TextView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoriesTypeCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBgCircle.setTag(null);
        this.ivType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jalreria.android.app.generated.callback.OnClickListener(this, 1);
        // Ends with a full invalidate so the first executeBindings both fills the views and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x8 bit; since executeBindings tests 0xc, this bit
                // alone triggers both the view helpers and the listener attachment.
                mDirtyFlags = 0x8L;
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
        // Unknown IDs return false with no side effect; a value of the wrong class for a known ID
        // throws ClassCastException.
        if (4 == variableId) {
            setClickListener((com.jalreria.android.app.ui.adapter.StoryTypeClickListener) variable);
        }
        else if (16 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (22 == variableId) {
            setStoryModel((com.jalreria.android.app.model.onboard.StoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.jalreria.android.app.ui.adapter.StoryTypeClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // The bit is set under the same lock executeBindings takes to clear the mask, so a change
        // made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setStoryModel(@Nullable com.jalreria.android.app.model.onboard.StoryModel StoryModel) {
        this.mStoryModel = StoryModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalreria.android.app.model.onboard.StoryModel storyModel = mStoryModel;

        // Example: setStoryModel leaves 0x4; 0x4 & 0xc is nonzero so the helpers run, but 0x4 &
        // 0x8 is zero so the listener is not reattached; setPosition alone leaves 0x2 and neither
        // block runs.
        if ((dirtyFlags & 0xcL) != 0) {
            com.jalreria.android.app.utils.UiBinderKt.checkVisibility(this.ivBgCircle, storyModel);
            com.jalreria.android.app.utils.UiBinderKt.showStoryIcon(this.ivType, storyModel);
            com.jalreria.android.app.utils.UiBinderKt.showStoryText(this.tvTitle, storyModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalreria.android.app.ui.adapter.StoryTypeClickListener clickListener = mClickListener;
        java.lang.Integer position = mPosition;
        com.jalreria.android.app.model.onboard.StoryModel storyModel = mStoryModel;
        // sourceId is not read since there is one callback; a null listener turns the click into a
        // no-op, and position is passed as stored, possibly null.
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(storyModel, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): position
        flag 2 (0x4L): storyModel
        flag 3 (0x8L): null
    flag mapping end*/
}
