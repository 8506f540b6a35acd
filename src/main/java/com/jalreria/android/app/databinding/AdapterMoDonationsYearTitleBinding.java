/*
 * Binds the adapter_mo_donations_year_title layout, whose single required child is the text view
 * tv_year_title, under a ConstraintLayout root. inflate creates the tree and delegates to bind,
 * which either finds that child or throws.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class AdapterMoDonationsYearTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvYearTitle;

  /**
   * Called only from bind, once tv_year_title has been found.
   */
  private AdapterMoDonationsYearTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvYearTitle) {
    this.rootView = rootView;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMoDonationsYearTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMoDonationsYearTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back rather than the parent.
    // Attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.adapter_mo_donations_year_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMoDonationsYearTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_year_title;
      AppCompatTextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new AdapterMoDonationsYearTitleBinding((ConstraintLayout) rootView, tvYearTitle);
    }
    // Reached only when tv_year_title is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
