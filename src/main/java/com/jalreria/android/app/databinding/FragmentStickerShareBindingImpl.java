/*
 * Builds the concrete binding for the sticker share layout and keeps three view sizes in step with
 * the view model. The constructor maps the view tree into a 53-slot array, hands each slot to the
 * matching parent field and calls invalidateAll to schedule the first pass. Swapping the view
 * model or a change in any of its three Integer LiveData sets a bit in mDirtyFlags, always inside
 * synchronized(this), and requests a rebind. executeBindings takes and clears those bits, re-reads
 * and re-registers only the LiveData whose bits are set, and pushes the values into maximum height
 * and width constraints on ivPreview, ivPreviewPostMedia and tvPostMedia.
 */
package com.jalreria.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public class FragmentStickerShareBindingImpl extends FragmentStickerShareBinding  {

    /**
     * null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 3 are absent: they hold the
     * root and the three views that receive values (ivPreview at 1, ivPreviewPostMedia at 2,
     * tvPostMedia at 3), and mapBindings finds those by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must match the index the private constructor casts for that field; for
        // example, cv_camera_action goes to slot 4, which is cast to CameraActionBarView.
        sViewsWithIds.put(R.id.cv_camera_action, 4);
        sViewsWithIds.put(R.id.cl_post, 5);
        sViewsWithIds.put(R.id.cv_preview, 6);
        sViewsWithIds.put(R.id.cl_view, 7);
        sViewsWithIds.put(R.id.iv_sticker_edit_download, 8);
        sViewsWithIds.put(R.id.cl_post_and_text, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.cl_preview_root, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.cv_preview_post_media, 13);
        sViewsWithIds.put(R.id.cl_view_post_media, 14);
        sViewsWithIds.put(R.id.tv_text, 15);
        sViewsWithIds.put(R.id.barrier_media, 16);
        sViewsWithIds.put(R.id.nsv_buttons, 17);
        sViewsWithIds.put(R.id.cl_bottom, 18);
        sViewsWithIds.put(R.id.view_divider_1, 19);
        sViewsWithIds.put(R.id.cl_share_mo_space, 20);
        sViewsWithIds.put(R.id.btn_share_to_mo_space, 21);
        sViewsWithIds.put(R.id.btn_view_mo_space_post, 22);
        sViewsWithIds.put(R.id.loader_indicator, 23);
        sViewsWithIds.put(R.id.text_share_mo_space_loading, 24);
        sViewsWithIds.put(R.id.text_posted_mo_space_success, 25);
        sViewsWithIds.put(R.id.view_divider_2, 26);
        sViewsWithIds.put(R.id.cl_share_team_space, 27);
        sViewsWithIds.put(R.id.btn_share_to_team, 28);
        sViewsWithIds.put(R.id.btn_view_team_space_post, 29);
        sViewsWithIds.put(R.id.loader_indicator_team, 30);
        sViewsWithIds.put(R.id.text_share_team_space_loading, 31);
        sViewsWithIds.put(R.id.text_posted_team_space_success, 32);
        sViewsWithIds.put(R.id.view_divider_3, 33);
        sViewsWithIds.put(R.id.btn_share_instagram, 34);
        sViewsWithIds.put(R.id.view_divider_4, 35);
        sViewsWithIds.put(R.id.btn_share_facebook, 36);
        sViewsWithIds.put(R.id.view_divider_5, 37);
        sViewsWithIds.put(R.id.btn_share_else, 38);
        sViewsWithIds.put(R.id.view_divider_6, 39);
        sViewsWithIds.put(R.id.btn_copy_link, 40);
        sViewsWithIds.put(R.id.link_copy_success, 41);
        sViewsWithIds.put(R.id.view_divider_7, 42);
        sViewsWithIds.put(R.id.cl_copy_text, 43);
        sViewsWithIds.put(R.id.btn_copy_text, 44);
        sViewsWithIds.put(R.id.text_copy_success, 45);
        sViewsWithIds.put(R.id.view_divider_8, 46);
        sViewsWithIds.put(R.id.cl_download_media, 47);
        sViewsWithIds.put(R.id.btn_download_media, 48);
        sViewsWithIds.put(R.id.loader_indicator_download, 49);
        sViewsWithIds.put(R.id.text_download_loading, 50);
        sViewsWithIds.put(R.id.text_download_success, 51);
        sViewsWithIds.put(R.id.view_divider_9, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 53 is the array size, covering slot indices 0 through 52; it must grow if an index above 52
     * is ever added.
     */
    public FragmentStickerShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentStickerShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, matching the local field ids 0 to 2 that
        // onFieldChange handles and that executeBindings registers.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.jalreria.android.app.ui.custom.CameraActionBarView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.view.TextureView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[52]
            );
        // mapBindings locates these views through tags, so the tags are cleared once each view is
        // captured.
        this.ivPreview.setTag(null);
        this.ivPreviewPostMedia.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPostMedia.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // can find it.
        setRootTag(root);
        // Runs last so that every field is assigned before the first binding pass can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR; earlier bits are dropped, but 0x10 alone already
                // selects every group.
                mDirtyFlags = 0x10L;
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
        // 21 is the generated id of the stickerViewModel variable
        if (21 == variableId) {
            setStickerViewModel((com.jalreria.android.app.ui.donations.StickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStickerViewModel(@Nullable com.jalreria.android.app.ui.donations.StickerViewModel StickerViewModel) {
        // The field is written before the flag is set, so a pass triggered by the flag always sees
        // the new model.
        this.mStickerViewModel = StickerViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model, or null, makes the next pass fetch
            // and re-register all three of its LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners on this binding that the variable changed, separately
        // from the view rebind below.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStickerViewModelMaxHeightPostMediaLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStickerViewModelMaxWidthLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStickerViewModelMaxHeightLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id for a whole-object change, marks the bit; any other id returns false
     * and leaves the flags untouched.
     */
    private boolean onChangeStickerViewModelMaxHeightPostMediaLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> StickerViewModelMaxHeightPostMediaLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, marking bit 0x2.
     */
    private boolean onChangeStickerViewModelMaxWidthLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> StickerViewModelMaxWidthLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2, marking bit 0x4.
     */
    private boolean onChangeStickerViewModelMaxHeightLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> StickerViewModelMaxHeightLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> stickerViewModelMaxHeightPostMediaLiveData = null;
        com.jalreria.android.app.ui.donations.StickerViewModel stickerViewModel = mStickerViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> stickerViewModelMaxWidthLiveData = null;
        java.lang.Integer stickerViewModelMaxHeightLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> stickerViewModelMaxHeightLiveData = null;
        java.lang.Integer stickerViewModelMaxWidthLiveDataGetValue = null;
        java.lang.Integer stickerViewModelMaxHeightPostMediaLiveDataGetValue = null;

        // 0x1f is the union of all five bits, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers bits 0, 3 and 4: its own LiveData, a new view model or a full
            // invalidation. A change only to maxWidthLiveData sets 0x2, and 0x2 & 0x19 = 0, so
            // this group is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (stickerViewModel != null) {
                        // read StickerViewModel.maxHeightPostMediaLiveData
                        stickerViewModelMaxHeightPostMediaLiveData = stickerViewModel.getMaxHeightPostMediaLiveData();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 drops any
                    // observer from a previous view model.
                    updateLiveDataRegistration(0, stickerViewModelMaxHeightPostMediaLiveData);


                    // A null LiveData leaves the value null, and that null is still passed to the
                    // adapter below.
                    if (stickerViewModelMaxHeightPostMediaLiveData != null) {
                        // read StickerViewModel.maxHeightPostMediaLiveData.getValue()
                        stickerViewModelMaxHeightPostMediaLiveDataGetValue = stickerViewModelMaxHeightPostMediaLiveData.getValue();
                    }
            }
            // 0x1a covers bits 1, 3 and 4, the width LiveData plus the two global triggers.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (stickerViewModel != null) {
                        // read StickerViewModel.maxWidthLiveData
                        stickerViewModelMaxWidthLiveData = stickerViewModel.getMaxWidthLiveData();
                    }
                    // Slot 1 must match the case 1 branch of onFieldChange, which marks bit 0x2.
                    updateLiveDataRegistration(1, stickerViewModelMaxWidthLiveData);


                    if (stickerViewModelMaxWidthLiveData != null) {
                        // read StickerViewModel.maxWidthLiveData.getValue()
                        stickerViewModelMaxWidthLiveDataGetValue = stickerViewModelMaxWidthLiveData.getValue();
                    }
            }
            // 0x1c covers bits 2, 3 and 4, the height LiveData plus the two global triggers.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (stickerViewModel != null) {
                        // read StickerViewModel.maxHeightLiveData
                        stickerViewModelMaxHeightLiveData = stickerViewModel.getMaxHeightLiveData();
                    }
                    updateLiveDataRegistration(2, stickerViewModelMaxHeightLiveData);


                    if (stickerViewModelMaxHeightLiveData != null) {
                        // read StickerViewModel.maxHeightLiveData.getValue()
                        stickerViewModelMaxHeightLiveDataGetValue = stickerViewModelMaxHeightLiveData.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so the adapter only runs when a fresh value,
        // possibly null, has just been read.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both preview images share one maximum height taken from maxHeightLiveData.
            com.jalreria.android.app.ui.bindingAdapter.ViewAdapterBindings.setConstraintMaxHeight(this.ivPreview, stickerViewModelMaxHeightLiveDataGetValue);
            com.jalreria.android.app.ui.bindingAdapter.ViewAdapterBindings.setConstraintMaxHeight(this.ivPreviewPostMedia, stickerViewModelMaxHeightLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // tvPostMedia takes its height from maxHeightPostMediaLiveData rather than from
            // maxHeightLiveData.
            com.jalreria.android.app.ui.bindingAdapter.ViewAdapterBindings.setConstraintMaxHeight(this.tvPostMedia, stickerViewModelMaxHeightPostMediaLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // maxWidthLiveData is applied only to tvPostMedia; neither preview image gets a width
            // limit from the model.
            com.jalreria.android.app.ui.bindingAdapter.ViewAdapterBindings.setConstraintMaxWidth(this.tvPostMedia, stickerViewModelMaxWidthLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stickerViewModel.maxHeightPostMediaLiveData
        flag 1 (0x2L): stickerViewModel.maxWidthLiveData
        flag 2 (0x4L): stickerViewModel.maxHeightLiveData
        flag 3 (0x8L): stickerViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
