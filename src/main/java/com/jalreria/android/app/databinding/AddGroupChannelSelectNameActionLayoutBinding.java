/*
 * Wraps an inflated add_group_channel_select_name_action_layout, whose FrameLayout root holds one
 * required MaterialButton. Both inflate overloads end in bind, which builds the instance only if
 * that button is found under the root. Otherwise, bind throws with the button's resource name.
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

import com.google.android.material.button.MaterialButton;
import com.jalreria.android.app.R;

public final class AddGroupChannelSelectNameActionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addChannelButton;

  private AddGroupChannelSelectNameActionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addChannelButton) {
    this.rootView = rootView;
    this.addChannelButton = addChannelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGroupChannelSelectNameActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGroupChannelSelectNameActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the root is added below when attachToParent is true,
    // so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.add_group_channel_select_name_action_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGroupChannelSelectNameActionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure can only report addChannelButton's id.
    missingId: {
      id = R.id.addChannelButton;
      MaterialButton addChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (addChannelButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new AddGroupChannelSelectNameActionLayoutBinding((FrameLayout) rootView,
          addChannelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
