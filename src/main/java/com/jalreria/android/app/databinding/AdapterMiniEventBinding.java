/*
 * Gives typed access to the adapter_mini_event layout: a Guideline, a ShapeableImageView and nine
 * MaterialTextViews. Either inflate overload builds the tree and delegates to bind. bind checks
 * each of the eleven required children by id in a fixed order before it constructs the binding.
 * Callers read and update views through the public final fields, and the root is reachable through
 * getRoot. The binding holds no other state.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class AdapterMiniEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper, so holding a reference lets a caller move its position
   * at runtime, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline glSeparation;

  @NonNull
  public final MaterialTextView mtvDate;

  @NonNull
  public final MaterialTextView mtvDateValue;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvLocation;

  @NonNull
  public final MaterialTextView mtvLocationValue;

  @NonNull
  public final MaterialTextView mtvMore;

  @NonNull
  public final MaterialTextView mtvTime;

  @NonNull
  public final MaterialTextView mtvTimeValue;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final ShapeableImageView sivEventImage;

  /**
   * Parameter order matches the field order and bind's lookup order. Swapping two same-typed text
   * views here would still compile but would bind each to the wrong field.
   */
  private AdapterMiniEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glSeparation, @NonNull MaterialTextView mtvDate,
      @NonNull MaterialTextView mtvDateValue, @NonNull MaterialTextView mtvDescription,
      @NonNull MaterialTextView mtvLocation, @NonNull MaterialTextView mtvLocationValue,
      @NonNull MaterialTextView mtvMore, @NonNull MaterialTextView mtvTime,
      @NonNull MaterialTextView mtvTimeValue, @NonNull MaterialTextView mtvTitle,
      @NonNull ShapeableImageView sivEventImage) {
    this.rootView = rootView;
    this.glSeparation = glSeparation;
    this.mtvDate = mtvDate;
    this.mtvDateValue = mtvDateValue;
    this.mtvDescription = mtvDescription;
    this.mtvLocation = mtvLocation;
    this.mtvLocationValue = mtvLocationValue;
    this.mtvMore = mtvMore;
    this.mtvTime = mtvTime;
    this.mtvTimeValue = mtvTimeValue;
    this.mtvTitle = mtvTitle;
    this.sivEventImage = sivEventImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMiniEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMiniEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the inflated result. When attachToParent is true, the root is
    // added to the parent just after.
    View root = inflater.inflate(R.layout.adapter_mini_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMiniEventBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in alphabetical id order, and the first null breaks out with id still
    // naming that view. For example, a layout lacking mtv_more but having every view before it
    // fails on the seventh lookup, and the message names mtv_more.
    missingId: {
      id = R.id.gl_separation;
      Guideline glSeparation = ViewBindings.findChildViewById(rootView, id);
      if (glSeparation == null) {
        break missingId;
      }

      id = R.id.mtv_date;
      MaterialTextView mtvDate = ViewBindings.findChildViewById(rootView, id);
      if (mtvDate == null) {
        break missingId;
      }

      id = R.id.mtv_date_value;
      MaterialTextView mtvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvDateValue == null) {
        break missingId;
      }

      id = R.id.mtv_description;
      MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.mtv_location;
      MaterialTextView mtvLocation = ViewBindings.findChildViewById(rootView, id);
      if (mtvLocation == null) {
        break missingId;
      }

      id = R.id.mtv_location_value;
      MaterialTextView mtvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvLocationValue == null) {
        break missingId;
      }

      id = R.id.mtv_more;
      MaterialTextView mtvMore = ViewBindings.findChildViewById(rootView, id);
      if (mtvMore == null) {
        break missingId;
      }

      id = R.id.mtv_time;
      MaterialTextView mtvTime = ViewBindings.findChildViewById(rootView, id);
      if (mtvTime == null) {
        break missingId;
      }

      id = R.id.mtv_time_value;
      MaterialTextView mtvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvTimeValue == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.siv_event_image;
      ShapeableImageView sivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (sivEventImage == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new AdapterMiniEventBinding((ConstraintLayout) rootView, glSeparation, mtvDate,
          mtvDateValue, mtvDescription, mtvLocation, mtvLocationValue, mtvMore, mtvTime,
          mtvTimeValue, mtvTitle, sivEventImage);
    }
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
