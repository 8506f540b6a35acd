/*
 * Binds a layout with a LinearLayout root and one required child, dividerTopFeedItem, held as a
 * plain View. The inflate overloads build the tree from R.layout.layout_defauil_list_view and pass
 * its root to bind, which throws if the divider is absent.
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

import com.jalreria.android.app.R;

public final class LayoutDefauilListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerTopFeedItem;

  private LayoutDefauilListViewBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerTopFeedItem) {
    this.rootView = rootView;
    this.dividerTopFeedItem = dividerTopFeedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefauilListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefauilListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_defauil_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefauilListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_top_feed_item;
      View dividerTopFeedItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopFeedItem == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or this throws ClassCastException.
      return new LayoutDefauilListViewBinding((LinearLayout) rootView, dividerTopFeedItem);
    }
    // Reached only when the divider lookup returned null, so id names that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
