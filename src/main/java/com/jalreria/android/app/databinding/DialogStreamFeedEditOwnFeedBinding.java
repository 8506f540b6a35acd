/*
 * Exposes the views of the dialog_stream_feed_edit_own_feed layout as typed fields. That means one
 * image view and three text views under a ConstraintLayout root. Either inflate method builds the
 * tree and passes it to bind. bind finds each child by id, in a fixed order, and throws on the
 * first one it cannot find rather than returning a partly filled binding.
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

public final class DialogStreamFeedEditOwnFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEditDescription;

  @NonNull
  public final AppCompatTextView tvPermanentlyDelete;

  /**
   * Private, and called only by bind after all four lookups have returned non-null views.
   */
  private DialogStreamFeedEditOwnFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView indicator, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvEditDescription,
      @NonNull AppCompatTextView tvPermanentlyDelete) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvCancel = tvCancel;
    this.tvEditDescription = tvEditDescription;
    this.tvPermanentlyDelete = tvPermanentlyDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreamFeedEditOwnFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root view is returned unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamFeedEditOwnFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout parameters for parent without
    // adding it. addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stream_feed_edit_own_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamFeedEditOwnFeedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups go indicator, tv_cancel, tv_edit_description, tv_permanently_delete. Each null
      // result breaks out immediately, so the later ids are never searched.
      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_description;
      AppCompatTextView tvEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDescription == null) {
        break missingId;
      }

      id = R.id.tv_permanently_delete;
      AppCompatTextView tvPermanentlyDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentlyDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogStreamFeedEditOwnFeedBinding((ConstraintLayout) rootView, indicator,
          tvCancel, tvEditDescription, tvPermanentlyDelete);
    }
    // id is the lookup that failed. If tv_edit_description is absent after indicator and tv_cancel
    // were found, the message names tv_edit_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
