/*
 * Holds typed references to the not-logged-in dialog's root ConstraintLayout and its six child
 * views. inflate builds the view hierarchy from the layout and passes it to bind, which looks up
 * each child by id and builds the binding only when all are found; a missing view stops
 * construction with a NullPointerException naming that id.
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

import com.jalreria.android.app.R;

/**
 * A view binding class for the layout dialog_not_logged_in.xml file.
 */
public final class DialogNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLogIn;

  @NonNull
  public final AppCompatTextView btnSignUp;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvMemberFeature;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogNotLoggedInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLogIn, @NonNull AppCompatTextView btnSignUp,
      @NonNull AppCompatImageView indicator, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvMemberFeature, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLogIn = btnLogIn;
    this.btnSignUp = btnSignUp;
    this.indicator = indicator;
    this.tvDescription = tvDescription;
    this.tvMemberFeature = tvMemberFeature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the view is inflated detached and added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // addView then attaches it by hand; a null parent with attachToParent true makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_not_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotLoggedInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path while id still holds
    // the id that was not found; reaching the return means all six views exist.
    missingId: {
      id = R.id.btn_log_in;
      AppCompatTextView btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      AppCompatTextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_member_feature;
      AppCompatTextView tvMemberFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFeature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // throws a ClassCastException rather than the missing-view message.
      return new DialogNotLoggedInBinding((ConstraintLayout) rootView, btnLogIn, btnSignUp,
          indicator, tvDescription, tvMemberFeature, tvTitle);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing tv_title is
    // reported by a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
