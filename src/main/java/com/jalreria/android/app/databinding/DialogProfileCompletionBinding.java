/*
 * Wraps the views of the dialog_profile_completion layout as typed non-null fields on a
 * LinearLayout root: an indicator image, a RecyclerView and a description text view. The inflate
 * overloads build the tree and pass its root to bind. bind finds the three children in field order
 * and constructs the binding only if all are present; otherwise it throws with the first absent
 * id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class DialogProfileCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView indicator;

  /**
   * Only located by bind, which sets no adapter here, so the list stays empty until the caller
   * attaches one.
   */
  @NonNull
  public final RecyclerView rvProfileComplete;

  @NonNull
  public final AppCompatTextView tvDescription;

  private DialogProfileCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView indicator, @NonNull RecyclerView rvProfileComplete,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.rvProfileComplete = rvProfileComplete;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout root rather than the parent, which still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_profile_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileCompletionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      // The generic result is cast at this assignment, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_profile_complete;
      RecyclerView rvProfileComplete = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileComplete == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogProfileCompletionBinding((LinearLayout) rootView, indicator,
          rvProfileComplete, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
