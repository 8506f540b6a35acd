/*
 * Wraps a two-text-view list item whose root is a LinearLayout. inflate builds it from
 * R.layout.list_item_activity_with_value and passes the root to bind, which finds tv_activity_type
 * and then tv_cuurent_value among its children. Only bind calls the private constructor, so a
 * returned holder always has both text views; if either is absent, bind throws a
 * NullPointerException naming the id instead.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class ListItemActivityWithValueBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvActivityType;

  @NonNull
  public final AppCompatTextView tvCuurentValue;

  private ListItemActivityWithValueBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvActivityType, @NonNull AppCompatTextView tvCuurentValue) {
    this.rootView = rootView;
    this.tvActivityType = tvActivityType;
    this.tvCuurentValue = tvCuurentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivityWithValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivityWithValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_activity_with_value, parent, false);
    // With attachToParent true the caller must supply a non-null parent; otherwise this call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivityWithValueBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.tv_activity_type;
      AppCompatTextView tvActivityType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityType == null) {
        break missingId;
      }

      id = R.id.tv_cuurent_value;
      AppCompatTextView tvCuurentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCuurentValue == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a non-LinearLayout root that
      // has both children fails with ClassCastException at this point.
      return new ListItemActivityWithValueBinding((LinearLayout) rootView, tvActivityType,
          tvCuurentValue);
    }
    // Example: with tv_activity_type present and tv_cuurent_value absent, id still holds
    // R.id.tv_cuurent_value, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
