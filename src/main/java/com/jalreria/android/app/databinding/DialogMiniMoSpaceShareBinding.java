/*
 * Ties the mini share dialog layout to six views: a share-link button, a
 * UserMiniProfileCardForShare, two image views and two text views. inflate creates the tree from
 * R.layout.dialog_mini_mo_space_share and passes its root to bind. bind resolves each id in a
 * fixed order and throws on the first one absent. Only a full set reaches the private constructor,
 * so every public field is non-null once a binding exists.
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

import com.google.android.material.button.MaterialButton;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.minimospace.UserMiniProfileCardForShare;

public final class DialogMiniMoSpaceShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShareAsLink;

  /**
   * Typed as the app's UserMiniProfileCardForShare. The view with id cl_user_view must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UserMiniProfileCardForShare clUserView;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvQrInstruction;

  /**
   * Private; indicator and ivQrCode share a type, so arguments swapped at the call site would
   * still compile.
   */
  private DialogMiniMoSpaceShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShareAsLink,
      @NonNull UserMiniProfileCardForShare clUserView, @NonNull AppCompatImageView indicator,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvQrInstruction) {
    this.rootView = rootView;
    this.btnShareAsLink = btnShareAsLink;
    this.clUserView = clUserView;
    this.indicator = indicator;
    this.ivQrCode = ivQrCode;
    this.tvName = tvName;
    this.tvQrInstruction = tvQrInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiniMoSpaceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiniMoSpaceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; passing false keeps the returned view the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_mini_mo_space_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiniMoSpaceShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run btn_share_as_link, cl_user_view, indicator, iv_qr_code, tv_name,
    // tv_qr_instruction, and the first null ends the search.
    missingId: {
      id = R.id.btn_share_as_link;
      MaterialButton btnShareAsLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareAsLink == null) {
        break missingId;
      }

      id = R.id.cl_user_view;
      // A missing cl_user_view breaks out with id set to R.id.cl_user_view; a view of the wrong
      // class throws ClassCastException instead.
      UserMiniProfileCardForShare clUserView = ViewBindings.findChildViewById(rootView, id);
      if (clUserView == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qr_instruction;
      AppCompatTextView tvQrInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvQrInstruction == null) {
        break missingId;
      }

      // Built only once all six lookups passed; the root must also be a ConstraintLayout or the
      // cast throws.
      return new DialogMiniMoSpaceShareBinding((ConstraintLayout) rootView, btnShareAsLink,
          clUserView, indicator, ivQrCode, tvName, tvQrInstruction);
    }
    // If iv_qr_code alone is absent, id is R.id.iv_qr_code and the message ends in
    // ":id/iv_qr_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
