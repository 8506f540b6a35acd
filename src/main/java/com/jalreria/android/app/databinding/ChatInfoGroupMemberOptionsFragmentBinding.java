/*
 * Wraps the inflated group-member options layout in an object holding typed references to an
 * avatar, a user-name text, a last-seen text and four GroupChatInfoMemberOptionView rows. Both
 * inflate overloads end in bind, which looks up each child by id once and passes the results to
 * the private constructor. Every field is therefore resolved at creation and is never null
 * afterwards. If any view is missing, bind throws instead of returning a partial binding. The
 * layout root must be a ConstraintLayout for the cast in bind to succeed.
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
import com.jalreria.android.app.ui.chat.info.group.member.GroupChatInfoMemberOptionView;

import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class ChatInfoGroupMemberOptionsFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the same view instance that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatarView;

  @NonNull
  public final TextView lastSeenTextView;

  @NonNull
  public final GroupChatInfoMemberOptionView optionCancel;

  @NonNull
  public final GroupChatInfoMemberOptionView optionMessage;

  @NonNull
  public final GroupChatInfoMemberOptionView optionRemove;

  @NonNull
  public final GroupChatInfoMemberOptionView optionViewInfo;

  @NonNull
  public final TextView userNameTextView;

  private ChatInfoGroupMemberOptionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView avatarView, @NonNull TextView lastSeenTextView,
      @NonNull GroupChatInfoMemberOptionView optionCancel,
      @NonNull GroupChatInfoMemberOptionView optionMessage,
      @NonNull GroupChatInfoMemberOptionView optionRemove,
      @NonNull GroupChatInfoMemberOptionView optionViewInfo, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.lastSeenTextView = lastSeenTextView;
    this.optionCancel = optionCancel;
    this.optionMessage = optionMessage;
    this.optionRemove = optionRemove;
    this.optionViewInfo = optionViewInfo;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoGroupMemberOptionsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoGroupMemberOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from parent without attaching it. Attaching happens separately below, so bind always
    // receives the layout root rather than the parent. Because of this, attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_info_group_member_options_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoGroupMemberOptionsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and reaches the throw
    // with id still set to the view that was not found. For example, if optionMessage is absent,
    // id equals R.id.optionMessage, and optionRemove, optionViewInfo and userNameTextView are
    // never searched.
    missingId: {
      id = R.id.avatarView;
      UserAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.lastSeenTextView;
      TextView lastSeenTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastSeenTextView == null) {
        break missingId;
      }

      id = R.id.optionCancel;
      GroupChatInfoMemberOptionView optionCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionCancel == null) {
        break missingId;
      }

      id = R.id.optionMessage;
      GroupChatInfoMemberOptionView optionMessage = ViewBindings.findChildViewById(rootView, id);
      if (optionMessage == null) {
        break missingId;
      }

      id = R.id.optionRemove;
      GroupChatInfoMemberOptionView optionRemove = ViewBindings.findChildViewById(rootView, id);
      if (optionRemove == null) {
        break missingId;
      }

      id = R.id.optionViewInfo;
      GroupChatInfoMemberOptionView optionViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionViewInfo == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point, so only the cast can still fail, with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ChatInfoGroupMemberOptionsFragmentBinding((ConstraintLayout) rootView, avatarView,
          lastSeenTextView, optionCancel, optionMessage, optionRemove, optionViewInfo,
          userNameTextView);
    }
    // The numeric id becomes its resource name for the message, for example
    // com.jalreria.android.app:id/optionRemove.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the first absent view, never a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
