/*
 * Holds the views of fragment_watch_mo.xml through plain view binding: there are no variables, no
 * dirty flags and no rebinding. inflate always loads the layout without attaching it, adds it to
 * the parent only when asked, and then passes the root to bind. bind looks up each of the nine
 * child views by id in order and builds the holder only if all of them are found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;

/**
 * View binding for fragment_watch_mo.xml: the root and each view the screen looks up.
 */
public final class FragmentWatchMoBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which returns it with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A SurfaceView draws onto a separate surface. Its content comes from whatever renders into its
   * holder, not from this binding.
   */
  @NonNull
  public final SurfaceView videoView;

  private FragmentWatchMoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive, @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clImage, @NonNull AppCompatImageView ivImg, @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle, @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clData = clData;
    this.clImage = clImage;
    this.ivImg = ivImg;
    this.tvEmpty = tvEmpty;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchMoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a root that is not attached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchMoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so that bind receives the layout's own root and
    // not the parent. If attachToParent is true, parent must be non-null, or the addView call
    // below fails.
    View root = inflater.inflate(R.layout.fragment_watch_mo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchMoBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.btn_negative;
      // findChildViewById searches rootView's descendants for the id and returns null when there
      // is none. That null leads to the error below.
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast requires the layout's root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentWatchMoBinding((ConstraintLayout) rootView, btnNegative, btnPositive, clData, clImage, ivImg, tvEmpty, tvSubTitle, tvTitle, videoView);
    }
    // id still holds the lookup that failed. For example, if btn_negative and btn_positive are
    // found but cl_data is not, id is R.id.cl_data, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
