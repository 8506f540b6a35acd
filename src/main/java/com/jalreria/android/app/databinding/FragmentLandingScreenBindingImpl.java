/*
 * Binds one click listener to seven views of the landing screen through a dirty-flag rebind cycle.
 * The constructor fills a 19-slot array from the inflated tree and hands the cast views to the
 * base class. It then nulls the tags of the root and the clickable views, registers itself on the
 * root and marks the whole binding dirty. setClickHandler stores the listener, sets bit 0 and
 * requests a rebind. executeBindings later takes and clears the flags; when bit 0 or bit 1 was
 * set, it installs one shared forwarding wrapper, or null, on every clickable view. Apart from the
 * field initializer, the flags are only touched under synchronized(this).
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreria.android.app.R;

/**
 * Binds fragment_landing_screen.xml: it routes the clicks of btnEmail, btnFacebook, btnGoogle, btnLogin, btnSignUp, btnTryApp, tvBack to clickHandler.
 */
public class FragmentLandingScreenBindingImpl extends FragmentLandingScreenBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 18 of the bindings array; these views go to the base class
        // but get no listener. Slots 0 to 7, the root and the seven clickable views, do not appear
        // in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_launch_screen, 8);
        sViewsWithIds.put(R.id.mtv_sign_in_with, 9);
        sViewsWithIds.put(R.id.tv_email, 10);
        sViewsWithIds.put(R.id.tv_facebook, 11);
        sViewsWithIds.put(R.id.tv_google, 12);
        sViewsWithIds.put(R.id.tv_sign_title, 13);
        sViewsWithIds.put(R.id.tv_sub_title, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.video_view, 16);
        sViewsWithIds.put(R.id.lyt_email, 17);
        sViewsWithIds.put(R.id.lyt_sso, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One wrapper instance reused across rebinds; it is created on the first pass that sees a
     * non-null handler.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentLandingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one more than the highest slot in the id table, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLandingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must line up with the base constructor's parameter order. For example,
        // tvBack is slot 7 while the text views after it start at slot 10. A mismatch puts the
        // wrong view in a field or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.SurfaceView) bindings[16]
            );
        // Slot 0 is the root; the base class has no field for it, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnEmail.setTag(null);
        this.btnFacebook.setTag(null);
        this.btnGoogle.setTag(null);
        this.btnLogin.setTag(null);
        this.btnSignUp.setTag(null);
        this.btnTryApp.setTag(null);
        this.tvBack.setTag(null);
        // Records this binding on the root view, so later lookups of the same view return this
        // instance.
        setRootTag(root);
        // The field initializer runs right after the super call, so by now every bit is set.
        // invalidateAll narrows that to 0x2, which still passes the 0x3 test. The first pass
        // therefore runs and sets the listeners, to null if no handler was given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending bit 0. Bit 1 alone still makes the
                // next pass enter the branch and read the current mClickHandler.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this binding's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id that is also passed to notifyPropertyChanged below. Any other id
        // returns false without side effects, and a value that is not an OnClickListener throws
        // ClassCastException.
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // The field is written before the lock is taken, so a pass that sees bit 0 under the same
        // lock also sees the new listener.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are told first; requestRebind then schedules executeBindings
        // instead of running it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so nothing here ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setClickHandler that
            // arrives afterwards sets bit 0 again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 0x2, so the branch
        // runs. When the flags are 0, the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local stays null, and all seven views lose their
                // listener.
                if (clickHandler != null) {
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself because clickHandler is non-null here.
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
            // The same wrapper goes on every view, so the handler learns which view was clicked
            // only from its View argument.
            this.btnEmail.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnFacebook.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnGoogle.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnSignUp.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnTryApp.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Listener the wrapper forwards to; it is replaced in place on each pass that has a
         * non-null handler.
         */
        private android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }

        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener to clear it.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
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
