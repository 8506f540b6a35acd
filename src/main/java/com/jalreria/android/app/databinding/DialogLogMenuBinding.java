/*
 * Binds the log-menu dialog layout, which holds title, subtitle and cancel text views, a
 * RecyclerView and a Space. inflate creates the tree from R.layout.dialog_log_menu and calls bind.
 * bind resolves the five ids in a fixed order and builds the binding only when all are present.
 * The binding holds the RecyclerView reference only; it attaches no adapter or layout manager
 * itself.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class DialogLogMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvCancel;

  @NonNull
  public final MaterialTextView mtvSubTitle;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * Exposed as a plain RecyclerView; whatever fills or lays out its rows must be supplied through
   * this field by the user of the binding.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * androidx.legacy Space draws nothing, yet bind still requires it. A layout without sp_top fails
   * to bind even though the other four views exist.
   */
  @NonNull
  public final Space spTop;

  /**
   * Private and fed only by bind, so no field is ever null.
   */
  private DialogLogMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mtvCancel, @NonNull MaterialTextView mtvSubTitle,
      @NonNull MaterialTextView mtvTitle, @NonNull RecyclerView rvList, @NonNull Space spTop) {
    this.rootView = rootView;
    this.mtvCancel = mtvCancel;
    this.mtvSubTitle = mtvSubTitle;
    this.mtvTitle = mtvTitle;
    this.rvList = rvList;
    this.spTop = spTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only sets layout params and attachment happens
    // separately below, which keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.dialog_log_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Order is mtv_cancel, mtv_sub_title, mtv_title, rv_list, sp_top. If mtv_title is missing, id
    // holds R.id.mtv_title at the break and rv_list and sp_top are never looked up.
    missingId: {
      id = R.id.mtv_cancel;
      MaterialTextView mtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mtvCancel == null) {
        break missingId;
      }

      id = R.id.mtv_sub_title;
      MaterialTextView mtvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvSubTitle == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // A view with id rv_list that is not a RecyclerView throws ClassCastException at this
      // assignment rather than breaking to the error path.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sp_top;
      Space spTop = ViewBindings.findChildViewById(rootView, id);
      if (spTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogLogMenuBinding((ConstraintLayout) rootView, mtvCancel, mtvSubTitle, mtvTitle,
          rvList, spTop);
    }
    // Converts the numeric id into its package:id/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
