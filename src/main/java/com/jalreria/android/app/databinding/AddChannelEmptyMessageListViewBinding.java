/*
 * Wraps the add_channel_empty_message_list_view layout, whose root is itself a TextView, so the
 * binding holds only that root and has no child fields. inflate passes the inflated view to bind,
 * which needs no id lookups.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalreria.android.app.R;

public final class AddChannelEmptyMessageListViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AddChannelEmptyMessageListViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChannelEmptyMessageListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChannelEmptyMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_channel_empty_message_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChannelEmptyMessageListViewBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself. A null root fails here with the
    // message rootView, and a root that is not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddChannelEmptyMessageListViewBinding((TextView) rootView);
  }
}
