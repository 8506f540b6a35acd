/*
 * Binds one inflated team info card layout to typed, non-null references to its buttons, text
 * views, containers, image and spacer. Callers get an instance either from inflate, which creates
 * the view tree and then delegates to bind, or from bind directly on a view tree that already
 * exists. bind looks up every required child by resource id in a fixed order and builds the
 * binding only when all of them are found. Otherwise it throws an exception naming the first id it
 * could not find.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class LayoutTeamsInfoCardBinding implements ViewBinding {
  /**
   * The card's top view, typed as ConstraintLayout because bind casts the given root to that
   * class; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is set once in the constructor and cannot be null, because bind
   * only reaches the constructor after every lookup has returned a view.
   */
  @NonNull
  public final AppCompatButton btnAddMember;

  @NonNull
  public final AppCompatButton btnManageTeam;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clNoMotivation;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final MaterialTextView mtvFundRaisedDetails;

  @NonNull
  public final MaterialTextView mtvMoveDetails;

  @NonNull
  public final AppCompatTextView noMotivationTitle;

  @NonNull
  public final Space spTopMargin;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvHeadline;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvMotivation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShowMore;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind checks
   * every argument first.
   */
  private LayoutTeamsInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddMember, @NonNull AppCompatButton btnManageTeam,
      @NonNull ConstraintLayout clEdit, @NonNull ConstraintLayout clNoMotivation,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageView ivEdit,
      @NonNull MaterialTextView mtvFundRaisedDetails, @NonNull MaterialTextView mtvMoveDetails,
      @NonNull AppCompatTextView noMotivationTitle, @NonNull Space spTopMargin,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvHeadline,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvMotivation,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvShowMore) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.btnManageTeam = btnManageTeam;
    this.clEdit = clEdit;
    this.clNoMotivation = clNoMotivation;
    this.clTop = clTop;
    this.ivEdit = ivEdit;
    this.mtvFundRaisedDetails = mtvFundRaisedDetails;
    this.mtvMoveDetails = mtvMoveDetails;
    this.noMotivationTitle = noMotivationTitle;
    this.spTopMargin = spTopMargin;
    this.tvAmount = tvAmount;
    this.tvHeadline = tvHeadline;
    this.tvInfo = tvInfo;
    this.tvMotivation = tvMotivation;
    this.tvName = tvName;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamsInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_width and layout_height attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamsInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams can be generated from it; attach is false so
    // that the inflater returns the card root itself rather than the parent, and bind then sees
    // the right view.
    View root = inflater.inflate(R.layout.layout_teams_info_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamsInfoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null leaves the block by break, skipping the return; id still holds
    // the resource id that failed, and the code after the block uses it to build the error.
    missingId: {
      // The lookups run in the order written, and the first missing view stops the search. For
      // example, if both tv_amount and tv_name are absent, only tv_amount is reported.
      id = R.id.btn_add_member;
      // findChildViewById looks through the root's children for the id and returns a result
      // already typed for the assignment. If a view has the id but a different class, the
      // assignment fails with ClassCastException instead of taking the missing-view path.
      AppCompatButton btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.btn_manage_team;
      AppCompatButton btnManageTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnManageTeam == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_no_motivation;
      ConstraintLayout clNoMotivation = ViewBindings.findChildViewById(rootView, id);
      if (clNoMotivation == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.mtv_fund_raised_details;
      MaterialTextView mtvFundRaisedDetails = ViewBindings.findChildViewById(rootView, id);
      if (mtvFundRaisedDetails == null) {
        break missingId;
      }

      id = R.id.mtv_move_details;
      MaterialTextView mtvMoveDetails = ViewBindings.findChildViewById(rootView, id);
      if (mtvMoveDetails == null) {
        break missingId;
      }

      id = R.id.no_motivation_title;
      AppCompatTextView noMotivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (noMotivationTitle == null) {
        break missingId;
      }

      id = R.id.sp_top_margin;
      Space spTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (spTopMargin == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      AppCompatTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_motivation;
      AppCompatTextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      AppCompatTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // The root is cast here, so a view tree whose top is not a ConstraintLayout fails with
      // ClassCastException even when every child was found.
      return new LayoutTeamsInfoCardBinding((ConstraintLayout) rootView, btnAddMember,
          btnManageTeam, clEdit, clNoMotivation, clTop, ivEdit, mtvFundRaisedDetails,
          mtvMoveDetails, noMotivationTitle, spTopMargin, tvAmount, tvHeadline, tvInfo,
          tvMotivation, tvName, tvShowMore);
    }
    // getResourceName gives the full "package:type/entry" form, such as
    // "com.jalreria.android.app:id/tv_name", which is more readable in the message than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers can rely on the
    // @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
