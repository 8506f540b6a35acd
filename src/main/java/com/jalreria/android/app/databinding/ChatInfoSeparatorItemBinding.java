/*
 * Wraps a layout with no named children and keeps only its root view. inflate passes the inflated
 * root to bind, which checks it for null and stores it unchanged, so getRoot returns exactly the
 * inflated view.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalreria.android.app.R;

public final class ChatInfoSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ChatInfoSeparatorItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only, and addView attaches the root afterwards when
    // asked. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_info_separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoSeparatorItemBinding bind(@NonNull View rootView) {
    // Null is the only input rejected; any view type is accepted because no cast is made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatInfoSeparatorItemBinding(rootView);
  }
}
