/*
 * Holds typed references to the views of the team_members_item layout so callers reach them
 * without repeated lookups. Either inflate overload parses the layout and hands the new root to
 * bind, which looks up the one required child by id and wraps it together with the root. The
 * layout's root also serves as llItemRootTeamMembers, so that field and getRoot return the same
 * ConstraintLayout. If the image view is absent, bind throws instead of returning a partial
 * binding.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class TeamMembersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfilePicture;

  @NonNull
  public final ConstraintLayout llItemRootTeamMembers;

  private TeamMembersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfilePicture,
      @NonNull ConstraintLayout llItemRootTeamMembers) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.llItemRootTeamMembers = llItemRootTeamMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.team_members_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMembersItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_profile_picture;
      AppCompatImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      // No lookup is needed for this field because the root itself is reused; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new TeamMembersItemBinding((ConstraintLayout) rootView, ivProfilePicture, root
      );
    }
    // id still holds the last id tried, which is the one not found, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
