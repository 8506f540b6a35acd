/*
 * Wraps shared_groups_empty_view, a layout whose root is itself a TextView, so the binding has no
 * child fields and getRoot returns its only view.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalreria.android.app.R;

public final class SharedGroupsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SharedGroupsEmptyViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedGroupsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedGroupsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView runs just when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.shared_groups_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedGroupsEmptyViewBinding bind(@NonNull View rootView) {
    // With no children to look up, bind checks only for a null root, then casts; a root of another
    // view type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SharedGroupsEmptyViewBinding((TextView) rootView);
  }
}
