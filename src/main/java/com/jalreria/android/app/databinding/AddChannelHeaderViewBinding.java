/*
 * Binds the add_channel_header_view layout to typed fields for its six child views and its
 * ConstraintLayout root. Both inflate overloads inflate the layout, optionally add it to a parent,
 * and hand the root to bind. bind finds each child by id in a fixed order, stops at the first one
 * that is missing, and turns that id into a resource name for the NullPointerException message. A
 * binding is built only when all six lookups succeed.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.jalreria.android.app.R;

public final class AddChannelHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addMemberButton;

  @NonNull
  public final TextView addMemberTextView;

  /**
   * A ConstraintLayout Barrier helper; bind requires it like any other child, so a layout without
   * bottomBarrier cannot be bound.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ChipGroup membersChipGroup;

  @NonNull
  public final View separator;

  private AddChannelHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addMemberButton, @NonNull TextView addMemberTextView,
      @NonNull Barrier bottomBarrier, @NonNull EditText inputEditText,
      @NonNull ChipGroup membersChipGroup, @NonNull View separator) {
    this.rootView = rootView;
    this.addMemberButton = addMemberButton;
    this.addMemberTextView = addMemberTextView;
    this.bottomBarrier = bottomBarrier;
    this.inputEditText = inputEditText;
    this.membersChipGroup = membersChipGroup;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChannelHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added with addView only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static AddChannelHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_channel_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: addMemberButton, addMemberTextView, bottomBarrier, inputEditText,
   * membersChipGroup, separator. Each lookup result is checked against its declared type on
   * assignment, so a view of another type under one of these ids throws ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static AddChannelHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.addMemberButton;
      ImageButton addMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (addMemberButton == null) {
        break missingId;
      }

      id = R.id.addMemberTextView;
      TextView addMemberTextView = ViewBindings.findChildViewById(rootView, id);
      if (addMemberTextView == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.membersChipGroup;
      ChipGroup membersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (membersChipGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout for this cast to succeed.
      return new AddChannelHeaderViewBinding((ConstraintLayout) rootView, addMemberButton,
          addMemberTextView, bottomBarrier, inputEditText, membersChipGroup, separator);
    }
    // If, say, only separator is absent, id still holds R.id.separator here, and the message ends
    // with a name of the form package:id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
