/*
 * Holds typed references to the views of the fragment_mini_badges layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and a caller holding an already inflated
 * view can call bind directly. bind looks up every child view by id in a fixed order and calls the
 * private constructor only after all of them are found, so a returned binding never has a null
 * field. If any id is absent, bind throws a NullPointerException that names that id instead of
 * returning a partial binding.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

/**
 * Implementing ViewBinding lets generic fragment or adapter code reach the inflated layout through
 * getRoot without knowing this class.
 */
public final class FragmentMiniBadgesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cvBadgesAllYear;

  @NonNull
  public final CardView cvBadgesCurrentYear;

  @NonNull
  public final FrameLayout flLastYear;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final MaterialTextView mtvAllYearLabel;

  @NonNull
  public final MaterialTextView mtvAllYearValue;

  @NonNull
  public final MaterialTextView mtvLastYearLabel;

  @NonNull
  public final MaterialTextView mtvThisYearValue;

  @NonNull
  public final RecyclerView rvFlairs;

  private FragmentMiniBadgesBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull CardView cvBadgesAllYear, @NonNull CardView cvBadgesCurrentYear,
      @NonNull FrameLayout flLastYear, @NonNull Guideline glMiddle,
      @NonNull MaterialTextView mtvAllYearLabel, @NonNull MaterialTextView mtvAllYearValue,
      @NonNull MaterialTextView mtvLastYearLabel, @NonNull MaterialTextView mtvThisYearValue,
      @NonNull RecyclerView rvFlairs) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cvBadgesAllYear = cvBadgesAllYear;
    this.cvBadgesCurrentYear = cvBadgesCurrentYear;
    this.flLastYear = flLastYear;
    this.glMiddle = glMiddle;
    this.mtvAllYearLabel = mtvAllYearLabel;
    this.mtvAllYearValue = mtvAllYearValue;
    this.mtvLastYearLabel = mtvLastYearLabel;
    this.mtvThisYearValue = mtvThisYearValue;
    this.rvFlairs = rvFlairs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: LayoutInflater would otherwise return the parent
    // rather than the layout's own root, which bind needs. The parent is still passed so the
    // root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_mini_badges, parent, false);
    if (attachToParent) {
      // A true attachToParent therefore needs a non-null parent, since the view is added to it
      // directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniBadgesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView. id is assigned before
      // each search so that a break leaves it holding the id that was just looked for.
      id = R.id.barrier;
      // The generic return is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cv_badges_all_year;
      CardView cvBadgesAllYear = ViewBindings.findChildViewById(rootView, id);
      if (cvBadgesAllYear == null) {
        break missingId;
      }

      id = R.id.cv_badges_current_year;
      CardView cvBadgesCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (cvBadgesCurrentYear == null) {
        break missingId;
      }

      id = R.id.fl_last_year;
      FrameLayout flLastYear = ViewBindings.findChildViewById(rootView, id);
      if (flLastYear == null) {
        break missingId;
      }

      id = R.id.gl_middle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }

      id = R.id.mtv_all_year_label;
      MaterialTextView mtvAllYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvAllYearLabel == null) {
        break missingId;
      }

      id = R.id.mtv_all_year_value;
      MaterialTextView mtvAllYearValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvAllYearValue == null) {
        break missingId;
      }

      id = R.id.mtv_last_year_label;
      MaterialTextView mtvLastYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvLastYearLabel == null) {
        break missingId;
      }

      id = R.id.mtv_this_year_value;
      MaterialTextView mtvThisYearValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvThisYearValue == null) {
        break missingId;
      }

      id = R.id.rv_flairs;
      RecyclerView rvFlairs = ViewBindings.findChildViewById(rootView, id);
      if (rvFlairs == null) {
        break missingId;
      }

      // rootView must itself be a NestedScrollView; any other root fails this cast even when every
      // child was found.
      return new FragmentMiniBadgesBinding((NestedScrollView) rootView, barrier, cvBadgesAllYear,
          cvBadgesCurrentYear, flLastYear, glMiddle, mtvAllYearLabel, mtvAllYearValue,
          mtvLastYearLabel, mtvThisYearValue, rvFlairs);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so a missing gl_middle would be reported ending in id/gl_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
