/*
 * Wraps the views of the dialog_post_type layout as typed non-null fields: a nested bottom
 * ConstraintLayout, a cancel image, an indicator image, cancel and title text views, and a
 * RecyclerView. The inflate overloads create the tree and pass its root to bind. bind finds each
 * child in field order and constructs the binding only when all six exist. The first missing child
 * ends binding with an exception that names its id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class DialogPostTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container, found by id like any other child; the root ConstraintLayout is a separate
   * field.
   */
  @NonNull
  public final ConstraintLayout cltBottom;

  @NonNull
  public final AppCompatImageView imCancel;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final MaterialTextView mtvCancel;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * bind only locates the list and sets no adapter here, so it shows no rows until the caller
   * attaches one.
   */
  @NonNull
  public final RecyclerView rvType;

  private DialogPostTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltBottom, @NonNull AppCompatImageView imCancel,
      @NonNull AppCompatImageView indicator, @NonNull MaterialTextView mtvCancel,
      @NonNull MaterialTextView mtvTitle, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.cltBottom = cltBottom;
    this.imCancel = imCancel;
    this.indicator = indicator;
    this.mtvCancel = mtvCancel;
    this.mtvTitle = mtvTitle;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root instead of the parent, which still
    // lends layout params.
    View root = inflater.inflate(R.layout.dialog_post_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.clt_bottom;
      // The assignment casts the generic result, so a view with this id but a different class
      // throws ClassCastException rather than counting as missing.
      ConstraintLayout cltBottom = ViewBindings.findChildViewById(rootView, id);
      if (cltBottom == null) {
        break missingId;
      }

      id = R.id.im_cancel;
      AppCompatImageView imCancel = ViewBindings.findChildViewById(rootView, id);
      if (imCancel == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mtv_cancel;
      MaterialTextView mtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mtvCancel == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      return new DialogPostTypeBinding((ConstraintLayout) rootView, cltBottom, imCancel, indicator,
          mtvCancel, mtvTitle, rvType);
    }
    // Runs only after a break, with id naming the failed lookup. For example, with im_cancel and
    // rv_type both absent it reports im_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
