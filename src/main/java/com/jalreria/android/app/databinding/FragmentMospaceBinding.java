/*
 * Gives typed, ready-made references to the views of the fragment_mospace layout, so calling code
 * can use them without its own lookups. Each inflate overload builds the layout and hands its root
 * to bind. bind can also be called on a root that was inflated elsewhere. bind looks up each
 * required child by resource id in a fixed order and throws at the first one that is missing. Only
 * when all thirty-two children are found does it call the private constructor, which stores them
 * with the root in final fields.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.ChooseActivityCard;
import com.jalreria.android.app.ui.custom.EventCard;
import com.jalreria.android.app.ui.custom.FundraiserCard;
import com.jalreria.android.app.ui.custom.MoGenCard;
import com.jalreria.android.app.ui.custom.MogressCard;
import com.jalreria.android.app.ui.custom.PhotoCard;
import com.jalreria.android.app.ui.custom.PhysicalCard;
import com.jalreria.android.app.ui.custom.TryAppButtonsView;
import com.jalreria.android.app.ui.custom.UserInfoCard;

/**
 * Instances never change after construction. Every public field names one child of the root, and
 * getRoot returns the root itself.
 */
public final class FragmentMospaceBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. It stays private
   * and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields can be marked NonNull because bind never builds an instance until every
   * lookup has returned a view.
   */
  @NonNull
  public final AppCompatButton btnFundRaise;

  @NonNull
  public final AppCompatImageButton btnShareMoSpace;

  @NonNull
  public final ChooseActivityCard clChooseActivity;

  /**
   * clDare and clSomething share the MoGenCard type but come from two separate ids, so they are
   * two distinct views.
   */
  @NonNull
  public final MoGenCard clDare;

  @NonNull
  public final EventCard clEvent;

  @NonNull
  public final FundraiserCard clFund;

  /**
   * clLink0, clLink1 and clLink2 are plain ConstraintLayouts, each bound from its own id.
   */
  @NonNull
  public final ConstraintLayout clLink0;

  @NonNull
  public final ConstraintLayout clLink1;

  @NonNull
  public final ConstraintLayout clLink2;

  @NonNull
  public final MogressCard clMogress;

  @NonNull
  public final PhotoCard clPhoto;

  @NonNull
  public final PhysicalCard clPhysical;

  @NonNull
  public final MoGenCard clSomething;

  @NonNull
  public final UserInfoCard clUser;

  @NonNull
  public final TryAppButtonsView cvTryAppMoSpace;

  @NonNull
  public final ImageView ivProfileCompletionIndicator;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final MaterialTextView mtvBackToTop;

  @NonNull
  public final MaterialTextView mtvBanner;

  @NonNull
  public final MaterialTextView mtvComplete;

  @NonNull
  public final MaterialTextView mtvCompletionCount;

  @NonNull
  public final MaterialTextView mtvDonations;

  @NonNull
  public final MaterialTextView mtvProfileCompletion;

  @NonNull
  public final MaterialTextView mtvShareMo;

  @NonNull
  public final MaterialTextView mtvThanks;

  /**
   * This is the NestedScrollView found under the nsv id.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * vBottom and the other View-typed fields accept a child of any view class, because no narrower
   * type is asked for.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vBottom1;

  @NonNull
  public final View vFirst;

  @NonNull
  public final View vMiddle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewHeaderDivider;

  /**
   * The constructor is private, so bind is the only way in. It only stores what it is given and
   * does no checks of its own, which keeps the all-present rule in bind's hands.
   */
  private FragmentMospaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFundRaise, @NonNull AppCompatImageButton btnShareMoSpace,
      @NonNull ChooseActivityCard clChooseActivity, @NonNull MoGenCard clDare,
      @NonNull EventCard clEvent, @NonNull FundraiserCard clFund,
      @NonNull ConstraintLayout clLink0, @NonNull ConstraintLayout clLink1,
      @NonNull ConstraintLayout clLink2, @NonNull MogressCard clMogress,
      @NonNull PhotoCard clPhoto, @NonNull PhysicalCard clPhysical,
      @NonNull MoGenCard clSomething, @NonNull UserInfoCard clUser,
      @NonNull TryAppButtonsView cvTryAppMoSpace, @NonNull ImageView ivProfileCompletionIndicator,
      @NonNull AppCompatImageView ivShare, @NonNull MaterialTextView mtvBackToTop,
      @NonNull MaterialTextView mtvBanner, @NonNull MaterialTextView mtvComplete,
      @NonNull MaterialTextView mtvCompletionCount, @NonNull MaterialTextView mtvDonations,
      @NonNull MaterialTextView mtvProfileCompletion, @NonNull MaterialTextView mtvShareMo,
      @NonNull MaterialTextView mtvThanks, @NonNull NestedScrollView nsv, @NonNull View vBottom,
      @NonNull View vBottom1, @NonNull View vFirst, @NonNull View vMiddle, @NonNull View vTop,
      @NonNull View viewHeaderDivider) {
    this.rootView = rootView;
    this.btnFundRaise = btnFundRaise;
    this.btnShareMoSpace = btnShareMoSpace;
    this.clChooseActivity = clChooseActivity;
    this.clDare = clDare;
    this.clEvent = clEvent;
    this.clFund = clFund;
    this.clLink0 = clLink0;
    this.clLink1 = clLink1;
    this.clLink2 = clLink2;
    this.clMogress = clMogress;
    this.clPhoto = clPhoto;
    this.clPhysical = clPhysical;
    this.clSomething = clSomething;
    this.clUser = clUser;
    this.cvTryAppMoSpace = cvTryAppMoSpace;
    this.ivProfileCompletionIndicator = ivProfileCompletionIndicator;
    this.ivShare = ivShare;
    this.mtvBackToTop = mtvBackToTop;
    this.mtvBanner = mtvBanner;
    this.mtvComplete = mtvComplete;
    this.mtvCompletionCount = mtvCompletionCount;
    this.mtvDonations = mtvDonations;
    this.mtvProfileCompletion = mtvProfileCompletion;
    this.mtvShareMo = mtvShareMo;
    this.mtvThanks = mtvThanks;
    this.nsv = nsv;
    this.vBottom = vBottom;
    this.vBottom1 = vBottom1;
    this.vFirst = vFirst;
    this.vMiddle = vMiddle;
    this.vTop = vTop;
    this.viewHeaderDivider = viewHeaderDivider;
  }

  /**
   * getRoot returns the stored root, which is the view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with a null parent and no attaching. With no parent, LayoutInflater
   * cannot resolve the layout params of the layout's top element against a container.
   */
  @NonNull
  public static FragmentMospaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout params for the root even when attachToParent
   * is false. Passing true also requires a non-null parent, because the root is then added to it.
   */
  @NonNull
  public static FragmentMospaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. With true, LayoutInflater would return the parent instead of
    // the new root, and bind needs the layout's own root. Attaching is therefore done in a
    // separate step below.
    View root = inflater.inflate(R.layout.fragment_mospace, parent, false);
    // The view is added to the parent before binding. If the binding later fails, the root has
    // already been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMospaceBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed, for the error below.
    int id;
    // Each failed lookup breaks out of this block. That skips the return and falls through to the
    // exception, so no partial binding is ever built.
    missingId: {
      id = R.id.btn_fund_raise;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // nothing matches. The result is cast to the declared type at this assignment.
      AppCompatButton btnFundRaise = ViewBindings.findChildViewById(rootView, id);
      if (btnFundRaise == null) {
        break missingId;
      }

      id = R.id.btn_share_mo_space;
      AppCompatImageButton btnShareMoSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMoSpace == null) {
        break missingId;
      }

      id = R.id.cl_choose_activity;
      ChooseActivityCard clChooseActivity = ViewBindings.findChildViewById(rootView, id);
      if (clChooseActivity == null) {
        break missingId;
      }

      id = R.id.cl_dare;
      // A view of another class under this id would fail the cast with a ClassCastException here,
      // rather than being reported as missing.
      MoGenCard clDare = ViewBindings.findChildViewById(rootView, id);
      if (clDare == null) {
        break missingId;
      }

      id = R.id.cl_event;
      EventCard clEvent = ViewBindings.findChildViewById(rootView, id);
      if (clEvent == null) {
        break missingId;
      }

      id = R.id.cl_fund;
      FundraiserCard clFund = ViewBindings.findChildViewById(rootView, id);
      if (clFund == null) {
        break missingId;
      }

      // The three link layouts are looked up in index order: 0, then 1, then 2.
      id = R.id.cl_link_0;
      ConstraintLayout clLink0 = ViewBindings.findChildViewById(rootView, id);
      if (clLink0 == null) {
        break missingId;
      }

      id = R.id.cl_link_1;
      ConstraintLayout clLink1 = ViewBindings.findChildViewById(rootView, id);
      if (clLink1 == null) {
        break missingId;
      }

      id = R.id.cl_link_2;
      ConstraintLayout clLink2 = ViewBindings.findChildViewById(rootView, id);
      if (clLink2 == null) {
        break missingId;
      }

      id = R.id.cl_mogress;
      MogressCard clMogress = ViewBindings.findChildViewById(rootView, id);
      if (clMogress == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      PhotoCard clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.cl_physical;
      PhysicalCard clPhysical = ViewBindings.findChildViewById(rootView, id);
      if (clPhysical == null) {
        break missingId;
      }

      id = R.id.cl_something;
      MoGenCard clSomething = ViewBindings.findChildViewById(rootView, id);
      if (clSomething == null) {
        break missingId;
      }

      id = R.id.cl_user;
      UserInfoCard clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cv_try_app_mo_space;
      TryAppButtonsView cvTryAppMoSpace = ViewBindings.findChildViewById(rootView, id);
      if (cvTryAppMoSpace == null) {
        break missingId;
      }

      // ivProfileCompletionIndicator is declared as a plain ImageView, so any ImageView subclass
      // in the layout satisfies it.
      id = R.id.iv_profile_completion_indicator;
      ImageView ivProfileCompletionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileCompletionIndicator == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mtv_back_to_top;
      MaterialTextView mtvBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (mtvBackToTop == null) {
        break missingId;
      }

      id = R.id.mtv_banner;
      MaterialTextView mtvBanner = ViewBindings.findChildViewById(rootView, id);
      if (mtvBanner == null) {
        break missingId;
      }

      id = R.id.mtv_complete;
      MaterialTextView mtvComplete = ViewBindings.findChildViewById(rootView, id);
      if (mtvComplete == null) {
        break missingId;
      }

      id = R.id.mtv_completion_count;
      MaterialTextView mtvCompletionCount = ViewBindings.findChildViewById(rootView, id);
      if (mtvCompletionCount == null) {
        break missingId;
      }

      id = R.id.mtv_donations;
      MaterialTextView mtvDonations = ViewBindings.findChildViewById(rootView, id);
      if (mtvDonations == null) {
        break missingId;
      }

      id = R.id.mtv_profile_completion;
      MaterialTextView mtvProfileCompletion = ViewBindings.findChildViewById(rootView, id);
      if (mtvProfileCompletion == null) {
        break missingId;
      }

      id = R.id.mtv_share_mo;
      MaterialTextView mtvShareMo = ViewBindings.findChildViewById(rootView, id);
      if (mtvShareMo == null) {
        break missingId;
      }

      id = R.id.mtv_thanks;
      MaterialTextView mtvThanks = ViewBindings.findChildViewById(rootView, id);
      if (mtvThanks == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names. That order decides which id is reported
      // when more than one is missing.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      // As a plain View, this lookup can fail only by being absent, never by being the wrong type.
      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_bottom1;
      View vBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (vBottom1 == null) {
        break missingId;
      }

      id = R.id.v_first;
      View vFirst = ViewBindings.findChildViewById(rootView, id);
      if (vFirst == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all thirty-two views were found.
      id = R.id.view_header_divider;
      View viewHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderDivider == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root that is not a
      // ConstraintLayout would throw ClassCastException here, after all the lookups have already
      // passed.
      return new FragmentMospaceBinding((ConstraintLayout) rootView, btnFundRaise, btnShareMoSpace,
          clChooseActivity, clDare, clEvent, clFund, clLink0, clLink1, clLink2, clMogress, clPhoto,
          clPhysical, clSomething, clUser, cvTryAppMoSpace, ivProfileCompletionIndicator, ivShare,
          mtvBackToTop, mtvBanner, mtvComplete, mtvCompletionCount, mtvDonations,
          mtvProfileCompletion, mtvShareMo, mtvThanks, nsv, vBottom, vBottom1, vFirst, vMiddle,
          vTop, viewHeaderDivider);
    }
    // The numeric id becomes its full resource name for the message. For example, a missing Fund
    // Raise button reports "Missing required view with ID:
    // com.jalreria.android.app:id/btn_fund_raise".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failure is named. For example, if both cl_event and nsv were absent, the
    // break would happen at cl_event, so the message would cite cl_event and never reach nsv. An
    // absent view is reported as a NullPointerException, not a checked exception, so callers are
    // not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
