/*
 * Wraps a category list item: a ConstraintLayout root holding a MaterialTextView and two plain
 * views. inflate builds R.layout.list_item_category and passes its root to bind. bind finds
 * mtv_name, v_bottom and v_top in that order and stops at the first absent one with a
 * NullPointerException naming it. The root is also exposed as llItemRootTeamMembers, so that field
 * and getRoot return the same object.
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

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llItemRootTeamMembers;

  @NonNull
  public final MaterialTextView mtvName;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private ListItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llItemRootTeamMembers, @NonNull MaterialTextView mtvName,
      @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.llItemRootTeamMembers = llItemRootTeamMembers;
    this.mtvName = mtvName;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the inflater then cannot derive layout parameters from it.
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in 'id' for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup.
      ConstraintLayout llItemRootTeamMembers = (ConstraintLayout) rootView;

      id = R.id.mtv_name;
      // The generic result is cast to MaterialTextView at assignment, so a view with this id but
      // of another type throws ClassCastException rather than being reported as missing.
      MaterialTextView mtvName = ViewBindings.findChildViewById(rootView, id);
      if (mtvName == null) {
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

      return new ListItemCategoryBinding((ConstraintLayout) rootView, llItemRootTeamMembers,
          mtvName, vBottom, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
