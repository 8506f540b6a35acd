/*
 * Binds the list_item_team_members_actions layout, a LinearLayout root with one icon and two text
 * views, to typed fields. The root is also exposed as llItemRootTeamMembers. Both inflate
 * overloads inflate the layout, optionally attach it to a parent, and pass the root to bind. bind
 * checks the three children in order and throws a NullPointerException naming the first missing
 * id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class ListItemTeamMembersActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * The same object as rootView, filled from the root itself in bind rather than by a child
   * search.
   */
  @NonNull
  public final LinearLayout llItemRootTeamMembers;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ListItemTeamMembersActionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llItemRootTeamMembers,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItemRootTeamMembers = llItemRootTeamMembers;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamMembersActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamMembersActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the root's layout params come from that parent.
    // Attaching manually afterwards keeps the inflated root, not the parent, as the value handed
    // to bind.
    View root = inflater.inflate(R.layout.list_item_team_members_actions, parent, false);
    // A true flag with a null parent is not allowed, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamMembersActionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Casting the root needs no lookup, so this step cannot break out and id still holds
      // R.id.iv_icon. The next assignment replaces it before the description lookup.
      LinearLayout llItemRootTeamMembers = (LinearLayout) rootView;

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemTeamMembersActionsBinding((LinearLayout) rootView, ivIcon,
          llItemRootTeamMembers, tvDescription, tvTitle);
    }
    // For example, if iv_icon and tv_description are found but tv_title is not, id was last set to
    // R.id.tv_title. The message then ends with that entry name in package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
