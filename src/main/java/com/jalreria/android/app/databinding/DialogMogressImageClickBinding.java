/*
 * Wraps the views of the dialog_mogress_image_click layout in typed, non-null fields, so callers
 * reach its three buttons and its indicator image without repeated id lookups. An instance comes
 * from an inflate overload, which builds the view tree and passes its root to bind, or from bind
 * on a tree the caller already holds. bind resolves every child before constructing, so a returned
 * binding never holds a null view. The first absent child stops binding with an exception that
 * names its id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class DialogMogressImageClickBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, typed as the layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnReplace;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatImageView indicator;

  private DialogMogressImageClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnReplace,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatImageView indicator) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReplace = btnReplace;
    this.btnSave = btnSave;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMogressImageClickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMogressImageClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_mogress_image_click, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMogressImageClickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      AppCompatButton btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new DialogMogressImageClickBinding((ConstraintLayout) rootView, btnDelete, btnReplace,
          btnSave, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
