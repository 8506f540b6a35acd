/*
 * Wraps the shared-groups item layout with typed references to its avatar, member-count text and
 * name text under a ConstraintLayout root. Both inflate overloads lead to bind. bind looks each
 * view up once by id and either builds the holder or throws an error naming the first view it
 * could not find.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.widgets.avatar.ChannelAvatarView;

public final class ChatInfoSharedGroupsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChannelAvatarView avatarView;

  @NonNull
  public final TextView membersCountTextView;

  @NonNull
  public final TextView nameTextView;

  private ChatInfoSharedGroupsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChannelAvatarView avatarView, @NonNull TextView membersCountTextView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.membersCountTextView = membersCountTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoSharedGroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoSharedGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // Attaching happens in the branch below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.chat_info_shared_groups_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoSharedGroupsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the error path
    // with id still set to the view that was absent.
    missingId: {
      id = R.id.avatarView;
      ChannelAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.membersCountTextView;
      TextView membersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (membersCountTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChatInfoSharedGroupsItemBinding((ConstraintLayout) rootView, avatarView,
          membersCountTextView, nameTextView);
    }
    // For example, if avatarView is found but membersCountTextView is not, id still holds
    // R.id.membersCountTextView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
