/*
 * Holds the root and two required children of the adapter_motivation layout: an image view with ID
 * iv_chevron and a text view with ID tv_motivation. inflate builds the view tree detached,
 * optionally adds it to a parent, then passes it to bind. bind checks both children in order and
 * builds the instance only when both exist; otherwise it throws, naming the first missing ID.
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

public final class AdapterMotivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChevron;

  @NonNull
  public final AppCompatTextView tvMotivation;

  private AdapterMotivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChevron, @NonNull AppCompatTextView tvMotivation) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.tvMotivation = tvMotivation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_motivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMotivationBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup break straight to the shared error path, while id
    // still holds the ID that failed.
    missingId: {
      id = R.id.iv_chevron;
      AppCompatImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // Reached only after iv_chevron was found, so a missing tv_motivation is reported only when
      // the chevron exists.
      id = R.id.tv_motivation;
      AppCompatTextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new AdapterMotivationBinding((ConstraintLayout) rootView, ivChevron, tvMotivation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_chevron is absent, the message names package:id/iv_chevron and
    // tv_motivation is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
