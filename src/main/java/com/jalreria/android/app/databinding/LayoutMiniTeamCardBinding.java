/*
 * Binds the layout_mini_team_card layout to thirty-two typed fields: a card with team text,
 * fund-raising amounts and labels, a Material slider, an image, and ConstraintLayout helpers.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up each
 * child by id in field order and builds the binding only when every one is present; the first
 * missing id ends the search and is named in a NullPointerException. Because Barrier, Guideline
 * and Group are looked up like any other view, removing one of them from the layout breaks bind
 * just as removing a text view would.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class LayoutMiniTeamCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier takes its position from the edge of the views it references and draws nothing;
   * holding a reference lets code change that set of views at runtime.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A nested ConstraintLayout; lookups in bind search below the root's children, so views inside
   * it are found the same way as direct children.
   */
  @NonNull
  public final ConstraintLayout clDonationTracker;

  @NonNull
  public final FrameLayout flSeekbar;

  /**
   * Guidelines are invisible positioning lines; moving one through its layout params moves every
   * view constrained to it, and glMiddle and glSeparation work the same way.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final Guideline glSeparation;

  /**
   * A Group applies its own visibility to every view it references, so showing or hiding group or
   * groupAll changes several views at once, and a visibility set directly on a referenced child
   * can be overridden when the group updates.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupAll;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvDonateMessage;

  @NonNull
  public final MaterialTextView mtvFundraisedAmount;

  @NonNull
  public final MaterialTextView mtvFundraisedLabel;

  @NonNull
  public final MaterialTextView mtvFundraisedSoFarLabel;

  @NonNull
  public final MaterialTextView mtvFundsGoalAmount;

  @NonNull
  public final MaterialTextView mtvFundsGoalLabel;

  @NonNull
  public final MaterialTextView mtvLifeTime;

  @NonNull
  public final MaterialTextView mtvLifeTimeValue;

  @NonNull
  public final MaterialTextView mtvMembers;

  @NonNull
  public final MaterialTextView mtvMembersValue;

  @NonNull
  public final MaterialTextView mtvMore;

  @NonNull
  public final MaterialTextView mtvRaised;

  @NonNull
  public final MaterialTextView mtvRaisedValue;

  @NonNull
  public final MaterialTextView mtvRanking;

  @NonNull
  public final MaterialTextView mtvRankingValue;

  @NonNull
  public final MaterialTextView mtvTeamHeading;

  @NonNull
  public final MaterialTextView mtvTeamName;

  @NonNull
  public final MaterialTextView mtvToGoAmount;

  @NonNull
  public final MaterialTextView mtvToGoLabel;

  /**
   * A Material Slider; its value must lie within valueFrom to valueTo, and on a stepSize multiple
   * when a step is set, or the Slider throws IllegalStateException when it checks its values.
   */
  @NonNull
  public final Slider seekbar;

  /**
   * ShapeableImageView clips its content to its shape appearance, so corner or shape changes go
   * through that model rather than through the bitmap.
   */
  @NonNull
  public final ShapeableImageView sivTeamImage;

  /**
   * The androidx.legacy Space takes up room in the layout without drawing anything.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView tvDonate;

  /**
   * Only bind calls this, and only after all thirty-two lookups succeeded, so no field of an
   * instance is ever null.
   */
  private LayoutMiniTeamCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clDonationTracker, @NonNull FrameLayout flSeekbar,
      @NonNull Guideline glEnd, @NonNull Guideline glMiddle, @NonNull Guideline glSeparation,
      @NonNull Group group, @NonNull Group groupAll, @NonNull MaterialTextView mtvDescription,
      @NonNull MaterialTextView mtvDonateMessage, @NonNull MaterialTextView mtvFundraisedAmount,
      @NonNull MaterialTextView mtvFundraisedLabel,
      @NonNull MaterialTextView mtvFundraisedSoFarLabel,
      @NonNull MaterialTextView mtvFundsGoalAmount, @NonNull MaterialTextView mtvFundsGoalLabel,
      @NonNull MaterialTextView mtvLifeTime, @NonNull MaterialTextView mtvLifeTimeValue,
      @NonNull MaterialTextView mtvMembers, @NonNull MaterialTextView mtvMembersValue,
      @NonNull MaterialTextView mtvMore, @NonNull MaterialTextView mtvRaised,
      @NonNull MaterialTextView mtvRaisedValue, @NonNull MaterialTextView mtvRanking,
      @NonNull MaterialTextView mtvRankingValue, @NonNull MaterialTextView mtvTeamHeading,
      @NonNull MaterialTextView mtvTeamName, @NonNull MaterialTextView mtvToGoAmount,
      @NonNull MaterialTextView mtvToGoLabel, @NonNull Slider seekbar,
      @NonNull ShapeableImageView sivTeamImage, @NonNull Space space,
      @NonNull MaterialTextView tvDonate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clDonationTracker = clDonationTracker;
    this.flSeekbar = flSeekbar;
    this.glEnd = glEnd;
    this.glMiddle = glMiddle;
    this.glSeparation = glSeparation;
    this.group = group;
    this.groupAll = groupAll;
    this.mtvDescription = mtvDescription;
    this.mtvDonateMessage = mtvDonateMessage;
    this.mtvFundraisedAmount = mtvFundraisedAmount;
    this.mtvFundraisedLabel = mtvFundraisedLabel;
    this.mtvFundraisedSoFarLabel = mtvFundraisedSoFarLabel;
    this.mtvFundsGoalAmount = mtvFundsGoalAmount;
    this.mtvFundsGoalLabel = mtvFundsGoalLabel;
    this.mtvLifeTime = mtvLifeTime;
    this.mtvLifeTimeValue = mtvLifeTimeValue;
    this.mtvMembers = mtvMembers;
    this.mtvMembersValue = mtvMembersValue;
    this.mtvMore = mtvMore;
    this.mtvRaised = mtvRaised;
    this.mtvRaisedValue = mtvRaisedValue;
    this.mtvRanking = mtvRanking;
    this.mtvRankingValue = mtvRankingValue;
    this.mtvTeamHeading = mtvTeamHeading;
    this.mtvTeamName = mtvTeamName;
    this.mtvToGoAmount = mtvToGoAmount;
    this.mtvToGoLabel = mtvToGoLabel;
    this.seekbar = seekbar;
    this.sivTeamImage = sivTeamImage;
    this.space = space;
    this.tvDonate = tvDonate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniTeamCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniTeamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachToRoot stays false so the returned view is
    // the card's root, and attaching is done by the check below.
    View root = inflater.inflate(R.layout.layout_mini_team_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniTeamCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labeled block, leaving id set to the failed
    // lookup and skipping the constructor.
    missingId: {
      // Lookups run in field order, and only the first miss is reported: with both mtv_more and
      // tv_donate absent, the message names mtv_more, and tv_donate is never looked up.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_donation_tracker;
      ConstraintLayout clDonationTracker = ViewBindings.findChildViewById(rootView, id);
      if (clDonationTracker == null) {
        break missingId;
      }

      id = R.id.fl_seekbar;
      FrameLayout flSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (flSeekbar == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_middle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }

      id = R.id.gl_separation;
      Guideline glSeparation = ViewBindings.findChildViewById(rootView, id);
      if (glSeparation == null) {
        break missingId;
      }

      // group and group_all are separate ids, so each must exist on its own; one of them being
      // present does not satisfy the other.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_all;
      Group groupAll = ViewBindings.findChildViewById(rootView, id);
      if (groupAll == null) {
        break missingId;
      }

      id = R.id.mtv_description;
      MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.mtv_donate_message;
      MaterialTextView mtvDonateMessage = ViewBindings.findChildViewById(rootView, id);
      if (mtvDonateMessage == null) {
        break missingId;
      }

      id = R.id.mtv_fundraised_amount;
      MaterialTextView mtvFundraisedAmount = ViewBindings.findChildViewById(rootView, id);
      if (mtvFundraisedAmount == null) {
        break missingId;
      }

      id = R.id.mtv_fundraised_label;
      MaterialTextView mtvFundraisedLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvFundraisedLabel == null) {
        break missingId;
      }

      id = R.id.mtv_fundraised_so_far_label;
      MaterialTextView mtvFundraisedSoFarLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvFundraisedSoFarLabel == null) {
        break missingId;
      }

      id = R.id.mtv_funds_goal_amount;
      MaterialTextView mtvFundsGoalAmount = ViewBindings.findChildViewById(rootView, id);
      if (mtvFundsGoalAmount == null) {
        break missingId;
      }

      id = R.id.mtv_funds_goal_label;
      MaterialTextView mtvFundsGoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvFundsGoalLabel == null) {
        break missingId;
      }

      id = R.id.mtv_life_time;
      MaterialTextView mtvLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (mtvLifeTime == null) {
        break missingId;
      }

      id = R.id.mtv_life_time_value;
      MaterialTextView mtvLifeTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvLifeTimeValue == null) {
        break missingId;
      }

      id = R.id.mtv_members;
      MaterialTextView mtvMembers = ViewBindings.findChildViewById(rootView, id);
      if (mtvMembers == null) {
        break missingId;
      }

      id = R.id.mtv_members_value;
      MaterialTextView mtvMembersValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvMembersValue == null) {
        break missingId;
      }

      id = R.id.mtv_more;
      MaterialTextView mtvMore = ViewBindings.findChildViewById(rootView, id);
      if (mtvMore == null) {
        break missingId;
      }

      id = R.id.mtv_raised;
      MaterialTextView mtvRaised = ViewBindings.findChildViewById(rootView, id);
      if (mtvRaised == null) {
        break missingId;
      }

      id = R.id.mtv_raised_value;
      MaterialTextView mtvRaisedValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvRaisedValue == null) {
        break missingId;
      }

      id = R.id.mtv_ranking;
      MaterialTextView mtvRanking = ViewBindings.findChildViewById(rootView, id);
      if (mtvRanking == null) {
        break missingId;
      }

      id = R.id.mtv_ranking_value;
      MaterialTextView mtvRankingValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvRankingValue == null) {
        break missingId;
      }

      id = R.id.mtv_team_heading;
      MaterialTextView mtvTeamHeading = ViewBindings.findChildViewById(rootView, id);
      if (mtvTeamHeading == null) {
        break missingId;
      }

      id = R.id.mtv_team_name;
      MaterialTextView mtvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (mtvTeamName == null) {
        break missingId;
      }

      id = R.id.mtv_to_go_amount;
      MaterialTextView mtvToGoAmount = ViewBindings.findChildViewById(rootView, id);
      if (mtvToGoAmount == null) {
        break missingId;
      }

      id = R.id.mtv_to_go_label;
      MaterialTextView mtvToGoLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvToGoLabel == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast happens on assignment; if the view with this id
      // is not a Slider, a ClassCastException is thrown here rather than the missing-view message.
      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.siv_team_image;
      ShapeableImageView sivTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (sivTeamImage == null) {
        break missingId;
      }

      // Space must be the androidx.legacy class or a subclass of it; a platform Space with this id
      // fails the assignment cast.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds does control reach the constructor call
      // below.
      id = R.id.tv_donate;
      MaterialTextView tvDonate = ViewBindings.findChildViewById(rootView, id);
      if (tvDonate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException even
      // after every child was found.
      return new LayoutMiniTeamCardBinding((ConstraintLayout) rootView, barrier, clDonationTracker,
          flSeekbar, glEnd, glMiddle, glSeparation, group, groupAll, mtvDescription, mtvDonateMessage,
          mtvFundraisedAmount, mtvFundraisedLabel, mtvFundraisedSoFarLabel, mtvFundsGoalAmount,
          mtvFundsGoalLabel, mtvLifeTime, mtvLifeTimeValue, mtvMembers, mtvMembersValue, mtvMore,
          mtvRaised, mtvRaisedValue, mtvRanking, mtvRankingValue, mtvTeamHeading, mtvTeamName,
          mtvToGoAmount, mtvToGoLabel, seekbar, sivTeamImage, space, tvDonate);
    }
    // getResourceName returns the full "package:type/entry" name, so a missing tv_donate produces
    // a message ending in ":id/tv_donate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
