/*
 * Wraps the adapter_mo_photo layout: a ConstraintLayout root with one ShapeableImageView found by
 * the ID iv_image. Inflating through either overload leads to bind. bind does the single lookup
 * and hands both views to the private constructor, or throws if the image view is absent.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalreria.android.app.R;

public final class AdapterMoPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  private AdapterMoPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens by hand below, only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_mo_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMoPhotoBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so the error path can report which ID failed, here always
    // R.id.iv_image.
    int id;
    missingId: {
      id = R.id.iv_image;
      // If the found view is not a ShapeableImageView, the assignment throws ClassCastException
      // instead of reaching the null check.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new AdapterMoPhotoBinding((ConstraintLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with a message naming the missing resource, in the form
    // package:id/iv_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
