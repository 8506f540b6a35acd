/*
 * Binds the group-name item layout, whose FrameLayout root holds a GroupChatEditNameView and a
 * separator view. inflate creates the view and hands it to bind, which resolves both children by
 * id and throws if either is absent, so the resulting fields are never null.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.chat.info.group.GroupChatEditNameView;

public final class ChatInfoGroupNameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GroupChatEditNameView editNameView;

  @NonNull
  public final View separator;

  private ChatInfoGroupNameItemBinding(@NonNull FrameLayout rootView,
      @NonNull GroupChatEditNameView editNameView, @NonNull View separator) {
    this.rootView = rootView;
    this.editNameView = editNameView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoGroupNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoGroupNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // The explicit addView then attaches only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_info_group_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoGroupNameItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // editNameView is checked first, so when both children are missing the exception names
    // editNameView.
    missingId: {
      id = R.id.editNameView;
      GroupChatEditNameView editNameView = ViewBindings.findChildViewById(rootView, id);
      if (editNameView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ChatInfoGroupNameItemBinding((FrameLayout) rootView, editNameView, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
