/*
 * Binds a layout whose root is itself a TextView, exposed both through getRoot and as
 * membersSeparatorTextView. No child lookup happens, so bind can fail only on a null root or a
 * root of another type.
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

public final class ChatInfoMembersSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView membersSeparatorTextView;

  private ChatInfoMembersSeparatorItemBinding(@NonNull TextView rootView,
      @NonNull TextView membersSeparatorTextView) {
    this.rootView = rootView;
    this.membersSeparatorTextView = membersSeparatorTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoMembersSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoMembersSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_info_members_separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoMembersSeparatorItemBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView even though the parameter
    // is annotated @NonNull, because the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched, so this field and rootView are the same object. A root that
    // is not a TextView throws ClassCastException here.
    TextView membersSeparatorTextView = (TextView) rootView;

    return new ChatInfoMembersSeparatorItemBinding((TextView) rootView, membersSeparatorTextView);
  }
}
