/*
 * Turns the video feed item layout into a typed holder. The item carries the app's
 * NewsFeedVideoPlayer, a YouTubePlayerView from the android-youtube-player library, a no-video
 * message view, header and reaction cards, and author details. inflate builds the tree, and bind
 * resolves eleven required descendants in a fixed order before wrapping them with the root
 * LinearLayout. Every lookup is required, so both players and the message view must be present in
 * the layout for any item to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.adapter.card.FeedHeaderCard;
import com.jalreria.android.app.ui.adapter.card.FeedReactionCard;
import com.jalreria.android.app.ui.custom.NewsFeedVideoPlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class LayoutStreamFeedVideoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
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
  public final View dividerTopFeedItem;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final MaterialTextView mtvSharedBy;

  @NonNull
  public final MaterialTextView mtvUserName;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final NewsFeedVideoPlayer playerView;

  @NonNull
  public final AppCompatTextView tvNoVideoMessage;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances exist only after bind has found all eleven views.
   */
  private LayoutStreamFeedVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull FeedHeaderCard cardPostHeader, @NonNull FeedReactionCard cardPostReaction,
      @NonNull ConstraintLayout cltAuthorInfo, @NonNull View dividerTopFeedItem,
      @NonNull AppCompatImageView ivUserImage, @NonNull MaterialTextView mtvSharedBy,
      @NonNull MaterialTextView mtvUserName, @NonNull ConstraintLayout playerContainer,
      @NonNull NewsFeedVideoPlayer playerView, @NonNull AppCompatTextView tvNoVideoMessage,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.cardPostHeader = cardPostHeader;
    this.cardPostReaction = cardPostReaction;
    this.cltAuthorInfo = cltAuthorInfo;
    this.dividerTopFeedItem = dividerTopFeedItem;
    this.ivUserImage = ivUserImage;
    this.mtvSharedBy = mtvSharedBy;
    this.mtvUserName = mtvUserName;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.tvNoVideoMessage = tvNoVideoMessage;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamFeedVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamFeedVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only shapes the root's LayoutParams, and attachToParent
    // true needs it non-null.
    View root = inflater.inflate(R.layout.layout_stream_feed_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id the error names. With player_view and youtube_player_view
   * both missing, the message names player_view.
   */
  @NonNull
  public static LayoutStreamFeedVideoItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    // Any break jumps to the throw below; falling through to the return means all eleven views
    // were found.
    missingId: {
      id = R.id.card_post_header;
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

      id = R.id.divider_top_feed_item;
      View dividerTopFeedItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopFeedItem == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.mtv_shared_by;
      MaterialTextView mtvSharedBy = ViewBindings.findChildViewById(rootView, id);
      if (mtvSharedBy == null) {
        break missingId;
      }

      id = R.id.mtv_user_name;
      MaterialTextView mtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mtvUserName == null) {
        break missingId;
      }

      id = R.id.player_container;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Assigning to NewsFeedVideoPlayer checks the class here, so a view with this id of another
      // class throws ClassCastException instead of the missing-view error.
      NewsFeedVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_no_video_message;
      AppCompatTextView tvNoVideoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideoMessage == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // Checked last, so when this view is absent, all ten earlier lookups have already run and
      // found their views.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutStreamFeedVideoItemBinding((LinearLayout) rootView, cardPostHeader,
          cardPostReaction, cltAuthorInfo, dividerTopFeedItem, ivUserImage, mtvSharedBy,
          mtvUserName, playerContainer, playerView, tvNoVideoMessage, youtubePlayerView);
    }
    // getResourceName maps the failed numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
