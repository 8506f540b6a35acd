/*
 * Wraps a create-post option row: a ConstraintLayout root with an arrow image, a
 * ShapeableImageView, and title and description text views. inflate builds
 * R.layout.list_item_create_post without letting the inflater attach it, optionally adds it to the
 * parent, then hands the root to bind. bind checks iv_arrow, iv_type, tv_type_description and
 * tv_type_title in that order, reusing the root as rootContainer. It either returns a holder with
 * all five view references or throws a NullPointerException for the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.jalreria.android.app.R;

public final class ListItemCreatePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * The only Material view here; the iv_type lookup casts to ShapeableImageView at assignment, so
   * a view of another type with that id throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivType;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvTypeDescription;

  @NonNull
  public final AppCompatTextView tvTypeTitle;

  private ListItemCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ShapeableImageView ivType,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatTextView tvTypeDescription,
      @NonNull AppCompatTextView tvTypeTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivType = ivType;
    this.rootContainer = rootContainer;
    this.tvTypeDescription = tvTypeDescription;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached; the caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_create_post, parent, false);
    if (attachToParent) {
      // Added only after inflation with attachToRoot false, so the value passed to bind is this
      // layout's root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCreatePostBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ShapeableImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The cast comes after the two image lookups, so a non-ConstraintLayout root that has both
      // images throws ClassCastException here rather than a missing-id error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_type_description;
      AppCompatTextView tvTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDescription == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      AppCompatTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ListItemCreatePostBinding((ConstraintLayout) rootView, ivArrow, ivType,
          rootContainer, tvTypeDescription, tvTypeTitle);
    }
    // Example: if iv_arrow and iv_type exist but tv_type_description does not, id holds
    // R.id.tv_type_description when the block breaks. The message names that entry even if
    // tv_type_title is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
