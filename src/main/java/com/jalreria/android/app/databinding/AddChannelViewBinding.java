/*
 * Wraps an inflated add_channel_view layout and keeps typed references to its eleven required
 * views. These are the two header views and their barrier, a create-group row, a users title and
 * list, an empty-state text, a message list and a message composer, all under one ConstraintLayout
 * root. Callers get an instance from inflate or bind, never from the private constructor, and
 * every field is non-null afterwards because bind throws on the first missing id. The header view
 * types are the app's own classes, while the message list and composer come from the Stream chat
 * UI library.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.chat.group.header.AddGroupChannelHeaderView;
import com.jalreria.android.app.ui.chat.header.AddChannelHeaderView;

import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

public final class AddChannelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout createGroupContainer;

  @NonNull
  public final AppCompatImageView createGroupImageView;

  @NonNull
  public final TextView createGroupTitleTextView;

  @NonNull
  public final TextView emptyStateView;

  /**
   * Typed as the app's own header class, so a layout that puts another view class at this id fails
   * with ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final AddGroupChannelHeaderView groupHeaderView;

  /**
   * A ConstraintLayout helper that is looked up by id like the visible views; bind requires it to
   * exist even though it draws nothing.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final AddChannelHeaderView headerView;

  @NonNull
  public final MessageComposerView messageComposerView;

  @NonNull
  public final MessageListView messageListView;

  @NonNull
  public final RecyclerView usersRecyclerView;

  @NonNull
  public final TextView usersTitle;

  /**
   * Private, so an instance is only built by bind after all eleven lookups have returned non-null
   * views.
   */
  private AddChannelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createGroupContainer,
      @NonNull AppCompatImageView createGroupImageView,
      @NonNull TextView createGroupTitleTextView,
      @NonNull TextView emptyStateView,
      @NonNull AddGroupChannelHeaderView groupHeaderView,
      @NonNull Barrier headerBarrier,
      @NonNull AddChannelHeaderView headerView,
      @NonNull MessageComposerView messageComposerView,
      @NonNull MessageListView messageListView,
      @NonNull RecyclerView usersRecyclerView,
      @NonNull TextView usersTitle) {
    this.rootView = rootView;
    this.createGroupContainer = createGroupContainer;
    this.createGroupImageView = createGroupImageView;
    this.createGroupTitleTextView = createGroupTitleTextView;
    this.emptyStateView = emptyStateView;
    this.groupHeaderView = groupHeaderView;
    this.headerBarrier = headerBarrier;
    this.headerView = headerView;
    this.messageComposerView = messageComposerView;
    this.messageListView = messageListView;
    this.usersRecyclerView = usersRecyclerView;
    this.usersTitle = usersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root has no container to take layout params from and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only so the root's layout params
    // can be resolved. When attachToParent is true, the root is added afterwards with addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.add_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChannelViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one first records its id in id. A null result leaves
    // the block at once, so the exception names only the first absent view; if emptyStateView and
    // usersTitle are both missing, emptyStateView is the one reported.
    missingId: {
      id = R.id.createGroupContainer;
      LinearLayout createGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (createGroupContainer == null) {
        break missingId;
      }

      id = R.id.createGroupImageView;
      AppCompatImageView createGroupImageView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupImageView == null) {
        break missingId;
      }

      id = R.id.createGroupTitleTextView;
      TextView createGroupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      TextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.groupHeaderView;
      AddGroupChannelHeaderView groupHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderView == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.headerView;
      AddChannelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.messageComposerView;
      MessageComposerView messageComposerView = ViewBindings.findChildViewById(rootView, id);
      if (messageComposerView == null) {
        break missingId;
      }

      id = R.id.messageListView;
      MessageListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      id = R.id.usersTitle;
      TextView usersTitle = ViewBindings.findChildViewById(rootView, id);
      if (usersTitle == null) {
        break missingId;
      }

      // Every child was found if this line is reached; the cast then requires the passed root to
      // be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new AddChannelViewBinding((ConstraintLayout) rootView, createGroupContainer,
          createGroupImageView, createGroupTitleTextView, emptyStateView, groupHeaderView,
          headerBarrier, headerView, messageComposerView, messageListView, usersRecyclerView,
          usersTitle);
    }
    // Converts the int id left by the failing step back into its package:type/name resource string
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
