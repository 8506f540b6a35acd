/*
 * Binds the views of the fragment_create layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order, stops at the first one missing and throws a
 * NullPointerException that names it. Only when every lookup succeeds does bind call the private
 * constructor, so every instance holds non-null references in all its fields. The fields are final
 * and set once, and the object keeps no other state.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class FragmentCreateBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and reachable only through getRoot. bind casts
   * the view it is given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The twelve ConstraintLayout fields from here on are found by id under the root. bind checks
   * them first, in the same order they are declared.
   */
  @NonNull
  public final ConstraintLayout cltActionMospaceProfileImage;

  @NonNull
  public final ConstraintLayout cltActionTeamSpaceImage;

  @NonNull
  public final ConstraintLayout cltBottom;

  @NonNull
  public final ConstraintLayout cltMiddle;

  @NonNull
  public final ConstraintLayout cltMogressUpdate;

  @NonNull
  public final ConstraintLayout cltProgress;

  @NonNull
  public final ConstraintLayout cltSocialPost;

  @NonNull
  public final ConstraintLayout cltSquarePost;

  @NonNull
  public final ConstraintLayout cltStory;

  @NonNull
  public final ConstraintLayout cltTextPost;

  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final ConstraintLayout cltUpdate;

  /**
   * The one text view outside the tv group. bind checks it right after the twelve containers and
   * before the image views.
   */
  @NonNull
  public final MaterialTextView createDescription;

  /**
   * Nine image views from here on, each found by its own id. The code does not tie any of them to
   * a text view or container.
   */
  @NonNull
  public final AppCompatImageView ivActionMogressUpdate;

  @NonNull
  public final AppCompatImageView ivActionMospaceProfileImage;

  @NonNull
  public final AppCompatImageView ivActionProgress;

  @NonNull
  public final AppCompatImageView ivActionSocialPost;

  @NonNull
  public final AppCompatImageView ivActionSquarePost;

  @NonNull
  public final AppCompatImageView ivActionStory;

  @NonNull
  public final AppCompatImageView ivActionTeamSpaceImage;

  @NonNull
  public final AppCompatImageView ivActionTextPost;

  @NonNull
  public final AppCompatImageView ivActionUpdate;

  /**
   * Typed as the androidx.legacy Space, so the view with id space must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView tvActionMogressUpdate;

  @NonNull
  public final MaterialTextView tvActionMospaceProfileImage;

  @NonNull
  public final MaterialTextView tvActionProgress;

  @NonNull
  public final MaterialTextView tvActionSocialPost;

  @NonNull
  public final MaterialTextView tvActionSquarePost;

  @NonNull
  public final MaterialTextView tvActionStory;

  @NonNull
  public final MaterialTextView tvActionTeamSpaceImage;

  @NonNull
  public final MaterialTextView tvActionTextPost;

  @NonNull
  public final MaterialTextView tvActionUpdate;

  /**
   * Held as plain View, so any view class under these two ids satisfies bind.
   */
  @NonNull
  public final View vSpace;

  @NonNull
  public final View viewHeaderDivider;

  private FragmentCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltActionMospaceProfileImage,
      @NonNull ConstraintLayout cltActionTeamSpaceImage, @NonNull ConstraintLayout cltBottom,
      @NonNull ConstraintLayout cltMiddle, @NonNull ConstraintLayout cltMogressUpdate,
      @NonNull ConstraintLayout cltProgress, @NonNull ConstraintLayout cltSocialPost,
      @NonNull ConstraintLayout cltSquarePost, @NonNull ConstraintLayout cltStory,
      @NonNull ConstraintLayout cltTextPost, @NonNull ConstraintLayout cltTop,
      @NonNull ConstraintLayout cltUpdate, @NonNull MaterialTextView createDescription,
      @NonNull AppCompatImageView ivActionMogressUpdate,
      @NonNull AppCompatImageView ivActionMospaceProfileImage,
      @NonNull AppCompatImageView ivActionProgress, @NonNull AppCompatImageView ivActionSocialPost,
      @NonNull AppCompatImageView ivActionSquarePost, @NonNull AppCompatImageView ivActionStory,
      @NonNull AppCompatImageView ivActionTeamSpaceImage,
      @NonNull AppCompatImageView ivActionTextPost, @NonNull AppCompatImageView ivActionUpdate,
      @NonNull Space space, @NonNull MaterialTextView tvActionMogressUpdate,
      @NonNull MaterialTextView tvActionMospaceProfileImage,
      @NonNull MaterialTextView tvActionProgress, @NonNull MaterialTextView tvActionSocialPost,
      @NonNull MaterialTextView tvActionSquarePost, @NonNull MaterialTextView tvActionStory,
      @NonNull MaterialTextView tvActionTeamSpaceImage,
      @NonNull MaterialTextView tvActionTextPost, @NonNull MaterialTextView tvActionUpdate,
      @NonNull View vSpace, @NonNull View viewHeaderDivider) {
    // Each argument is stored as given; no view is altered here.
    this.rootView = rootView;
    this.cltActionMospaceProfileImage = cltActionMospaceProfileImage;
    this.cltActionTeamSpaceImage = cltActionTeamSpaceImage;
    this.cltBottom = cltBottom;
    this.cltMiddle = cltMiddle;
    this.cltMogressUpdate = cltMogressUpdate;
    this.cltProgress = cltProgress;
    this.cltSocialPost = cltSocialPost;
    this.cltSquarePost = cltSquarePost;
    this.cltStory = cltStory;
    this.cltTextPost = cltTextPost;
    this.cltTop = cltTop;
    this.cltUpdate = cltUpdate;
    this.createDescription = createDescription;
    this.ivActionMogressUpdate = ivActionMogressUpdate;
    this.ivActionMospaceProfileImage = ivActionMospaceProfileImage;
    this.ivActionProgress = ivActionProgress;
    this.ivActionSocialPost = ivActionSocialPost;
    this.ivActionSquarePost = ivActionSquarePost;
    this.ivActionStory = ivActionStory;
    this.ivActionTeamSpaceImage = ivActionTeamSpaceImage;
    this.ivActionTextPost = ivActionTextPost;
    this.ivActionUpdate = ivActionUpdate;
    this.space = space;
    this.tvActionMogressUpdate = tvActionMogressUpdate;
    this.tvActionMospaceProfileImage = tvActionMospaceProfileImage;
    this.tvActionProgress = tvActionProgress;
    this.tvActionSocialPost = tvActionSocialPost;
    this.tvActionSquarePost = tvActionSquarePost;
    this.tvActionStory = tvActionStory;
    this.tvActionTeamSpaceImage = tvActionTeamSpaceImage;
    this.tvActionTextPost = tvActionTextPost;
    this.tvActionUpdate = tvActionUpdate;
    this.vSpace = vSpace;
    this.viewHeaderDivider = viewHeaderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit that container.
    // Passing false keeps inflation itself from attaching, and attaching is done below only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after attaching, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The block ends in a return, so the code after it runs only through a break. Lookups run in
    // field order and stop at the first null, so if both clt_story and space are absent, the
    // message names clt_story alone.
    missingId: {
      // id is set before each lookup, not after, so at a break it still holds the id of the view
      // that was just not found.
      id = R.id.clt_action_mospace_profile_image;
      // findChildViewById searches the views below rootView for the id and returns null when
      // nothing matches. The result is cast to the declared local type.
      ConstraintLayout cltActionMospaceProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (cltActionMospaceProfileImage == null) {
        break missingId;
      }

      id = R.id.clt_action_team_space_image;
      ConstraintLayout cltActionTeamSpaceImage = ViewBindings.findChildViewById(rootView, id);
      if (cltActionTeamSpaceImage == null) {
        break missingId;
      }

      id = R.id.clt_bottom;
      ConstraintLayout cltBottom = ViewBindings.findChildViewById(rootView, id);
      if (cltBottom == null) {
        break missingId;
      }

      id = R.id.clt_middle;
      ConstraintLayout cltMiddle = ViewBindings.findChildViewById(rootView, id);
      if (cltMiddle == null) {
        break missingId;
      }

      id = R.id.clt_mogress_update;
      ConstraintLayout cltMogressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cltMogressUpdate == null) {
        break missingId;
      }

      id = R.id.clt_progress;
      ConstraintLayout cltProgress = ViewBindings.findChildViewById(rootView, id);
      if (cltProgress == null) {
        break missingId;
      }

      id = R.id.clt_social_post;
      ConstraintLayout cltSocialPost = ViewBindings.findChildViewById(rootView, id);
      if (cltSocialPost == null) {
        break missingId;
      }

      id = R.id.clt_square_post;
      ConstraintLayout cltSquarePost = ViewBindings.findChildViewById(rootView, id);
      if (cltSquarePost == null) {
        break missingId;
      }

      id = R.id.clt_story;
      ConstraintLayout cltStory = ViewBindings.findChildViewById(rootView, id);
      if (cltStory == null) {
        break missingId;
      }

      id = R.id.clt_text_post;
      ConstraintLayout cltTextPost = ViewBindings.findChildViewById(rootView, id);
      if (cltTextPost == null) {
        break missingId;
      }

      id = R.id.clt_top;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      id = R.id.clt_update;
      ConstraintLayout cltUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cltUpdate == null) {
        break missingId;
      }

      // The type on the left must match the view's real class. A view found under this id with
      // another class fails with ClassCastException instead of taking the break.
      id = R.id.create_description;
      MaterialTextView createDescription = ViewBindings.findChildViewById(rootView, id);
      if (createDescription == null) {
        break missingId;
      }

      id = R.id.iv_action_mogress_update;
      AppCompatImageView ivActionMogressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMogressUpdate == null) {
        break missingId;
      }

      id = R.id.iv_action_mospace_profile_image;
      AppCompatImageView ivActionMospaceProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMospaceProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_action_progress;
      AppCompatImageView ivActionProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivActionProgress == null) {
        break missingId;
      }

      id = R.id.iv_action_social_post;
      AppCompatImageView ivActionSocialPost = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSocialPost == null) {
        break missingId;
      }

      id = R.id.iv_action_square_post;
      AppCompatImageView ivActionSquarePost = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSquarePost == null) {
        break missingId;
      }

      id = R.id.iv_action_story;
      AppCompatImageView ivActionStory = ViewBindings.findChildViewById(rootView, id);
      if (ivActionStory == null) {
        break missingId;
      }

      id = R.id.iv_action_team_space_image;
      AppCompatImageView ivActionTeamSpaceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActionTeamSpaceImage == null) {
        break missingId;
      }

      id = R.id.iv_action_text_post;
      AppCompatImageView ivActionTextPost = ViewBindings.findChildViewById(rootView, id);
      if (ivActionTextPost == null) {
        break missingId;
      }

      id = R.id.iv_action_update;
      AppCompatImageView ivActionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivActionUpdate == null) {
        break missingId;
      }

      // Only the id space is searched here; a Space under any other id does not satisfy this
      // check.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_action_mogress_update;
      MaterialTextView tvActionMogressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMogressUpdate == null) {
        break missingId;
      }

      id = R.id.tv_action_mospace_profile_image;
      MaterialTextView tvActionMospaceProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMospaceProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_action_progress;
      MaterialTextView tvActionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvActionProgress == null) {
        break missingId;
      }

      id = R.id.tv_action_social_post;
      MaterialTextView tvActionSocialPost = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSocialPost == null) {
        break missingId;
      }

      id = R.id.tv_action_square_post;
      MaterialTextView tvActionSquarePost = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSquarePost == null) {
        break missingId;
      }

      id = R.id.tv_action_story;
      MaterialTextView tvActionStory = ViewBindings.findChildViewById(rootView, id);
      if (tvActionStory == null) {
        break missingId;
      }

      id = R.id.tv_action_team_space_image;
      MaterialTextView tvActionTeamSpaceImage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTeamSpaceImage == null) {
        break missingId;
      }

      id = R.id.tv_action_text_post;
      MaterialTextView tvActionTextPost = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTextPost == null) {
        break missingId;
      }

      id = R.id.tv_action_update;
      MaterialTextView tvActionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvActionUpdate == null) {
        break missingId;
      }

      // These last two checks come after all the others, so a tree missing only these views still
      // performs every earlier lookup before failing.
      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.view_header_divider;
      View viewHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderDivider == null) {
        break missingId;
      }

      // Reached only when all thirty-four children were found. rootView is cast to
      // ConstraintLayout here, so a root of another class throws ClassCastException.
      return new FragmentCreateBinding((ConstraintLayout) rootView, cltActionMospaceProfileImage,
          cltActionTeamSpaceImage, cltBottom, cltMiddle, cltMogressUpdate, cltProgress,
          cltSocialPost, cltSquarePost, cltStory, cltTextPost, cltTop, cltUpdate, createDescription,
          ivActionMogressUpdate, ivActionMospaceProfileImage, ivActionProgress, ivActionSocialPost,
          ivActionSquarePost, ivActionStory, ivActionTeamSpaceImage, ivActionTextPost,
          ivActionUpdate, space, tvActionMogressUpdate, tvActionMospaceProfileImage,
          tvActionProgress, tvActionSocialPost, tvActionSquarePost, tvActionStory,
          tvActionTeamSpaceImage, tvActionTextPost, tvActionUpdate, vSpace, viewHeaderDivider);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/name, such as "com.jalreria.android.app:id/clt_top".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
