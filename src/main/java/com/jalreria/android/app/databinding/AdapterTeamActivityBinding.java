/*
 * Binds the adapter_team_activity layout, a ConstraintLayout root with two AppCompatTextView
 * children, to typed fields. inflate inflates the layout, may add it to a parent, and passes the
 * root to bind. bind finds tv_activity and then tv_last, and throws with the resource name of the
 * first one missing.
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

public final class AdapterTeamActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvActivity;

  @NonNull
  public final AppCompatTextView tvLast;

  private AdapterTeamActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvActivity, @NonNull AppCompatTextView tvLast) {
    this.rootView = rootView;
    this.tvActivity = tvActivity;
    this.tvLast = tvLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false lets the inflater build layout parameters without
   * adding the view. attachToParent true calls addView on parent, so parent must not be null then.
   */
  @NonNull
  public static AdapterTeamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_team_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeamActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.tv_activity;
      AppCompatTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_last;
      AppCompatTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new AdapterTeamActivityBinding((ConstraintLayout) rootView, tvActivity, tvLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
