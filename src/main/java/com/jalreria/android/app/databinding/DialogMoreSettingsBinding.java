/*
 * Wraps the views of the dialog_more_settings layout as typed non-null fields: a LinearLayout root
 * holding a guideline, an indicator image, four switches, four text views and six further views.
 * The inflate overloads build the tree and always finish in bind. bind looks up each child in
 * field order and builds the binding only after all sixteen are found. The fields are public and
 * final, so callers can act on the views but never replace them. A missing child stops binding
 * with an exception naming the first absent id, so a partly filled binding is never returned.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class DialogMoreSettingsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot is the only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final SwitchMaterial smAllNotification;

  @NonNull
  public final SwitchMaterial smChatNotification;

  @NonNull
  public final SwitchMaterial smOnline;

  @NonNull
  public final SwitchMaterial smUpdateNotification;

  @NonNull
  public final MaterialTextView tvAllNotifications;

  @NonNull
  public final MaterialTextView tvChatNotifications;

  @NonNull
  public final MaterialTextView tvOnline;

  @NonNull
  public final MaterialTextView tvUpdateNotifications;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null.
   */
  private DialogMoreSettingsBinding(@NonNull LinearLayout rootView, @NonNull Guideline glVertical,
      @NonNull AppCompatImageView indicator, @NonNull SwitchMaterial smAllNotification,
      @NonNull SwitchMaterial smChatNotification, @NonNull SwitchMaterial smOnline,
      @NonNull SwitchMaterial smUpdateNotification, @NonNull MaterialTextView tvAllNotifications,
      @NonNull MaterialTextView tvChatNotifications, @NonNull MaterialTextView tvOnline,
      @NonNull MaterialTextView tvUpdateNotifications, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull View v6) {
    this.rootView = rootView;
    this.glVertical = glVertical;
    this.indicator = indicator;
    this.smAllNotification = smAllNotification;
    this.smChatNotification = smChatNotification;
    this.smOnline = smOnline;
    this.smUpdateNotification = smUpdateNotification;
    this.tvAllNotifications = tvAllNotifications;
    this.tvChatNotifications = tvChatNotifications;
    this.tvOnline = tvOnline;
    this.tvUpdateNotifications = tvUpdateNotifications;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the call returns the layout root rather than the parent; attachment,
    // when asked for, happens just below.
    View root = inflater.inflate(R.layout.dialog_more_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.gl_vertical;
      // findChildViewById casts its result to the declared type at this assignment, so a view with
      // this id but another class throws ClassCastException instead of being reported missing.
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      // indicator uses the same R.id constant as the other dialog bindings; the search is limited
      // to this root, so sharing the id causes no clash.
      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.sm_all_notification;
      SwitchMaterial smAllNotification = ViewBindings.findChildViewById(rootView, id);
      if (smAllNotification == null) {
        break missingId;
      }

      id = R.id.sm_chat_notification;
      SwitchMaterial smChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (smChatNotification == null) {
        break missingId;
      }

      id = R.id.sm_online;
      SwitchMaterial smOnline = ViewBindings.findChildViewById(rootView, id);
      if (smOnline == null) {
        break missingId;
      }

      id = R.id.sm_update_notification;
      SwitchMaterial smUpdateNotification = ViewBindings.findChildViewById(rootView, id);
      if (smUpdateNotification == null) {
        break missingId;
      }

      id = R.id.tv_all_notifications;
      MaterialTextView tvAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotifications == null) {
        break missingId;
      }

      id = R.id.tv_chat_notifications;
      MaterialTextView tvChatNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNotifications == null) {
        break missingId;
      }

      id = R.id.tv_online;
      MaterialTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_update_notifications;
      MaterialTextView tvUpdateNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNotifications == null) {
        break missingId;
      }

      // From here the lookups are typed as plain View, so any widget class with these ids passes;
      // only presence is checked.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v6;
      View v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the inflated root to be
      // a LinearLayout.
      return new DialogMoreSettingsBinding((LinearLayout) rootView, glVertical, indicator,
          smAllNotification, smChatNotification, smOnline, smUpdateNotification,
          tvAllNotifications, tvChatNotifications, tvOnline, tvUpdateNotifications, v1, v2, v3, v4,
          v5, v6);
    }
    // id still holds the lookup that failed, since each step assigns it before searching. For
    // example, with sm_online and v3 both absent the message names sm_online, which is checked
    // first; getResourceName gives the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
