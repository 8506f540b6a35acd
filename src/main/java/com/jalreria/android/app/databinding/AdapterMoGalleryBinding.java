/*
 * Binds the adapter_mo_gallery layout, whose ConstraintLayout root holds a single required
 * ShapeableImageView. The inflate overloads both end in bind. bind either returns a holder with
 * both references set, or throws naming the absent ID, so ivImage is never null on a built
 * instance.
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

public final class AdapterMoGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  private AdapterMoGalleryBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterMoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the subtree alone. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_mo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMoGalleryBinding bind(@NonNull View rootView) {
    // Only one lookup happens here, so on a break id can only be R.id.iv_image.
    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new AdapterMoGalleryBinding((ConstraintLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from getResourceName, in the form
    // package:id/iv_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
