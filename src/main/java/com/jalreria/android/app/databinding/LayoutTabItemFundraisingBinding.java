/*
 * Binds a tab item layout holding a ProgressBar and a badge TextView under a LinearLayout root. It
 * uses the same inflate-then-bind flow, and binding fails on the first missing id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutTabItemFundraisingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTabBadge;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private LayoutTabItemFundraisingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTabBadge) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvTabBadge = tvTabBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemFundraisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemFundraisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_item_fundraising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemFundraisingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // Checked before tv_tab_badge, so if both are missing the exception names the progressBar
      // id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_tab_badge;
      TextView tvTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBadge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTabItemFundraisingBinding((LinearLayout) rootView, progressBar, tvTabBadge);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
