/*
 * Binds the time picker dialog layout to typed fields. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up each of the fourteen child
 * views by id and builds one holder whose fields are all final. The lookups run in a fixed order
 * and stop at the first missing view, throwing with that view's resource name, so a holder exists
 * only when every view was found. Callers use getRoot to place the tree and use the public fields
 * to reach the three NumberPickers, their containers and labels, and the two buttons.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class CustomTimePickerDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * not one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and each refers to a view inside
   * the root's tree that was found by its id.
   */
  @NonNull
  public final MaterialTextView btnCancel;

  @NonNull
  public final MaterialTextView btnOk;

  @NonNull
  public final ConstraintLayout cltTimer;

  @NonNull
  public final NumberPicker hours;

  @NonNull
  public final ConstraintLayout hoursContainer;

  @NonNull
  public final NumberPicker minutes;

  @NonNull
  public final ConstraintLayout minutesContainer;

  @NonNull
  public final MaterialTextView mtvLabelHours;

  @NonNull
  public final MaterialTextView mtvLabelMinutes;

  @NonNull
  public final MaterialTextView mtvLabelSeconds;

  @NonNull
  public final MaterialTextView mtvSeparatorEnd;

  @NonNull
  public final MaterialTextView mtvSeparatorStart;

  @NonNull
  public final NumberPicker seconds;

  @NonNull
  public final ConstraintLayout secondsContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CustomTimePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnCancel, @NonNull MaterialTextView btnOk,
      @NonNull ConstraintLayout cltTimer, @NonNull NumberPicker hours,
      @NonNull ConstraintLayout hoursContainer, @NonNull NumberPicker minutes,
      @NonNull ConstraintLayout minutesContainer, @NonNull MaterialTextView mtvLabelHours,
      @NonNull MaterialTextView mtvLabelMinutes, @NonNull MaterialTextView mtvLabelSeconds,
      @NonNull MaterialTextView mtvSeparatorEnd, @NonNull MaterialTextView mtvSeparatorStart,
      @NonNull NumberPicker seconds, @NonNull ConstraintLayout secondsContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cltTimer = cltTimer;
    this.hours = hours;
    this.hoursContainer = hoursContainer;
    this.minutes = minutes;
    this.minutesContainer = minutesContainer;
    this.mtvLabelHours = mtvLabelHours;
    this.mtvLabelMinutes = mtvLabelMinutes;
    this.mtvLabelSeconds = mtvLabelSeconds;
    this.mtvSeparatorEnd = mtvSeparatorEnd;
    this.mtvSeparatorStart = mtvSeparatorStart;
    this.seconds = seconds;
    this.secondsContainer = secondsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, so the
    // caller must attach the returned tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent; a
    // non-null parent only supplies layout params, and attaching is done by hand below so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.custom_time_picker_dialog, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if the inflated layout lacks any required id, so no
    // half-filled binding is returned.
    return bind(root);
  }

  /**
   * Looks up ids only beneath rootView, so rootView must be this layout's root or a view tree with
   * the same ids.
   */
  @NonNull
  public static CustomTimePickerDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Reaching the end of this block without returning means id holds the first missing id. For
    // example, if both btn_ok and seconds are absent, btn_cancel is found, btn_ok fails, and the
    // message names btn_ok; seconds is never checked.
    missingId: {
      id = R.id.btn_cancel;
      // The result type is inferred from the variable, so a view that has this id but a different
      // class throws ClassCastException here instead of the missing-view error.
      MaterialTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clt_timer;
      ConstraintLayout cltTimer = ViewBindings.findChildViewById(rootView, id);
      if (cltTimer == null) {
        break missingId;
      }

      id = R.id.hours;
      NumberPicker hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hours_container;
      ConstraintLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.minutes;
      NumberPicker minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_container;
      ConstraintLayout minutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutesContainer == null) {
        break missingId;
      }

      id = R.id.mtv_label_hours;
      MaterialTextView mtvLabelHours = ViewBindings.findChildViewById(rootView, id);
      if (mtvLabelHours == null) {
        break missingId;
      }

      id = R.id.mtv_label_minutes;
      MaterialTextView mtvLabelMinutes = ViewBindings.findChildViewById(rootView, id);
      if (mtvLabelMinutes == null) {
        break missingId;
      }

      id = R.id.mtv_label_seconds;
      MaterialTextView mtvLabelSeconds = ViewBindings.findChildViewById(rootView, id);
      if (mtvLabelSeconds == null) {
        break missingId;
      }

      id = R.id.mtv_separator_end;
      MaterialTextView mtvSeparatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (mtvSeparatorEnd == null) {
        break missingId;
      }

      id = R.id.mtv_separator_start;
      MaterialTextView mtvSeparatorStart = ViewBindings.findChildViewById(rootView, id);
      if (mtvSeparatorStart == null) {
        break missingId;
      }

      id = R.id.seconds;
      NumberPicker seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.seconds_container;
      ConstraintLayout secondsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondsContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException only after all the children have been found.
      return new CustomTimePickerDialogBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          cltTimer, hours, hoursContainer, minutes, minutesContainer, mtvLabelHours,
          mtvLabelMinutes, mtvLabelSeconds, mtvSeparatorEnd, mtvSeparatorStart, seconds,
          secondsContainer);
    }
    // Turns the numeric id into its full resource name, so the message says which view is absent
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
