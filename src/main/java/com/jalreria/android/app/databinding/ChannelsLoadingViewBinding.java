/*
 * Binds the channels_loading_view layout, whose root is a ShimmerFrameLayout with no child views
 * looked up; bind only casts the root and stores it twice.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalreria.android.app.R;

public final class ChannelsLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loadingViewContainer;

  private ChannelsLoadingViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout loadingViewContainer) {
    this.rootView = rootView;
    this.loadingViewContainer = loadingViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelsLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channels_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsLoadingViewBinding bind(@NonNull View rootView) {
    // This is the only explicit check in bind, since there are no children to look up; a null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingViewContainer is the root itself, so it and getRoot return the same object; a root of
    // another type throws ClassCastException here.
    ShimmerFrameLayout loadingViewContainer = (ShimmerFrameLayout) rootView;

    return new ChannelsLoadingViewBinding((ShimmerFrameLayout) rootView, loadingViewContainer);
  }
}
