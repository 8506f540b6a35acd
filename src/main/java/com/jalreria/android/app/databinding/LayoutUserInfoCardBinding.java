/*
 * Binds the user info card layout, whose root is a ConstraintLayout, to typed references for its
 * containers, a Flow helper, images, a RecyclerView, a spacer, text views and two plain views.
 * inflate creates the tree and calls bind. bind then looks up each child by id in the written
 * order and builds the binding only when every child is found. If any lookup returns null, bind
 * throws an exception naming that id, so a returned binding never holds a null field. The binding
 * keeps only references; the views themselves stay in the inflated tree.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class LayoutUserInfoCardBinding implements ViewBinding {
  /**
   * The card's top view, typed as ConstraintLayout because bind casts the given root to that
   * class; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clLink2;

  @NonNull
  public final ConstraintLayout clMotivation;

  @NonNull
  public final ConstraintLayout clMotivationView;

  /**
   * Flow is a ConstraintLayout helper, and here it is just another child with an id, found and
   * null-checked like the other views.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ImageView ivNavigate;

  @NonNull
  public final MaterialTextView motivationHelpText;

  @NonNull
  public final MaterialTextView mtvGoToFeed;

  /**
   * Only the RecyclerView reference is bound here; any adapter or layout manager must be set by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView rvFlairs;

  @NonNull
  public final Space spBtw;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final MaterialTextView tvMotivation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreviously;

  @NonNull
  public final TextView tvShowMore;

  /**
   * This field and vBottom1 are typed as plain View, so bind accepts any view class under these
   * ids without a ClassCastException.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vBottom1;

  /**
   * The constructor is private, so every instance comes from bind, and bind has already checked
   * each argument.
   */
  private LayoutUserInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clLink2, @NonNull ConstraintLayout clMotivation,
      @NonNull ConstraintLayout clMotivationView, @NonNull Flow flow,
      @NonNull AppCompatImageView ivEdit, @NonNull ImageView ivNavigate,
      @NonNull MaterialTextView motivationHelpText, @NonNull MaterialTextView mtvGoToFeed,
      @NonNull RecyclerView rvFlairs, @NonNull Space spBtw, @NonNull TextView tvHeadline,
      @NonNull MaterialTextView tvMotivation, @NonNull TextView tvName,
      @NonNull TextView tvPreviously, @NonNull TextView tvShowMore, @NonNull View vBottom,
      @NonNull View vBottom1) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.clHead = clHead;
    this.clLink2 = clLink2;
    this.clMotivation = clMotivation;
    this.clMotivationView = clMotivationView;
    this.flow = flow;
    this.ivEdit = ivEdit;
    this.ivNavigate = ivNavigate;
    this.motivationHelpText = motivationHelpText;
    this.mtvGoToFeed = mtvGoToFeed;
    this.rvFlairs = rvFlairs;
    this.spBtw = spBtw;
    this.tvHeadline = tvHeadline;
    this.tvMotivation = tvMotivation;
    this.tvName = tvName;
    this.tvPreviously = tvPreviously;
    this.tvShowMore = tvShowMore;
    this.vBottom = vBottom;
    this.vBottom1 = vBottom1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_width and layout_height attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams, and attach is false so the inflater
    // returns the card root rather than the parent; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_user_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives each failed lookup one shared exit: break skips the constructor
    // call, and id keeps the value of the lookup that failed.
    missingId: {
      // The lookups run in the order written, and the first missing view stops the search. For
      // example, if both rv_flairs and tv_name are absent, only rv_flairs is reported.
      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_link_2;
      ConstraintLayout clLink2 = ViewBindings.findChildViewById(rootView, id);
      if (clLink2 == null) {
        break missingId;
      }

      id = R.id.cl_motivation;
      ConstraintLayout clMotivation = ViewBindings.findChildViewById(rootView, id);
      if (clMotivation == null) {
        break missingId;
      }

      id = R.id.cl_motivation_view;
      ConstraintLayout clMotivationView = ViewBindings.findChildViewById(rootView, id);
      if (clMotivationView == null) {
        break missingId;
      }

      id = R.id.flow;
      // The result type comes from the variable being assigned, so a view with this id that is not
      // a Flow fails with ClassCastException instead of being reported as missing.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_navigate;
      ImageView ivNavigate = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = R.id.motivation_help_text;
      MaterialTextView motivationHelpText = ViewBindings.findChildViewById(rootView, id);
      if (motivationHelpText == null) {
        break missingId;
      }

      id = R.id.mtv_go_to_feed;
      MaterialTextView mtvGoToFeed = ViewBindings.findChildViewById(rootView, id);
      if (mtvGoToFeed == null) {
        break missingId;
      }

      id = R.id.rv_flairs;
      RecyclerView rvFlairs = ViewBindings.findChildViewById(rootView, id);
      if (rvFlairs == null) {
        break missingId;
      }

      id = R.id.sp_btw;
      Space spBtw = ViewBindings.findChildViewById(rootView, id);
      if (spBtw == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_motivation;
      MaterialTextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_previously;
      TextView tvPreviously = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviously == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_bottom1;
      // This is the last check; getting past it means all the views below the root were found.
      View vBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (vBottom1 == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a tree with another kind of top view fails
      // here even when all the children exist.
      return new LayoutUserInfoCardBinding((ConstraintLayout) rootView, clEdit, clHead, clLink2,
          clMotivation, clMotivationView, flow, ivEdit, ivNavigate, motivationHelpText, mtvGoToFeed,
          rvFlairs, spBtw, tvHeadline, tvMotivation, tvName, tvPreviously, tvShowMore, vBottom,
          vBottom1);
    }
    // The id of the failed lookup becomes a name such as "com.jalreria.android.app:id/v_bottom1"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, which keeps the @NonNull
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
