/*
 * Binds the dialog_sms_consent layout, exposing its four child views as typed public fields.
 * Callers inflate through one of the inflate methods or bind an existing tree. Either way, bind
 * checks each required id in a fixed order and builds the binding only when every view is present,
 * with a ConstraintLayout as the root.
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

public final class DialogSmsConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatTextView tvAlertMessage;

  @NonNull
  public final AppCompatTextView tvAlertTitle;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private DialogSmsConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOk, @NonNull AppCompatImageView indicator,
      @NonNull AppCompatTextView tvAlertMessage, @NonNull AppCompatTextView tvAlertTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.indicator = indicator;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only uses parent to build layout parameters.
    // Adding the view happens on the next line, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sms_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsConsentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The lookup order is btn_ok, indicator, tv_alert_message, tv_alert_title. If several are
      // missing, only the first in this order is reported.
      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      // Fails with ClassCastException if the inflated root is some other view type.
      return new DialogSmsConsentBinding((ConstraintLayout) rootView, btnOk, indicator,
          tvAlertMessage, tvAlertTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. Here id is
    // whichever lookup failed, for instance tv_alert_title if the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
