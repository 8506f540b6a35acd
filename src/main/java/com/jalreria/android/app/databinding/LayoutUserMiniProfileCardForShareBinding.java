/*
 * Binds a share-card layout's root and its three required children into final typed fields, so
 * callers can reach the children without repeated lookups. The inflate overloads build the view
 * tree from R.layout.layout_user_mini_profile_card_for_share and hand its root to bind. bind looks
 * up each child by id, casts the root to ConstraintLayout and calls the private constructor.
 * Because only bind reaches the constructor, every field of a returned instance holds a non-null
 * view; a missing child instead ends in a NullPointerException that names its resource.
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

public final class LayoutUserMiniProfileCardForShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clUserView;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatTextView tvProfileHeadline;

  @NonNull
  public final AppCompatTextView tvProfileName;

  private LayoutUserMiniProfileCardForShareBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutUserMiniProfileCardForShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMiniProfileCardForShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's own root rather
    // than the parent, which is what bind needs; the parent only supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_user_mini_profile_card_for_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserMiniProfileCardForShareBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in 'id' for the error message.
    int id;
    // Lookups run in a fixed order and the first missing child ends the block, so only that id is
    // reported even if later children are absent too.
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
      // child is looked up.
      ConstraintLayout clUserView = (ConstraintLayout) rootView;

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

      return new LayoutUserMiniProfileCardForShareBinding((ConstraintLayout) rootView, clUserView,
          ivProfileImage, tvProfileHeadline, tvProfileName);
    }
    // getResourceName yields the "package:type/entry" form, so a missing tv_profile_headline gives
    // a message ending in ":id/tv_profile_headline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
