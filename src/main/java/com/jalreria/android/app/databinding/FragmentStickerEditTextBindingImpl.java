/*
 * Concrete binding that keeps a dirty bit mask and redraws only what changed. The model setters
 * and the three LiveData change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask, re-reads only the LiveData whose bits are set,
 * moves its observers onto them, and pushes values out. The post text goes into both the edit
 * field and the sticker text view, max height into the preview image and the video surface, and
 * max width into the video surface only. An inverse listener on the edit field writes typed text
 * back into the post text LiveData, closing the two-way loop.
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.bindingAdapter.ViewAdapterBindings;
import com.jalreria.android.app.ui.custom.CameraActionBarView;
import com.jalreria.android.app.ui.donations.PostToYourMoViewModel;
import com.jalreria.android.app.ui.donations.StickerViewModel;

public class FragmentStickerEditTextBindingImpl extends FragmentStickerEditTextBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the array built by mapBindings. Indexes 0 to 4 are
        // absent: they are the root and the four views driven by expressions, which mapBindings
        // finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clt_top, 5);
        sViewsWithIds.put(R.id.cv_camera_action, 6);
        sViewsWithIds.put(R.id.clt_preview, 7);
        sViewsWithIds.put(R.id.cv_preview, 8);
        sViewsWithIds.put(R.id.cl_preview, 9);
        sViewsWithIds.put(R.id.view_divider_middle, 10);
        sViewsWithIds.put(R.id.cl_parent_edit_sticker_text, 11);
        sViewsWithIds.put(R.id.iv_edit_pencil, 12);
        sViewsWithIds.put(R.id.tv_headline_limit, 13);
        sViewsWithIds.put(R.id.view_divider_bottom, 14);
        sViewsWithIds.put(R.id.btn_next_edit_sticker, 15);
        sViewsWithIds.put(R.id.bottom_layout, 16);
        sViewsWithIds.put(R.id.container_reaction, 17);
        sViewsWithIds.put(R.id.iv_smile_love, 18);
        sViewsWithIds.put(R.id.iv_smile_fire, 19);
        sViewsWithIds.put(R.id.iv_smile_smile, 20);
        sViewsWithIds.put(R.id.iv_smile_sad, 21);
        sViewsWithIds.put(R.id.iv_smile_surprise, 22);
        sViewsWithIds.put(R.id.iv_url_link, 23);
        sViewsWithIds.put(R.id.tv_done, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPostDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the edit field's current text. If the post model or its LiveData is null, the edit
        // is dropped. setValue on MutableLiveData must run on the main thread. It fires slot 2's
        // change callback and a rebind that writes the same text back, and
        // TextViewBindingAdapter.setText skips text equal to what is shown, which stops an endless
        // loop.
        @Override
        public void onChange() {
            // Writes the edited text back to postViewModel.postTextMutableLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPostDescription);
            // localize variables for thread safety
            // postViewModel.postTextMutableLiveData
            MutableLiveData<String> postViewModelPostTextMutableLiveData = null;
            // postViewModel != null
            boolean postViewModelJavaLangObjectNull = false;
            // postViewModel.postTextMutableLiveData != null
            boolean postViewModelPostTextMutableLiveDataJavaLangObjectNull = false;
            // postViewModel
            PostToYourMoViewModel postViewModel = mPostViewModel;

            // Both references are checked because the model may not be set yet, and its LiveData
            // getter may return null.
            postViewModelJavaLangObjectNull = (postViewModel) != (null);
            if (postViewModelJavaLangObjectNull) {

                postViewModelPostTextMutableLiveData = postViewModel.getPostTextMutableLiveData();

                postViewModelPostTextMutableLiveDataJavaLangObjectNull = (postViewModelPostTextMutableLiveData) != (null);
                if (postViewModelPostTextMutableLiveDataJavaLangObjectNull) {

                    postViewModelPostTextMutableLiveData.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentStickerEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size, covering indexes 0 through 24 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentStickerEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields give slots 0, 1 and 2 for the width, height and post text LiveData. The
        // array indexes passed here must line up with the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[16]
            , (AppCompatButton) bindings[15]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[17]
            , (CameraActionBarView) bindings[6]
            , (CardView) bindings[8]
            , (AppCompatEditText) bindings[4]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (ImageView) bindings[23]
            , (TextView) bindings[24]
            , (AppCompatTextView) bindings[13]
            , (MaterialTextView) bindings[3]
            , (SurfaceView) bindings[2]
            , (View) bindings[14]
            , (View) bindings[10]
            );
        // Clears the binding tags mapBindings used to locate these views, now that they are held
        // in fields.
        this.etPostDescription.setTag(null);
        this.ivPreview.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStickerEditPostText.setTag(null);
        this.videoView.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Runs last so the first binding pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 5 appears only here. Every mask in
                // executeBindings includes 0x20, so a full invalidate refreshes every view. It is
                // also the only case that installs the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including those set by LiveData changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 and 17 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type fails the cast with ClassCastException. Any other id returns false, so
        // callers know this binding did not take it.
        if (21 == variableId) {
            setStickerViewModel((StickerViewModel) variable);
        }
        else if (17 == variableId) {
            setPostViewModel((PostToYourMoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStickerViewModel(@Nullable StickerViewModel StickerViewModel) {
        this.mStickerViewModel = StickerViewModel;
        synchronized(this) {
            // Bit 0x8 is inside both 0x29 and 0x2a, so a new sticker model re-reads both width and
            // height and moves both observers onto its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPostViewModel(@Nullable PostToYourMoViewModel PostViewModel) {
        this.mPostViewModel = PostViewModel;
        synchronized(this) {
            // Bit 0x10 is inside 0x34, so a new post model re-reads the post text, re-registers
            // slot 2 and redraws both text views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The unchecked casts rely
        // on each slot holding the LiveData registered for it. Returning true tells the superclass
        // to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStickerViewModelMaxWidthLiveData((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeStickerViewModelMaxHeightLiveData((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangePostViewModelPostTextMutableLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickerViewModelMaxWidthLiveData(MutableLiveData<Integer> StickerViewModelMaxWidthLiveData, int fieldId) {
        // Only change id 0, meaning the whole value changed, is handled, and that is the id a
        // LiveData update reports. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickerViewModelMaxHeightLiveData(MutableLiveData<Integer> StickerViewModelMaxHeightLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostViewModelPostTextMutableLiveData(MutableLiveData<String> PostViewModelPostTextMutableLiveData, int fieldId) {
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
        // Takes and clears the mask under the lock, so a change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer stickerViewModelMaxWidthLiveDataGetValue = null;
        Integer stickerViewModelMaxHeightLiveDataGetValue = null;
        LiveData<Integer> stickerViewModelMaxWidthLiveData = null;
        LiveData<Integer> stickerViewModelMaxHeightLiveData = null;
        MutableLiveData<String> postViewModelPostTextMutableLiveData = null;
        String postViewModelPostTextMutableLiveDataGetValue = null;
        StickerViewModel stickerViewModel = mStickerViewModel;
        PostToYourMoViewModel postViewModel = mPostViewModel;

        // 0x2b is 0x20, 0x8, 0x2 and 0x1 together, which covers any reason to re-read width or
        // height.
        if ((dirtyFlags & 0x2bL) != 0) {

            // 0x29 is full invalidate, sticker model or width changed. Example: after
            // setStickerViewModel alone the mask is 0x8, and 0x8 & 0x29 is nonzero, so width is
            // read.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (stickerViewModel != null) {
                        // read stickerViewModel.maxWidthLiveData
                        stickerViewModelMaxWidthLiveData = stickerViewModel.getMaxWidthLiveData();
                    }
                    // Moves slot 0's observer to this LiveData, or drops it when null, so a
                    // replaced model's LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, stickerViewModelMaxWidthLiveData);

                    if (stickerViewModelMaxWidthLiveData != null) {
                        // read stickerViewModel.maxWidthLiveData.getValue()
                        stickerViewModelMaxWidthLiveDataGetValue = stickerViewModelMaxWidthLiveData.getValue();
                    }
            }
            // 0x2a is full invalidate, sticker model or height changed. A width-only change (0x1)
            // skips this block.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (stickerViewModel != null) {
                        // read stickerViewModel.maxHeightLiveData
                        stickerViewModelMaxHeightLiveData = stickerViewModel.getMaxHeightLiveData();
                    }
                    updateLiveDataRegistration(1, stickerViewModelMaxHeightLiveData);

                    if (stickerViewModelMaxHeightLiveData != null) {
                        // read stickerViewModel.maxHeightLiveData.getValue()
                        stickerViewModelMaxHeightLiveDataGetValue = stickerViewModelMaxHeightLiveData.getValue();
                    }
            }
        }
        // 0x34 is full invalidate, post model or post text changed.
        if ((dirtyFlags & 0x34L) != 0) {

                if (postViewModel != null) {
                    // read postViewModel.postTextMutableLiveData
                    postViewModelPostTextMutableLiveData = postViewModel.getPostTextMutableLiveData();
                }
                updateLiveDataRegistration(2, postViewModelPostTextMutableLiveData);

                if (postViewModelPostTextMutableLiveData != null) {
                    // read postViewModel.postTextMutableLiveData.getValue()
                    postViewModelPostTextMutableLiveDataGetValue = postViewModelPostTextMutableLiveData.getValue();
                }
        }
        // With no model or no value the text stays null and is still passed to both views.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.etPostDescription, postViewModelPostTextMutableLiveDataGetValue);
            TextViewBindingAdapter.setText(this.tvStickerEditPostText, postViewModelPostTextMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on full invalidate, so the watcher is added once per invalidateAll.
            // With the three plain callbacks null, an edit reaches only the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.etPostDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPostDescriptionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null height, from a missing model, LiveData or value, is passed through to the
            // adapter unchanged.
            ViewAdapterBindings.setConstraintMaxHeight(this.ivPreview, stickerViewModelMaxHeightLiveDataGetValue);
            ViewAdapterBindings.setConstraintMaxHeight(this.videoView, stickerViewModelMaxHeightLiveDataGetValue);
        }
        // Width is applied to the video surface only. The preview image gets no max width from
        // this binding.
        if ((dirtyFlags & 0x29L) != 0) {

            ViewAdapterBindings.setConstraintMaxWidth(this.videoView, stickerViewModelMaxWidthLiveDataGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): stickerViewModel.maxWidthLiveData
        flag 1 (0x2L): stickerViewModel.maxHeightLiveData
        flag 2 (0x4L): postViewModel.postTextMutableLiveData
        flag 3 (0x8L): stickerViewModel
        flag 4 (0x10L): postViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
