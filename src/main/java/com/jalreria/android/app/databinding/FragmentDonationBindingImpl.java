/*
 * Connects fragment_donation.xml's views to one View.OnClickListener variable. The constructor
 * maps the inflated tree into a 19-slot array, hands the views to the FragmentDonationBinding
 * superclass, clears their tags and marks everything dirty. setClickHandler (or setVariable with
 * id 3) sets a dirty bit and asks for a rebind. executeBindings then reads and clears the bits and
 * puts one shared OnClickListenerImpl wrapper on eight views, or null when no handler is set.
 * mDirtyFlags is the state these methods share, and it is read and written under the instance
 * lock.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_donation.xml: it routes the clicks of btnViewAllGuides, ivFacebookEvent, ivStepFifth, ivStepFirst, ivStepFourth, ivStepThird, ivStepTwo, layoutFacebookEvent to clickHandler.
 */
public class FragmentDonationBindingImpl extends FragmentDonationBinding {

    /**
     * No included layouts are mapped, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to slots 9 to 18 of the bindings
        // array; slot 0 holds the root and slots 1 to 8 the eight views that get click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_tips_and_tricks, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.tv_fund_raiser_text, 11);
        sViewsWithIds.put(R.id.tv_step_fifth_title, 12);
        sViewsWithIds.put(R.id.tv_step_first_title, 13);
        sViewsWithIds.put(R.id.tv_step_fourth_title, 14);
        sViewsWithIds.put(R.id.tv_step_third_title, 15);
        sViewsWithIds.put(R.id.tv_step_two_title, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_title_tips, 18);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here because the superclass constructor is not given
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached wrapper that is reused on every rebind, so at most one listener object is created per
     * binding, and only once a non-null handler is first bound.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentDonationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slot 0, slots 1 to 8 and slots 9 to 18 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDonationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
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
        // Clears the tags mapBindings used to find these views, so the views carry no leftover
        // tag.
        this.mboundView0.setTag(null);
        this.btnViewAllGuides.setTag(null);
        this.ivFacebookEvent.setTag(null);
        this.ivStepFifth.setTag(null);
        this.ivStepFirst.setTag(null);
        this.ivStepFourth.setTag(null);
        this.ivStepThird.setTag(null);
        this.ivStepTwo.setTag(null);
        this.layoutFacebookEvent.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings sets the listeners even if no
        // handler is ever given; each view then gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; a pending 0x1 is lost, but the 0x3 mask in
                // executeBindings treats 0x2 the same way, so no work is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of clickHandler, the same id notifyPropertyChanged uses below; any
        // other id returns false.
        if (3 == variableId) {
            // An object that is not a View.OnClickListener throws ClassCastException here.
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 3, then schedules the view update through
        // requestRebind instead of doing it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no observed change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a setter that runs meanwhile sets bits
        // for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers the handler bit and the full-rebind bit. For example, right after
        // construction the flags are 0x2, 0x2 & 0x3 = 0x2, so the listeners are set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local stays null, and every view's click listener is
                // cleared.
                if (clickHandler != null) {
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself for a non-null handler, and that same
                    // instance goes on all eight views below.
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
            this.btnViewAllGuides.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivFacebookEvent.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivStepFifth.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivStepFirst.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivStepFourth.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivStepThird.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivStepTwo.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.layoutFacebookEvent.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes each click to the handler last given to setValue, with the clicked view
            // unchanged.
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value, so callers install no listener instead of a wrapper
            // that would forward to null.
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
