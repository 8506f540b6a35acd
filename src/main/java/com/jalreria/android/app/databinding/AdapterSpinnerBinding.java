/*
 * Binds the adapter_spinner layout, a ConstraintLayout root with a single required text view found
 * by the ID tv_msg. Callers either inflate the layout through an overload or bind a view they
 * already have. Both paths end in bind, which returns a holder with tvMsg set or throws naming the
 * missing ID.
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

public final class AdapterSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMsg;

  private AdapterSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. If attachToParent is true, the view is added afterwards and
    // parent must not be null.
    View root = inflater.inflate(R.layout.adapter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean tv_msg was not found, and id then holds
    // R.id.tv_msg.
    missingId: {
      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new AdapterSpinnerBinding((ConstraintLayout) rootView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from getResourceName, in the form package:id/tv_msg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
