/*
 * Keeps the fragment_post_your_mo headline field in sync with a PostToYourMoViewModel in both
 * directions: the field shows the model's share-text LiveData, and typing writes back into that
 * LiveData. Bits in mDirtyFlags record what changed. setPostViewModel, the LiveData callback
 * onFieldChange and invalidateAll each set a bit and request a rebind, and executeBindings later
 * consumes the bits to choose which view updates to run. The flags are accessed under the instance
 * lock because changes can be signalled while a binding pass is running.
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.donations.PostToYourMoViewModel;

public class FragmentPostYourMoBindingImpl extends FragmentPostYourMoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.cl_view, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cl_preview, 5);
        sViewsWithIds.put(R.id.iv_preview, 6);
        sViewsWithIds.put(R.id.videoView, 7);
        sViewsWithIds.put(R.id.tilHeadline, 8);
        sViewsWithIds.put(R.id.tv_headline_limit, 9);
        sViewsWithIds.put(R.id.cl_bottom, 10);
        sViewsWithIds.put(R.id.btn_negative, 11);
    }

    /**
     * Inverse half of the two-way text binding: runs when the headline text changes and copies it
     * into the share-text LiveData, doing nothing if the view model or its LiveData is null.
     */
    private InverseBindingListener tieHeadlineandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tieHeadlineandroidText = TextViewBindingAdapter.getTextString(tieHeadline);
                        PostToYourMoViewModel vm = mPostViewModel;
                    if (vm != null) {
                        MutableLiveData<java.lang.String> vmShareTextGetValue = vm.getShareTextMutableLiveData();
                        if (vmShareTextGetValue != null) {
                                vmShareTextGetValue.setValue(((java.lang.String) tieHeadlineandroidText));
                            }
                        }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, so the
     * first pass also installs the text watcher.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;




    public FragmentPostYourMoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views once into a slot array; the private constructor then picks the slots
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPostYourMoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the share-text LiveData, which is registered
        // as local field 0.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (NestedScrollView) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (SurfaceView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags used during mapping so the views' tags are free again; setRootTag then
        // marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.tieHeadline.setTag(null);
        setRootTag(root);
        // Schedules the first full pass rather than binding synchronously inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x4 full-refresh bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the same property id that setPostViewModel announces through
        // notifyPropertyChanged. Any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (17 == variableId) {
            setPostViewModel((PostToYourMoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostViewModel(@Nullable PostToYourMoViewModel PostViewModel) {
        // The LiveData registration is not touched here; executeBindings re-reads it because bit
        // 0x2 is set.
        this.mPostViewModel = PostViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...),
                // so the cast matches.
                return onChangePostViewModelShareTextMutableLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostViewModelShareTextMutableLiveData(MutableLiveData<java.lang.String> PostViewModelShareTextMutableLiveData, int fieldId) {
        // Field id 0 signals that the whole value changed; returning true tells the base class to
        // schedule a rebind.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postViewModelShareTextMutableLiveDataGetValue = null;
        MutableLiveData<java.lang.String> postViewModelShareTextMutableLiveData = null;
        PostToYourMoViewModel postViewModel = mPostViewModel;

        // 0x7 covers all three bits, because a new value (0x1), a swapped model (0x2) or a full
        // refresh (0x4) each require re-reading the LiveData. For example, after setPostViewModel
        // the flags are 0x2: 0x2 & 0x7 is non-zero, so the new model's LiveData is observed, while
        // 0x2 & 0x4 is zero, so the watcher is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read postViewModel.shareTextMutableLiveData
                    postViewModelShareTextMutableLiveData = (postViewModel != null) ? postViewModel.getShareTextMutableLiveData() : null;
                    // Re-registering moves the observer to the current model's LiveData; passing
                    // null drops the observation when there is no model.
                    updateLiveDataRegistration(0, postViewModelShareTextMutableLiveData);


                    if (postViewModelShareTextMutableLiveData != null) {
                        // read postViewModel.shareTextMutableLiveData.getValue()
                        postViewModelShareTextMutableLiveDataGetValue = postViewModelShareTextMutableLiveData.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no LiveData the value stays null, so the field is emptied.
            TextViewBindingAdapter.setText(this.tieHeadline, postViewModelShareTextMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh because the listener object never changes;
            // reattaching it on every value change would add nothing.
            TextViewBindingAdapter.setTextWatcher(this.tieHeadline, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tieHeadlineandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): postViewModel.shareTextMutableLiveData
        flag 1 (0x2L): postViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
