/*
 * Binds the text_popup layout's cancel image and text view to typed fields. inflate parses the
 * layout, optionally adds it to parent, then delegates to bind; bind can also be called on an
 * already inflated view as long as it contains both ids. Lookups go iv_cancel then tv_text, and
 * the first one not found aborts with a NullPointerException naming its resource.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class TextPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvText;

  private TextPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true, so addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.text_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new TextPopupBinding((ConstraintLayout) rootView, ivCancel, tvText);
    }
    // Resolves the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
