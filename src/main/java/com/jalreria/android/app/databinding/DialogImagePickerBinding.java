/*
 * Connects the image-picker dialog layout to two buttons and an image view. inflate creates the
 * tree from R.layout.dialog_image_picker and delegates to bind. bind resolves btn_negative,
 * btn_positive and indicator in that order and stops at the first one absent. Only a complete set
 * reaches the private constructor.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class DialogImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatImageView indicator;

  /**
   * Reached only from bind, so each reference is already non-null and is fixed for the binding's
   * life.
   */
  private DialogImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull AppCompatImageView indicator) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root lacks container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment is left to the next line so
    // the returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If btn_negative exists but btn_positive does not, the break leaves id equal to
    // R.id.btn_positive. That second lookup is the one named in the exception, and indicator is
    // never searched.
    missingId: {
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogImagePickerBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          indicator);
    }
    // The failure is reported as NullPointerException carrying the resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
