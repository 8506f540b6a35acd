/*
 * Gives typed access to the views of the fragment_mini_mo_space layout, with a CoordinatorLayout
 * root and 26 child views, so callers can use them without their own id lookups. Both inflate
 * overloads end in bind, and callers that already hold an inflated root can call bind directly.
 * bind looks up every child by id in a fixed order and calls the private constructor only once all
 * of them are found. So every public field of a returned instance is filled, and a layout that
 * lacks any of these ids fails at bind time, not later when a field is used.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.minimospace.UserMiniProfileCard;

public final class FragmentMiniMoSpaceBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to CoordinatorLayout, and is read
   * only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so a binding always points at
   * the views of one inflated layout; callers read these fields directly.
   */
  @NonNull
  public final Space actionSpace2;

  @NonNull
  public final AppBarLayout appbarMiniMo;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Because the field type is UserMiniProfileCard, the view with id cl_user_view must be that
   * class or a subclass; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final UserMiniProfileCard clUserView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivFundStatusBottomArrow;

  @NonNull
  public final AppCompatImageView ivShareMoSpace;

  @NonNull
  public final AppCompatImageView ivStartChat;

  @NonNull
  public final LinearLayout llFundStatusView;

  @NonNull
  public final LinearLayout llMiniMoSpaceBasicDetails;

  @NonNull
  public final LinearLayout llUserActions;

  @NonNull
  public final LinearLayout llUserMotivation;

  @NonNull
  public final TabLayout tabLayoutMiniMo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvActionChat;

  @NonNull
  public final AppCompatTextView tvActionShare;

  @NonNull
  public final AppCompatTextView tvBannerSelfView;

  @NonNull
  public final AppCompatTextView tvDistanceTrack;

  @NonNull
  public final AppCompatTextView tvDonate;

  @NonNull
  public final AppCompatTextView tvFundraisingTrack;

  @NonNull
  public final AppCompatTextView tvProfileMotivation;

  @NonNull
  public final AppCompatTextView tvProfileMotivationMore;

  /**
   * Typed as plain View, so any view class at view_divider_track is accepted without a type check.
   */
  @NonNull
  public final View viewDividerTrack;

  @NonNull
  public final ConstraintLayout viewPagerContainer;

  @NonNull
  public final ViewPager2 vpMiniMoTabs;

  private FragmentMiniMoSpaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Space actionSpace2, @NonNull AppBarLayout appbarMiniMo,
      @NonNull ConstraintLayout clHeader, @NonNull UserMiniProfileCard clUserView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivFundStatusBottomArrow,
      @NonNull AppCompatImageView ivShareMoSpace, @NonNull AppCompatImageView ivStartChat,
      @NonNull LinearLayout llFundStatusView, @NonNull LinearLayout llMiniMoSpaceBasicDetails,
      @NonNull LinearLayout llUserActions, @NonNull LinearLayout llUserMotivation,
      @NonNull TabLayout tabLayoutMiniMo, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvActionChat, @NonNull AppCompatTextView tvActionShare,
      @NonNull AppCompatTextView tvBannerSelfView, @NonNull AppCompatTextView tvDistanceTrack,
      @NonNull AppCompatTextView tvDonate, @NonNull AppCompatTextView tvFundraisingTrack,
      @NonNull AppCompatTextView tvProfileMotivation,
      @NonNull AppCompatTextView tvProfileMotivationMore, @NonNull View viewDividerTrack,
      @NonNull ConstraintLayout viewPagerContainer, @NonNull ViewPager2 vpMiniMoTabs) {
    this.rootView = rootView;
    this.actionSpace2 = actionSpace2;
    this.appbarMiniMo = appbarMiniMo;
    this.clHeader = clHeader;
    this.clUserView = clUserView;
    this.ivBack = ivBack;
    this.ivFollow = ivFollow;
    this.ivFundStatusBottomArrow = ivFundStatusBottomArrow;
    this.ivShareMoSpace = ivShareMoSpace;
    this.ivStartChat = ivStartChat;
    this.llFundStatusView = llFundStatusView;
    this.llMiniMoSpaceBasicDetails = llMiniMoSpaceBasicDetails;
    this.llUserActions = llUserActions;
    this.llUserMotivation = llUserMotivation;
    this.tabLayoutMiniMo = tabLayoutMiniMo;
    this.toolbar = toolbar;
    this.tvActionChat = tvActionChat;
    this.tvActionShare = tvActionShare;
    this.tvBannerSelfView = tvBannerSelfView;
    this.tvDistanceTrack = tvDistanceTrack;
    this.tvDonate = tvDonate;
    this.tvFundraisingTrack = tvFundraisingTrack;
    this.tvProfileMotivation = tvProfileMotivation;
    this.tvProfileMotivationMore = tvProfileMotivationMore;
    this.viewDividerTrack = viewDividerTrack;
    this.viewPagerContainer = viewPagerContainer;
    this.vpMiniMoTabs = vpMiniMoTabs;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no LayoutParams from the root's layout_
   * attributes, and the returned root is attached to nothing.
   */
  @NonNull
  public static FragmentMiniMoSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniMoSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach, and adds the view
    // by hand below; the parent is still passed so the inflater can build LayoutParams that fit
    // it.
    View root = inflater.inflate(R.layout.fragment_mini_mo_space, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    // bind searches only the subtree under root, so whether root was attached first does not
    // change which views it finds.
    return bind(root);
  }

  @NonNull
  public static FragmentMiniMoSpaceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below uses.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw only when a view is missing; the block's last statement is a return, so success never
    // falls through.
    missingId: {
      id = R.id.action_space_2;
      // findChildViewById searches the root's descendants and returns null when none has this id;
      // the result's type comes from the variable it is assigned to.
      Space actionSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (actionSpace2 == null) {
        break missingId;
      }

      id = R.id.appbar_mini_mo;
      AppBarLayout appbarMiniMo = ViewBindings.findChildViewById(rootView, id);
      if (appbarMiniMo == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_user_view;
      // A view found under cl_user_view that is not a UserMiniProfileCard fails here with
      // ClassCastException, not with the missing-view message.
      UserMiniProfileCard clUserView = ViewBindings.findChildViewById(rootView, id);
      if (clUserView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_fund_status_bottom_arrow;
      AppCompatImageView ivFundStatusBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFundStatusBottomArrow == null) {
        break missingId;
      }

      id = R.id.iv_share_mo_space;
      AppCompatImageView ivShareMoSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMoSpace == null) {
        break missingId;
      }

      id = R.id.iv_start_chat;
      AppCompatImageView ivStartChat = ViewBindings.findChildViewById(rootView, id);
      if (ivStartChat == null) {
        break missingId;
      }

      id = R.id.ll_fund_status_view;
      LinearLayout llFundStatusView = ViewBindings.findChildViewById(rootView, id);
      if (llFundStatusView == null) {
        break missingId;
      }

      id = R.id.ll_mini_mo_space_basic_details;
      LinearLayout llMiniMoSpaceBasicDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMiniMoSpaceBasicDetails == null) {
        break missingId;
      }

      id = R.id.ll_user_actions;
      LinearLayout llUserActions = ViewBindings.findChildViewById(rootView, id);
      if (llUserActions == null) {
        break missingId;
      }

      id = R.id.ll_user_motivation;
      LinearLayout llUserMotivation = ViewBindings.findChildViewById(rootView, id);
      if (llUserMotivation == null) {
        break missingId;
      }

      id = R.id.tab_layout_mini_mo;
      TabLayout tabLayoutMiniMo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMiniMo == null) {
        break missingId;
      }

      // The id has the general name toolbar; if more than one descendant used it, the lookup would
      // return whichever the view search reaches first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action_chat;
      AppCompatTextView tvActionChat = ViewBindings.findChildViewById(rootView, id);
      if (tvActionChat == null) {
        break missingId;
      }

      id = R.id.tv_action_share;
      AppCompatTextView tvActionShare = ViewBindings.findChildViewById(rootView, id);
      if (tvActionShare == null) {
        break missingId;
      }

      id = R.id.tv_banner_self_view;
      AppCompatTextView tvBannerSelfView = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSelfView == null) {
        break missingId;
      }

      id = R.id.tv_distance_track;
      AppCompatTextView tvDistanceTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTrack == null) {
        break missingId;
      }

      id = R.id.tv_donate;
      AppCompatTextView tvDonate = ViewBindings.findChildViewById(rootView, id);
      if (tvDonate == null) {
        break missingId;
      }

      id = R.id.tv_fundraising_track;
      AppCompatTextView tvFundraisingTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvFundraisingTrack == null) {
        break missingId;
      }

      id = R.id.tv_profile_motivation;
      AppCompatTextView tvProfileMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMotivation == null) {
        break missingId;
      }

      id = R.id.tv_profile_motivation_more;
      AppCompatTextView tvProfileMotivationMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMotivationMore == null) {
        break missingId;
      }

      id = R.id.view_divider_track;
      View viewDividerTrack = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTrack == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      ConstraintLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.vp_mini_mo_tabs;
      ViewPager2 vpMiniMoTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpMiniMoTabs == null) {
        break missingId;
      }

      // The root is cast only after all 26 lookups succeed, so a missing child is reported before
      // a root of the wrong type could raise ClassCastException.
      return new FragmentMiniMoSpaceBinding((CoordinatorLayout) rootView, actionSpace2,
          appbarMiniMo, clHeader, clUserView, ivBack, ivFollow, ivFundStatusBottomArrow,
          ivShareMoSpace, ivStartChat, llFundStatusView, llMiniMoSpaceBasicDetails,
          llUserActions, llUserMotivation, tabLayoutMiniMo, toolbar, tvActionChat, tvActionShare,
          tvBannerSelfView, tvDistanceTrack, tvDonate, tvFundraisingTrack, tvProfileMotivation,
          tvProfileMotivationMore, viewDividerTrack, viewPagerContainer, vpMiniMoTabs);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // iv_back were missing, the name would end in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a missing view as a NullPointerException, and both inflate overloads pass it on
    // to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
