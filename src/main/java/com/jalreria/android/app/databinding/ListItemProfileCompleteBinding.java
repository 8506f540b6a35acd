/*
 * Binds the list_item_profile_complete layout to typed fields: two image views, two text views and
 * the ConstraintLayout root. The root is exposed twice, as getRoot() and as rootContainer. Either
 * inflate overload inflates the layout, optionally adds it to a parent, and hands the root to
 * bind. bind checks the four children in a fixed order and stops with a NullPointerException at
 * the first one that is missing.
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

public final class ListItemProfileCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivRedDot;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvTypeDescription;

  @NonNull
  public final AppCompatTextView tvTypeTitle;

  private ListItemProfileCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivRedDot,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatTextView tvTypeDescription,
      @NonNull AppCompatTextView tvTypeTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRedDot = ivRedDot;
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
  public static ListItemProfileCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent still gives the root proper layout params.
    // Adding it here afterwards keeps the return value the new root, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.list_item_profile_complete, parent, false);
    // Attaching needs a non-null parent. The one-argument overload passes null and false together,
    // so it avoids that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileCompleteBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      AppCompatImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup, so it can never be missing and id is left
      // unchanged. A non-ConstraintLayout root throws ClassCastException at this step, before the
      // text views are checked.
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

      return new ListItemProfileCompleteBinding((ConstraintLayout) rootView, ivArrow, ivRedDot,
          rootContainer, tvTypeDescription, tvTypeTitle);
    }
    // Only the first absent view is reported, because each check breaks out at once. For example,
    // if iv_arrow is present but iv_red_dot is not, id holds R.id.iv_red_dot and the message names
    // it in package:id/iv_red_dot form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
