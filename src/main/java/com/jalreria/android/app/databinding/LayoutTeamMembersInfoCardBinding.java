/*
 * Gives typed access to the views of the team members info card layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree from
 * R.layout.layout_team_members_info_card and hand it to bind. bind looks up seventeen children by
 * id in a fixed order and passes them all to the private constructor. A caller either gets a
 * binding with every field set, or an exception naming the first id that could not be found.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class LayoutTeamMembersInfoCardBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; typed as ConstraintLayout because bind casts the bound root to
   * that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields are included because the layout gives them ids; like every field here they
   * are final and set once, from bind's lookups.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivInvite;

  @NonNull
  public final AppCompatImageView ivTeamChat;

  @NonNull
  public final AppCompatImageView ivTeamFeed;

  @NonNull
  public final AppCompatImageView ivTeamShare;

  @NonNull
  public final MaterialTextView mtvHeading;

  @NonNull
  public final MaterialTextView mtvInvite;

  @NonNull
  public final MaterialTextView mtvManage;

  @NonNull
  public final MaterialTextView mtvShareTeam;

  @NonNull
  public final MaterialTextView mtvTeamChat;

  @NonNull
  public final MaterialTextView mtvTeamFeed;

  /**
   * The binding only locates this list and sets no adapter or layout manager on it, so callers
   * must configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores them without further checks.
   */
  private LayoutTeamMembersInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull AppCompatImageView ivInvite,
      @NonNull AppCompatImageView ivTeamChat, @NonNull AppCompatImageView ivTeamFeed,
      @NonNull AppCompatImageView ivTeamShare, @NonNull MaterialTextView mtvHeading,
      @NonNull MaterialTextView mtvInvite, @NonNull MaterialTextView mtvManage,
      @NonNull MaterialTextView mtvShareTeam, @NonNull MaterialTextView mtvTeamChat,
      @NonNull MaterialTextView mtvTeamFeed, @NonNull RecyclerView rvMembers, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull View v4) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivInvite = ivInvite;
    this.ivTeamChat = ivTeamChat;
    this.ivTeamFeed = ivTeamFeed;
    this.ivTeamShare = ivTeamShare;
    this.mtvHeading = mtvHeading;
    this.mtvInvite = mtvInvite;
    this.mtvManage = mtvManage;
    this.mtvShareTeam = mtvShareTeam;
    this.mtvTeamChat = mtvTeamChat;
    this.mtvTeamFeed = mtvTeamFeed;
    this.rvMembers = rvMembers;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamMembersInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamMembersInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to parent stays under this method's control; when
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_team_members_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTeamMembersInfoCardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child so its id can be reported.
    int id;
    // Each lookup stores its id in id before checking, so whichever check breaks out leaves id
    // naming the missing child; if both iv_invite and rv_members were absent, iv_invite would be
    // reported because it is checked first.
    missingId: {
      id = R.id.gl_end;
      // findChildViewById is generic, so its result is cast to Guideline at this assignment; a
      // child with this id but a different class throws ClassCastException instead of reaching the
      // null check.
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      AppCompatImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_team_chat;
      AppCompatImageView ivTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamChat == null) {
        break missingId;
      }

      id = R.id.iv_team_feed;
      AppCompatImageView ivTeamFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamFeed == null) {
        break missingId;
      }

      id = R.id.iv_team_share;
      AppCompatImageView ivTeamShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamShare == null) {
        break missingId;
      }

      id = R.id.mtv_heading;
      MaterialTextView mtvHeading = ViewBindings.findChildViewById(rootView, id);
      if (mtvHeading == null) {
        break missingId;
      }

      id = R.id.mtv_invite;
      MaterialTextView mtvInvite = ViewBindings.findChildViewById(rootView, id);
      if (mtvInvite == null) {
        break missingId;
      }

      id = R.id.mtv_manage;
      MaterialTextView mtvManage = ViewBindings.findChildViewById(rootView, id);
      if (mtvManage == null) {
        break missingId;
      }

      id = R.id.mtv_share_team;
      MaterialTextView mtvShareTeam = ViewBindings.findChildViewById(rootView, id);
      if (mtvShareTeam == null) {
        break missingId;
      }

      id = R.id.mtv_team_chat;
      MaterialTextView mtvTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (mtvTeamChat == null) {
        break missingId;
      }

      id = R.id.mtv_team_feed;
      MaterialTextView mtvTeamFeed = ViewBindings.findChildViewById(rootView, id);
      if (mtvTeamFeed == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout, and any other root type fails here.
      return new LayoutTeamMembersInfoCardBinding((ConstraintLayout) rootView, glEnd, glStart,
          ivInvite, ivTeamChat, ivTeamFeed, ivTeamShare, mtvHeading, mtvInvite, mtvManage,
          mtvShareTeam, mtvTeamChat, mtvTeamFeed, rvMembers, v1, v2, v3, v4);
    }
    // The name has the form package:id/entry, for example com.jalreria.android.app:id/gl_end, so
    // the message names the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
