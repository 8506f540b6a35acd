/*
 * Holds typed references to the views of the fragment_mini_fundraising layout, whose root is a
 * NestedScrollView. The views include cards, two Sliders, text views, Space views,
 * ConstraintLayout helpers and the app's own MiniEventCard and MiniTeamCard. Both inflate methods
 * end in bind, which resolves every child by id in a fixed order before calling the private
 * constructor. As a result, a returned binding either has all its fields set or is never created.
 * A missing id makes bind throw a NullPointerException naming the first absent id in that order.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.minimospace.fundraising.custom.MiniEventCard;
import com.jalreria.android.app.ui.minimospace.fundraising.custom.MiniTeamCard;

public final class FragmentMiniFundraisingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows ViewBinding's View return to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier is a helper object rather than a drawn view, yet bind still
   * requires it to be present under its id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cvAmountTracker;

  @NonNull
  public final CardView cvDistanceTracker;

  @NonNull
  public final CardView cvEvents;

  @NonNull
  public final CardView cvTeam;

  /**
   * Typed as a Material Slider despite its name. The layout must declare a Slider under
   * distance_seekbar, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final Slider distanceSeekbar;

  /**
   * App-defined view types: the layout has to declare these exact classes, or subclasses of them,
   * for bind to succeed.
   */
  @NonNull
  public final MiniEventCard eventCard;

  @NonNull
  public final FrameLayout flSeekbar;

  /**
   * Guidelines, like the Barrier, only position other views, but each one is a required lookup all
   * the same.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glMiddle;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so hiding it
   * through this field affects several views at once.
   */
  @NonNull
  public final Group groupAllFundTracker;

  @NonNull
  public final Group groupFundTracker;

  @NonNull
  public final MaterialTextView mtvBanner;

  @NonNull
  public final MaterialTextView mtvDistanceBanner;

  @NonNull
  public final MaterialTextView mtvDistanceHeading;

  @NonNull
  public final MaterialTextView mtvDistanceMessage;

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
  public final MaterialTextView mtvMoveDial;

  @NonNull
  public final MaterialTextView mtvMoveType;

  @NonNull
  public final MaterialTextView mtvToGoAmount;

  @NonNull
  public final MaterialTextView mtvToGoLabel;

  /**
   * A second Slider, separate from distanceSeekbar. Each is found by its own id, so swapping their
   * ids in the layout would silently swap the two fields.
   */
  @NonNull
  public final Slider seekbar;

  /**
   * These come from androidx.legacy.widget rather than android.widget, so the layout must use that
   * class for each of these ids.
   */
  @NonNull
  public final Space spTop;

  @NonNull
  public final Space spTopMargin;

  @NonNull
  public final Space space;

  @NonNull
  public final MiniTeamCard teamCard;

  @NonNull
  public final MaterialTextView tvDonate;

  private FragmentMiniFundraisingBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull CardView cvAmountTracker, @NonNull CardView cvDistanceTracker,
      @NonNull CardView cvEvents, @NonNull CardView cvTeam, @NonNull Slider distanceSeekbar,
      @NonNull MiniEventCard eventCard, @NonNull FrameLayout flSeekbar, @NonNull Guideline glEnd,
      @NonNull Guideline glMiddle, @NonNull Group groupAllFundTracker, @NonNull Group groupFundTracker,
      @NonNull MaterialTextView mtvBanner, @NonNull MaterialTextView mtvDistanceBanner,
      @NonNull MaterialTextView mtvDistanceHeading, @NonNull MaterialTextView mtvDistanceMessage,
      @NonNull MaterialTextView mtvDonateMessage, @NonNull MaterialTextView mtvFundraisedAmount,
      @NonNull MaterialTextView mtvFundraisedLabel, @NonNull MaterialTextView mtvFundraisedSoFarLabel,
      @NonNull MaterialTextView mtvFundsGoalAmount, @NonNull MaterialTextView mtvFundsGoalLabel,
      @NonNull MaterialTextView mtvMoveDial, @NonNull MaterialTextView mtvMoveType,
      @NonNull MaterialTextView mtvToGoAmount, @NonNull MaterialTextView mtvToGoLabel,
      @NonNull Slider seekbar, @NonNull Space spTop, @NonNull Space spTopMargin, @NonNull Space space,
      @NonNull MiniTeamCard teamCard, @NonNull MaterialTextView tvDonate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cvAmountTracker = cvAmountTracker;
    this.cvDistanceTracker = cvDistanceTracker;
    this.cvEvents = cvEvents;
    this.cvTeam = cvTeam;
    this.distanceSeekbar = distanceSeekbar;
    this.eventCard = eventCard;
    this.flSeekbar = flSeekbar;
    this.glEnd = glEnd;
    this.glMiddle = glMiddle;
    this.groupAllFundTracker = groupAllFundTracker;
    this.groupFundTracker = groupFundTracker;
    this.mtvBanner = mtvBanner;
    this.mtvDistanceBanner = mtvDistanceBanner;
    this.mtvDistanceHeading = mtvDistanceHeading;
    this.mtvDistanceMessage = mtvDistanceMessage;
    this.mtvDonateMessage = mtvDonateMessage;
    this.mtvFundraisedAmount = mtvFundraisedAmount;
    this.mtvFundraisedLabel = mtvFundraisedLabel;
    this.mtvFundraisedSoFarLabel = mtvFundraisedSoFarLabel;
    this.mtvFundsGoalAmount = mtvFundsGoalAmount;
    this.mtvFundsGoalLabel = mtvFundsGoalLabel;
    this.mtvMoveDial = mtvMoveDial;
    this.mtvMoveType = mtvMoveType;
    this.mtvToGoAmount = mtvToGoAmount;
    this.mtvToGoLabel = mtvToGoLabel;
    this.seekbar = seekbar;
    this.spTop = spTop;
    this.spTopMargin = spTopMargin;
    this.space = space;
    this.teamCard = teamCard;
    this.tvDonate = tvDonate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniFundraisingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniFundraisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // rather than the layout's root, which bind needs. Passing the parent still gives the root
    // layout params that fit that container.
    View root = inflater.inflate(R.layout.fragment_mini_fundraising, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since the root is added to it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniFundraisingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and ViewBindings.findChildViewById searches
      // only views below rootView. id is assigned before each search, so a break leaves it holding
      // the id just looked for.
      id = R.id.barrier;
      // The generic result is cast on assignment, so a view of the wrong class under an id throws
      // ClassCastException rather than taking the break.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cv_amount_tracker;
      CardView cvAmountTracker = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountTracker == null) {
        break missingId;
      }

      id = R.id.cv_distance_tracker;
      CardView cvDistanceTracker = ViewBindings.findChildViewById(rootView, id);
      if (cvDistanceTracker == null) {
        break missingId;
      }

      id = R.id.cv_events;
      CardView cvEvents = ViewBindings.findChildViewById(rootView, id);
      if (cvEvents == null) {
        break missingId;
      }

      id = R.id.cv_team;
      CardView cvTeam = ViewBindings.findChildViewById(rootView, id);
      if (cvTeam == null) {
        break missingId;
      }

      // The first Slider lookup; seekbar further down is checked the same way under its own id.
      id = R.id.distance_seekbar;
      Slider distanceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (distanceSeekbar == null) {
        break missingId;
      }

      // Custom classes resolve like platform views here, but the layout's tag for event_card must
      // inflate to MiniEventCard for the cast to hold.
      id = R.id.event_card;
      MiniEventCard eventCard = ViewBindings.findChildViewById(rootView, id);
      if (eventCard == null) {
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

      // The two Group lookups are independent: if both are missing, only group_all_fund_tracker is
      // reported, since it comes first.
      id = R.id.group_all_fund_tracker;
      Group groupAllFundTracker = ViewBindings.findChildViewById(rootView, id);
      if (groupAllFundTracker == null) {
        break missingId;
      }

      id = R.id.group_fund_tracker;
      Group groupFundTracker = ViewBindings.findChildViewById(rootView, id);
      if (groupFundTracker == null) {
        break missingId;
      }

      // A long run of MaterialTextView lookups follows. When several are missing, the message
      // names only the earliest one in this order, so fixing one id can expose the next.
      id = R.id.mtv_banner;
      MaterialTextView mtvBanner = ViewBindings.findChildViewById(rootView, id);
      if (mtvBanner == null) {
        break missingId;
      }

      id = R.id.mtv_distance_banner;
      MaterialTextView mtvDistanceBanner = ViewBindings.findChildViewById(rootView, id);
      if (mtvDistanceBanner == null) {
        break missingId;
      }

      id = R.id.mtv_distance_heading;
      MaterialTextView mtvDistanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (mtvDistanceHeading == null) {
        break missingId;
      }

      id = R.id.mtv_distance_message;
      MaterialTextView mtvDistanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (mtvDistanceMessage == null) {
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

      id = R.id.mtv_move_dial;
      MaterialTextView mtvMoveDial = ViewBindings.findChildViewById(rootView, id);
      if (mtvMoveDial == null) {
        break missingId;
      }

      id = R.id.mtv_move_type;
      MaterialTextView mtvMoveType = ViewBindings.findChildViewById(rootView, id);
      if (mtvMoveType == null) {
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

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The three Space views are required too, even though they draw nothing; removing one from
      // the layout makes bind throw.
      id = R.id.sp_top;
      Space spTop = ViewBindings.findChildViewById(rootView, id);
      if (spTop == null) {
        break missingId;
      }

      id = R.id.sp_top_margin;
      Space spTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (spTopMargin == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Like event_card, team_card must inflate to MiniTeamCard, or the assignment throws
      // ClassCastException.
      id = R.id.team_card;
      MiniTeamCard teamCard = ViewBindings.findChildViewById(rootView, id);
      if (teamCard == null) {
        break missingId;
      }

      // Last lookup; falling through past it means every child was found.
      id = R.id.tv_donate;
      MaterialTextView tvDonate = ViewBindings.findChildViewById(rootView, id);
      if (tvDonate == null) {
        break missingId;
      }

      // rootView must itself be a NestedScrollView, so binding any other view type fails here even
      // when all children exist.
      return new FragmentMiniFundraisingBinding((NestedScrollView) rootView, barrier, cvAmountTracker,
          cvDistanceTracker, cvEvents, cvTeam, distanceSeekbar, eventCard, flSeekbar, glEnd,
          glMiddle, groupAllFundTracker, groupFundTracker, mtvBanner, mtvDistanceBanner,
          mtvDistanceHeading, mtvDistanceMessage, mtvDonateMessage, mtvFundraisedAmount,
          mtvFundraisedLabel, mtvFundraisedSoFarLabel, mtvFundsGoalAmount, mtvFundsGoalLabel,
          mtvMoveDial, mtvMoveType, mtvToGoAmount, mtvToGoLabel, seekbar, spTop, spTopMargin, space,
          teamCard, tvDonate);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name, so a
    // missing tv_donate would be reported ending in id/tv_donate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
