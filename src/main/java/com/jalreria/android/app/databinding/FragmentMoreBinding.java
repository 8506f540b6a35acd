/*
 * Gives typed access to the fragment_more layout: a ConstraintLayout root with a scroll view, a
 * RecyclerView, a version text view and a divider view as children. Both inflate overloads end in
 * bind, which looks up all four children by id in order and builds the instance only if all are
 * found. The scroll view here is a child of the root, not the root itself, so it is found by id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvMore;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  /**
   * Typed as plain View, so any view class with view_header_divider is accepted.
   */
  @NonNull
  public final View viewHeaderDivider;

  /**
   * Private, so bind is the only way in, and it passes only views that were found.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView nsvMore,
      @NonNull RecyclerView rvMenu, @NonNull AppCompatTextView tvAppVersion,
      @NonNull View viewHeaderDivider) {
    this.rootView = rootView;
    this.nsvMore = nsvMore;
    this.rvMenu = rvMenu;
    this.tvAppVersion = tvAppVersion;
    this.viewHeaderDivider = viewHeaderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the root manually; a null parent with
    // attachToParent set throws NullPointerException here.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a failed lookup it names the missing view.
    int id;
    // A null result from any lookup breaks to the throw below; the four lookups run in order, so
    // the first missing id is the one reported.
    missingId: {
      id = R.id.nsv_more;
      NestedScrollView nsvMore = ViewBindings.findChildViewById(rootView, id);
      if (nsvMore == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.view_header_divider;
      View viewHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found; a root of
      // another type throws ClassCastException here.
      return new FragmentMoreBinding((ConstraintLayout) rootView, nsvMore, rvMenu, tvAppVersion,
          viewHeaderDivider);
    }
    // Builds the error message from the failed id's resource name, for example one ending in
    // id/rv_menu if the menu list were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
