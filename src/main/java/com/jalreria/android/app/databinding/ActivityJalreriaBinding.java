/*
 * Binds the activity_jalreria layout, whose single required child is an included view bound
 * through AppBarMainBinding. bind() finds that child by id, wraps it in its own binding and
 * returns both together with the root; if the child is absent it throws NullPointerException
 * naming main_view.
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

import com.jalreria.android.app.R;

public final class ActivityJalreriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a raw view, so the included layout's children are reached
   * through mainView and not through lookups on this root.
   */
  @NonNull
  public final AppBarMainBinding mainView;

  private ActivityJalreriaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarMainBinding mainView) {
    this.rootView = rootView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJalreriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJalreriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_jalreria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJalreriaBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.main_view;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      // This method checks only that main_view is present; checking its contents is left to
      // AppBarMainBinding.bind.
      AppBarMainBinding binding_mainView = AppBarMainBinding.bind(mainView);

      return new ActivityJalreriaBinding((ConstraintLayout) rootView, binding_mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
