/*
 * Wraps an inflated add_group_channel_member_item layout whose root is a LinearLayout holding a
 * delete button, a Stream UserAvatarView and a name TextView. Instances come from bind, reached
 * directly or through either inflate overload, and bind throws on the first required child it
 * cannot find. memberContainer is not a child but the root itself, so it is the same object that
 * getRoot() returns.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class AddGroupChannelMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteMemberButton;

  @NonNull
  public final UserAvatarView memberAvatar;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView memberNameTextView;

  private AddGroupChannelMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteMemberButton, @NonNull UserAvatarView memberAvatar,
      @NonNull LinearLayout memberContainer, @NonNull TextView memberNameTextView) {
    this.rootView = rootView;
    this.deleteMemberButton = deleteMemberButton;
    this.memberAvatar = memberAvatar;
    this.memberContainer = memberContainer;
    this.memberNameTextView = memberNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGroupChannelMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGroupChannelMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater; a true attachToParent requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.add_group_channel_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGroupChannelMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so that, on a null result, it identifies the missing view
    // in the order deleteMemberButton, memberAvatar, memberNameTextView.
    missingId: {
      id = R.id.deleteMemberButton;
      ImageButton deleteMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMemberButton == null) {
        break missingId;
      }

      id = R.id.memberAvatar;
      UserAvatarView memberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      // This step sets no id and cannot fail by returning null, so id still holds memberAvatar's
      // id here. A wrong root type fails with ClassCastException instead of the missing-view
      // exception.
      LinearLayout memberContainer = (LinearLayout) rootView;

      id = R.id.memberNameTextView;
      TextView memberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTextView == null) {
        break missingId;
      }

      return new AddGroupChannelMemberItemBinding((LinearLayout) rootView, deleteMemberButton,
          memberAvatar, memberContainer, memberNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
