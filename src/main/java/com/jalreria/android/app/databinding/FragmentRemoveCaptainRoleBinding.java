/*
 * Wraps the remove-captain-role layout in typed references to its root ConstraintLayout and twelve
 * named child views. Callers get an instance from either inflate overload or from bind on a view
 * that is already inflated. Both inflate paths end in bind, which looks up each child by ID in a
 * fixed order and passes them all to the private constructor. Every field is final, so a holder
 * stays tied to the one view tree it was bound to.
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

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class FragmentRemoveCaptainRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ConstraintLayout containerCaptain;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final AppCompatImageView ivProfilePicture;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final MaterialTextView mtvRemoveCaptaincy;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final AppCompatTextView tvCaptain;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvLabelOtherCaptain;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final MaterialTextView tvViewCancel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentRemoveCaptainRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull ConstraintLayout containerCaptain,
      @NonNull ConstraintLayout emptyContainer, @NonNull AppCompatImageView ivProfilePicture,
      @NonNull ConstraintLayout layoutName, @NonNull MaterialTextView mtvRemoveCaptaincy,
      @NonNull MaterialTextView tvAction, @NonNull AppCompatTextView tvCaptain,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvLabelOtherCaptain,
      @NonNull AppCompatTextView tvName, @NonNull MaterialTextView tvViewCancel) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.containerCaptain = containerCaptain;
    this.emptyContainer = emptyContainer;
    this.ivProfilePicture = ivProfilePicture;
    this.layoutName = layoutName;
    this.mtvRemoveCaptaincy = mtvRemoveCaptaincy;
    this.tvAction = tvAction;
    this.tvCaptain = tvCaptain;
    this.tvDesc = tvDesc;
    this.tvLabelOtherCaptain = tvLabelOtherCaptain;
    this.tvName = tvName;
    this.tvViewCancel = tvViewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveCaptainRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveCaptainRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so inflate returns the layout's own root
    // rather than the parent and bind can check that root; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_remove_captain_role, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveCaptainRoleBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Any failed lookup breaks out past the return to the shared error code below, with id still
    // holding the ID just tried. For example, if tv_desc is absent, the checks for
    // button_container through tv_captain pass, id is left at R.id.tv_desc, and the message names
    // that view.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_profile_picture;
      AppCompatImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.mtv_remove_captaincy;
      MaterialTextView mtvRemoveCaptaincy = ViewBindings.findChildViewById(rootView, id);
      if (mtvRemoveCaptaincy == null) {
        break missingId;
      }

      id = R.id.tv_action;
      MaterialTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_captain;
      AppCompatTextView tvCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptain == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label_other_captain;
      MaterialTextView tvLabelOtherCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOtherCaptain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_view_cancel;
      MaterialTextView tvViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCancel == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root; any other view type
      // makes it throw ClassCastException.
      return new FragmentRemoveCaptainRoleBinding((ConstraintLayout) rootView, buttonContainer,
          containerCaptain, emptyContainer, ivProfilePicture, layoutName, mtvRemoveCaptaincy,
          tvAction, tvCaptain, tvDesc, tvLabelOtherCaptain, tvName, tvViewCancel);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
