/*
 * Binds the chat_info_group_member_option layout: a ConstraintLayout root with an icon ImageView,
 * a separator view and a title TextView. bind finds the three children by id in that order and
 * passes them to the private constructor. If one is missing, it throws NullPointerException with
 * the name of the first missing id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class ChatInfoGroupMemberOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleTextView;

  private ChatInfoGroupMemberOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull View separator,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.separator = separator;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoGroupMemberOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching, which leaves the caller to add
    // the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoGroupMemberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_info_group_member_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoGroupMemberOptionBinding bind(@NonNull View rootView) {
    // On a missing child view the block is left with id set to that view's id.
    int id;
    // A break from any check skips the return, so the constructor only ever receives three
    // non-null children.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // If only titleTextView is missing, both earlier lookups succeed and are discarded before
      // the throw.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ChatInfoGroupMemberOptionBinding((ConstraintLayout) rootView, iconImageView,
          separator, titleTextView);
    }
    // id holds the last value assigned before the break, for example R.id.separator when the icon
    // exists but the separator does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
