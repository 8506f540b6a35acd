/*
 * Binds the share dialog layout to nine views: text views, a share-link button, two image views
 * and two Space views. inflate builds the tree from R.layout.dialog_mo_space_share and hands the
 * root to bind. bind walks the ids in a fixed order and breaks to an error on the first view not
 * found. The private constructor receives all nine only when every lookup succeeds. The finished
 * binding holds fixed references and no other state.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class DialogMoSpaceShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialTextView, not a button class, so callers get text-view methods only. The view
   * with id btn_preview must match that class or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView btnPreview;

  @NonNull
  public final MaterialButton btnShareAsLink;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final MaterialTextView mtvShareMessage;

  /**
   * spBottom and spTop are Space views that draw nothing but are still required; a layout missing
   * either fails to bind.
   */
  @NonNull
  public final Space spBottom;

  @NonNull
  public final Space spTop;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvQrInstruction;

  /**
   * Nine positional view arguments, with adjacent pairs of the same type: indicator and ivQrCode,
   * and spBottom and spTop. Reordering the call in bind would compile and silently swap fields.
   */
  private DialogMoSpaceShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnPreview, @NonNull MaterialButton btnShareAsLink,
      @NonNull AppCompatImageView indicator, @NonNull AppCompatImageView ivQrCode,
      @NonNull MaterialTextView mtvShareMessage, @NonNull Space spBottom, @NonNull Space spTop,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvQrInstruction) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnShareAsLink = btnShareAsLink;
    this.indicator = indicator;
    this.ivQrCode = ivQrCode;
    this.mtvShareMessage = mtvShareMessage;
    this.spBottom = spBottom;
    this.spTop = spTop;
    this.tvName = tvName;
    this.tvQrInstruction = tvQrInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoSpaceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoSpaceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.dialog_mo_space_share, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoSpaceShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run btn_preview, btn_share_as_link, indicator, iv_qr_code, mtv_share_message,
    // sp_bottom, sp_top, tv_name, tv_qr_instruction. If sp_bottom is the first absent, id holds
    // R.id.sp_bottom and the last three are never checked.
    missingId: {
      id = R.id.btn_preview;
      MaterialTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_share_as_link;
      MaterialButton btnShareAsLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareAsLink == null) {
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

      id = R.id.mtv_share_message;
      MaterialTextView mtvShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (mtvShareMessage == null) {
        break missingId;
      }

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      id = R.id.sp_top;
      Space spTop = ViewBindings.findChildViewById(rootView, id);
      if (spTop == null) {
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

      // Reached only when all nine views exist; the root must still be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DialogMoSpaceShareBinding((ConstraintLayout) rootView, btnPreview, btnShareAsLink,
          indicator, ivQrCode, mtvShareMessage, spBottom, spTop, tvName, tvQrInstruction);
    }
    // Turns the failed numeric id into its package:id/name form so the NullPointerException names
    // the view, for example ending in ":id/sp_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
