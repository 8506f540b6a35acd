/*
 * Binds the team fundraiser card layout to one typed field per required view: amount and label
 * texts, constraint containers and helpers, a Slider, a RecyclerView and divider views. Both
 * inflate overloads inflate the layout resource and pass its root to bind. bind looks the views up
 * one at a time in a fixed order and builds the binding only when all are found. On the first miss
 * it throws a NullPointerException naming that id. Every field is final and set once by the
 * private constructor, so a binding that exists never holds a null view.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

/**
 * Instances come only from bind, by way of inflate or by direct use on an already inflated view;
 * the view references live as long as the binding does.
 */
public final class LayoutTeamFundRaiserCardBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the activity card binding; bind casts the view it is given
   * to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier and Guideline are constraint-layout helpers that draw nothing, yet bind still requires
   * them, so removing one from the XML makes every bind call fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clDonationTracker;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clNoTarget;

  @NonNull
  public final ConstraintLayout clTrackerLyt;

  @NonNull
  public final ConstraintLayout donationTracker;

  @NonNull
  public final FrameLayout flSeekbar;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final MaterialTextView mtvDonateMessage;

  @NonNull
  public final MaterialTextView mtvFundraisedAmount;

  @NonNull
  public final MaterialTextView mtvFundraisedLabel;

  @NonNull
  public final MaterialTextView mtvFundsGoalAmount;

  @NonNull
  public final MaterialTextView mtvFundsGoalLabel;

  @NonNull
  public final MaterialTextView mtvMemberDonationLabel;

  @NonNull
  public final MaterialTextView mtvMemberDonationValue;

  @NonNull
  public final MaterialTextView mtvNoTargetAmount;

  @NonNull
  public final MaterialTextView mtvRaisedSoFarLabel;

  @NonNull
  public final MaterialTextView mtvTeamDonationLabel;

  @NonNull
  public final MaterialTextView mtvTeamDonationValue;

  @NonNull
  public final MaterialTextView mtvToGoAmount;

  @NonNull
  public final MaterialTextView mtvToGoLabel;

  /**
   * A RecyclerView found only by id; its adapter and layout manager are set outside this binding.
   */
  @NonNull
  public final RecyclerView rvTopMovers;

  /**
   * Typed as a Material Slider even though its id and field name say seekbar, so the view at
   * R.id.seekbar must be a Slider or a subclass of it.
   */
  @NonNull
  public final Slider seekbar;

  /**
   * The Space class here comes from androidx.legacy, not android.widget, so the XML must use that
   * same class for the typed lookup to succeed.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvAddMorePeople;

  @NonNull
  public final AppCompatTextView tvFundLeaderboard;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopFundraisers;

  /**
   * Plain View fields accept any view type at their ids, so changing those views' classes in the
   * XML does not break bind.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View viewActivityDivider;

  private LayoutTeamFundRaiserCardBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clDonationTracker,
      @NonNull ConstraintLayout clEdit, @NonNull ConstraintLayout clNoTarget,
      @NonNull ConstraintLayout clTrackerLyt, @NonNull ConstraintLayout donationTracker,
      @NonNull FrameLayout flSeekbar, @NonNull Guideline glEnd, @NonNull Guideline glMiddle,
      @NonNull AppCompatImageView ivEdit, @NonNull MaterialTextView mtvDonateMessage,
      @NonNull MaterialTextView mtvFundraisedAmount, @NonNull MaterialTextView mtvFundraisedLabel,
      @NonNull MaterialTextView mtvFundsGoalAmount, @NonNull MaterialTextView mtvFundsGoalLabel,
      @NonNull MaterialTextView mtvMemberDonationLabel,
      @NonNull MaterialTextView mtvMemberDonationValue, @NonNull MaterialTextView mtvNoTargetAmount,
      @NonNull MaterialTextView mtvRaisedSoFarLabel, @NonNull MaterialTextView mtvTeamDonationLabel,
      @NonNull MaterialTextView mtvTeamDonationValue, @NonNull MaterialTextView mtvToGoAmount,
      @NonNull MaterialTextView mtvToGoLabel, @NonNull RecyclerView rvTopMovers,
      @NonNull Slider seekbar, @NonNull Space space, @NonNull AppCompatTextView tvAddMorePeople,
      @NonNull AppCompatTextView tvFundLeaderboard, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopFundraisers, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View viewActivityDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clDonationTracker = clDonationTracker;
    this.clEdit = clEdit;
    this.clNoTarget = clNoTarget;
    this.clTrackerLyt = clTrackerLyt;
    this.donationTracker = donationTracker;
    this.flSeekbar = flSeekbar;
    this.glEnd = glEnd;
    this.glMiddle = glMiddle;
    this.ivEdit = ivEdit;
    this.mtvDonateMessage = mtvDonateMessage;
    this.mtvFundraisedAmount = mtvFundraisedAmount;
    this.mtvFundraisedLabel = mtvFundraisedLabel;
    this.mtvFundsGoalAmount = mtvFundsGoalAmount;
    this.mtvFundsGoalLabel = mtvFundsGoalLabel;
    this.mtvMemberDonationLabel = mtvMemberDonationLabel;
    this.mtvMemberDonationValue = mtvMemberDonationValue;
    this.mtvNoTargetAmount = mtvNoTargetAmount;
    this.mtvRaisedSoFarLabel = mtvRaisedSoFarLabel;
    this.mtvTeamDonationLabel = mtvTeamDonationLabel;
    this.mtvTeamDonationValue = mtvTeamDonationValue;
    this.mtvToGoAmount = mtvToGoAmount;
    this.mtvToGoLabel = mtvToGoLabel;
    this.rvTopMovers = rvTopMovers;
    this.seekbar = seekbar;
    this.space = space;
    this.tvAddMorePeople = tvAddMorePeople;
    this.tvFundLeaderboard = tvFundLeaderboard;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTopFundraisers = tvTopFundraisers;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.viewActivityDivider = viewActivityDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout bind received; it is the view to add to a hierarchy or return
    // from a fragment or holder.
    return rootView;
  }

  @NonNull
  public static LayoutTeamFundRaiserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the XML root are not resolved against any container,
    // so the caller must set layout params when attaching this root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamFundRaiserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the card's own root rather than the
    // parent; bind needs that root, and attaching is done separately.
    View root = inflater.inflate(R.layout.layout_team_fund_raiser_card, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one a RecyclerView holder
   * inflated itself, and repeats the same checks as inflate.
   */
  @NonNull
  public static LayoutTeamFundRaiserCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each miss breaks out of this labeled block with id still holding the failed lookup, so the
    // code after the block reports exactly that view. The block is left normally only through the
    // return.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing only
      // the first in that order is reported. For example, if both cl_edit and tv_info are absent,
      // the message names cl_edit.
      id = R.id.barrier;
      // findChildViewById searches the views beneath rootView and not rootView itself, so the
      // root's own id is never among these checks.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_donation_tracker;
      ConstraintLayout clDonationTracker = ViewBindings.findChildViewById(rootView, id);
      if (clDonationTracker == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_no_target;
      ConstraintLayout clNoTarget = ViewBindings.findChildViewById(rootView, id);
      if (clNoTarget == null) {
        break missingId;
      }

      id = R.id.cl_tracker_lyt;
      ConstraintLayout clTrackerLyt = ViewBindings.findChildViewById(rootView, id);
      if (clTrackerLyt == null) {
        break missingId;
      }

      // Another ConstraintLayout container besides cl_donation_tracker; both ids must exist
      // separately.
      id = R.id.donation_tracker;
      ConstraintLayout donationTracker = ViewBindings.findChildViewById(rootView, id);
      if (donationTracker == null) {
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

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.mtv_member_donation_label;
      MaterialTextView mtvMemberDonationLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvMemberDonationLabel == null) {
        break missingId;
      }

      id = R.id.mtv_member_donation_value;
      MaterialTextView mtvMemberDonationValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvMemberDonationValue == null) {
        break missingId;
      }

      id = R.id.mtv_no_target_amount;
      MaterialTextView mtvNoTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (mtvNoTargetAmount == null) {
        break missingId;
      }

      id = R.id.mtv_raised_so_far_label;
      MaterialTextView mtvRaisedSoFarLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvRaisedSoFarLabel == null) {
        break missingId;
      }

      id = R.id.mtv_team_donation_label;
      MaterialTextView mtvTeamDonationLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvTeamDonationLabel == null) {
        break missingId;
      }

      id = R.id.mtv_team_donation_value;
      MaterialTextView mtvTeamDonationValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvTeamDonationValue == null) {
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

      // Any null result stops the remaining lookups, so later views are not searched once one is
      // missing.
      id = R.id.rv_top_movers;
      RecyclerView rvTopMovers = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMovers == null) {
        break missingId;
      }

      // The generic return is cast to Slider on assignment; if the view at this id is some other
      // class, a ClassCastException is thrown rather than the missing-view message.
      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_add_more_people;
      AppCompatTextView tvAddMorePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMorePeople == null) {
        break missingId;
      }

      id = R.id.tv_fund_leaderboard;
      AppCompatTextView tvFundLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvFundLeaderboard == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_fundraisers;
      AppCompatTextView tvTopFundraisers = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFundraisers == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 35 child views were found.
      id = R.id.view_activity_divider;
      View viewActivityDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException even when every child is present.
      return new LayoutTeamFundRaiserCardBinding((LinearLayout) rootView, barrier,
          clDonationTracker, clEdit, clNoTarget, clTrackerLyt, donationTracker, flSeekbar, glEnd,
          glMiddle, ivEdit, mtvDonateMessage, mtvFundraisedAmount, mtvFundraisedLabel,
          mtvFundsGoalAmount, mtvFundsGoalLabel, mtvMemberDonationLabel, mtvMemberDonationValue,
          mtvNoTargetAmount, mtvRaisedSoFarLabel, mtvTeamDonationLabel, mtvTeamDonationValue,
          mtvToGoAmount, mtvToGoLabel, rvTopMovers, seekbar, space, tvAddMorePeople,
          tvFundLeaderboard, tvInfo, tvName, tvTitle, tvTopFundraisers, vLine1, vLine2,
          viewActivityDivider);
    }
    // Reached only through a break, so id is the one failed lookup; getResourceName gives its
    // qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, matching the activity card binding, so
    // callers see the same failure type for either layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
