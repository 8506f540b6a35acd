/*
 * Gives typed, final fields for every view in the layout_fund_raiser layout, so callers can reach
 * them without looking up IDs themselves. Both inflate methods build the view tree from
 * R.layout.layout_fund_raiser and pass its root to bind. bind is also the way in for a tree
 * inflated somewhere else. It looks up forty-one child IDs in a fixed order and stops at the first
 * one that is absent, throwing NullPointerException with that ID's name. If all are found, it
 * passes every view to the private constructor. The binding keeps no other state, and getRoot
 * returns the ConstraintLayout that bind received.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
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

public final class LayoutFundRaiserBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. It is the same object bind was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clDonationTracker;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clFacebookFundraiser;

  @NonNull
  public final ConstraintLayout clFund;

  @NonNull
  public final ConstraintLayout clMotivation;

  @NonNull
  public final ConstraintLayout clNoDonation;

  @NonNull
  public final ConstraintLayout clNoTarget;

  @NonNull
  public final ConstraintLayout clTrackerLyt;

  /**
   * Typed as CardView, so card methods such as corner radius and elevation can be called without a
   * cast.
   */
  @NonNull
  public final CardView cvAmountTracker;

  @NonNull
  public final ConstraintLayout donationTracker;

  /**
   * Typed only as View, so callers get plain View methods unless they cast.
   */
  @NonNull
  public final View fbFundraiserDivider;

  /**
   * A FrameLayout bound separately from the Slider field, so visibility and padding can be changed
   * on the container apart from the slider.
   */
  @NonNull
  public final FrameLayout flSeekbar;

  /**
   * Guidelines and the barrier are ConstraintLayout helpers. Binding them exposes the references,
   * for example so setGuidelinePercent can move a guideline at runtime.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final MaterialTextView mtvDonateMessage;

  @NonNull
  public final MaterialTextView mtvDonationMessage;

  @NonNull
  public final MaterialTextView mtvFundraisedAmount;

  @NonNull
  public final MaterialTextView mtvFundraisedLabel;

  @NonNull
  public final MaterialTextView mtvFundsGoalAmount;

  @NonNull
  public final MaterialTextView mtvFundsGoalLabel;

  @NonNull
  public final MaterialTextView mtvMotivationMessage;

  @NonNull
  public final MaterialTextView mtvNoTargetAmount;

  @NonNull
  public final MaterialTextView mtvRaisedSoFarLabel;

  @NonNull
  public final MaterialTextView mtvThanks;

  @NonNull
  public final MaterialTextView mtvToGoAmount;

  @NonNull
  public final MaterialTextView mtvToGoLabel;

  @NonNull
  public final RecyclerView rvDonation;

  /**
   * Holds a Material Slider, so callers read and set it through Slider's value methods, not
   * through SeekBar's progress methods.
   */
  @NonNull
  public final Slider seekbar;

  /**
   * Both Space fields use the androidx.legacy Space class, not android.widget.Space.
   */
  @NonNull
  public final Space spBottom;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvDonateYourself;

  @NonNull
  public final AppCompatTextView tvDonations;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvManageFbFundraiser;

  @NonNull
  public final AppCompatTextView tvMotivation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleFbFundraiser;

  /**
   * Typed only as View, like fbFundraiserDivider.
   */
  @NonNull
  public final View vDonation;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found. The
   * constructor stores the references without checking them again.
   */
  private LayoutFundRaiserBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clDonationTracker, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clFacebookFundraiser, @NonNull ConstraintLayout clFund,
      @NonNull ConstraintLayout clMotivation, @NonNull ConstraintLayout clNoDonation,
      @NonNull ConstraintLayout clNoTarget, @NonNull ConstraintLayout clTrackerLyt,
      @NonNull CardView cvAmountTracker, @NonNull ConstraintLayout donationTracker,
      @NonNull View fbFundraiserDivider, @NonNull FrameLayout flSeekbar, @NonNull Guideline glEnd,
      @NonNull Guideline glMiddle, @NonNull AppCompatImageView ivEdit,
      @NonNull MaterialTextView mtvDonateMessage, @NonNull MaterialTextView mtvDonationMessage,
      @NonNull MaterialTextView mtvFundraisedAmount, @NonNull MaterialTextView mtvFundraisedLabel,
      @NonNull MaterialTextView mtvFundsGoalAmount, @NonNull MaterialTextView mtvFundsGoalLabel,
      @NonNull MaterialTextView mtvMotivationMessage, @NonNull MaterialTextView mtvNoTargetAmount,
      @NonNull MaterialTextView mtvRaisedSoFarLabel, @NonNull MaterialTextView mtvThanks,
      @NonNull MaterialTextView mtvToGoAmount, @NonNull MaterialTextView mtvToGoLabel,
      @NonNull RecyclerView rvDonation, @NonNull Slider seekbar, @NonNull Space spBottom,
      @NonNull Space space, @NonNull AppCompatTextView tvDonateYourself,
      @NonNull AppCompatTextView tvDonations, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvManageFbFundraiser, @NonNull AppCompatTextView tvMotivation,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleFbFundraiser, @NonNull View vDonation) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clDonationTracker = clDonationTracker;
    this.clEdit = clEdit;
    this.clFacebookFundraiser = clFacebookFundraiser;
    this.clFund = clFund;
    this.clMotivation = clMotivation;
    this.clNoDonation = clNoDonation;
    this.clNoTarget = clNoTarget;
    this.clTrackerLyt = clTrackerLyt;
    this.cvAmountTracker = cvAmountTracker;
    this.donationTracker = donationTracker;
    this.fbFundraiserDivider = fbFundraiserDivider;
    this.flSeekbar = flSeekbar;
    this.glEnd = glEnd;
    this.glMiddle = glMiddle;
    this.ivEdit = ivEdit;
    this.mtvDonateMessage = mtvDonateMessage;
    this.mtvDonationMessage = mtvDonationMessage;
    this.mtvFundraisedAmount = mtvFundraisedAmount;
    this.mtvFundraisedLabel = mtvFundraisedLabel;
    this.mtvFundsGoalAmount = mtvFundsGoalAmount;
    this.mtvFundsGoalLabel = mtvFundsGoalLabel;
    this.mtvMotivationMessage = mtvMotivationMessage;
    this.mtvNoTargetAmount = mtvNoTargetAmount;
    this.mtvRaisedSoFarLabel = mtvRaisedSoFarLabel;
    this.mtvThanks = mtvThanks;
    this.mtvToGoAmount = mtvToGoAmount;
    this.mtvToGoLabel = mtvToGoLabel;
    this.rvDonation = rvDonation;
    this.seekbar = seekbar;
    this.spBottom = spBottom;
    this.space = space;
    this.tvDonateYourself = tvDonateYourself;
    this.tvDonations = tvDonations;
    this.tvInfo = tvInfo;
    this.tvManageFbFundraiser = tvManageFbFundraiser;
    this.tvMotivation = tvMotivation;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTitleFbFundraiser = tvTitleFbFundraiser;
    this.vDonation = vDonation;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container,
   * and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutFundRaiserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static LayoutFundRaiserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the inflater build layout params for
    // that parent while still returning the layout's own root. With attachToRoot true, inflate
    // would return the parent instead, and bind could not use that.
    View root = inflater.inflate(R.layout.layout_fund_raiser, parent, false);
    if (attachToParent) {
      // Added after inflation, so the root joins the parent carrying the layout params made in the
      // previous call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose tree holds every ID below. For example, if both
   * cl_edit and seekbar are missing, the exception names only cl_edit, because cl_edit is looked
   * up first.
   */
  @NonNull
  public static LayoutFundRaiserBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its ID can be reported.
    int id;
    // The labeled block acts as an early exit: a full pass returns from inside it, so the code
    // after the block runs only after a break, with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it names the view just
      // found missing.
      id = R.id.barrier;
      // findChildViewById searches the views beneath rootView for this ID and returns null when
      // none matches. Every null check in this block relies on that.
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

      id = R.id.cl_facebook_fundraiser;
      ConstraintLayout clFacebookFundraiser = ViewBindings.findChildViewById(rootView, id);
      if (clFacebookFundraiser == null) {
        break missingId;
      }

      id = R.id.cl_fund;
      ConstraintLayout clFund = ViewBindings.findChildViewById(rootView, id);
      if (clFund == null) {
        break missingId;
      }

      id = R.id.cl_motivation;
      ConstraintLayout clMotivation = ViewBindings.findChildViewById(rootView, id);
      if (clMotivation == null) {
        break missingId;
      }

      id = R.id.cl_no_donation;
      ConstraintLayout clNoDonation = ViewBindings.findChildViewById(rootView, id);
      if (clNoDonation == null) {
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

      id = R.id.cv_amount_tracker;
      CardView cvAmountTracker = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountTracker == null) {
        break missingId;
      }

      id = R.id.donation_tracker;
      ConstraintLayout donationTracker = ViewBindings.findChildViewById(rootView, id);
      if (donationTracker == null) {
        break missingId;
      }

      id = R.id.fb_fundraiser_divider;
      View fbFundraiserDivider = ViewBindings.findChildViewById(rootView, id);
      if (fbFundraiserDivider == null) {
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

      id = R.id.mtv_donation_message;
      MaterialTextView mtvDonationMessage = ViewBindings.findChildViewById(rootView, id);
      if (mtvDonationMessage == null) {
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

      id = R.id.mtv_motivation_message;
      MaterialTextView mtvMotivationMessage = ViewBindings.findChildViewById(rootView, id);
      if (mtvMotivationMessage == null) {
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

      id = R.id.mtv_thanks;
      MaterialTextView mtvThanks = ViewBindings.findChildViewById(rootView, id);
      if (mtvThanks == null) {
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

      // Only the reference is bound; bind sets no adapter on it, so the caller must attach one
      // before items appear.
      id = R.id.rv_donation;
      RecyclerView rvDonation = ViewBindings.findChildViewById(rootView, id);
      if (rvDonation == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_donate_yourself;
      AppCompatTextView tvDonateYourself = ViewBindings.findChildViewById(rootView, id);
      if (tvDonateYourself == null) {
        break missingId;
      }

      id = R.id.tv_donations;
      AppCompatTextView tvDonations = ViewBindings.findChildViewById(rootView, id);
      if (tvDonations == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_manage_fb_fundraiser;
      AppCompatTextView tvManageFbFundraiser = ViewBindings.findChildViewById(rootView, id);
      if (tvManageFbFundraiser == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_fb_fundraiser;
      AppCompatTextView tvTitleFbFundraiser = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFbFundraiser == null) {
        break missingId;
      }

      id = R.id.v_donation;
      View vDonation = ViewBindings.findChildViewById(rootView, id);
      if (vDonation == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root of the wrong type that still holds
      // every ID therefore fails with ClassCastException, not with the missing-view message.
      return new LayoutFundRaiserBinding((ConstraintLayout) rootView, barrier, clDonationTracker,
          clEdit, clFacebookFundraiser, clFund, clMotivation, clNoDonation, clNoTarget, clTrackerLyt,
          cvAmountTracker, donationTracker, fbFundraiserDivider, flSeekbar, glEnd, glMiddle, ivEdit,
          mtvDonateMessage, mtvDonationMessage, mtvFundraisedAmount, mtvFundraisedLabel,
          mtvFundsGoalAmount, mtvFundsGoalLabel, mtvMotivationMessage, mtvNoTargetAmount,
          mtvRaisedSoFarLabel, mtvThanks, mtvToGoAmount, mtvToGoLabel, rvDonation, seekbar, spBottom,
          space, tvDonateYourself, tvDonations, tvInfo, tvManageFbFundraiser, tvMotivation, tvName,
          tvTitle, tvTitleFbFundraiser, vDonation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.jalreria.android.app:id/cl_edit", which names the XML entry to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
