/*
 * Binds a layout whose root is a TextView, exposed through both getRoot and dateLabel, which refer
 * to the same object. bind does no id lookup, so its only failures are a null root and a root that
 * is not a TextView.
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

public final class ChatInfoSharedFileDateDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateLabel;

  private ChatInfoSharedFileDateDividerBinding(@NonNull TextView rootView,
      @NonNull TextView dateLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoSharedFileDateDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoSharedFileDateDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches. addView does that only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.chat_info_shared_file_date_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoSharedFileDateDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException here means the layout root is not a TextView. This binding never
    // produces a missing-view message.
    TextView dateLabel = (TextView) rootView;

    return new ChatInfoSharedFileDateDividerBinding((TextView) rootView, dateLabel);
  }
}
