/*
 * Wraps the team user action dialog layout. inflate builds the view tree and passes its root to
 * bind, which finds the profile picture, the member action list, the captain label and the name
 * label among the root's children. bind throws a NullPointerException naming the first child it
 * cannot find. A binding therefore exists only when all four views are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;

/**
 * View binding for dialog_team_user_action.xml: the root and each view the screen looks up.
 */
public final class DialogTeamUserActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfilePicture;

  @NonNull
  public final RecyclerView rvMemberActions;

  @NonNull
  public final AppCompatTextView tvCaptain;

  @NonNull
  public final AppCompatTextView tvName;

  private DialogTeamUserActionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivProfilePicture, @NonNull RecyclerView rvMemberActions, @NonNull AppCompatTextView tvCaptain, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.rvMemberActions = rvMemberActions;
    this.tvCaptain = tvCaptain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamUserActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamUserActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the inflated root, not the parent,
    // reaches bind. The parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.dialog_team_user_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamUserActionBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If tv_captain and tv_name are both
    // absent, only tv_captain is reported.
    missingId: {
      id = R.id.iv_profile_picture;
      AppCompatImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.rv_member_actions;
      RecyclerView rvMemberActions = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberActions == null) {
        break missingId;
      }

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

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogTeamUserActionBinding((ConstraintLayout) rootView, ivProfilePicture, rvMemberActions, tvCaptain, tvName);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
