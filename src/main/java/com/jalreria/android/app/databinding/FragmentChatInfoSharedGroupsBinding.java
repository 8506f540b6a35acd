/*
 * Binds the fragment_chat_info_shared_groups layout, exposing a channel list, a separator, a
 * toolbar and a title text as typed fields. Callers inflate the layout or pass an existing root to
 * bind, which finds the four children by id. bind throws, naming the first child that is absent,
 * or else returns an instance whose fields are all non-null.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;

public final class FragmentChatInfoSharedGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChannelListView channelsView;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSharedGroups;

  private FragmentChatInfoSharedGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChannelListView channelsView, @NonNull View separator, @NonNull Toolbar toolbar,
      @NonNull TextView tvSharedGroups) {
    this.rootView = rootView;
    this.channelsView = channelsView;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvSharedGroups = tvSharedGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatInfoSharedGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root detached and with no parent, so it gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatInfoSharedGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching waits for the check below. That check needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_info_shared_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatInfoSharedGroupsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The block is left by a break at the first missing child. Without a toolbar, for example, the
    // tv_shared_groups lookup never runs and id still holds R.id.toolbar for the message.
    missingId: {
      id = R.id.channelsView;
      ChannelListView channelsView = ViewBindings.findChildViewById(rootView, id);
      if (channelsView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_shared_groups;
      TextView tvSharedGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedGroups == null) {
        break missingId;
      }

      // All four children were found. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentChatInfoSharedGroupsBinding((ConstraintLayout) rootView, channelsView,
          separator, toolbar, tvSharedGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
