/*
 * Plain view binding for the group chat info screen: it inflates R.layout.fragment_group_chat_info
 * and looks up three required child views by id, the add-channel button, the message list header
 * and the options list. Every inflate overload ends in bind, which either returns a binding
 * holding all three views or throws a NullPointerException naming the first id it could not find.
 * No variables or rebinding are involved; the class only keeps references.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView;

/**
 * Final and immutable: each field is set once in the private constructor, which only bind calls.
 */
public final class FragmentGroupChatInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addChannelButton;

  @NonNull
  public final MessageListHeaderView headerView;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  private FragmentGroupChatInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addChannelButton, @NonNull MessageListHeaderView headerView,
      @NonNull RecyclerView optionsRecyclerView) {
    this.rootView = rootView;
    this.addChannelButton = addChannelButton;
    this.headerView = headerView;
    this.optionsRecyclerView = optionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the bare root; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_group_chat_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, so when several views are absent only the first one,
    // starting with addChannelButton, is reported.
    missingId: {
      id = R.id.addChannelButton;
      MaterialButton addChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (addChannelButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      MessageListHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout; a view of any other type
      // throws ClassCastException.
      return new FragmentGroupChatInfoBinding((ConstraintLayout) rootView, addChannelButton,
          headerView, optionsRecyclerView);
    }
    // Reached only by a break, when id still holds the id that failed to resolve; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
