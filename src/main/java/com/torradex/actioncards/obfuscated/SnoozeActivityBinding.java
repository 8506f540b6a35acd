/*
 * Holds the views of the snooze screen: a toolbar with title, close and done controls, a drop
 * shadow, a validation message view and a container for snooze components, all under a
 * LinearLayout root. The inflate overloads build R.layout.aac_snooze_activity and hand the root to
 * bind. bind looks up seven children by id in a fixed order and throws on the first one missing.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.torradex.actioncards.feed.ui.views.AACToastActionView;

public final class SnoozeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropShadow;

  @NonNull
  public final ImageView snoozeCloseButton;

  /**
   * A child looked up by its own id, distinct from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout snoozeComponentContainer;

  @NonNull
  public final TextView snoozeDoneButton;

  @NonNull
  public final TextView snoozeTitleText;

  @NonNull
  public final Toolbar snoozeToolbar;

  /**
   * Same view class as the feed screen's toast and banner views, here bound to the
   * aac_snoozeValidationError id.
   */
  @NonNull
  public final AACToastActionView snoozeValidationError;

  private SnoozeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropShadow,
      @NonNull ImageView snoozeCloseButton, @NonNull LinearLayout snoozeComponentContainer,
      @NonNull TextView snoozeDoneButton, @NonNull TextView snoozeTitleText,
      @NonNull Toolbar snoozeToolbar, @NonNull AACToastActionView snoozeValidationError) {
    this.rootView = rootView;
    this.dropShadow = dropShadow;
    this.snoozeCloseButton = snoozeCloseButton;
    this.snoozeComponentContainer = snoozeComponentContainer;
    this.snoozeDoneButton = snoozeDoneButton;
    this.snoozeTitleText = snoozeTitleText;
    this.snoozeToolbar = snoozeToolbar;
    this.snoozeValidationError = snoozeValidationError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnoozeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnoozeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; attaching then relies on
    // addView with a non-null parent.
    View root = inflater.inflate(R.layout.aac_snooze_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnoozeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order; the first that returns null breaks out with id still set
    // to that child's id, which the throw below reports.
    missingId: {
      // The feed screen binding uses this same id name, but each lookup is limited to the rootView
      // given here, so each layout resolves its own shadow view.
      id = R.id.aac_dropShadow;
      ImageView dropShadow = ViewBindings.findChildViewById(rootView, id);
      if (dropShadow == null) {
        break missingId;
      }

      id = R.id.aac_snoozeCloseButton;
      ImageView snoozeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (snoozeCloseButton == null) {
        break missingId;
      }

      id = R.id.aac_snoozeComponentContainer;
      LinearLayout snoozeComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (snoozeComponentContainer == null) {
        break missingId;
      }

      id = R.id.aac_snoozeDoneButton;
      TextView snoozeDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (snoozeDoneButton == null) {
        break missingId;
      }

      id = R.id.aac_snoozeTitleText;
      TextView snoozeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTitleText == null) {
        break missingId;
      }

      id = R.id.aac_snoozeToolbar;
      Toolbar snoozeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (snoozeToolbar == null) {
        break missingId;
      }

      id = R.id.aac_snoozeValidationError;
      AACToastActionView snoozeValidationError = ViewBindings.findChildViewById(rootView, id);
      if (snoozeValidationError == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new SnoozeActivityBinding((LinearLayout) rootView, dropShadow, snoozeCloseButton,
          snoozeComponentContainer, snoozeDoneButton, snoozeTitleText, snoozeToolbar,
          snoozeValidationError);
    }
    // Converts the failing numeric id into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
