/*
 * Gives typed access to the pinned message list screen. inflate builds the layout and hands its
 * root to bind, which finds the Stream chat PinnedMessageListView, the toolbar and the title text
 * by id and wraps them with the root. bind throws a NullPointerException naming the first id it
 * cannot find, so every binding holds all three views.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;
import io.getstream.chat.android.ui.feature.messages.list.PinnedMessageListView;

/**
 * View binding for fragment_pinned_message_list.xml: the root and each view the screen looks up.
 */
public final class FragmentPinnedMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinnedMessageListView pinnedMessageListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPinnedMessageTitle;

  /**
   * Private: instances come only from bind, once every view has been found.
   */
  private FragmentPinnedMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull PinnedMessageListView pinnedMessageListView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvPinnedMessageTitle) {
    this.rootView = rootView;
    this.pinnedMessageListView = pinnedMessageListView;
    this.toolbar = toolbar;
    this.tvPinnedMessageTitle = tvPinnedMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinnedMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinnedMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated root itself is returned. A parent, when given,
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_pinned_message_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinnedMessageListBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    // Views are checked in order: list view, toolbar, then title. The first missing one is
    // reported.
    missingId: {
      id = R.id.pinned_message_list_view;
      PinnedMessageListView pinnedMessageListView = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pinned_message_title;
      AppCompatTextView tvPinnedMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedMessageTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPinnedMessageListBinding((ConstraintLayout) rootView, pinnedMessageListView, toolbar, tvPinnedMessageTitle);
    }
    // Reached only by a break, with id still set to the view that was not found. The full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
