/*
 * Wraps the adapter_flairs layout, whose only required child is the image view iv_flair, in a
 * binding whose root is the layout's ConstraintLayout. inflate creates the tree and delegates to
 * bind, which checks for that single child and throws if it is absent.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class AdapterFlairsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlair;

  private AdapterFlairsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFlair) {
    this.rootView = rootView;
    this.ivFlair = ivFlair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent. Adding
    // the root to the parent, when asked, happens afterwards.
    View root = inflater.inflate(R.layout.adapter_flairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlairsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_flair;
      AppCompatImageView ivFlair = ViewBindings.findChildViewById(rootView, id);
      if (ivFlair == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new AdapterFlairsBinding((ConstraintLayout) rootView, ivFlair);
    }
    // Reached only through the break, so id here is always R.id.iv_flair.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
