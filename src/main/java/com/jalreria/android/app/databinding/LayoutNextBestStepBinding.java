/*
 * Binds the layout_next_best_step layout: a ConstraintLayout root with a RecyclerView and two text
 * views. inflate produces the root and passes it to bind. bind resolves rv_motivation, tv_name and
 * tv_see_all in that order and returns a binding holding all three, or throws a
 * NullPointerException naming the first absent id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutNextBestStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMotivation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  private LayoutNextBestStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMotivation, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSeeAll) {
    this.rootView = rootView;
    this.rvMotivation = rvMotivation;
    this.tvName = tvName;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNextBestStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNextBestStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added to parent only by the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_next_best_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextBestStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break carries the failing id. For example, if
      // rv_motivation exists but tv_name does not, tv_name is reported and tv_see_all is never
      // searched.
      id = R.id.rv_motivation;
      RecyclerView rvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (rvMotivation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutNextBestStepBinding((ConstraintLayout) rootView, rvMotivation, tvName,
          tvSeeAll);
    }
    // The int id is turned into its package:id/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
