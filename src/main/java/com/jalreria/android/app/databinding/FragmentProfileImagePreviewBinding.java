/*
 * Builds a view-binding holder for the profile image preview layout by locating fifteen required
 * child views below a ConstraintLayout root and exposing them as final fields. inflate inflates
 * the layout without attaching it, adds it to the parent if asked, and then calls bind. bind looks
 * up each id in a fixed order with ViewBindings.findChildViewById and builds the holder only after
 * every lookup succeeds. A failed lookup exits a labeled block, and the method throws a
 * NullPointerException naming the first missing id. There is no observable state and no rebinding;
 * the fields are fixed once bind returns.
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
import com.jalreria.android.app.ui.custom.CameraActionBarView;
import com.jalreria.android.app.ui.custom.CurrentProfileImageCard;

public final class FragmentProfileImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnShareElse;

  @NonNull
  public final AppCompatTextView btnUpdateProfileImage;

  @NonNull
  public final AppCompatTextView btnViewProfileImage;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clUpdateProfileImage;

  @NonNull
  public final CameraActionBarView cvCameraAction;

  @NonNull
  public final CurrentProfileImageCard cvCurrentProfileImage;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final AppCompatImageView loaderIndicator;

  @NonNull
  public final AppCompatTextView textProfileUpdateSuccess;

  @NonNull
  public final AppCompatTextView textUploadLoading;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider4;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentProfileImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnShareElse, @NonNull AppCompatTextView btnUpdateProfileImage,
      @NonNull AppCompatTextView btnViewProfileImage, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clUpdateProfileImage, @NonNull CameraActionBarView cvCameraAction,
      @NonNull CurrentProfileImageCard cvCurrentProfileImage, @NonNull AppCompatImageView ivDownload,
      @NonNull ShapeableImageView ivPreview, @NonNull AppCompatImageView loaderIndicator,
      @NonNull AppCompatTextView textProfileUpdateSuccess, @NonNull AppCompatTextView textUploadLoading,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull View viewDivider4) {
    this.rootView = rootView;
    this.btnShareElse = btnShareElse;
    this.btnUpdateProfileImage = btnUpdateProfileImage;
    this.btnViewProfileImage = btnViewProfileImage;
    this.clBottom = clBottom;
    this.clUpdateProfileImage = clUpdateProfileImage;
    this.cvCameraAction = cvCameraAction;
    this.cvCurrentProfileImage = cvCurrentProfileImage;
    this.ivDownload = ivDownload;
    this.ivPreview = ivPreview;
    this.loaderIndicator = loaderIndicator;
    this.textProfileUpdateSuccess = textProfileUpdateSuccess;
    this.textUploadLoading = textUploadLoading;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider4 = viewDivider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the view itself. As a result, bind receives
    // the layout's own root rather than the parent, while the parent's layout parameters are still
    // used.
    View root = inflater.inflate(R.layout.fragment_profile_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileImagePreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error reports the view that was
    // not found.
    int id;
    // Each null lookup breaks out to the throw below. The success path returns from inside the
    // block and never reaches it.
    missingId: {
      id = R.id.btn_share_else;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type, so a view with this id but a different class throws
      // ClassCastException rather than taking the missing-id path.
      AppCompatTextView btnShareElse = ViewBindings.findChildViewById(rootView, id);
      if (btnShareElse == null) {
        break missingId;
      }

      id = R.id.btn_update_profile_image;
      AppCompatTextView btnUpdateProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProfileImage == null) {
        break missingId;
      }

      id = R.id.btn_view_profile_image;
      AppCompatTextView btnViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfileImage == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_update_profile_image;
      ConstraintLayout clUpdateProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateProfileImage == null) {
        break missingId;
      }

      id = R.id.cv_camera_action;
      // The custom view classes must be the actual types in the layout for these implicit casts to
      // succeed.
      CameraActionBarView cvCameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cvCameraAction == null) {
        break missingId;
      }

      id = R.id.cv_current_profile_image;
      CurrentProfileImageCard cvCurrentProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.loader_indicator;
      AppCompatImageView loaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loaderIndicator == null) {
        break missingId;
      }

      id = R.id.text_profile_update_success;
      AppCompatTextView textProfileUpdateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textProfileUpdateSuccess == null) {
        break missingId;
      }

      id = R.id.text_upload_loading;
      AppCompatTextView textUploadLoading = ViewBindings.findChildViewById(rootView, id);
      if (textUploadLoading == null) {
        break missingId;
      }

      // The dividers are declared as plain View, so any view class carrying these ids is accepted.
      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast requires the root to be
      // a ConstraintLayout.
      return new FragmentProfileImagePreviewBinding((ConstraintLayout) rootView, btnShareElse,
          btnUpdateProfileImage, btnViewProfileImage, clBottom, clUpdateProfileImage,
          cvCameraAction, cvCurrentProfileImage, ivDownload, ivPreview, loaderIndicator,
          textProfileUpdateSuccess, textUploadLoading, viewDivider1, viewDivider2, viewDivider4);
    }
    // getResourceName returns the "package:type/entry" form. For example, if iv_preview is absent,
    // id is R.id.iv_preview and the message ends in ":id/iv_preview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
