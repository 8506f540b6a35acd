/*
 * Binds the dialog_stream_feed_action layout to typed fields: one image view and four text views.
 * Inflating through either inflate method leads to bind, which callers may also use directly on a
 * tree already inflated. bind resolves the five ids one after another and stops at the first
 * absent view. It then throws with that view's resource name, so an instance exists only when
 * every field can be filled and the root is a ConstraintLayout.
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

public final class DialogStreamFeedActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatTextView tvAlertMessage;

  @NonNull
  public final AppCompatTextView tvAlertTitle;

  @NonNull
  public final AppCompatTextView tvViewCancel;

  @NonNull
  public final AppCompatTextView tvViewPositiveAction;

  /**
   * Private, so no caller can build a binding that holds null views; bind is the only path here.
   */
  private DialogStreamFeedActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView indicator, @NonNull AppCompatTextView tvAlertMessage,
      @NonNull AppCompatTextView tvAlertTitle, @NonNull AppCompatTextView tvViewCancel,
      @NonNull AppCompatTextView tvViewPositiveAction) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertTitle = tvAlertTitle;
    this.tvViewCancel = tvViewCancel;
    this.tvViewPositiveAction = tvViewPositiveAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreamFeedActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The caller must place getRoot() into a
    // container, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamFeedActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater never attaches the view itself.
    // Attaching is left to the explicit addView call, and a null parent there with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.dialog_stream_feed_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamFeedActionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each lookup searches below rootView only and yields null on a miss. The null check then
      // breaks out of the labeled block before any later lookups run.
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

      // Reached only when all five lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogStreamFeedActionBinding((ConstraintLayout) rootView, indicator, tvAlertMessage,
          tvAlertTitle, tvViewCancel, tvViewPositiveAction);
    }
    // id keeps the value of the failed step. If tv_view_cancel is missing, for example, the
    // exception reads "Missing required view with ID: " followed by that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
