/*
 * Wraps the layout_mogress_tracker layout: a ConstraintLayout root holding a button, a
 * RecyclerView and a text view. inflate builds the view tree and delegates to bind, which fetches
 * the three children by id in declaration order and stores them in final fields. Callers then
 * reach the views through these fields and the root through getRoot.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutMogressTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFitness;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutMogressTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFitness, @NonNull RecyclerView rvPhoto,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnFitness = btnFitness;
    this.rvPhoto = rvPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMogressTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMogressTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent only decides whether addView runs below,
    // and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mogress_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMogressTrackerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_fitness;
      AppCompatButton btnFitness = ViewBindings.findChildViewById(rootView, id);
      if (btnFitness == null) {
        break missingId;
      }

      // Only the reference is resolved; this class sets no adapter or layout manager on the
      // RecyclerView.
      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeed.
      return new LayoutMogressTrackerBinding((ConstraintLayout) rootView, btnFitness, rvPhoto,
          tvName);
    }
    // Reached only through a break, so id is the first unresolved view, for example rv_photo when
    // btn_fitness exists but rv_photo does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
