/*
 * Binds the fragment_stream_comments_list layout to typed, non-null references to its views, so a
 * fragment can reach them without repeated lookups. Callers start with one of the inflate
 * overloads, which inflate the layout and hand the root to bind; bind alone can wrap a view tree
 * inflated elsewhere. bind looks up every required view by ID and either builds an instance
 * through the private constructor or throws, naming the first ID it could not find. Each instance
 * holds its views for its lifetime and exposes the root through getRoot.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.adapter.card.DescriptionCard;

/**
 * Instances exist only after bind has found every view, so every public field is non-null for the
 * object's lifetime; the layout root is kept privately and reached through getRoot.
 */
public final class FragmentStreamCommentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final DescriptionCard cardDescription;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout containerReaction;

  @NonNull
  public final AppCompatEditText etPostDescription;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView ivSmileFire;

  @NonNull
  public final TextView ivSmileLove;

  @NonNull
  public final TextView ivSmileSad;

  @NonNull
  public final TextView ivSmileSmile;

  @NonNull
  public final TextView ivSmileSurprise;

  @NonNull
  public final NestedScrollView nsvComments;

  @NonNull
  public final RecyclerView rcvFeedComments;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind casts the root itself
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtNoMoreResults;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null guarantee on
   * every field.
   */
  private FragmentStreamCommentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull DescriptionCard cardDescription,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout containerReaction,
      @NonNull AppCompatEditText etPostDescription, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivImage, @NonNull TextView ivSmileFire,
      @NonNull TextView ivSmileLove, @NonNull TextView ivSmileSad, @NonNull TextView ivSmileSmile,
      @NonNull TextView ivSmileSurprise, @NonNull NestedScrollView nsvComments,
      @NonNull RecyclerView rcvFeedComments, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView tvPost, @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull TextView txtEmpty, @NonNull TextView txtLoading,
      @NonNull TextView txtNoMoreResults) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardDescription = cardDescription;
    this.clHeader = clHeader;
    this.containerReaction = containerReaction;
    this.etPostDescription = etPostDescription;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivSmileFire = ivSmileFire;
    this.ivSmileLove = ivSmileLove;
    this.ivSmileSad = ivSmileSad;
    this.ivSmileSmile = ivSmileSmile;
    this.ivSmileSurprise = ivSmileSurprise;
    this.nsvComments = nsvComments;
    this.rcvFeedComments = rcvFeedComments;
    this.rootContainer = rootContainer;
    this.tvPost = tvPost;
    this.tvToolbarTitle = tvToolbarTitle;
    this.txtEmpty = txtEmpty;
    this.txtLoading = txtLoading;
    this.txtNoMoreResults = txtNoMoreResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: LayoutInflater returns the parent when it attaches, but
    // bind needs the inflated root itself, while passing parent still lets the root's layout
    // params be generated from it.
    View root = inflater.inflate(R.layout.fragment_stream_comments_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamCommentsListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and the block is left, id still
    // holds the ID that was missing.
    int id;
    // Every break leaves this labeled block and skips the constructor; lookups run in a fixed
    // order and stop at the first missing view, e.g. if tv_post is absent, the views after it are
    // never searched.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches below rootView, so a view with this ID must be a descendant of
      // the root.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_description;
      DescriptionCard cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.container_reaction;
      ConstraintLayout containerReaction = ViewBindings.findChildViewById(rootView, id);
      if (containerReaction == null) {
        break missingId;
      }

      id = R.id.et_post_description;
      AppCompatEditText etPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (etPostDescription == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_smile_fire;
      TextView ivSmileFire = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileFire == null) {
        break missingId;
      }

      id = R.id.iv_smile_love;
      TextView ivSmileLove = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileLove == null) {
        break missingId;
      }

      id = R.id.iv_smile_sad;
      TextView ivSmileSad = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileSad == null) {
        break missingId;
      }

      id = R.id.iv_smile_smile;
      TextView ivSmileSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileSmile == null) {
        break missingId;
      }

      id = R.id.iv_smile_surprise;
      TextView ivSmileSurprise = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileSurprise == null) {
        break missingId;
      }

      id = R.id.nsv_comments;
      NestedScrollView nsvComments = ViewBindings.findChildViewById(rootView, id);
      if (nsvComments == null) {
        break missingId;
      }

      id = R.id.rcv_feed_comments;
      RecyclerView rcvFeedComments = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeedComments == null) {
        break missingId;
      }

      // The root is not among the views searched by the child lookups, so it is cast instead; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_loading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txt_no_more_results;
      TextView txtNoMoreResults = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMoreResults == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and rootContainer.
      return new FragmentStreamCommentsListBinding((ConstraintLayout) rootView, bottomLayout,
          cardDescription, clHeader, containerReaction, etPostDescription, ivBack, ivImage,
          ivSmileFire, ivSmileLove, ivSmileSad, ivSmileSmile, ivSmileSurprise, nsvComments,
          rcvFeedComments, rootContainer, tvPost, tvToolbarTitle, txtEmpty, txtLoading,
          txtNoMoreResults);
    }
    // getResourceName turns the failed integer ID into its resource name so the exception shows
    // which view the layout lacks; a layout without one of these views fails here rather than
    // later through a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
