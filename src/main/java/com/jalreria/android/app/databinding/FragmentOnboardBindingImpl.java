/*
 * Binds the onboarding fragment layout. The constructor maps the inflated view tree into typed
 * view fields, wires two fixed click callbacks and marks everything dirty so that the first pass
 * runs. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, then updates only the views whose bits are
 * set. The progress bar's visibility follows the view model's showProgress LiveData, and clicks on
 * the reverse and skip views reach _internalCallbackOnClick, which forwards them to whatever event
 * handler is current at click time.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

public class FragmentOnboardBindingImpl extends FragmentOnboardBinding implements com.jalreria.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 4 to 13 of the bindings array. Slots 0 to 3 hold the root,
        // the reverse view, the skip button and the progress bar, which are found by their layout
        // tags; the constructor then clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_constrain_outer, 4);
        sViewsWithIds.put(R.id.end_constrain_outer, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.tv_top_label, 7);
        sViewsWithIds.put(R.id.tv_top_description, 8);
        sViewsWithIds.put(R.id.image_view_story, 9);
        sViewsWithIds.put(R.id.player_view_story, 10);
        sViewsWithIds.put(R.id.barrier_media, 11);
        sViewsWithIds.put(R.id.tv_bottom_label, 12);
        sViewsWithIds.put(R.id.tv_bottom_description, 13);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentOnboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, indices 0 to 13, which matches the highest slot
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the showProgress LiveData registered
        // in executeBindings. Each bindings[n] cast must match the view type at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.media3.ui.PlayerView) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that were used to locate these views; setRootTag then links the root
        // view to this binding.
        this.clOnBoard.setTag(null);
        this.progressBar.setTag(null);
        this.reverse.setTag(null);
        this.skipBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jalreria.android.app.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.jalreria.android.app.generated.callback.OnClickListener(this, 1);
        // Replaces the field's initial all-ones value with only the full-invalidation bit 0x8, so
        // the first executeBindings sets both the listeners and the progress visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because both view-updating masks in
                // executeBindings, 0xd and 0x8, include bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bit 0x2 from setEventHandlers, which
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 15 are the same ids these setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (10 == variableId) {
            setEventHandlers((com.jalreria.android.app.ui.onboard.OnboardFragment.EventHandler) variable);
        }
        else if (15 == variableId) {
            setOnboardViewModel((com.jalreria.android.app.ui.onboard.OnboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandlers(@Nullable com.jalreria.android.app.ui.onboard.OnboardFragment.EventHandler EventHandlers) {
        this.mEventHandlers = EventHandlers;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so a new handler changes no
            // view; the callbacks read mEventHandlers only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnboardViewModel(@Nullable com.jalreria.android.app.ui.onboard.OnboardViewModel OnboardViewModel) {
        this.mOnboardViewModel = OnboardViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so the next pass reads showProgress from the new view
            // model and moves observation slot 0 onto its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showProgress LiveData that executeBindings registers with
                // updateLiveDataRegistration(0, ...).
                return onChangeOnboardViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnboardViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OnboardViewModelShowProgress, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which lets the base class request a
        // rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int onboardViewModelShowProgressViewVISIBLEViewGONE = 0;
        java.lang.Boolean onboardViewModelShowProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> onboardViewModelShowProgress = null;
        com.jalreria.android.app.ui.onboard.OnboardViewModel onboardViewModel = mOnboardViewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxOnboardViewModelShowProgressGetValue = false;

        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xd combines 0x1 (showProgress changed), 0x4 (view model replaced) and 0x8 (full
        // invalidation). For example, setOnboardViewModel leaves 0x4, and 0x4 & 0xd = 0x4, so this
        // block runs. setEventHandlers alone leaves 0x2, and 0x2 & 0xd = 0, so the block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (onboardViewModel != null) {
                    // read onboardViewModel.showProgress
                    onboardViewModelShowProgress = onboardViewModel.getShowProgress();
                }
                // This also runs when there is no view model; passing null then releases slot 0
                // from any earlier LiveData.
                updateLiveDataRegistration(0, onboardViewModelShowProgress);


                // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                // null into false, so the progress bar becomes GONE.
                if (onboardViewModelShowProgress != null) {
                    // read onboardViewModel.showProgress.getValue()
                    onboardViewModelShowProgressGetValue = onboardViewModelShowProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(onboardViewModel.showProgress.getValue())
                androidXDatabindingViewDataBindingSafeUnboxOnboardViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(onboardViewModelShowProgressGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxOnboardViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(onboardViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                onboardViewModelShowProgressViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxOnboardViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // GONE rather than INVISIBLE, so a hidden progress bar takes no layout space.
            this.progressBar.setVisibility(onboardViewModelShowProgressViewVISIBLEViewGONE);
        }
        // Listeners are set only on full invalidation because the callback objects never change;
        // the current handler is looked up at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.reverse.setOnClickListener(mCallback1);
            this.skipBtn.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Source id 2 is mCallback2, the skip button's callback.
            case 2: {
                // localize variables for thread safety
                com.jalreria.android.app.ui.onboard.OnboardFragment.EventHandler eventHandlers = mEventHandlers;
                // eventHandlers != null
                boolean eventHandlersJavaLangObjectNull = false;



                // If no handler is set, the click is dropped.
                eventHandlersJavaLangObjectNull = (eventHandlers) != (null);
                if (eventHandlersJavaLangObjectNull) {




                    eventHandlers.nextClick();
                }
                break;
            }
            // Source id 1 is mCallback1, the reverse view's callback.
            case 1: {
                // localize variables for thread safety
                com.jalreria.android.app.ui.onboard.OnboardFragment.EventHandler eventHandlers = mEventHandlers;
                // eventHandlers != null
                boolean eventHandlersJavaLangObjectNull = false;



                eventHandlersJavaLangObjectNull = (eventHandlers) != (null);
                if (eventHandlersJavaLangObjectNull) {




                    eventHandlers.reverseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onboardViewModel.showProgress
        flag 1 (0x2L): eventHandlers
        flag 2 (0x4L): onboardViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(onboardViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(onboardViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
