/*
 * Binds the views of the fragment_chat layout into typed fields, so callers reach the chat header,
 * the message list and two message composers without repeated lookups. Callers get an instance
 * through inflate, which inflates the layout and hands the root to bind, or by calling bind on a
 * view they already inflated. bind resolves every child id and passes the results to the private
 * constructor, so each public field is non-null once an instance exists.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout messageComposerContainer;

  @NonNull
  public final MessageComposerView messageComposerView;

  @NonNull
  public final MessageComposerView messageInputView;

  @NonNull
  public final MessageListView messageListView;

  @NonNull
  public final MessageListHeaderView messagesHeaderView;

  /**
   * Only bind calls this, after it has found every child, so no argument here is null.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout messageComposerContainer,
      @NonNull MessageComposerView messageComposerView,
      @NonNull MessageComposerView messageInputView, @NonNull MessageListView messageListView,
      @NonNull MessageListHeaderView messagesHeaderView) {
    this.rootView = rootView;
    this.messageComposerContainer = messageComposerContainer;
    this.messageComposerView = messageComposerView;
    this.messageInputView = messageInputView;
    this.messageListView = messageListView;
    this.messagesHeaderView = messagesHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, and attaching is left
    // to the step below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The labelled block runs the lookups in order and breaks out at the first miss, and id still
    // holds the id of that miss. If messageListView is absent, for example, the error names
    // R.id.messageListView and the header lookup after it never runs.
    missingId: {
      id = R.id.messageComposerContainer;
      FrameLayout messageComposerContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageComposerContainer == null) {
        break missingId;
      }

      id = R.id.messageComposerView;
      MessageComposerView messageComposerView = ViewBindings.findChildViewById(rootView, id);
      if (messageComposerView == null) {
        break missingId;
      }

      id = R.id.messageInputView;
      MessageComposerView messageInputView = ViewBindings.findChildViewById(rootView, id);
      if (messageInputView == null) {
        break missingId;
      }

      id = R.id.messageListView;
      MessageListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.messagesHeaderView;
      MessageListHeaderView messagesHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (messagesHeaderView == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout whose root is another type fails
      // here with a ClassCastException instead of the missing-view error.
      return new FragmentChatBinding((ConstraintLayout) rootView, messageComposerContainer,
          messageComposerView, messageInputView, messageListView, messagesHeaderView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
