/*
 * Binds the add_channel_member_item layout, a LinearLayout root with a UserAvatarView and a
 * TextView inside, to typed fields. inflate inflates the layout unattached, optionally adds it to
 * a parent, and passes the root to bind. bind looks up the two children by id, reuses the root as
 * the container field, and throws with the first missing id's resource name.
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

public final class AddChannelMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView memberAvatar;

  /**
   * Refers to the same object as rootView; bind takes it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView memberNameTextView;

  private AddChannelMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull UserAvatarView memberAvatar, @NonNull LinearLayout memberContainer,
      @NonNull TextView memberNameTextView) {
    this.rootView = rootView;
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
  public static AddChannelMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChannelMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_channel_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChannelMemberItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.memberAvatar;
      UserAvatarView memberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      // The container is the root itself, so nothing can be missing at this step. Only
      // memberAvatar and memberNameTextView are looked up, in that order.
      LinearLayout memberContainer = (LinearLayout) rootView;

      id = R.id.memberNameTextView;
      TextView memberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTextView == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for memberContainer, so both fields
      // point to one LinearLayout. A root of any other type throws ClassCastException earlier, at
      // the memberContainer cast.
      return new AddChannelMemberItemBinding((LinearLayout) rootView, memberAvatar, memberContainer,
          memberNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
