/*
 * Wraps a layout whose root view is itself the RecyclerView, so bind does no child lookup and only
 * checks for null and casts.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalreria.android.app.R;

public final class LayoutStreamFeedRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvStreamFeed;

  /**
   * Both arguments are the same object: rootView backs getRoot, and rvStreamFeed is the public
   * handle.
   */
  private LayoutStreamFeedRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvStreamFeed) {
    this.rootView = rootView;
    this.rvStreamFeed = rvStreamFeed;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamFeedRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamFeedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stream_feed_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreamFeedRecyclerBinding bind(@NonNull View rootView) {
    // Rejects null at run time, which the annotation alone does not do.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rvStreamFeed = (RecyclerView) rootView;

    return new LayoutStreamFeedRecyclerBinding((RecyclerView) rootView, rvStreamFeed);
  }
}
