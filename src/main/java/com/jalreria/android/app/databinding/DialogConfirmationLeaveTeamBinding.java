/*
 * Binds the leave-team confirmation dialog layout to six typed fields: one button, one image, two
 * text views and two Space views, all under a ConstraintLayout root. inflate builds the tree from
 * its layout resource without attaching it, optionally adds it to the parent, and passes the root
 * to bind. bind finds each view by id beneath the root in a fixed order and ends at the first
 * missing id with a NullPointerException naming it. Otherwise it casts the root and returns a
 * holder with final fields.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class DialogConfirmationLeaveTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final MaterialTextView mtvShareMessage;

  @NonNull
  public final Space spBottom;

  @NonNull
  public final Space spTop;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only bind calls this, after it has checked that each view is non-null.
   */
  private DialogConfirmationLeaveTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatImageView indicator,
      @NonNull MaterialTextView mtvShareMessage, @NonNull Space spBottom, @NonNull Space spTop,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.indicator = indicator;
    this.mtvShareMessage = mtvShareMessage;
    this.spBottom = spBottom;
    this.spTop = spTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationLeaveTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout attributes give no layout params until the caller
    // adds the tree somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationLeaveTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; attaching is done below so
    // that bind always sees that root.
    View root = inflater.inflate(R.layout.dialog_confirmation_leave_team, parent, false);
    // Needs a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The Space views are required too, so a layout without sp_top fails even though a Space draws
   * nothing. For example, if only tv_name is missing, the five earlier lookups succeed and the
   * error names tv_name.
   */
  @NonNull
  public static DialogConfirmationLeaveTeamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The same id name is also looked up in DialogCreatePostSelectionBinding; because lookups
      // stay beneath this rootView, a view with that id in another tree is never matched.
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogConfirmationLeaveTeamBinding((ConstraintLayout) rootView, btnConfirm,
          indicator, mtvShareMessage, spBottom, spTop, tvName);
    }
    // Reports the resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
