/*
 * Binds the dialog_team_space_share layout to nine typed fields under a ConstraintLayout root. The
 * fields mix Material views, AppCompat views and two androidx legacy Space views. Callers inflate
 * through either inflate method, which passes the new tree to bind, or call bind on an existing
 * tree. bind looks up every id in a fixed order and fails fast on the first missing view, so a
 * returned binding always has all nine fields set.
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

public final class DialogTeamSpaceShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final Space spBottom;

  @NonNull
  public final Space spTop;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvQrInstruction;

  /**
   * Private, so bind is the only caller, and it passes views that have each been found.
   */
  private DialogTeamSpaceShareBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogTeamSpaceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamSpaceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives layout parameters for parent. Attachment
    // happens on the next line, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_team_space_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamSpaceShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // btn_preview is looked up as a MaterialTextView, not a button type. The field type must
      // match the view class in the layout, or the assignment fails at runtime.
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

      // The two Space views are required like every other field. A layout that drops sp_bottom or
      // sp_top makes bind throw even though nothing else is missing.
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

      // Reached only after all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogTeamSpaceShareBinding((ConstraintLayout) rootView, btnPreview,
          btnShareAsLink, indicator, ivQrCode, mtvShareMessage, spBottom, spTop, tvName,
          tvQrInstruction);
    }
    // id holds the failed lookup. If everything through mtv_share_message is found but sp_bottom
    // is not, the message names sp_bottom, and sp_top, tv_name and tv_qr_instruction are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
