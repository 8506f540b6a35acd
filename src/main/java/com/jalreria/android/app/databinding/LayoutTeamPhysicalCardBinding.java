/*
 * Gives typed access to the views of the team physical card layout, whose root is a LinearLayout.
 * Each inflate overload builds the tree from R.layout.layout_team_physical_card. The
 * three-argument overload can add the tree to a parent, and both then call bind. bind finds twenty
 * children by id in a fixed order and passes them to the private constructor, so a binding either
 * has every field set or bind throws with the resource name of the first missing id. getRoot
 * returns the bound root itself, which is the view callers place on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.NoInputEditText;

public final class LayoutTeamPhysicalCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found by id like any other child; views nested inside it are still
   * reachable, because the lookup searches below the root's children rather than matching only
   * direct children.
   */
  @NonNull
  public final ConstraintLayout clData;

  /**
   * The binding only locates this Slider and sets no value range, initial value or listener on it.
   */
  @NonNull
  public final Slider distanceSeekbar;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * Found and stored like every other field; nothing in this binding changes its visibility, so
   * showing or hiding it is left to callers.
   */
  @NonNull
  public final LinearLayout llEmptyMoveTarget;

  @NonNull
  public final RecyclerView rvActivitiesCurrent;

  @NonNull
  public final RecyclerView rvTopMovers;

  @NonNull
  public final AppCompatTextView tvActivityType;

  @NonNull
  public final AppCompatTextView tvAddMorePeople;

  /**
   * Declared as the app's NoInputEditText, so the view with id tv_add_move_target in the layout
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final NoInputEditText tvAddMoveTarget;

  /**
   * Declared as MaterialTextView while the neighbouring text fields are AppCompatTextView; each
   * declared type must match the class the layout inflates for that id.
   */
  @NonNull
  public final MaterialTextView tvBannerGoalReached;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvMoveLeaderboard;

  @NonNull
  public final AppCompatTextView tvMoveProgressPercentage;

  @NonNull
  public final AppCompatTextView tvNoMoveTargetTitle;

  @NonNull
  public final AppCompatTextView tvTargetReachedMessage;

  @NonNull
  public final AppCompatTextView tvTeamDistanceCovered;

  @NonNull
  public final AppCompatTextView tvTopMovers;

  @NonNull
  public final View viewActivityDivider;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final View viewTopMargin;

  /**
   * Private so that instances are created only by bind, after all twenty lookups have returned
   * non-null views.
   */
  private LayoutTeamPhysicalCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull Slider distanceSeekbar,
      @NonNull AppCompatImageView ivEdit, @NonNull LinearLayout llEmptyMoveTarget,
      @NonNull RecyclerView rvActivitiesCurrent, @NonNull RecyclerView rvTopMovers,
      @NonNull AppCompatTextView tvActivityType, @NonNull AppCompatTextView tvAddMorePeople,
      @NonNull NoInputEditText tvAddMoveTarget, @NonNull MaterialTextView tvBannerGoalReached,
      @NonNull AppCompatTextView tvCardTitle, @NonNull AppCompatTextView tvMoveLeaderboard,
      @NonNull AppCompatTextView tvMoveProgressPercentage,
      @NonNull AppCompatTextView tvNoMoveTargetTitle,
      @NonNull AppCompatTextView tvTargetReachedMessage,
      @NonNull AppCompatTextView tvTeamDistanceCovered, @NonNull AppCompatTextView tvTopMovers,
      @NonNull View viewActivityDivider, @NonNull View viewTopBg, @NonNull View viewTopMargin) {
    this.rootView = rootView;
    this.clData = clData;
    this.distanceSeekbar = distanceSeekbar;
    this.ivEdit = ivEdit;
    this.llEmptyMoveTarget = llEmptyMoveTarget;
    this.rvActivitiesCurrent = rvActivitiesCurrent;
    this.rvTopMovers = rvTopMovers;
    this.tvActivityType = tvActivityType;
    this.tvAddMorePeople = tvAddMorePeople;
    this.tvAddMoveTarget = tvAddMoveTarget;
    this.tvBannerGoalReached = tvBannerGoalReached;
    this.tvCardTitle = tvCardTitle;
    this.tvMoveLeaderboard = tvMoveLeaderboard;
    this.tvMoveProgressPercentage = tvMoveProgressPercentage;
    this.tvNoMoveTargetTitle = tvNoMoveTargetTitle;
    this.tvTargetReachedMessage = tvTargetReachedMessage;
    this.tvTeamDistanceCovered = tvTeamDistanceCovered;
    this.tvTopMovers = tvTopMovers;
    this.viewActivityDivider = viewActivityDivider;
    this.viewTopBg = viewTopBg;
    this.viewTopMargin = viewTopMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamPhysicalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamPhysicalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed but attach is always false, so adding the root happens only through the
    // explicit addView below; attachToParent set to true with a null parent fails at that addView
    // call.
    View root = inflater.inflate(R.layout.layout_team_physical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a missing child throws after the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTeamPhysicalCardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child so its id can be reported.
    int id;
    // Lookups run in declaration order and stop at the first miss; for example, if both
    // tv_card_title and view_top_bg are missing, only tv_card_title is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.cl_data;
      // If rootView is not a ViewGroup, every lookup returns null, so cl_data, the first id
      // checked, is the one reported.
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.distance_seekbar;
      Slider distanceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (distanceSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_empty_move_target;
      LinearLayout llEmptyMoveTarget = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyMoveTarget == null) {
        break missingId;
      }

      id = R.id.rv_activities_current;
      RecyclerView rvActivitiesCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rvActivitiesCurrent == null) {
        break missingId;
      }

      id = R.id.rv_top_movers;
      RecyclerView rvTopMovers = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMovers == null) {
        break missingId;
      }

      id = R.id.tv_activity_type;
      AppCompatTextView tvActivityType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityType == null) {
        break missingId;
      }

      id = R.id.tv_add_more_people;
      AppCompatTextView tvAddMorePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMorePeople == null) {
        break missingId;
      }

      id = R.id.tv_add_move_target;
      // The generic result is cast to NoInputEditText at this assignment, so a plain EditText
      // under this id would throw ClassCastException before the null check.
      NoInputEditText tvAddMoveTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoveTarget == null) {
        break missingId;
      }

      id = R.id.tv_banner_goal_reached;
      MaterialTextView tvBannerGoalReached = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerGoalReached == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_move_leaderboard;
      AppCompatTextView tvMoveLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveLeaderboard == null) {
        break missingId;
      }

      id = R.id.tv_move_progress_percentage;
      AppCompatTextView tvMoveProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveProgressPercentage == null) {
        break missingId;
      }

      id = R.id.tv_no_move_target_title;
      AppCompatTextView tvNoMoveTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoveTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_reached_message;
      AppCompatTextView tvTargetReachedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetReachedMessage == null) {
        break missingId;
      }

      id = R.id.tv_team_distance_covered;
      AppCompatTextView tvTeamDistanceCovered = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDistanceCovered == null) {
        break missingId;
      }

      id = R.id.tv_top_movers;
      AppCompatTextView tvTopMovers = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMovers == null) {
        break missingId;
      }

      id = R.id.view_activity_divider;
      View viewActivityDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityDivider == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.view_top_margin;
      View viewTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMargin == null) {
        break missingId;
      }

      // All twenty children were found; the root is cast to LinearLayout here, so a layout whose
      // root is another type fails at this point rather than during the lookups.
      return new LayoutTeamPhysicalCardBinding((LinearLayout) rootView, clData, distanceSeekbar,
          ivEdit, llEmptyMoveTarget, rvActivitiesCurrent, rvTopMovers, tvActivityType,
          tvAddMorePeople, tvAddMoveTarget, tvBannerGoalReached, tvCardTitle, tvMoveLeaderboard,
          tvMoveProgressPercentage, tvNoMoveTargetTitle, tvTargetReachedMessage,
          tvTeamDistanceCovered, tvTopMovers, viewActivityDivider, viewTopBg, viewTopMargin);
    }
    // For example, a layout lacking cl_data yields a message ending in
    // com.jalreria.android.app:id/cl_data.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for any missing child, so a caller sees the same exception type
    // whichever of the twenty ids is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
