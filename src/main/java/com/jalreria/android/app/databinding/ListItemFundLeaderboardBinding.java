/*
 * Wraps a fund leaderboard row: inflate builds R.layout.list_item_fund_leaderboard and hands its
 * root to bind, which finds five children by id and uses the root itself as llItemRootLeaderboard.
 * It looks up the same iv_profile_picture, tv_amount, tv_name, tv_rank_number and view_divider ids
 * as ListItemDistanceLeaderboardBinding, but not tv_activities or linearLayout3. A holder is
 * returned only when all five are found; otherwise a NullPointerException names the first absent
 * id.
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

public final class ListItemFundLeaderboardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind passes the same cast root here and into
   * llItemRootLeaderboard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfilePicture;

  @NonNull
  public final ConstraintLayout llItemRootLeaderboard;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRankNumber;

  @NonNull
  public final View viewDivider;

  private ListItemFundLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfilePicture,
      @NonNull ConstraintLayout llItemRootLeaderboard, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRankNumber,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.llItemRootLeaderboard = llItemRootLeaderboard;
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
  public static ListItemFundLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and without layout parameters
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFundLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_fund_leaderboard, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFundLeaderboardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.iv_profile_picture;
      // Only this lookup precedes the root cast, so a root of the wrong type fails with
      // ClassCastException once iv_profile_picture is found.
      AppCompatImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      ConstraintLayout llItemRootLeaderboard = (ConstraintLayout) rootView;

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

      // The root is cast again here; both casts act on the same object, so rootView and
      // llItemRootLeaderboard are identical.
      return new ListItemFundLeaderboardBinding((ConstraintLayout) rootView, ivProfilePicture,
          llItemRootLeaderboard, tvAmount, tvName, tvRankNumber, viewDivider);
    }
    // Example: if view_divider is the only absent child, four lookups succeed, id holds
    // R.id.view_divider, and the message ends with ":id/view_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
