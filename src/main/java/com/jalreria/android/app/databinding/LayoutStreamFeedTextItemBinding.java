/*
 * Turns the text feed item layout into a typed holder. inflate builds the view tree from the
 * layout resource, and bind resolves fourteen required descendants by id, one after another,
 * before wrapping them with the root LinearLayout through the private constructor. Two descendants
 * come back as the app's own FeedHeaderCard and FeedReactionCard types, while others are plain
 * View, Space or text views. A missing id stops binding with a NullPointerException naming it, and
 * a root that is not a LinearLayout fails the final cast.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.adapter.card.FeedHeaderCard;
import com.jalreria.android.app.ui.adapter.card.FeedReactionCard;

public final class LayoutStreamFeedTextItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the container field below is a different LinearLayout found among the
   * descendants, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedHeaderCard cardPostHeader;

  @NonNull
  public final FeedReactionCard cardPostReaction;

  @NonNull
  public final ConstraintLayout cltAuthorInfo;

  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final ConstraintLayout cltCredit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View dividerTopFeedItem;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final MaterialTextView mtvUserName;

  @NonNull
  public final MaterialTextView mtvWrittenBy;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only path that builds an instance, and only after all fourteen lookups
   * succeed.
   */
  private LayoutStreamFeedTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull FeedHeaderCard cardPostHeader, @NonNull FeedReactionCard cardPostReaction,
      @NonNull ConstraintLayout cltAuthorInfo, @NonNull ConstraintLayout cltContainer,
      @NonNull ConstraintLayout cltCredit, @NonNull LinearLayout container,
      @NonNull View dividerTopFeedItem, @NonNull AppCompatImageView ivUserImage,
      @NonNull MaterialTextView mtvUserName, @NonNull MaterialTextView mtvWrittenBy,
      @NonNull Space space, @NonNull TextView tvMore, @NonNull TextView tvText,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cardPostHeader = cardPostHeader;
    this.cardPostReaction = cardPostReaction;
    this.cltAuthorInfo = cltAuthorInfo;
    this.cltContainer = cltContainer;
    this.cltCredit = cltCredit;
    this.container = container;
    this.dividerTopFeedItem = dividerTopFeedItem;
    this.ivUserImage = ivUserImage;
    this.mtvUserName = mtvUserName;
    this.mtvWrittenBy = mtvWrittenBy;
    this.space = space;
    this.tvMore = tvMore;
    this.tvText = tvText;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamFeedTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamFeedTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent, if given, only supplies LayoutParams until addView below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_stream_feed_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids from card_post_header to v_divider in the order written. A missing
   * card_post_header is reported even if later ones are also absent.
   */
  @NonNull
  public static LayoutStreamFeedTextItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    // A break from any check jumps to the throw after this block; reaching the return means every
    // view was found.
    missingId: {
      id = R.id.card_post_header;
      // The lookup is generic, so the declared type is checked only at this assignment: a view
      // with this id but another class throws ClassCastException, not the missing-view error.
      FeedHeaderCard cardPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardPostHeader == null) {
        break missingId;
      }

      id = R.id.card_post_reaction;
      FeedReactionCard cardPostReaction = ViewBindings.findChildViewById(rootView, id);
      if (cardPostReaction == null) {
        break missingId;
      }

      id = R.id.clt_author_info;
      ConstraintLayout cltAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (cltAuthorInfo == null) {
        break missingId;
      }

      id = R.id.clt_container;
      ConstraintLayout cltContainer = ViewBindings.findChildViewById(rootView, id);
      if (cltContainer == null) {
        break missingId;
      }

      id = R.id.clt_credit;
      ConstraintLayout cltCredit = ViewBindings.findChildViewById(rootView, id);
      if (cltCredit == null) {
        break missingId;
      }

      id = R.id.container;
      // findChildViewById searches the root's children and their subtrees, so the container id
      // must sit below the root even though the root is also a LinearLayout.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_top_feed_item;
      // Declared as plain View, so any view class with this id is accepted.
      View dividerTopFeedItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopFeedItem == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.mtv_user_name;
      MaterialTextView mtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mtvUserName == null) {
        break missingId;
      }

      id = R.id.mtv_written_by;
      MaterialTextView mtvWrittenBy = ViewBindings.findChildViewById(rootView, id);
      if (mtvWrittenBy == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutStreamFeedTextItemBinding((LinearLayout) rootView, cardPostHeader,
          cardPostReaction, cltAuthorInfo, cltContainer, cltCredit, container, dividerTopFeedItem,
          ivUserImage, mtvUserName, mtvWrittenBy, space, tvMore, tvText, vDivider);
    }
    // Only reached after a break; getResourceName gives the full resource name of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
