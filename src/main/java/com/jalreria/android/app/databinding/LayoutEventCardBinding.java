/*
 * Binds an event card layout: a button, an image, a RecyclerView, three AppCompatTextViews and
 * three inner ConstraintLayouts under a ConstraintLayout root. Inflation uses
 * R.layout.layout_event_card and hands the tree to bind, which resolves the nine children in a
 * fixed order and throws on the first missing one. Only a fully resolved set produces an instance,
 * so every public field is non-null and callers wire listeners and data through them.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutEventCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEvent;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clFund;

  @NonNull
  public final ConstraintLayout clMotivation;

  @NonNull
  public final AppCompatImageView ivEvent;

  /**
   * bind only finds this view and sets neither adapter nor layout manager, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final AppCompatTextView tvEvents;

  @NonNull
  public final AppCompatTextView tvMotivation;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private so that instances come only from bind after all nine lookups have succeeded.
   */
  private LayoutEventCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEvent, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clFund, @NonNull ConstraintLayout clMotivation,
      @NonNull AppCompatImageView ivEvent, @NonNull RecyclerView rvEvent,
      @NonNull AppCompatTextView tvEvents, @NonNull AppCompatTextView tvMotivation,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnEvent = btnEvent;
    this.clEdit = clEdit;
    this.clFund = clFund;
    this.clMotivation = clMotivation;
    this.ivEvent = ivEvent;
    this.rvEvent = rvEvent;
    this.tvEvents = tvEvents;
    this.tvMotivation = tvMotivation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the addView below attaches on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      // Lookups follow field order; with several views absent, only the first in this order is
      // reported.
      id = R.id.btn_event;
      AppCompatButton btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_fund;
      ConstraintLayout clFund = ViewBindings.findChildViewById(rootView, id);
      if (clFund == null) {
        break missingId;
      }

      id = R.id.cl_motivation;
      ConstraintLayout clMotivation = ViewBindings.findChildViewById(rootView, id);
      if (clMotivation == null) {
        break missingId;
      }

      id = R.id.iv_event;
      AppCompatImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.rv_event;
      RecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.tv_events;
      AppCompatTextView tvEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvEvents == null) {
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

      // The cast requires a ConstraintLayout root; otherwise this throws ClassCastException
      // instead of the missing-view error.
      return new LayoutEventCardBinding((ConstraintLayout) rootView, btnEvent, clEdit, clFund,
          clMotivation, ivEvent, rvEvent, tvEvents, tvMotivation, tvName);
    }
    // Reached only through a break; getResourceName renders the id as a readable resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
