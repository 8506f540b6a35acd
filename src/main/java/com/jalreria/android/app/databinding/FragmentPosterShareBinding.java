/*
 * Gives typed access to the views of the fragment_poster_share layout: four buttons, a bottom
 * container, an image view and a video surface. inflate builds the tree and passes it to bind.
 * bind finds all seven required children by id, in order, and only then builds the instance, so
 * every field refers to a view that existed in that tree.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class FragmentPosterShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNegative;

    @NonNull
    public final AppCompatButton btnPositive;

    @NonNull
    public final AppCompatButton btnPost;

    @NonNull
    public final AppCompatButton btnShare;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final SurfaceView videoView;

    /**
     * Private so that instances come only from bind, after every child has been checked.
     */
    private FragmentPosterShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
            @NonNull AppCompatButton btnPost, @NonNull AppCompatButton btnShare,
            @NonNull ConstraintLayout clBottom, @NonNull AppCompatImageView ivImg,
            @NonNull SurfaceView videoView) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnPost = btnPost;
        this.btnShare = btnShare;
        this.clBottom = clBottom;
        this.ivImg = ivImg;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPosterShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get layout params. Attaching is done explicitly below,
        // which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_poster_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPosterShareBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the exception after a break names the first absent
        // view.
        int id;
        missingId: {
            id = R.id.btn_negative;
            AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.btn_post;
            AppCompatButton btnPost = ViewBindings.findChildViewById(rootView, id);
            if (btnPost == null) {
                break missingId;
            }

            id = R.id.btn_share;
            AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.iv_img;
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.video_view;
            // Looks up R.id.video_view, so the view carrying that id must be a SurfaceView for
            // this assignment to succeed.
            SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null; the root itself must be a
            // ConstraintLayout for the cast.
            return new FragmentPosterShareBinding((ConstraintLayout) rootView, btnNegative,
                    btnPositive, btnPost, btnShare, clBottom, ivImg, videoView);
        }
        // Turns the numeric id into its resource name for the message. For example, a layout
        // without btn_share fails here with that id before iv_img or video_view are looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
