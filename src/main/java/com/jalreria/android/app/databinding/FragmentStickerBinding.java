/*
 * Holds references to the views of R.layout.fragment_sticker — a camera preview, overlays and
 * blockers, action icons, progress indicators and spacer views — plus one bindable Boolean,
 * isExpand. The static inflate methods create a binding by inflating that layout, and the bind
 * methods attach one to a view already built from it. Each uses either a supplied component or the
 * default from DataBindingUtil. Setting isExpand is abstract, so a subclass decides how the value
 * reaches the views.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public abstract class FragmentStickerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnActivateCamera;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBtm;
    @NonNull
    public final com.jalreria.android.app.ui.custom.CameraActionBarView cvCameraAction;
    @NonNull
    public final com.jalreria.android.app.ui.custom.CurrentProfileImageCard cvCurrentProfileImage;
    @NonNull
    public final androidx.cardview.widget.CardView cvPreview;
    @NonNull
    public final android.widget.FrameLayout flBoundary;
    @NonNull
    public final android.widget.FrameLayout flCapture;
    @NonNull
    public final android.widget.FrameLayout flashOverlay;
    @NonNull
    public final android.view.View ivCameraViewBlockerBottom;
    @NonNull
    public final android.view.View ivCameraViewBlockerTop;
    @NonNull
    public final com.jalreria.android.app.ui.custom.CheckBoxImageView ivFilter;
    @NonNull
    public final com.jalreria.android.app.ui.custom.CheckBoxImageView ivFlash;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFlip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGallery;
    @NonNull
    public final com.otaliastudios.cameraview.CameraView ivPreview;
    @NonNull
    public final android.widget.LinearLayout llCameraBlocker;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView mtvDuration;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progress;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progress2;
    @NonNull
    public final android.widget.ProgressBar progressSpinner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCameraHelperText;
    @NonNull
    public final android.view.View vBottom;
    @NonNull
    public final android.view.View vEnd;
    @NonNull
    public final android.view.View vStart;
    @NonNull
    public final android.view.View vTop;
    /**
     * Stays null until a value is set; getIsExpand returns it as is, so callers must handle null.
     */
    @Bindable
    protected Boolean mIsExpand;

    /**
     * _localFieldCount is handed to the base class as the number of observable slots. The views
     * are stored in the order the parameters list them, so a subclass must pass them in that same
     * order.
     */
    protected FragmentStickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnActivateCamera
        , androidx.constraintlayout.widget.ConstraintLayout clBtm
        , com.jalreria.android.app.ui.custom.CameraActionBarView cvCameraAction
        , com.jalreria.android.app.ui.custom.CurrentProfileImageCard cvCurrentProfileImage
        , androidx.cardview.widget.CardView cvPreview
        , android.widget.FrameLayout flBoundary
        , android.widget.FrameLayout flCapture
        , android.widget.FrameLayout flashOverlay
        , android.view.View ivCameraViewBlockerBottom
        , android.view.View ivCameraViewBlockerTop
        , com.jalreria.android.app.ui.custom.CheckBoxImageView ivFilter
        , com.jalreria.android.app.ui.custom.CheckBoxImageView ivFlash
        , androidx.appcompat.widget.AppCompatImageView ivFlip
        , androidx.appcompat.widget.AppCompatImageView ivGallery
        , com.otaliastudios.cameraview.CameraView ivPreview
        , android.widget.LinearLayout llCameraBlocker
        , com.google.android.material.textview.MaterialTextView mtvDuration
        , com.google.android.material.progressindicator.CircularProgressIndicator progress
        , com.google.android.material.progressindicator.CircularProgressIndicator progress2
        , android.widget.ProgressBar progressSpinner
        , androidx.appcompat.widget.AppCompatTextView tvCameraHelperText
        , android.view.View vBottom
        , android.view.View vEnd
        , android.view.View vStart
        , android.view.View vTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivateCamera = btnActivateCamera;
        this.clBtm = clBtm;
        this.cvCameraAction = cvCameraAction;
        this.cvCurrentProfileImage = cvCurrentProfileImage;
        this.cvPreview = cvPreview;
        this.flBoundary = flBoundary;
        this.flCapture = flCapture;
        this.flashOverlay = flashOverlay;
        this.ivCameraViewBlockerBottom = ivCameraViewBlockerBottom;
        this.ivCameraViewBlockerTop = ivCameraViewBlockerTop;
        this.ivFilter = ivFilter;
        this.ivFlash = ivFlash;
        this.ivFlip = ivFlip;
        this.ivGallery = ivGallery;
        this.ivPreview = ivPreview;
        this.llCameraBlocker = llCameraBlocker;
        this.mtvDuration = mtvDuration;
        this.progress = progress;
        this.progress2 = progress2;
        this.progressSpinner = progressSpinner;
        this.tvCameraHelperText = tvCameraHelperText;
        this.vBottom = vBottom;
        this.vEnd = vEnd;
        this.vStart = vStart;
        this.vTop = vTop;
    }

    /**
     * Left to a subclass to store the value and apply it to the views.
     */
    public abstract void setIsExpand(@Nullable Boolean isExpand);

    @Nullable
    public Boolean getIsExpand() {
        return mIsExpand;
    }

    /**
     * Inflates into root and attaches when attachToRoot is true, using the default component.
     */
    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above but with an explicit component; inflateInternal inflates the layout and
     * returns the binding.
     */
    @NonNull
    @Deprecated
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStickerBinding>inflateInternal(inflater, R.layout.fragment_sticker, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, using the default component.
     */
    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No-parent variant with an explicit component; passes null and false for parent and
     * attachToRoot.
     */
    @NonNull
    @Deprecated
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStickerBinding>inflateInternal(inflater, R.layout.fragment_sticker, null, false, component);
    }
    /**
     * Binds an existing view through the default component.
     */
    public static FragmentStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view built from R.layout.fragment_sticker and
        // casts it to this type.
        return (FragmentStickerBinding)bind(component, view, R.layout.fragment_sticker);
    }
}
