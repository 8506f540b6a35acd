/*
 * Gives a member row with a checkbox typed access to its profile image, name text, selection
 * checkbox and LinearLayout root. inflate builds remove_list_item_team_members and hands the
 * result to bind; bind looks up the three children in order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first missing ID.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalreria.android.app.R;

public final class RemoveListItemTeamMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfilePicture;

  /**
   * Refers to the root view itself, the same object getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout llItemRootTeamMembers;

  @NonNull
  public final MaterialCheckBox mcbSelect;

  @NonNull
  public final AppCompatTextView tvName;

  private RemoveListItemTeamMembersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivProfilePicture, @NonNull LinearLayout llItemRootTeamMembers,
      @NonNull MaterialCheckBox mcbSelect, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.llItemRootTeamMembers = llItemRootTeamMembers;
    this.mcbSelect = mcbSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveListItemTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveListItemTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the addView below
    // attaches only when requested and requires parent to be non-null.
    View root = inflater.inflate(R.layout.remove_list_item_team_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveListItemTeamMembersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_profile_picture;
      AppCompatImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a missing iv_profile_picture is reported before
      // a root of the wrong type could raise ClassCastException.
      LinearLayout llItemRootTeamMembers = (LinearLayout) rootView;

      id = R.id.mcb_select;
      MaterialCheckBox mcbSelect = ViewBindings.findChildViewById(rootView, id);
      if (mcbSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RemoveListItemTeamMembersBinding((LinearLayout) rootView, ivProfilePicture,
          llItemRootTeamMembers, mcbSelect, tvName);
    }
    // id still holds the lookup that failed, e.g. tv_name when only the name view is absent, and
    // is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
