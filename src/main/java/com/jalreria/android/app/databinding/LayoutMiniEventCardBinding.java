/*
 * Binds the layout_mini_event_card layout to typed fields for its heading text and its
 * RecyclerView. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * both children by id and throws, naming the missing id, if either one is absent. The root must be
 * a ConstraintLayout for the cast in bind to succeed.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class LayoutMiniEventCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvEventsHeading;

  /**
   * Only the view is bound here; no adapter or layout manager is set in this class, so the caller
   * must supply them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvMotivation;

  private LayoutMiniEventCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mtvEventsHeading, @NonNull RecyclerView rvMotivation) {
    this.rootView = rootView;
    this.mtvEventsHeading = mtvEventsHeading;
    this.rvMotivation = rvMotivation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; whether the root is added to it is decided by the check
    // below.
    View root = inflater.inflate(R.layout.layout_mini_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniEventCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The heading is checked first, so when both views are missing, the message names
    // mtv_events_heading.
    missingId: {
      id = R.id.mtv_events_heading;
      MaterialTextView mtvEventsHeading = ViewBindings.findChildViewById(rootView, id);
      if (mtvEventsHeading == null) {
        break missingId;
      }

      id = R.id.rv_motivation;
      RecyclerView rvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (rvMotivation == null) {
        break missingId;
      }

      return new LayoutMiniEventCardBinding((ConstraintLayout) rootView, mtvEventsHeading,
          rvMotivation);
    }
    // id still holds the id whose lookup returned null, because the block was left right after
    // that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
