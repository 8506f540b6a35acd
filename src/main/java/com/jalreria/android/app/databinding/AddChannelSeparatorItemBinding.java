/*
 * Binds the add_channel_separator_item layout, a FrameLayout root with a single TextView, to typed
 * fields. inflate inflates the layout unattached, adds it to a parent on request, and passes it to
 * bind. bind finds titleTextView and either builds the binding or throws with that id's resource
 * name.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class AddChannelSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private AddChannelSeparatorItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChannelSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here; with attachToParent true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static AddChannelSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_channel_separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is checked, so the only view the error can name is titleTextView. The root must be
   * a FrameLayout for the cast to succeed.
   */
  @NonNull
  public static AddChannelSeparatorItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AddChannelSeparatorItemBinding((FrameLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
