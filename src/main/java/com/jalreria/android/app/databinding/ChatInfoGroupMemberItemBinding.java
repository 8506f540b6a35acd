/*
 * Binds the chat_info_group_member_item layout: a ConstraintLayout root with name, online and
 * owner TextViews, a separator view and a UserAvatarView. Inflation goes through bind, which must
 * find all five children by id, in field order, before the private constructor runs. The first
 * missing child aborts binding with a NullPointerException carrying its resource name.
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

import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class ChatInfoGroupMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView onlineTextView;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final UserAvatarView userAvatar;

  private ChatInfoGroupMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull TextView onlineTextView,
      @NonNull TextView ownerTextView, @NonNull View separator,
      @NonNull UserAvatarView userAvatar) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.onlineTextView = onlineTextView;
    this.ownerTextView = ownerTextView;
    this.separator = separator;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes null here, so the root is inflated without parent
    // LayoutParams and attachToParent is false.
    View root = inflater.inflate(R.layout.chat_info_group_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoGroupMemberItemBinding bind(@NonNull View rootView) {
    // On a missing child view the block is left with id set to that view's id.
    int id;
    // The label lets every failed lookup share the single error path after the block, which reads
    // whichever id was set last.
    missingId: {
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

      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as a plain View, so any view carrying this id passes; only its absence
      // makes binding fail.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // This is the last lookup: if only userAvatar is missing, the other four are found and then
      // dropped, and the message names userAvatar.
      UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatInfoGroupMemberItemBinding((ConstraintLayout) rootView, nameTextView,
          onlineTextView, ownerTextView, separator, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
