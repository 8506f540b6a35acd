/*
 * Binds the fragment_text_post_preview layout to typed references for its root and 23 child views,
 * so callers reach each view through a final field instead of looking it up. Either inflate
 * overload creates the view tree, optionally adds it to a parent, and hands the root to bind. bind
 * looks up every child id in a fixed order and calls the private constructor only when all of them
 * were found. It throws NullPointerException naming the first id that is missing. The resulting
 * object holds no state beyond these references, and getRoot returns the tree's top view for the
 * fragment to display.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CameraActionBarView;

public final class FragmentTextPostPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which also satisfies the ViewBinding contract;
   * its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is non-null after construction because bind refuses
   * to build the object when any lookup returns null.
   */
  @NonNull
  public final AppCompatTextView btnShareElse;

  @NonNull
  public final AppCompatTextView btnShareMoSpace;

  @NonNull
  public final AppCompatTextView btnShareTeam;

  @NonNull
  public final AppCompatTextView btnViewMoSpacePost;

  @NonNull
  public final AppCompatTextView btnViewTeamSpacePost;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clShareMoSpace;

  @NonNull
  public final ConstraintLayout clShareTeamSpace;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CameraActionBarView cvCameraAction;

  @NonNull
  public final AppCompatImageView loaderIndicator;

  @NonNull
  public final AppCompatImageView loaderIndicatorTeam;

  @NonNull
  public final MaterialCardView mcvText;

  @NonNull
  public final AppCompatTextView textPostedMoSpaceSuccess;

  @NonNull
  public final AppCompatTextView textPostedTeamSpaceSuccess;

  @NonNull
  public final AppCompatTextView textShareMoSpaceLoading;

  @NonNull
  public final AppCompatTextView textShareTeamSpaceLoading;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found under
   * the same root; it only stores the references.
   */
  private FragmentTextPostPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnShareElse, @NonNull AppCompatTextView btnShareMoSpace,
      @NonNull AppCompatTextView btnShareTeam, @NonNull AppCompatTextView btnViewMoSpacePost,
      @NonNull AppCompatTextView btnViewTeamSpacePost, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clShareMoSpace, @NonNull ConstraintLayout clShareTeamSpace,
      @NonNull LinearLayout container, @NonNull CameraActionBarView cvCameraAction,
      @NonNull AppCompatImageView loaderIndicator, @NonNull AppCompatImageView loaderIndicatorTeam,
      @NonNull MaterialCardView mcvText, @NonNull AppCompatTextView textPostedMoSpaceSuccess,
      @NonNull AppCompatTextView textPostedTeamSpaceSuccess,
      @NonNull AppCompatTextView textShareMoSpaceLoading,
      @NonNull AppCompatTextView textShareTeamSpaceLoading, @NonNull TextView tvMore,
      @NonNull TextView tvText, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewDivider3, @NonNull View viewDivider4) {
    this.rootView = rootView;
    this.btnShareElse = btnShareElse;
    this.btnShareMoSpace = btnShareMoSpace;
    this.btnShareTeam = btnShareTeam;
    this.btnViewMoSpacePost = btnViewMoSpacePost;
    this.btnViewTeamSpacePost = btnViewTeamSpacePost;
    this.clBottom = clBottom;
    this.clShareMoSpace = clShareMoSpace;
    this.clShareTeamSpace = clShareTeamSpace;
    this.container = container;
    this.cvCameraAction = cvCameraAction;
    this.loaderIndicator = loaderIndicator;
    this.loaderIndicatorTeam = loaderIndicatorTeam;
    this.mcvText = mcvText;
    this.textPostedMoSpaceSuccess = textPostedMoSpaceSuccess;
    this.textPostedTeamSpaceSuccess = textPostedTeamSpaceSuccess;
    this.textShareMoSpaceLoading = textShareMoSpaceLoading;
    this.textShareTeamSpaceLoading = textShareTeamSpaceLoading;
    this.tvMore = tvMore;
    this.tvText = tvText;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, so a view added to a parent by inflate is the one
    // seen here.
    return rootView;
  }

  @NonNull
  public static FragmentTextPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the layout_* attributes on the layout's
    // root, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the layout's own root rather
    // than the parent; the parent is given only so LayoutInflater can build matching LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.fragment_text_post_preview, parent, false);
    // A true attachToParent requires a non-null parent, because the add below calls it directly.
    if (attachToParent) {
      // Adding the view here, after inflation, keeps root pointing at the inflated layout, which
      // bind needs as its starting point.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, for example a fragment's existing view, and builds
   * the binding from it without inflating anything; the root must be a ConstraintLayout for the
   * cast at the end to succeed.
   */
  @NonNull
  public static FragmentTextPostPreviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a break leaves the block it still names the view that
    // was not found.
    int id;
    // Each lookup below assigns id first and breaks out on null, so the first missing view in
    // field order ends the search; if both tv_more and tv_text were absent, the error would name
    // only tv_more.
    missingId: {
      id = R.id.btn_share_else;
      AppCompatTextView btnShareElse = ViewBindings.findChildViewById(rootView, id);
      if (btnShareElse == null) {
        break missingId;
      }

      id = R.id.btn_share_mo_space;
      AppCompatTextView btnShareMoSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMoSpace == null) {
        break missingId;
      }

      id = R.id.btn_share_team;
      AppCompatTextView btnShareTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnShareTeam == null) {
        break missingId;
      }

      id = R.id.btn_view_mo_space_post;
      AppCompatTextView btnViewMoSpacePost = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMoSpacePost == null) {
        break missingId;
      }

      id = R.id.btn_view_team_space_post;
      AppCompatTextView btnViewTeamSpacePost = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTeamSpacePost == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_share_mo_space;
      ConstraintLayout clShareMoSpace = ViewBindings.findChildViewById(rootView, id);
      if (clShareMoSpace == null) {
        break missingId;
      }

      id = R.id.cl_share_team_space;
      ConstraintLayout clShareTeamSpace = ViewBindings.findChildViewById(rootView, id);
      if (clShareTeamSpace == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_camera_action;
      CameraActionBarView cvCameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cvCameraAction == null) {
        break missingId;
      }

      id = R.id.loader_indicator;
      AppCompatImageView loaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loaderIndicator == null) {
        break missingId;
      }

      id = R.id.loader_indicator_team;
      AppCompatImageView loaderIndicatorTeam = ViewBindings.findChildViewById(rootView, id);
      if (loaderIndicatorTeam == null) {
        break missingId;
      }

      id = R.id.mcv_text;
      MaterialCardView mcvText = ViewBindings.findChildViewById(rootView, id);
      if (mcvText == null) {
        break missingId;
      }

      id = R.id.text_posted_mo_space_success;
      AppCompatTextView textPostedMoSpaceSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textPostedMoSpaceSuccess == null) {
        break missingId;
      }

      id = R.id.text_posted_team_space_success;
      AppCompatTextView textPostedTeamSpaceSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textPostedTeamSpaceSuccess == null) {
        break missingId;
      }

      id = R.id.text_share_mo_space_loading;
      AppCompatTextView textShareMoSpaceLoading = ViewBindings.findChildViewById(rootView, id);
      if (textShareMoSpaceLoading == null) {
        break missingId;
      }

      id = R.id.text_share_team_space_loading;
      AppCompatTextView textShareTeamSpaceLoading = ViewBindings.findChildViewById(rootView, id);
      if (textShareTeamSpaceLoading == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.view_divider_4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out; the cast throws ClassCastException if
      // rootView is some other view type.
      return new FragmentTextPostPreviewBinding((ConstraintLayout) rootView, btnShareElse,
          btnShareMoSpace, btnShareTeam, btnViewMoSpacePost, btnViewTeamSpacePost, clBottom,
          clShareMoSpace, clShareTeamSpace, container, cvCameraAction, loaderIndicator,
          loaderIndicatorTeam, mcvText, textPostedMoSpaceSuccess, textPostedTeamSpaceSuccess,
          textShareMoSpaceLoading, textShareTeamSpaceLoading, tvMore, tvText, viewDivider1,
          viewDivider2, viewDivider3, viewDivider4);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout that lacks a required view fails at bind time
    // instead of failing later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
