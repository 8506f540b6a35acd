/*
 * Binds the aac_checkbox_group layout, a LinearLayout root holding a checkbox_group LinearLayout
 * and an error message text. inflate creates the tree, and bind checks both children by id,
 * throwing a NullPointerException with the name of the first id that is missing.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class CheckboxGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root in for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout checkboxGroup;

  @NonNull
  public final TextView errorMessage;

  private CheckboxGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout checkboxGroup, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.checkboxGroup = checkboxGroup;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aac_checkbox_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxGroupBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both children are present.
    LinearLayout root = (LinearLayout) rootView;
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox_group;
      LinearLayout checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new CheckboxGroupBinding((LinearLayout) rootView, root, checkboxGroup, errorMessage);
    }
    // id equals error_message here only if checkbox_group was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
