/*
 * Binds the views of the layout_join_or_leave_captain layout to typed fields, so callers need no
 * findViewById calls. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up eleven child views by id in a fixed order and builds an instance only when all of them
 * are found; otherwise it throws, naming the first missing id. The root must be a ConstraintLayout
 * because bind casts it. An instance holds nothing beyond these final view references.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutJoinOrLeaveCaptainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout containerCaptain;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvCaptainName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLabelNewCaptain;

  @NonNull
  public final AppCompatTextView tvViewCancel;

  @NonNull
  public final AppCompatTextView tvViewPositiveAction;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned a view; that is what makes each non-null field true.
   */
  private LayoutJoinOrLeaveCaptainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout containerCaptain,
      @NonNull ConstraintLayout emptyContainer, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvCaptainName,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLabelNewCaptain,
      @NonNull AppCompatTextView tvViewCancel, @NonNull AppCompatTextView tvViewPositiveAction,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.containerCaptain = containerCaptain;
    this.emptyContainer = emptyContainer;
    this.ivImage = ivImage;
    this.tvAction = tvAction;
    this.tvCaptainName = tvCaptainName;
    this.tvDesc = tvDesc;
    this.tvLabelNewCaptain = tvLabelNewCaptain;
    this.tvViewCancel = tvViewCancel;
    this.tvViewPositiveAction = tvViewPositiveAction;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinOrLeaveCaptainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinOrLeaveCaptainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater apply the parent's
    // layout params to the root, yet still return the root itself rather than the parent;
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.layout_join_or_leave_captain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinOrLeaveCaptainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the id that failed,
    // which skips the constructor and falls through to the error path below.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container_captain;
      ConstraintLayout containerCaptain = ViewBindings.findChildViewById(rootView, id);
      if (containerCaptain == null) {
        break missingId;
      }

      id = R.id.empty_container;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_captain_name;
      AppCompatTextView tvCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptainName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label_new_captain;
      AppCompatTextView tvLabelNewCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNewCaptain == null) {
        break missingId;
      }

      id = R.id.tv_view_cancel;
      AppCompatTextView tvViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCancel == null) {
        break missingId;
      }

      id = R.id.tv_view_positive_action;
      AppCompatTextView tvViewPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPositiveAction == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new LayoutJoinOrLeaveCaptainBinding((ConstraintLayout) rootView, buttonContainer,
          containerCaptain, emptyContainer, ivImage, tvAction, tvCaptainName, tvDesc,
          tvLabelNewCaptain, tvViewCancel, tvViewPositiveAction, viewTop);
    }
    // getResourceName returns the full "package:type/entry" name, so a missing tv_desc yields a
    // message ending in ":id/tv_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
