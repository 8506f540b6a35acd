/*
 * Wraps an inflated add_group_channel_header_view layout, with a members RecyclerView and a Stream
 * SearchInputView under a ConstraintLayout root. The inflate overloads inflate the layout and then
 * call bind, which checks both views by id and throws if either is absent. An instance therefore
 * never holds a null field.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.feature.search.SearchInputView;

public final class AddGroupChannelHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final SearchInputView usersSearchView;

  private AddGroupChannelHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView membersRecyclerView, @NonNull SearchInputView usersSearchView) {
    this.rootView = rootView;
    this.membersRecyclerView = membersRecyclerView;
    this.usersSearchView = usersSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGroupChannelHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGroupChannelHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added to parent by hand when
    // attachToParent is true, so a null parent is only allowed with false.
    View root = inflater.inflate(R.layout.add_group_channel_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGroupChannelHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // membersRecyclerView is checked first, so if both views are missing the exception names
    // membersRecyclerView.
    missingId: {
      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.usersSearchView;
      SearchInputView usersSearchView = ViewBindings.findChildViewById(rootView, id);
      if (usersSearchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new AddGroupChannelHeaderViewBinding((ConstraintLayout) rootView,
          membersRecyclerView, usersSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
