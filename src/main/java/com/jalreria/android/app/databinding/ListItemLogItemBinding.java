/*
 * Binds the list_item_log_item layout, a ConstraintLayout root holding a MaterialTextView and two
 * plain views, to typed final fields. Both inflate overloads end in bind, which looks up each
 * child by id and throws if one is absent. An already inflated root can also go straight to bind.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class ListItemLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvItem;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private ListItemLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mtvItem, @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.mtvItem = mtvItem;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately, so the new root comes back here rather than the parent.
    View root = inflater.inflate(R.layout.list_item_log_item, parent, false);
    // A true flag requires a non-null parent. The one-argument inflate always passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLogItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.mtv_item;
      MaterialTextView mtvItem = ViewBindings.findChildViewById(rootView, id);
      if (mtvItem == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, and only after all three children were found.
      return new ListItemLogItemBinding((ConstraintLayout) rootView, mtvItem, vBottom, vTop);
    }
    // The id still holds the first lookup that failed. For example, with mtv_item present but
    // v_bottom absent, the message ends in the package:id/v_bottom form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
