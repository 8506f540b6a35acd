/*
 * Binds the views of the adapter_fitness_source layout to typed fields, so a caller can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each of the six required children by id in a fixed order and fails on the
 * first one it cannot find. An instance holds only final references, so it always reflects the one
 * tree it was built from.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class AdapterFitnessSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnConnect;

  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final MaterialTextView mtvSource;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private AdapterFitnessSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnConnect, @NonNull ConstraintLayout cltContainer,
      @NonNull ImageView ivSource, @NonNull MaterialTextView mtvSource, @NonNull View vBottom,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.cltContainer = cltContainer;
    this.ivSource = ivSource;
    this.mtvSource = mtvSource;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFitnessSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater derives no layout params from a container, and the root
    // is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFitnessSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_fitness_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFitnessSourceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id just tried,
    // so the exception names the first missing view. For example, if btn_connect is found but
    // clt_container is not, the message carries clt_container's resource name.
    missingId: {
      id = R.id.btn_connect;
      MaterialTextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.clt_container;
      ConstraintLayout cltContainer = ViewBindings.findChildViewById(rootView, id);
      if (cltContainer == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.mtv_source;
      MaterialTextView mtvSource = ViewBindings.findChildViewById(rootView, id);
      if (mtvSource == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AdapterFitnessSourceBinding((ConstraintLayout) rootView, btnConnect, cltContainer,
          ivSource, mtvSource, vBottom, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
