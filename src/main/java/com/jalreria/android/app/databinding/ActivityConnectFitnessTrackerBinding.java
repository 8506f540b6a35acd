/*
 * Binds the activity_connect_fitness_tracker layout: inflate() creates the view tree, optionally
 * adds it to a parent and passes it to bind(), which looks up six required children by id and
 * stores them with the root in public final fields. bind() stops at the first child it cannot find
 * and throws NullPointerException naming that id, so a binding it returns has every field filled.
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

public final class ActivityConnectFitnessTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind() takes it from the root itself and not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialTextView mtvBack;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvScreenTitle;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * bind() only finds this list; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityConnectFitnessTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull MaterialTextView mtvBack,
      @NonNull MaterialTextView mtvDescription, @NonNull MaterialTextView mtvScreenTitle,
      @NonNull MaterialTextView mtvTitle, @NonNull RecyclerView rvSource,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.main = main;
    this.mtvBack = mtvBack;
    this.mtvDescription = mtvDescription;
    this.mtvScreenTitle = mtvScreenTitle;
    this.mtvTitle = mtvTitle;
    this.rvSource = rvSource;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectFitnessTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectFitnessTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only lends layout parameters; with attachToParent true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_connect_fitness_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectFitnessTrackerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException before any child is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and the first miss wins: if both mtv_description and
      // rv_source are absent, id still holds R.id.mtv_description when the block is left, so only
      // that name appears in the error.
      id = R.id.mtv_back;
      MaterialTextView mtvBack = ViewBindings.findChildViewById(rootView, id);
      if (mtvBack == null) {
        break missingId;
      }

      id = R.id.mtv_description;
      MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.mtv_screen_title;
      MaterialTextView mtvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvScreenTitle == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.rv_source;
      RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityConnectFitnessTrackerBinding((ConstraintLayout) rootView, main, mtvBack,
          mtvDescription, mtvScreenTitle, mtvTitle, rvSource, topBar);
    }
    // getResourceName turns the numeric id into a full name of the form <package>:id/mtv_back for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
