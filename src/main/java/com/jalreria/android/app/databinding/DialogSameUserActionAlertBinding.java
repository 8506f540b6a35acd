/*
 * Wraps the views of the dialog_same_user_action_alert layout as typed non-null fields on a
 * ConstraintLayout root: an OK button, an indicator image, and alert title and message text views.
 * The inflate overloads build the tree and pass its root to bind. bind resolves the four children
 * in field order and constructs the binding only when every one is found. The first missing child
 * ends binding with an exception naming its id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class DialogSameUserActionAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatTextView tvAlertMessage;

  @NonNull
  public final AppCompatTextView tvAlertTitle;

  /**
   * Private, so every instance comes from bind, after each view has been checked for null.
   */
  private DialogSameUserActionAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatImageView indicator,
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
  public static DialogSameUserActionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSameUserActionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachment, if asked for,
    // happens after.
    View root = inflater.inflate(R.layout.dialog_same_user_action_alert, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSameUserActionAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogSameUserActionAlertBinding((ConstraintLayout) rootView, btnOk, indicator,
          tvAlertMessage, tvAlertTitle);
    }
    // id holds the failed lookup. For example, with btn_ok and tv_alert_title both absent it names
    // btn_ok; the name comes in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
