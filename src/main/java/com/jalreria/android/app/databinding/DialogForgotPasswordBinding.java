/*
 * Binds the forgot-password dialog layout to typed view fields. inflate builds the tree from
 * R.layout.dialog_forgot_password and passes its root to bind. bind looks up eight child views by
 * id and hands them, with the root, to the private constructor only when every one is found.
 * Callers may also call bind on a tree they already hold. In both cases a missing id ends in a
 * NullPointerException instead of a partly filled binding, and the finished object keeps nothing
 * but these fixed references.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatTextView tvAlertMessage;

  @NonNull
  public final AppCompatTextView tvAlertTitle;

  @NonNull
  public final AppCompatTextView tvEmailError;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvViewPositiveAction;

  @NonNull
  public final View viewUnderline;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtEmail, @NonNull AppCompatImageView indicator,
      @NonNull AppCompatTextView tvAlertMessage, @NonNull AppCompatTextView tvAlertTitle,
      @NonNull AppCompatTextView tvEmailError, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvViewPositiveAction, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.indicator = indicator;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertTitle = tvAlertTitle;
    this.tvEmailError = tvEmailError;
    this.tvHint = tvHint;
    this.tvViewPositiveAction = tvViewPositiveAction;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached, so the caller must place it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is forced to false even when a parent is given. The parent then only
    // supplies layout params, and inflate returns the layout's own root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed id,
    // which skips the constructor. Success returns from inside, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.edt_email;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // at this assignment, so a view with this id but another class throws ClassCastException
      // instead of giving null.
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_alert_message;
      AppCompatTextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      AppCompatTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      AppCompatTextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_view_positive_action;
      AppCompatTextView tvViewPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPositiveAction == null) {
        break missingId;
      }

      id = R.id.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here
      // even when all eight children were found.
      return new DialogForgotPasswordBinding((ConstraintLayout) rootView, edtEmail, indicator,
          tvAlertMessage, tvAlertTitle, tvEmailError, tvHint, tvViewPositiveAction, viewUnderline);
    }
    // getResourceName yields the full package:type/entry name. If edt_email is found but indicator
    // is not, id is R.id.indicator at the break and the message ends in ":id/indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
