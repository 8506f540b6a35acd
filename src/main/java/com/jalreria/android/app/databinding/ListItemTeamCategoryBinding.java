/*
 * Binds the list_item_team_category layout, a LinearLayout root with a MaterialTextView and two
 * plain views, to typed fields. The root is also exposed as rootLayout. Both inflate overloads
 * inflate the layout, optionally attach it, and pass the root to bind. bind resolves the children
 * in order and throws, naming the first missing id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class ListItemTeamCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialTextView tvCategory;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private ListItemTeamCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull MaterialTextView tvCategory,
      @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvCategory = tvCategory;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attachment done below. This way the returned
    // view is always the inflated root that bind expects.
    View root = inflater.inflate(R.layout.list_item_team_category, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a LinearLayout therefore fails
      // with ClassCastException even when every child is present, and never reaches the missing-id
      // message.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.tv_category;
      MaterialTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ListItemTeamCategoryBinding((LinearLayout) rootView, rootLayout, tvCategory,
          viewBottom, viewTop);
    }
    // The lookups run in the order tv_category, view_bottom, view_top. If both bottom and top
    // views are absent, only view_bottom is named, because the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
