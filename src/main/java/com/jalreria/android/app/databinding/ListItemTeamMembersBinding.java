/*
 * Binds the list_item_team_members layout, a ConstraintLayout root holding two image views, a
 * nested ConstraintLayout and two text views, to typed fields. The root is also exposed as
 * llItemRootTeamMembers. Both inflate overloads end in bind. bind resolves five children by id in
 * a fixed order and throws at the first absent one, naming it.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class ListItemTeamMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivProfilePicture;

  /**
   * A child container found by id inside the root, unlike llItemRootTeamMembers, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * The same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout llItemRootTeamMembers;

  @NonNull
  public final AppCompatTextView tvCaptain;

  @NonNull
  public final AppCompatTextView tvName;

  private ListItemTeamMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivProfilePicture,
      @NonNull ConstraintLayout layoutName, @NonNull ConstraintLayout llItemRootTeamMembers,
      @NonNull AppCompatTextView tvCaptain, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivProfilePicture = ivProfilePicture;
    this.layoutName = layoutName;
    this.llItemRootTeamMembers = llItemRootTeamMembers;
    this.tvCaptain = tvCaptain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step. That way
    // the inflated root, rather than the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.list_item_team_members, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamMembersBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      AppCompatImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.layout_name;
      // The lookup result is typed to the declared field. If the view with this id is not a
      // ConstraintLayout, the assignment fails with a ClassCastException rather than breaking out
      // to the missing-id message.
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot be missing and id keeps R.id.layout_name
      // until the next assignment.
      ConstraintLayout llItemRootTeamMembers = (ConstraintLayout) rootView;

      id = R.id.tv_captain;
      AppCompatTextView tvCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListItemTeamMembersBinding((ConstraintLayout) rootView, ivMenu, ivProfilePicture,
          layoutName, llItemRootTeamMembers, tvCaptain, tvName);
    }
    // Checks run iv_menu, iv_profile_picture, layout_name, tv_captain, tv_name. For example, with
    // only tv_captain and tv_name absent, the message names tv_captain alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
