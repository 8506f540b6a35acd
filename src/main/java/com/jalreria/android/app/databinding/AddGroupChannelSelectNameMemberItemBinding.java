/*
 * Wraps an inflated add_group_channel_select_name_member_item layout with four required children
 * under a ConstraintLayout root. The children are a delete button, a Stream UserAvatarView, a name
 * TextView and a separator View. Callers use inflate or bind; the private constructor is reached
 * only after all four lookups succeed. This leaves every field non-null.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class AddGroupChannelSelectNameMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteMemberButton;

  @NonNull
  public final UserAvatarView memberAvatar;

  @NonNull
  public final TextView memberNameTextView;

  /**
   * Typed as a plain View, so any view class at this id passes the lookup.
   */
  @NonNull
  public final View separator;

  private AddGroupChannelSelectNameMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteMemberButton, @NonNull UserAvatarView memberAvatar,
      @NonNull TextView memberNameTextView, @NonNull View separator) {
    this.rootView = rootView;
    this.deleteMemberButton = deleteMemberButton;
    this.memberAvatar = memberAvatar;
    this.memberNameTextView = memberNameTextView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGroupChannelSelectNameMemberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGroupChannelSelectNameMemberItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that only the code below attaches the root. parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.add_group_channel_select_name_member_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGroupChannelSelectNameMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order deleteMemberButton, memberAvatar, memberNameTextView, separator.
    // Because id is updated before each one, a failure reports the first absent view in that
    // order.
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

      id = R.id.memberNameTextView;
      TextView memberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all four
      // lookups succeeded.
      return new AddGroupChannelSelectNameMemberItemBinding((ConstraintLayout) rootView,
          deleteMemberButton, memberAvatar, memberNameTextView, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
