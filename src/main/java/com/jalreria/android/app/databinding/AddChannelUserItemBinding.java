/*
 * Wraps an inflated add_channel_user_item layout and keeps typed references to its views, so
 * callers reach each one without repeated lookups. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. It looks up each required child by id and throws if
 * one is absent, so every public field is non-null once an instance exists. The root must be a
 * ConstraintLayout, and userContainer is that same root object.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class AddChannelUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkboxImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView onlineTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final Space space;

  @NonNull
  public final UserAvatarView userAvatar;

  /**
   * Not found among the children; bind assigns the root view itself here, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout userContainer;

  /**
   * Private, so an instance can only be built by bind after all six child lookups have succeeded.
   */
  private AddChannelUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkboxImageView, @NonNull TextView nameTextView,
      @NonNull TextView onlineTextView, @NonNull View separator, @NonNull Space space,
      @NonNull UserAvatarView userAvatar, @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.checkboxImageView = checkboxImageView;
    this.nameTextView = nameTextView;
    this.onlineTextView = onlineTextView;
    this.separator = separator;
    this.space = space;
    this.userAvatar = userAvatar;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChannelUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is attached to nothing and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChannelUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build the root's layout
    // params, and the view is attached by hand below. A true attachToParent therefore needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.add_channel_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChannelUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id holds the first missing view in this fixed order. For example, if nameTextView and
    // space are both absent, only nameTextView is reported.
    missingId: {
      id = R.id.checkboxImageView;
      ImageView checkboxImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.onlineTextView;
      TextView onlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      ConstraintLayout userContainer = (ConstraintLayout) rootView;

      // The cast throws ClassCastException when the view passed in is not a ConstraintLayout, even
      // if all child lookups succeeded.
      return new AddChannelUserItemBinding((ConstraintLayout) rootView, checkboxImageView,
          nameTextView, onlineTextView, separator, space, userAvatar, userContainer);
    }
    // The message carries the resource name, e.g. "com.jalreria.android.app:id/nameTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
