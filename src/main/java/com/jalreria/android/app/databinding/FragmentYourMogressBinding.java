/*
 * Holds direct references to the views of the fragment_your_mogress layout. inflate builds the
 * view tree and hands it to bind, which looks up two buttons and the image RecyclerView once and
 * keeps them, so callers never search the tree again. getRoot returns the ConstraintLayout the
 * layout starts with.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;

/**
 * View binding for fragment_your_mogress.xml: the root and each view the screen looks up.
 */
public final class FragmentYourMogressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveVideo;

  @NonNull
  public final AppCompatButton btnUploadOrTakePhoto;

  @NonNull
  public final RecyclerView rvImages;

  private FragmentYourMogressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSaveVideo, @NonNull AppCompatButton btnUploadOrTakePhoto, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.btnSaveVideo = btnSaveVideo;
    this.btnUploadOrTakePhoto = btnUploadOrTakePhoto;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourMogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourMogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent supplies layout params
    // while the returned view stays the layout's own root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_your_mogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourMogressBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      // Views are checked in this order, so the first missing one is the one reported. For
      // example, with both buttons present and rv_images absent, the message ends with the
      // package:id/rv_images resource name.
      id = R.id.btn_save_video;
      AppCompatButton btnSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVideo == null) {
        break missingId;
      }

      id = R.id.btn_upload_or_take_photo;
      AppCompatButton btnUploadOrTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadOrTakePhoto == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentYourMogressBinding((ConstraintLayout) rootView, btnSaveVideo, btnUploadOrTakePhoto, rvImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
