/*
 * Gives typed fields for the layout_group_selection_item layout, whose root is a LinearLayout.
 * inflate builds the tree and hands its root to bind. bind checks five child IDs in order and
 * throws NullPointerException naming the first one missing; otherwise it builds the binding.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutGroupSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed as a public field under a second name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView txvDesc;

  @NonNull
  public final TextView txvDetail;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private LayoutGroupSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView txvDesc, @NonNull TextView txvDetail,
      @NonNull TextView txvTitle, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txvDesc = txvDesc;
    this.txvDetail = txvDetail;
    this.txvTitle = txvTitle;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_group_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Cast, not looked up, so rootLayout and rootView end up the same object. A root that is not
      // a LinearLayout fails here with ClassCastException, before any ID is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txv_desc;
      TextView txvDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvDesc == null) {
        break missingId;
      }

      id = R.id.txv_detail;
      TextView txvDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvDetail == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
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

      // This second cast of rootView cannot fail once the earlier cast has succeeded.
      return new LayoutGroupSelectionItemBinding((LinearLayout) rootView, rootLayout, txvDesc,
          txvDetail, txvTitle, viewBottom, viewTop);
    }
    // For example, if txv_detail is absent: txvDesc is found, id becomes R.id.txv_detail, the
    // break skips view_bottom and view_top, and the message names txv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
