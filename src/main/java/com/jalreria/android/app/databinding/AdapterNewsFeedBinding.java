/*
 * Gives typed, non-null references to the seventeen named views of the adapter_news_feed layout:
 * three ConstraintLayout groups, five image views, two video players and seven text views. The
 * class is abstract. Its static inflate and bind factories pass the layout id to ViewDataBinding,
 * which builds the concrete binding for that layout. That binding hands the views it has already
 * found up through the protected constructor. Each field is final and set once there, so callers
 * read views straight from the fields instead of looking them up by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.NewsFeedVideoPlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class AdapterNewsFeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOfficial;

  @NonNull
  public final ConstraintLayout clPost;

  @NonNull
  public final ConstraintLayout flow;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivOfficial;

  @NonNull
  public final AppCompatImageView ivPost;

  @NonNull
  public final NewsFeedVideoPlayer playerView;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvPostContent;

  @NonNull
  public final AppCompatTextView tvPostOfficial;

  @NonNull
  public final AppCompatTextView tvPostType;

  @NonNull
  public final AppCompatTextView tvPostedDate;

  @NonNull
  public final AppCompatTextView tvReadMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Arguments are positional and several share a type. A caller that swaps two of them, for
   * example clOfficial and clPost, still compiles but wires each field to the wrong view, so this
   * order must match the order in which the subclass passes its casts.
   */
  protected AdapterNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOfficial, ConstraintLayout clPost, ConstraintLayout flow,
      AppCompatImageView ivFlag, AppCompatImageView ivImage, AppCompatImageView ivLike,
      AppCompatImageView ivOfficial, AppCompatImageView ivPost, NewsFeedVideoPlayer playerView,
      AppCompatTextView tvLikeCount, AppCompatTextView tvPostContent,
      AppCompatTextView tvPostOfficial, AppCompatTextView tvPostType,
      AppCompatTextView tvPostedDate, AppCompatTextView tvReadMore, AppCompatTextView tvTitle,
      YouTubePlayerView youtubePlayerView) {
    // The base class keeps the binding component, the root view and the count of observable local
    // fields before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOfficial = clOfficial;
    this.clPost = clPost;
    this.flow = flow;
    this.ivFlag = ivFlag;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.ivOfficial = ivOfficial;
    this.ivPost = ivPost;
    this.playerView = playerView;
    this.tvLikeCount = tvLikeCount;
    this.tvPostContent = tvPostContent;
    this.tvPostOfficial = tvPostOfficial;
    this.tvPostType = tvPostType;
    this.tvPostedDate = tvPostedDate;
    this.tvReadMore = tvReadMore;
    this.tvTitle = tvTitle;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static AdapterNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, so callers never have to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_news_feed into root, attaching it only when attachToRoot is true, and
    // returns the binding built for that layout id; the explicit type argument fixes the return
    // type.
    return ViewDataBinding.<AdapterNewsFeedBinding>inflateInternal(inflater, R.layout.adapter_news_feed, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the parentless path with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view comes back detached, so the caller must
    // add it to a container itself.
    return ViewDataBinding.<AdapterNewsFeedBinding>inflateInternal(inflater, R.layout.adapter_news_feed, null, false, component);
  }

  public static AdapterNewsFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterNewsFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_news_feed layout; the result of the base
    // bind is cast to this type.
    return (AdapterNewsFeedBinding)bind(component, view, R.layout.adapter_news_feed);
  }
}
