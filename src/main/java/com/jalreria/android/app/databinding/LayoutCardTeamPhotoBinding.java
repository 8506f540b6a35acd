/*
 * Binds the views of R.layout.layout_card_team_photo to final fields in the same manner as the
 * photo card binding, but with six views. inflate hands the inflated root to bind, which looks up
 * five children by id in order and throws a NullPointerException naming the first one absent. Only
 * a complete set reaches the private constructor. The root, which must be a ConstraintLayout, is
 * both getRoot's result and layoutMainPhotoCard.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalreria.android.app.R;

public final class LayoutCardTeamPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final FrameLayout layoutEditPhoto;

    @NonNull
    public final ConstraintLayout layoutMainPhotoCard;

    @NonNull
    public final ShapeableImageView profileImg;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    private LayoutCardTeamPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull FrameLayout layoutEditPhoto,
            @NonNull ConstraintLayout layoutMainPhotoCard, @NonNull ShapeableImageView profileImg,
            @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.layoutEditPhoto = layoutEditPhoto;
        this.layoutMainPhotoCard = layoutMainPhotoCard;
        this.profileImg = profileImg;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardTeamPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardTeamPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes the result the inflated card rather than parent. If
        // attachToParent is true with a null parent, the addView call throws.
        View root = inflater.inflate(R.layout.layout_card_team_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardTeamPhotoBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps to the throw with id still holding the failed lookup's id. For example,
        // a missing tv_info puts its resource name in the message, since clTitle, layoutEditPhoto
        // and profileImg were checked and passed first.
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.layout_edit_photo;
            FrameLayout layoutEditPhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditPhoto == null) {
                break missingId;
            }

            // Taken from the root instead of looked up, since findChildViewById skips the root
            // itself. If the root is another kind of ViewGroup, the cast throws a
            // ClassCastException after the first two lookups pass.
            ConstraintLayout layoutMainPhotoCard = (ConstraintLayout) rootView;

            id = R.id.profile_img;
            ShapeableImageView profileImg = ViewBindings.findChildViewById(rootView, id);
            if (profileImg == null) {
                break missingId;
            }

            id = R.id.tv_info;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and layoutMainPhotoCard go in as the same object.
            return new LayoutCardTeamPhotoBinding((ConstraintLayout) rootView, clTitle,
                    layoutEditPhoto, layoutMainPhotoCard, profileImg, tvInfo, tvTitle);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
