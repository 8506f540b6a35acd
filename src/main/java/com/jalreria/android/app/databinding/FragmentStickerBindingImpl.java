/*
 * Binds the sticker fragment layout. It maps each layout view into an array slot and hands those
 * slots to the parent constructor as typed fields. It keeps one Boolean variable, isExpand, that
 * decides which of two progress indicators is shown. Setting isExpand or calling invalidateAll
 * raises a bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits under the object's lock and sets one indicator VISIBLE and the other INVISIBLE.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public class FragmentStickerBindingImpl extends FragmentStickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view id to its index in the 26-entry bindings array. Slots 0, 1 and 2 are not
        // listed because mapBindings finds the root and the two progress indicators through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_camera_action, 3);
        sViewsWithIds.put(R.id.cv_current_profile_image, 4);
        sViewsWithIds.put(R.id.v_start, 5);
        sViewsWithIds.put(R.id.v_end, 6);
        sViewsWithIds.put(R.id.v_top, 7);
        sViewsWithIds.put(R.id.v_bottom, 8);
        sViewsWithIds.put(R.id.iv_preview, 9);
        sViewsWithIds.put(R.id.fl_boundary, 10);
        sViewsWithIds.put(R.id.cv_preview, 11);
        sViewsWithIds.put(R.id.ll_camera_blocker, 12);
        sViewsWithIds.put(R.id.iv_camera_view_blocker_top, 13);
        sViewsWithIds.put(R.id.iv_camera_view_blocker_bottom, 14);
        sViewsWithIds.put(R.id.progressSpinner, 15);
        sViewsWithIds.put(R.id.mtv_duration, 16);
        sViewsWithIds.put(R.id.btn_activate_camera, 17);
        sViewsWithIds.put(R.id.tv_camera_helper_text, 18);
        sViewsWithIds.put(R.id.cl_btm, 19);
        sViewsWithIds.put(R.id.iv_filter, 20);
        sViewsWithIds.put(R.id.iv_flash, 21);
        sViewsWithIds.put(R.id.fl_capture, 22);
        sViewsWithIds.put(R.id.iv_flip, 23);
        sViewsWithIds.put(R.id.iv_gallery, 24);
        sViewsWithIds.put(R.id.flash_overlay, 25);
    }
    /**
     * Holds slot 0, the layout's root ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one past the highest index in the table, 25 for flash_overlay, so every slot fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // bindings[17], which the table gives to btn_activate_camera, goes first. The 0 is the
        // count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.jalreria.android.app.ui.custom.CameraActionBarView) bindings[3]
            , (com.jalreria.android.app.ui.custom.CurrentProfileImageCard) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[25]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[20]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.otaliastudios.cameraview.CameraView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read on the root and on both progress
        // indicators.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.progress2.setTag(null);
        // Records this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Leaves a full pass pending so both indicators get a visibility even if isExpand is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than adds to, any bits already set. The field starts with every
                // bit set, but the constructor's call lands here and leaves 0x2. Bit 0x2 falls
                // inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setIsExpand or invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id of isExpand
        if (12 == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException; null is
            // accepted and later unboxes to false.
            setIsExpand((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpand(@Nullable java.lang.Boolean IsExpand) {
        this.mIsExpand = IsExpand;
        synchronized(this) {
            // Bit 0x1 marks isExpand as changed, under the same lock executeBindings uses to read
            // and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 12, the same id setVariable accepts, and then
        // schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setIsExpand call that lands during
            // this pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isExpand = mIsExpand;
         int progressVisibility = 0;
         int progress2Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so an unset isExpand shows progress and hides
            // progress2.
            boolean isExpandUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isExpand);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isExpandUnboxed ? 0x28L : 0x14L;
            }

            // For example, true gives progress INVISIBLE and progress2 VISIBLE, while false or
            // null gives the reverse. INVISIBLE keeps each indicator's layout space, unlike GONE.
            progressVisibility = isExpandUnboxed ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            progress2Visibility = isExpandUnboxed ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Views are touched only when bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progress.setVisibility(progressVisibility);
            this.progress2.setVisibility(progress2Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
