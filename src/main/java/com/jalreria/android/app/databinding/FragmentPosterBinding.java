/*
 * Gives typed access to the views of the fragment_poster layout, with no data-binding variable.
 * The static inflate methods build the view tree and pass its root to bind. bind looks up each
 * required child by id and hands them all to the private constructor, so an instance can only come
 * from bind. The references are final, so a binding describes one view tree for its whole
 * lifetime, and getRoot returns that tree's top view.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CameraActionBarView;

public final class FragmentPosterBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract by
     * returning the layout's top-level ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnNextPoster;

    @NonNull
    public final AppCompatTextView btnReplaceImage;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clImage;

    /**
     * bind only checks that a view with this id exists and takes it as this type.
     */
    @NonNull
    public final CameraActionBarView cvCameraAction;

    @NonNull
    public final CardView cvPosterImageParent;

    @NonNull
    public final AppCompatEditText etMessage;

    @NonNull
    public final AppCompatImageView imageBackgroundPoster;

    @NonNull
    public final ShapeableImageView ivEditImage;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final AppCompatTextView ivLogoMsg;

    @NonNull
    public final ShapeableImageView ivUser;

    @NonNull
    public final AppCompatTextView textHelperPosterImage;

    /**
     * Private so that every instance passes through bind's presence checks; by then all arguments
     * are non-null.
     */
    private FragmentPosterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnNextPoster, @NonNull AppCompatTextView btnReplaceImage,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clImage,
            @NonNull CameraActionBarView cvCameraAction, @NonNull CardView cvPosterImageParent,
            @NonNull AppCompatEditText etMessage,
            @NonNull AppCompatImageView imageBackgroundPoster,
            @NonNull ShapeableImageView ivEditImage, @NonNull ImageView ivLogo,
            @NonNull AppCompatTextView ivLogoMsg, @NonNull ShapeableImageView ivUser,
            @NonNull AppCompatTextView textHelperPosterImage) {
        this.rootView = rootView;
        this.btnNextPoster = btnNextPoster;
        this.btnReplaceImage = btnReplaceImage;
        this.clBottom = clBottom;
        this.clImage = clImage;
        this.cvCameraAction = cvCameraAction;
        this.cvPosterImageParent = cvPosterImageParent;
        this.etMessage = etMessage;
        this.imageBackgroundPoster = imageBackgroundPoster;
        this.ivEditImage = ivEditImage;
        this.ivLogo = ivLogo;
        this.ivLogoMsg = ivLogoMsg;
        this.ivUser = ivUser;
        this.textHelperPosterImage = textHelperPosterImage;
    }

    /**
     * Returns the same root that bind received; after inflating with attachToParent false, the
     * caller must add this view itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Attaching is left to
        // the check below, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so the returned instance refers to the same root
        // whether or not it was added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPosterBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it still names the one that
        // was missing.
        int id;
        // Every lookup sits inside this labelled block. A null result breaks out to the error
        // after the block, skipping the remaining lookups and the constructor.
        missingId: {
            id = R.id.btn_next_poster;
            // Searches the descendants of rootView for the id; the result is typed by the
            // receiving variable.
            AppCompatTextView btnNextPoster = ViewBindings.findChildViewById(rootView, id);
            if (btnNextPoster == null) {
                break missingId;
            }

            id = R.id.btn_replace_image;
            AppCompatTextView btnReplaceImage = ViewBindings.findChildViewById(rootView, id);
            if (btnReplaceImage == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_image;
            ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
            if (clImage == null) {
                break missingId;
            }

            id = R.id.cv_camera_action;
            CameraActionBarView cvCameraAction = ViewBindings.findChildViewById(rootView, id);
            if (cvCameraAction == null) {
                break missingId;
            }

            id = R.id.cv_poster_image_parent;
            CardView cvPosterImageParent = ViewBindings.findChildViewById(rootView, id);
            if (cvPosterImageParent == null) {
                break missingId;
            }

            id = R.id.et_message;
            AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
            // Example: if et_message is absent from the inflated tree, id still equals
            // R.id.et_message at this break, the six later lookups never run, and the exception
            // names that resource.
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.image_background_poster;
            AppCompatImageView imageBackgroundPoster = ViewBindings.findChildViewById(rootView, id);
            if (imageBackgroundPoster == null) {
                break missingId;
            }

            id = R.id.iv_edit_image;
            ShapeableImageView ivEditImage = ViewBindings.findChildViewById(rootView, id);
            if (ivEditImage == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_logo_msg;
            AppCompatTextView ivLogoMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoMsg == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.text_helper_poster_image;
            AppCompatTextView textHelperPosterImage = ViewBindings.findChildViewById(rootView, id);
            if (textHelperPosterImage == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast requires the layout's
            // root to be a ConstraintLayout.
            return new FragmentPosterBinding((ConstraintLayout) rootView, btnNextPoster,
                    btnReplaceImage, clBottom, clImage, cvCameraAction, cvPosterImageParent,
                    etMessage, imageBackgroundPoster, ivEditImage, ivLogo, ivLogoMsg, ivUser,
                    textHelperPosterImage);
        }
        // Converts the numeric id to its resource name so the message identifies the view. Only
        // the first missing view is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
