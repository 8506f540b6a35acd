/*
 * Keeps references to the views of the adapter_post_option_item layout: an image view, two
 * MaterialTextViews and two plain Views, all under a ConstraintLayout root. The inflate overloads
 * produce the view tree and pass it to bind. bind finds the five children by ID in a fixed order
 * and either builds the instance or throws NullPointerException naming the first absent ID.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class AdapterPostOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * Typed only as View, so any widget class with the ID v_bottom is accepted and no
   * ClassCastException can arise from it.
   */
  @NonNull
  public final View vBottom;

  /**
   * Like vBottom, typed as plain View and looked up last, so it is checked only when the other
   * four exist.
   */
  @NonNull
  public final View vTop;

  private AdapterPostOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivType, @NonNull MaterialTextView mtvDescription,
      @NonNull MaterialTextView mtvTitle, @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.mtvDescription = mtvDescription;
    this.mtvTitle = mtvTitle;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing parent only shapes the root's layout params, and a true
    // attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_post_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostOptionItemBinding bind(@NonNull View rootView) {
    // Lookup order is iv_type, mtv_description, mtv_title, v_bottom, v_top. id always holds the
    // one being checked, so the error names the earliest missing view.
    int id;
    missingId: {
      id = R.id.iv_type;
      // The found view must be an AppCompatImageView, or the assignment throws ClassCastException.
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.mtv_description;
      MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new AdapterPostOptionItemBinding((ConstraintLayout) rootView, ivType, mtvDescription,
          mtvTitle, vBottom, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with mtv_title absent, the message names package:id/mtv_title, and v_bottom and
    // v_top are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
