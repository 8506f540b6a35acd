/*
 * Binds the profile image card layout: two dividers, a ShapeableImageView and a message text view,
 * all under a ConstraintLayout root that is also exposed as llItemRootTeamMembers. bind looks up
 * the four children by id in a fixed order and takes the root as it is for the container field. It
 * throws a NullPointerException naming the first missing id. inflate only produces the view and
 * hands it to bind.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalreria.android.app.R;

public final class CurrentProfileImageCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ShapeableImageView ivProfilePicture;

  @NonNull
  public final ConstraintLayout llItemRootTeamMembers;

  @NonNull
  public final AppCompatTextView tvMessage;

  private CurrentProfileImageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull ShapeableImageView ivProfilePicture,
      @NonNull ConstraintLayout llItemRootTeamMembers, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.ivProfilePicture = ivProfilePicture;
    this.llItemRootTeamMembers = llItemRootTeamMembers;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentProfileImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentProfileImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and the next branch attaches instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.current_profile_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentProfileImageCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break from any null check jumps past the return to the code that resolves id into a
    // resource name.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      ShapeableImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      // The container field is the root view itself, so it needs no lookup and leaves id
      // unchanged. A root that is not a ConstraintLayout throws ClassCastException here, before
      // tv_message is checked.
      ConstraintLayout llItemRootTeamMembers = (ConstraintLayout) rootView;

      // tv_message is checked last, so if both it and divider_top are missing, the message names
      // divider_top.
      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CurrentProfileImageCardBinding((ConstraintLayout) rootView, dividerBottom,
          dividerTop, ivProfilePicture, llItemRootTeamMembers, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
