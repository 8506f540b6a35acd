/*
 * Wraps the create-post list header layout: inflate builds it from
 * R.layout.list_header_create_post, and bind checks the two required children, divider_options and
 * tv_description, before constructing the holder. The root doubles as rootContainer, and a missing
 * child ends in a NullPointerException that names its resource id.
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

import com.jalreria.android.app.R;

public final class ListHeaderCreatePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerOptions;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ListHeaderCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerOptions, @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.dividerOptions = dividerOptions;
    this.rootContainer = rootContainer;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the returned root is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.list_header_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderCreatePostBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in 'id' for the error message.
    int id;
    missingId: {
      // The divider lookup runs before the root cast, so a root missing divider_options reports
      // the missing id even when that root is not a ConstraintLayout.
      id = R.id.divider_options;
      View dividerOptions = ViewBindings.findChildViewById(rootView, id);
      if (dividerOptions == null) {
        break missingId;
      }

      // rootContainer and rootView end up as the same object.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ListHeaderCreatePostBinding((ConstraintLayout) rootView, dividerOptions,
          rootContainer, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
