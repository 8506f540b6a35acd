/*
 * Gives typed access to the fragment_mo_gallery layout: a ConstraintLayout root with a single
 * RecyclerView child. Both inflate overloads end in bind, which finds the RecyclerView by id,
 * fails with a named error if it is missing, and otherwise casts the root and builds the instance.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class FragmentMoGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGallery;

  private FragmentMoGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGallery) {
    this.rootView = rootView;
    this.rvGallery = rvGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself when asked; a null parent with
   * attachToParent set throws NullPointerException here.
   */
  @NonNull
  public static FragmentMoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoGalleryBinding bind(@NonNull View rootView) {
    // With only one lookup, there is no labeled block; a missing view throws right inside the null
    // check.
    int id = R.id.rv_gallery;
    RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
    if (rvGallery == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the RecyclerView is found, so a missing child is reported before
    // a wrong root type.
    return new FragmentMoGalleryBinding((ConstraintLayout) rootView, rvGallery);
  }
}
