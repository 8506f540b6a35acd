/*
 * Wraps an inflated app_bar_main layout whose CoordinatorLayout root holds an app bar, a toolbar,
 * two image buttons and an included content view. bind checks each required child by id and throws
 * on the first one missing. The content view is not stored directly: it is handed to
 * ContentMainBinding.bind, and the resulting nested binding is stored instead. Callers reach the
 * included views through content.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jalreria.android.app.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageButton atomicNotification;

  @NonNull
  public final AppCompatImageButton close;

  /**
   * A nested binding built from the child with id content, rather than a view reference.
   */
  @NonNull
  public final ContentMainBinding content;

  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageButton atomicNotification, @NonNull AppCompatImageButton close,
      @NonNull ContentMainBinding content, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.atomicNotification = atomicNotification;
    this.close = close;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added by hand when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The resource id is atomic_notification, while the field is atomicNotification; a missing
      // view is reported under the resource name.
      id = R.id.atomic_notification;
      AppCompatImageButton atomicNotification = ViewBindings.findChildViewById(rootView, id);
      if (atomicNotification == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is built before the toolbar is checked. If the toolbar is then missing,
      // this binding is dropped and the toolbar's id is reported.
      ContentMainBinding binding_content = ContentMainBinding.bind(content);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appbar, atomicNotification, close,
          binding_content, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
