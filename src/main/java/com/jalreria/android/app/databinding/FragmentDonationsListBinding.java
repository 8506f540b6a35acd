/*
 * Holds typed references to the root ConstraintLayout of fragment_donations_list.xml and to its
 * RecyclerView and no-data text view. inflate builds the view tree without attaching it and passes
 * it to bind. bind looks up each required child by id and either returns a new binding or throws
 * an error that names the missing id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;

/**
 * View binding for fragment_donations_list.xml: the root and each view the screen looks up.
 */
public final class FragmentDonationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMotivation;

  @NonNull
  public final AppCompatTextView tvNoData;

  private FragmentDonationsListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMotivation, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvMotivation = rvMotivation;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so bind gets the layout's
    // own root rather than the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_donations_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationsListBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.rv_motivation;
      RecyclerView rvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (rvMotivation == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new FragmentDonationsListBinding((ConstraintLayout) rootView, rvMotivation, tvNoData);
    }
    // For example, if there is no tv_no_data child, id holds R.id.tv_no_data and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
