/*
 * Binds the mini profile card layout to its root container and three children: an image, a
 * headline text and a name text. inflate creates the tree and calls bind. bind takes the container
 * from the root itself and finds the three children by id, throwing with the first missing id's
 * name if any lookup fails.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutUserMiniProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserView;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatTextView tvProfileHeadline;

  @NonNull
  public final AppCompatTextView tvProfileName;

  /**
   * The constructor is private, so instances exist only through bind, which checks every child
   * before calling it.
   */
  private LayoutUserMiniProfileCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserView, @NonNull AppCompatImageView ivProfileImage,
      @NonNull AppCompatTextView tvProfileHeadline, @NonNull AppCompatTextView tvProfileName) {
    this.rootView = rootView;
    this.clUserView = clUserView;
    this.ivProfileImage = ivProfileImage;
    this.tvProfileHeadline = tvProfileHeadline;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserMiniProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMiniProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams can be built, with attach false, so the
    // returned view is the card root; attachToParent true then adds it, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_user_mini_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserMiniProfileCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById only searches beneath the given view, so the view holding this id is
      // taken by casting the root; clUserView and rootView are the same object, and a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clUserView = (ConstraintLayout) rootView;

      // A null result breaks out of the block with id still set, so the error names this view, for
      // example "com.jalreria.android.app:id/iv_profile_image".
      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_profile_headline;
      AppCompatTextView tvProfileHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHeadline == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      return new LayoutUserMiniProfileCardBinding((ConstraintLayout) rootView, clUserView,
          ivProfileImage, tvProfileHeadline, tvProfileName);
    }
    // This is reached only through a break, so id is always the one whose lookup just returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
