/*
 * Concrete binding for the sticker edit layout. It locates 41 views through a slot table, passes
 * them to the parent's typed fields and accepts one variable, stickerViewModel. A binding pass
 * only clears the dirty flags and never updates a view. The constructor and invalidateAll mark
 * work as pending, hasPendingBindings reports it and executeBindings clears it. Setting the model
 * only stores the reference.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public class FragmentStickerEditBindingImpl extends FragmentStickerEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Gives each listed view id an index, 1 through 40, in the 41-entry bindings array. Slot 0
        // is the root, which mapBindings finds without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_camera_action, 1);
        sViewsWithIds.put(R.id.cv_current_profile_image, 2);
        sViewsWithIds.put(R.id.cv_preview, 3);
        sViewsWithIds.put(R.id.clt_preview, 4);
        sViewsWithIds.put(R.id.mcv_view, 5);
        sViewsWithIds.put(R.id.cl_content, 6);
        sViewsWithIds.put(R.id.cl_edit_sticker_view, 7);
        sViewsWithIds.put(R.id.iv_preview, 8);
        sViewsWithIds.put(R.id.v_start_boundary, 9);
        sViewsWithIds.put(R.id.v_end_boundary, 10);
        sViewsWithIds.put(R.id.v_top_boundary, 11);
        sViewsWithIds.put(R.id.v_bottom_boundary, 12);
        sViewsWithIds.put(R.id.cv_cropped_view, 13);
        sViewsWithIds.put(R.id.clt_collapse_preview, 14);
        sViewsWithIds.put(R.id.iv_sticker_preview, 15);
        sViewsWithIds.put(R.id.cv_video_collapse, 16);
        sViewsWithIds.put(R.id.videoViewCollapse, 17);
        sViewsWithIds.put(R.id.gl_start, 18);
        sViewsWithIds.put(R.id.gl_end, 19);
        sViewsWithIds.put(R.id.cv_video, 20);
        sViewsWithIds.put(R.id.videoView, 21);
        sViewsWithIds.put(R.id.rl_stickers, 22);
        sViewsWithIds.put(R.id.rl_stickers_collapsed, 23);
        sViewsWithIds.put(R.id.lyt_blocker, 24);
        sViewsWithIds.put(R.id.iv_camera_view_blocker_bottom, 25);
        sViewsWithIds.put(R.id.tv_edit_helper_text, 26);
        sViewsWithIds.put(R.id.iv_expand, 27);
        sViewsWithIds.put(R.id.cl_sticker, 28);
        sViewsWithIds.put(R.id.horSv, 29);
        sViewsWithIds.put(R.id.chip_type, 30);
        sViewsWithIds.put(R.id.rv_sticker, 31);
        sViewsWithIds.put(R.id.fl_bin, 32);
        sViewsWithIds.put(R.id.fl_bin_container, 33);
        sViewsWithIds.put(R.id.iv_bin, 34);
        sViewsWithIds.put(R.id.cl_bottom, 35);
        sViewsWithIds.put(R.id.btn_filter, 36);
        sViewsWithIds.put(R.id.btn_camera_crop, 37);
        sViewsWithIds.put(R.id.btn_camera_sticker, 38);
        sViewsWithIds.put(R.id.btn_next, 39);
        sViewsWithIds.put(R.id.btn_next_with_text, 40);
    }
    /**
     * Holds slot 0, the root ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStickerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one more than the highest slot, 40 for btn_next_with_text, so every listed index
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentStickerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order rather than slot order. For example,
        // btnCameraCrop gets bindings[37] and btnCameraSticker gets bindings[38], the slots the
        // table gives btn_camera_crop and btn_camera_sticker. Likewise glEnd takes bindings[19]
        // and glStart takes bindings[18]. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[37]
            , (com.jalreria.android.app.ui.custom.CheckBoxTextView) bindings[38]
            , (com.jalreria.android.app.ui.custom.CheckBoxImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (com.google.android.material.chip.ChipGroup) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.jalreria.android.app.ui.custom.CameraActionBarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.jalreria.android.app.ui.custom.CurrentProfileImageCard) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (com.jalreria.android.app.ui.custom.touchview.CustomZoomableImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.TextureView) bindings[21]
            , (android.view.TextureView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag that was read during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Leaves a pass pending from the start, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, including the all-ones starting value, with 0x2. Only
                // non-zero matters, since executeBindings tests no individual bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction, after invalidateAll and after any other non-zero flag
            // write, until executeBindings zeros the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the variable id of stickerViewModel
        if (21 == variableId) {
            // A value that is not a StickerViewModel makes this cast throw ClassCastException;
            // null is accepted.
            setStickerViewModel((com.jalreria.android.app.ui.donations.StickerViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStickerViewModel(@Nullable com.jalreria.android.app.ui.donations.StickerViewModel StickerViewModel) {
        // Only the reference is stored. No dirty bit is raised and no rebind is requested, and
        // executeBindings reads nothing from the model.
        this.mStickerViewModel = StickerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change for any id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock is the whole pass. No view is updated, and hasPendingBindings
            // turns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
