/*
 * Binds the captain suggestion list item layout to typed fields for its inner container, divider,
 * image, radio button and two text views. inflate creates the view tree from the layout resource
 * and hands the root to bind. bind finds each child by id in a fixed sequence and constructs the
 * binding only when all six are present. A missing child ends the sequence with an exception that
 * names that child's resource id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutCaptainSuggestionListItemBinding implements ViewBinding {
  /**
   * Kept separately from containerCaptain: this is the top-level view that getRoot hands out, and
   * bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCaptain;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final AppCompatTextView tvCaptainName;

  @NonNull
  public final AppCompatTextView tvFundraiserPosition;

  private LayoutCaptainSuggestionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCaptain, @NonNull View dividerView,
      @NonNull AppCompatImageView ivImage, @NonNull RadioButton radioButton,
      @NonNull AppCompatTextView tvCaptainName, @NonNull AppCompatTextView tvFundraiserPosition) {
    this.rootView = rootView;
    this.containerCaptain = containerCaptain;
    this.dividerView = dividerView;
    this.ivImage = ivImage;
    this.radioButton = radioButton;
    this.tvCaptainName = tvCaptainName;
    this.tvFundraiserPosition = tvFundraiserPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaptainSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is responsible for adding the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptainSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_captain_suggestion_list_item, parent, false);
    if (attachToParent) {
      // Attaching is manual and requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptainSuggestionListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any check lands past this block at the exception, so the only way out without
    // throwing is the return inside.
    missingId: {
      // Lookups run in declaration order, and this order fixes which id an error reports.
      id = R.id.container_captain;
      ConstraintLayout containerCaptain = ViewBindings.findChildViewById(rootView, id);
      if (containerCaptain == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_captain_name;
      AppCompatTextView tvCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptainName == null) {
        break missingId;
      }

      id = R.id.tv_fundraiser_position;
      AppCompatTextView tvFundraiserPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvFundraiserPosition == null) {
        break missingId;
      }

      // Every one of the six views was found; the root is cast only at this point.
      return new LayoutCaptainSuggestionListItemBinding((ConstraintLayout) rootView,
          containerCaptain, dividerView, ivImage, radioButton, tvCaptainName, tvFundraiserPosition);
    }
    // For example, with radio_button missing, the container, divider and image lookups succeed, id
    // stays R.id.radio_button, and the two text view lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
