/*
 * Gives typed access to the views of the layout_mo_gen layout. The inflate overloads inflate that
 * layout and pass its root to bind, which looks up five child views by id and stores them, with
 * the root, in final fields set once by the private constructor. bind can also be called on its
 * own for a root that was inflated elsewhere. The binding keeps only view references; a view
 * replaced in the hierarchy later is not reflected in these fields.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutMoGenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMotivation;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMotivation;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutMoGenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMotivation, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvMotivation,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clMotivation = clMotivation;
    this.ivEdit = ivEdit;
    this.tvDate = tvDate;
    this.tvMotivation = tvMotivation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoGenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and attaching
    // happens at most once, in the branch below. A true attachToParent with a null parent fails at
    // parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_mo_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoGenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the failing id. For
      // example, if cl_motivation and iv_edit are found but tv_date is not, the exception names
      // tv_date and tv_motivation is never searched.
      id = R.id.cl_motivation;
      ConstraintLayout clMotivation = ViewBindings.findChildViewById(rootView, id);
      if (clMotivation == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_motivation;
      AppCompatTextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all five children exist.
      return new LayoutMoGenBinding((ConstraintLayout) rootView, clMotivation, ivEdit, tvDate,
          tvMotivation, tvName);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "...ID:
    // <package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
