/*
 * Binds the ten child views of the aac_camera layout, whose root must be a ConstraintLayout, to
 * final fields, so callers reach them without their own lookups. The inflate methods build the
 * view tree from the layout and pass its root to bind. bind finds each child by id in a fixed
 * order and then either builds the binding or throws on the first id it cannot find. The private
 * constructor sets every field once, so a returned binding has all of them non-null; callers read
 * the views through the public fields and the root through getRoot.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout cameraButtonGroup;

  @NonNull
  public final Button captureButton;

  @NonNull
  public final Button flashButton;

  @NonNull
  public final Button switchButton;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final TextView retakePhotoText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView usePhotoText;

  @NonNull
  public final PreviewView viewFinder;

  private CameraViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout cameraButtonGroup, @NonNull Button captureButton,
      @NonNull Button flashButton, @NonNull Button switchButton, @NonNull ImageView captureImage,
      @NonNull TextView retakePhotoText, @NonNull Toolbar toolbar, @NonNull TextView usePhotoText,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cameraButtonGroup = cameraButtonGroup;
    this.captureButton = captureButton;
    this.flashButton = flashButton;
    this.switchButton = switchButton;
    this.captureImage = captureImage;
    this.retakePhotoText = retakePhotoText;
    this.toolbar = toolbar;
    this.usePhotoText = usePhotoText;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false as its attach flag, so a given parent only supplies
    // layout params; attaching is done below by addView, so inflate returns the layout's own root
    // rather than the parent. A true attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.aac_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in the order written, so if both toolbar and use_photo are missing, the
    // message names toolbar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.camera_button_group;
      LinearLayout cameraButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtonGroup == null) {
        break missingId;
      }

      id = R.id.camera_capture_button;
      Button captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.camera_flash;
      Button flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      Button switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.retake_photo;
      TextView retakePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_photo;
      TextView usePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (usePhotoText == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, and it is reached only after all ten lookups succeed.
      return new CameraViewBinding((ConstraintLayout) rootView, appBar, cameraButtonGroup,
          captureButton, flashButton, switchButton, captureImage, retakePhotoText, toolbar,
          usePhotoText, viewFinder);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing flash button
    // gives a message ending in id/camera_flash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
