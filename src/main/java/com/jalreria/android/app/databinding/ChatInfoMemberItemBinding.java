/*
 * Binds one chat member row: a ConstraintLayout root holding the member's avatar, username,
 * mention and mention-symbol texts, an online indicator view with its text, and a separator.
 * inflate builds the row from its layout and passes the root to bind. bind finds all seven
 * children in a fixed order and hands them to the private constructor. The order matters only for
 * errors: the first missing id stops the search and is the one named in the thrown exception.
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

public final class ChatInfoMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView memberAvatar;

  @NonNull
  public final TextView memberMentionText;

  @NonNull
  public final View memberOnlineIndicator;

  @NonNull
  public final TextView memberOnlineText;

  @NonNull
  public final TextView memberUsername;

  @NonNull
  public final TextView mentionSymbolText;

  @NonNull
  public final View separator;

  private ChatInfoMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView memberAvatar, @NonNull TextView memberMentionText,
      @NonNull View memberOnlineIndicator, @NonNull TextView memberOnlineText,
      @NonNull TextView memberUsername, @NonNull TextView mentionSymbolText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.memberAvatar = memberAvatar;
    this.memberMentionText = memberMentionText;
    this.memberOnlineIndicator = memberOnlineIndicator;
    this.memberOnlineText = memberOnlineText;
    this.memberUsername = memberUsername;
    this.mentionSymbolText = mentionSymbolText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is a separate step so that the
    // returned root is the row itself, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.chat_info_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The seven lookups run in declaration order. For example, if only memberUsername is missing,
    // the first four succeed, id is left at R.id.memberUsername, and mentionSymbolText and
    // separator are not searched.
    missingId: {
      id = R.id.memberAvatar;
      UserAvatarView memberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      id = R.id.memberMentionText;
      TextView memberMentionText = ViewBindings.findChildViewById(rootView, id);
      if (memberMentionText == null) {
        break missingId;
      }

      // The online indicator is typed only as View, so any view with this id satisfies the lookup.
      id = R.id.memberOnlineIndicator;
      View memberOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (memberOnlineIndicator == null) {
        break missingId;
      }

      id = R.id.memberOnlineText;
      TextView memberOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (memberOnlineText == null) {
        break missingId;
      }

      id = R.id.memberUsername;
      TextView memberUsername = ViewBindings.findChildViewById(rootView, id);
      if (memberUsername == null) {
        break missingId;
      }

      id = R.id.mentionSymbolText;
      TextView mentionSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (mentionSymbolText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All lookups have succeeded at this point, so only the cast to ConstraintLayout can still
      // fail.
      return new ChatInfoMemberItemBinding((ConstraintLayout) rootView, memberAvatar,
          memberMentionText, memberOnlineIndicator, memberOnlineText, memberUsername,
          mentionSymbolText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
