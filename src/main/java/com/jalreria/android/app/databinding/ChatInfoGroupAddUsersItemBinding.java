/*
 * Binds the chat_info_group_add_users_item layout: a LinearLayout root holding a UserAvatarView
 * and a name TextView. bind looks up these two children by id, takes the root itself as
 * userContainer, and builds the instance through the private constructor. When a child is missing,
 * it throws NullPointerException with that id's name.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class ChatInfoGroupAddUsersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView userAvatarView;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView userNameTextView;

  private ChatInfoGroupAddUsersItemBinding(@NonNull LinearLayout rootView,
      @NonNull UserAvatarView userAvatarView, @NonNull LinearLayout userContainer,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.userAvatarView = userAvatarView;
    this.userContainer = userContainer;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoGroupAddUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, nothing is attached and the root
    // gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoGroupAddUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_info_group_add_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoGroupAddUsersItemBinding bind(@NonNull View rootView) {
    // On a missing child view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.userAvatarView;
      // This child is checked first, so if both children are absent, the message names
      // userAvatarView.
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // userContainer is the root itself rather than a child, so only userAvatarView or
      // userNameTextView can ever be reported missing; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      LinearLayout userContainer = (LinearLayout) rootView;

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The private rootView and the public userContainer hold the same LinearLayout.
      return new ChatInfoGroupAddUsersItemBinding((LinearLayout) rootView, userAvatarView,
          userContainer, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
