/*
 * Binds the fragment_edit_event layout: a positive button, a bottom ConstraintLayout, a nested
 * scroll view, a RecyclerView and a title text under a root ConstraintLayout. Callers inflate or
 * bind through the static methods. These resolve the five required child views and fail fast with
 * the resource name of the first one missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class FragmentEditEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvMotivation;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that every instance comes from bind with all five views already checked.
   */
  private FragmentEditEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPositive, @NonNull ConstraintLayout clBottom,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvMotivation,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clBottom = clBottom;
    this.nsv = nsv;
    this.rvMotivation = rvMotivation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and attaching happens below, so either way bind
    // works on the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_edit_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup; if the view is absent, the break leaves id naming it.
      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_motivation;
      RecyclerView rvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (rvMotivation == null) {
        break missingId;
      }

      // tv_title is also used by other layouts, but the search is limited to this rootView's
      // subtree, so it finds only this layout's title.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast unchecked to ConstraintLayout, which must match the layout's root type.
      return new FragmentEditEventBinding((ConstraintLayout) rootView, btnPositive, clBottom, nsv,
          rvMotivation, tvTitle);
    }
    // For example, if rv_motivation is absent, the first three lookups succeed, id holds
    // R.id.rv_motivation, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
