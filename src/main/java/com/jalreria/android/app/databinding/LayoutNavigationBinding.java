/*
 * Gives typed access to the seven id-bearing views of the layout_navigation layout. Among them are
 * a NestedScrollView, a RecyclerView menu, a top FrameLayout and a bottom ConstraintLayout, plus a
 * button. Callers get an instance either through inflate, which inflates the layout and forwards
 * the root to bind, or by calling bind on an existing root. bind resolves each view by id in a
 * fixed order and fails on the first absent one. The instance holds only references, with no
 * listeners or state of its own.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final AppCompatTextView tvMenu;

  private LayoutNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPositive, @NonNull ConstraintLayout clBottom,
      @NonNull FrameLayout flTop, @NonNull AppCompatImageView ivCancel,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvMenu,
      @NonNull AppCompatTextView tvMenu) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clBottom = clBottom;
    this.flTop = flTop;
    this.ivCancel = ivCancel;
    this.nsv = nsv;
    this.rvMenu = rvMenu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the parent only shapes layout params. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from btn_positive to tv_menu in the order written, and each one sets id first.
      // With seven required views only the earliest missing one is reported: if fl_top and nsv are
      // both absent, only fl_top is named and the later lookups never run.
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

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a differently typed root throws
      // ClassCastException even when every child is present.
      return new LayoutNavigationBinding((ConstraintLayout) rootView, btnPositive, clBottom, flTop,
          ivCancel, nsv, rvMenu, tvMenu);
    }
    // getResourceName turns the stored int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
