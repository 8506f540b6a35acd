/*
 * Wraps a distance leaderboard row: a ConstraintLayout root holding a profile image, a
 * LinearLayout, four text views and a divider. inflate builds
 * R.layout.list_item_distance_leaderboard, adds it to the parent only when asked, and passes the
 * root to bind. bind looks up seven children in a fixed order and treats the root itself as
 * llItemRootLeaderboard. It builds the holder only when every lookup succeeds; the first missing
 * child ends the search with a NullPointerException naming its id. Callers read the public fields
 * directly, and no field changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class ListItemDistanceLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfilePicture;

  /**
   * Looked up by R.id.linearLayout3 like the other children, so the layout must give this
   * container that id or binding fails.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Not a child: bind assigns the cast root, so this is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llItemRootLeaderboard;

  @NonNull
  public final AppCompatTextView tvActivities;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRankNumber;

  @NonNull
  public final View viewDivider;

  private ListItemDistanceLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfilePicture, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout llItemRootLeaderboard, @NonNull AppCompatTextView tvActivities,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRankNumber, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.linearLayout3 = linearLayout3;
    this.llItemRootLeaderboard = llItemRootLeaderboard;
    this.tvActivities = tvActivities;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvRankNumber = tvRankNumber;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDistanceLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDistanceLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag, so root is always this layout's own root view
    // rather than the parent.
    View root = inflater.inflate(R.layout.list_item_distance_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDistanceLeaderboardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in 'id' for the error message.
    int id;
    missingId: {
      // Seven lookups follow, one per child field; each sets id before searching, so a break
      // leaves the failing id behind for the message.
      id = R.id.iv_profile_picture;
      AppCompatImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // Runs after the profile image and linearLayout3 lookups, so a root of another type throws
      // ClassCastException only when both of those exist.
      ConstraintLayout llItemRootLeaderboard = (ConstraintLayout) rootView;

      id = R.id.tv_activities;
      AppCompatTextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_number;
      AppCompatTextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListItemDistanceLeaderboardBinding((ConstraintLayout) rootView, ivProfilePicture,
          linearLayout3, llItemRootLeaderboard, tvActivities, tvAmount, tvName, tvRankNumber,
          viewDivider);
    }
    // Example: with every child present except tv_rank_number, the block breaks after five
    // successful lookups, and the message names tv_rank_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
