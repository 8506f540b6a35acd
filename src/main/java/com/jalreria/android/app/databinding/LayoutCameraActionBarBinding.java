/*
 * Holds direct references to the views of layout_camera_action_bar: two text views, two
 * CheckBoxImageView fields, a ConstraintLayout Group and an image view. inflate builds the tree
 * and passes it to bind, which resolves all six once. getRoot returns the root ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CheckBoxImageView;

/**
 * View binding for layout_camera_action_bar.xml: the root and each view the screen looks up.
 */
public final class LayoutCameraActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final CheckBoxImageView btnMute;

  @NonNull
  public final CheckBoxImageView btnPlayPause;

  @NonNull
  public final AppCompatTextView btnTypeSelector;

  /**
   * A ConstraintLayout Group is looked up by id like the other views; it draws nothing itself and
   * applies its visibility to the views it references.
   */
  @NonNull
  public final Group groupVideoControls;

  @NonNull
  public final AppCompatImageView ivCloseCamera;

  private LayoutCameraActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnBack, @NonNull CheckBoxImageView btnMute, @NonNull CheckBoxImageView btnPlayPause, @NonNull AppCompatTextView btnTypeSelector, @NonNull Group groupVideoControls, @NonNull AppCompatImageView ivCloseCamera) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMute = btnMute;
    this.btnPlayPause = btnPlayPause;
    this.btnTypeSelector = btnTypeSelector;
    this.groupVideoControls = groupVideoControls;
    this.ivCloseCamera = ivCloseCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params.
   */
  @NonNull
  public static LayoutCameraActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView below, which adds the view
    // as the parent's last child.
    View root = inflater.inflate(R.layout.layout_camera_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraActionBarBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. With btn_mute and iv_close_camera
      // both absent, only btn_mute is named in the exception, by its package:id/btn_mute resource
      // name.
      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      CheckBoxImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      CheckBoxImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_type_selector;
      AppCompatTextView btnTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeSelector == null) {
        break missingId;
      }

      id = R.id.group_video_controls;
      Group groupVideoControls = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoControls == null) {
        break missingId;
      }

      id = R.id.iv_close_camera;
      AppCompatImageView ivCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCamera == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another view type.
      return new LayoutCameraActionBarBinding((ConstraintLayout) rootView, btnBack, btnMute, btnPlayPause, btnTypeSelector, groupVideoControls, ivCloseCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
