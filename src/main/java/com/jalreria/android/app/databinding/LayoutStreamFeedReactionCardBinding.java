/*
 * Turns the reaction card layout into a typed holder. inflate builds the view tree from the layout
 * resource, then bind looks up nine required descendants by id and hands them, with the root
 * ConstraintLayout, to the private constructor. Callers reach each child through the public final
 * fields and pass getRoot to a parent. The first absent id raises a NullPointerException naming
 * it, so dropping or renaming one of these ids in the layout shows up as soon as a card is bound.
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

public final class LayoutStreamFeedReactionCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgFeedMore;

  @NonNull
  public final AppCompatImageView imgReact;

  @NonNull
  public final ConstraintLayout layoutReactions;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPostedDate;

  @NonNull
  public final AppCompatTextView tvReactionComment;

  @NonNull
  public final AppCompatTextView tvReactionCount;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a view.
   */
  private LayoutStreamFeedReactionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgFeedMore,
      @NonNull AppCompatImageView imgReact, @NonNull ConstraintLayout layoutReactions,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvPostedDate, @NonNull AppCompatTextView tvReactionComment,
      @NonNull AppCompatTextView tvReactionCount) {
    this.rootView = rootView;
    this.imgComment = imgComment;
    this.imgFeedMore = imgFeedMore;
    this.imgReact = imgReact;
    this.layoutReactions = layoutReactions;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvPostedDate = tvPostedDate;
    this.tvReactionComment = tvReactionComment;
    this.tvReactionCount = tvReactionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams; the
   * three-argument form avoids that when the parent is known.
   */
  @NonNull
  public static LayoutStreamFeedReactionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamFeedReactionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below; passing parent still lets the root get
    // LayoutParams built by that parent.
    View root = inflater.inflate(R.layout.layout_stream_feed_reaction_card, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first one missing, so if both tv_desc and
   * tv_reaction_count are absent, only tv_desc is reported.
   */
  @NonNull
  public static LayoutStreamFeedReactionCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    // Each break skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_feed_more;
      AppCompatImageView imgFeedMore = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedMore == null) {
        break missingId;
      }

      id = R.id.img_react;
      AppCompatImageView imgReact = ViewBindings.findChildViewById(rootView, id);
      if (imgReact == null) {
        break missingId;
      }

      id = R.id.layout_reactions;
      ConstraintLayout layoutReactions = ViewBindings.findChildViewById(rootView, id);
      if (layoutReactions == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_posted_date;
      AppCompatTextView tvPostedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedDate == null) {
        break missingId;
      }

      id = R.id.tv_reaction_comment;
      AppCompatTextView tvReactionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionComment == null) {
        break missingId;
      }

      id = R.id.tv_reaction_count;
      AppCompatTextView tvReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout, even when
      // every child was found.
      return new LayoutStreamFeedReactionCardBinding((ConstraintLayout) rootView, imgComment,
          imgFeedMore, imgReact, layoutReactions, tvComment, tvDesc, tvPostedDate,
          tvReactionComment, tvReactionCount);
    }
    // getResourceName turns the numeric id back into its full resource name, so a missing
    // img_react gives a message ending in id/img_react rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
