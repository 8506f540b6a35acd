/*
 * Binds the dialog_stream_feed_report layout, giving typed access to an indicator image and four
 * text views. Instances come only through bind, reached either directly or from the inflate
 * methods after they inflate the layout. bind resolves five ids in sequence, and the first absent
 * view ends the sequence with a NullPointerException that carries its resource name. A root that
 * is not a ConstraintLayout fails the cast instead.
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

public final class DialogStreamFeedReportBinding implements ViewBinding {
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
   * Private, so each binding is created by bind with views it has already checked for null.
   */
  private DialogStreamFeedReportBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogStreamFeedReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach. The caller gets a detached root and must add it to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamFeedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view joins parent only through the addView
    // call. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stream_feed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamFeedReportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // findChildViewById looks among the descendants of rootView and returns null when nothing
      // there carries this id.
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

      // This is the last lookup. A miss here still reports tv_view_positive_action alone, because
      // all earlier ids were found.
      id = R.id.tv_view_positive_action;
      AppCompatTextView tvViewPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPositiveAction == null) {
        break missingId;
      }

      // Runs only when none of the five lookups broke out; the ConstraintLayout cast must also
      // succeed.
      return new DialogStreamFeedReportBinding((ConstraintLayout) rootView, indicator,
          tvAlertMessage, tvAlertTitle, tvViewCancel, tvViewPositiveAction);
    }
    // The exception names the view whose lookup set id last. For example, a missing
    // tv_alert_message yields its resource name after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
