/*
 * Binds the fragment_aacsdk layout, a FrameLayout root around one FragmentContainerView, so
 * callers can reach that container. Only the three-argument inflate exists, so every caller passes
 * a parent or null plus an attach flag.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false as its attach flag, so the parent only supplies layout params;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_aacsdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block; a missing container throws at once with its
    // resource name.
    int id = R.id.aacsdk_container;
    FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentContainerBinding((FrameLayout) rootView, container);
  }
}
