/*
 * Binds the text_input_spinner layout: inflate parses it and passes the root to bind, which finds
 * the NoInputEditText and the TextInputLayout by id and stores them with the root. Lookups run in
 * a fixed order, no_tie first, and stop at the first missing view, so each failure reports only
 * one absent id. The root is cast to ConstraintLayout, which throws if the layout's root is
 * another type.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.NoInputEditText;

public final class TextInputSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoInputEditText noTie;

  @NonNull
  public final TextInputLayout tilSpinner;

  private TextInputSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoInputEditText noTie, @NonNull TextInputLayout tilSpinner) {
    this.rootView = rootView;
    this.noTie = noTie;
    this.tilSpinner = tilSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is attached below only if asked.
    View root = inflater.inflate(R.layout.text_input_spinner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputSpinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup assigns id before searching so the error path can report which view was
      // missing.
      id = R.id.no_tie;
      NoInputEditText noTie = ViewBindings.findChildViewById(rootView, id);
      if (noTie == null) {
        break missingId;
      }

      id = R.id.til_spinner;
      TextInputLayout tilSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tilSpinner == null) {
        break missingId;
      }

      return new TextInputSpinnerBinding((ConstraintLayout) rootView, noTie, tilSpinner);
    }
    // Example: if no_tie is found but til_spinner is not, id is R.id.til_spinner and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
