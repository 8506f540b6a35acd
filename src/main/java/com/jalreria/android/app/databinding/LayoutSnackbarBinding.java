/*
 * Binds the snackbar layout, whose root is a ConstraintLayout, to a cancel image, a message text
 * and a spacer view. Either inflate path builds the tree and passes its root to bind. bind
 * requires all three children and throws a NullPointerException naming the first id it cannot
 * find. The clRoot field is the root itself, not a separate child.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvMsg;

  /**
   * Held as a plain View, so only View APIs are available on it without a cast.
   */
  @NonNull
  public final View viewExtraSpace;

  private LayoutSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatTextView tvMsg, @NonNull View viewExtraSpace) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCancel = ivCancel;
    this.tvMsg = tvMsg;
    this.viewExtraSpace = viewExtraSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_snackbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root cast directly, so clRoot and getRoot() return the same object. Because
      // this cast comes before any lookup, a root of another type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_extra_space;
      View viewExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraSpace == null) {
        break missingId;
      }

      return new LayoutSnackbarBinding((ConstraintLayout) rootView, clRoot, ivCancel, tvMsg,
          viewExtraSpace);
    }
    // id holds the resource id of the lookup that failed, because it is assigned before each
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
