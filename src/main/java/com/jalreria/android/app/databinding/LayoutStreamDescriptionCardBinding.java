/*
 * Binds the stream description card layout to its owner image and to the time, delete,
 * description, display-name and edit text views. Both inflate methods pass the inflated root to
 * bind, which requires every child view and throws a NullPointerException naming the first id it
 * cannot find. The root is stored twice: privately as root, which getRoot returns, and publicly as
 * rootView; both refer to the same ConstraintLayout.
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

public final class LayoutStreamDescriptionCardBinding implements ViewBinding {
  /**
   * This is the value that getRoot returns. It holds the same reference as the public rootView
   * field, because bind passes the same view for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivOwnerImage;

  /**
   * Despite its name, this public field is the root itself and not a child view, so it is
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCreatedTime;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDisplayName;

  @NonNull
  public final AppCompatTextView tvEdit;

  private LayoutStreamDescriptionCardBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivOwnerImage, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCreatedTime, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvDisplayName,
      @NonNull AppCompatTextView tvEdit) {
    this.root = root;
    this.ivOwnerImage = ivOwnerImage;
    this.rootView = rootView;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvDisplayName = tvDisplayName;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStreamDescriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamDescriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.layout_stream_description_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreamDescriptionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_owner_image;
      AppCompatImageView ivOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerImage == null) {
        break missingId;
      }

      // This cast runs after the owner-image lookup. A missing iv_owner_image is therefore
      // reported even if the root is the wrong type; once that view is found, a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_created_time;
      AppCompatTextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      AppCompatTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The same root is cast again for the first argument, so the root and rootView fields end up
      // holding one object.
      return new LayoutStreamDescriptionCardBinding((ConstraintLayout) rootView, ivOwnerImage,
          rootView_, tvCreatedTime, tvDelete, tvDesc, tvDisplayName, tvEdit);
    }
    // id names the failing lookup, because each lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
