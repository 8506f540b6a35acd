/*
 * Binds the fragment_captain_leave_join_team layout: a ConstraintLayout root holding a header,
 * back and settings images, a CaptainJoinOrLeaveCard, a toolbar title and a divider view. inflate
 * always builds the tree detached and optionally adds it to the parent. bind then collects each
 * child by ID and passes them to the private constructor. The first missing ID makes bind throw
 * instead of returning a partial binding.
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
import com.jalreria.android.app.ui.teams.manage.CaptainJoinOrLeaveCard;

public final class FragmentCaptainLeaveJoinTeamBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields are views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTeamSettings;

  @NonNull
  public final CaptainJoinOrLeaveCard leaveOrJoinTeam;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final View viewToolbarDivider;

  private FragmentCaptainLeaveJoinTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTeamSettings, @NonNull CaptainJoinOrLeaveCard leaveOrJoinTeam,
      @NonNull AppCompatTextView tvToolbarTitle, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivTeamSettings = ivTeamSettings;
    this.leaveOrJoinTeam = leaveOrJoinTeam;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptainLeaveJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptainLeaveJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_captain_leave_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptainLeaveJoinTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept, so the error can name it.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, leaving id set to that view's ID.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_team_settings;
      AppCompatImageView ivTeamSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamSettings == null) {
        break missingId;
      }

      id = R.id.leave_or_join_team;
      // The lookup is generic, so a view with this ID but of another class fails with
      // ClassCastException at the assignment rather than reaching the missing-view path.
      CaptainJoinOrLeaveCard leaveOrJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (leaveOrJoinTeam == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another view class
      // throws.
      return new FragmentCaptainLeaveJoinTeamBinding((ConstraintLayout) rootView, clHeader, ivBack,
          ivTeamSettings, leaveOrJoinTeam, tvToolbarTitle, viewToolbarDivider);
    }
    // Resolves the saved ID to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
