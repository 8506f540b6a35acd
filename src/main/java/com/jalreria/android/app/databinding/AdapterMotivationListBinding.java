/*
 * Binds the adapter_motivation_list layout, giving final references to its ConstraintLayout root,
 * two image views (iv_bullet, iv_chevron) and one text view (tv_motivation). Callers inflate
 * through either overload or call bind on an existing view. bind looks up the three children in a
 * fixed order, stops at the first one missing and throws with its resource name. A returned
 * instance always has every field set.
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

public final class AdapterMotivationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBullet;

  @NonNull
  public final AppCompatImageView ivChevron;

  @NonNull
  public final AppCompatTextView tvMotivation;

  private AdapterMotivationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBullet, @NonNull AppCompatImageView ivChevron,
      @NonNull AppCompatTextView tvMotivation) {
    this.rootView = rootView;
    this.ivBullet = ivBullet;
    this.ivChevron = ivChevron;
    this.tvMotivation = tvMotivation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMotivationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMotivationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand only if asked. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_motivation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMotivationListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. After a break it identifies the first missing child in the
    // order iv_bullet, iv_chevron, tv_motivation.
    int id;
    missingId: {
      id = R.id.iv_bullet;
      // The view found for an ID must match the declared type, or the implicit cast throws
      // ClassCastException.
      AppCompatImageView ivBullet = ViewBindings.findChildViewById(rootView, id);
      if (ivBullet == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      AppCompatImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.tv_motivation;
      AppCompatTextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      // The root is cast here after all lookups succeed, so a wrong root type surfaces only when
      // no child is missing.
      return new AdapterMotivationListBinding((ConstraintLayout) rootView, ivBullet, ivChevron,
          tvMotivation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_motivation is absent, the two earlier lookups pass and the message
    // names package:id/tv_motivation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
