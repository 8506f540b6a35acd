/*
 * Binds the aac_video_banner layout, a ConstraintLayout root with a banner image, a media icon, a
 * ShapeableImageView fallback thumbnail, a play button, a play icon, a ContentLoadingProgressBar,
 * a VideoView and a FrameLayout, to final fields. inflate builds the tree and hands its root to
 * bind. bind looks up the eight children by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The returned binding exposes the root twice, through
 * getRoot and through the rootLayout field.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * The same object as rootView: bind casts the root itself into this field rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView mediaIcon;

  /**
   * findChildViewById is generic, so if the view under this id is a plain ImageView rather than a
   * ShapeableImageView, the assignment in bind throws ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final ShapeableImageView mediaThumbnailFallback;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressIndicator;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  private VideoBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView mediaIcon,
      @NonNull ShapeableImageView mediaThumbnailFallback, @NonNull ImageView playButton,
      @NonNull ImageView playIcon, @NonNull ContentLoadingProgressBar loadingProgressIndicator,
      @NonNull VideoView videoView, @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.rootLayout = rootLayout;
    this.mediaIcon = mediaIcon;
    this.mediaThumbnailFallback = mediaThumbnailFallback;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.loadingProgressIndicator = loadingProgressIndicator;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aac_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order runs from the banner image to the video view container, so when several views are
    // missing the one earliest in that order is reported.
    missingId: {
      id = R.id.aac_bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root is cast here, after the banner image check. A missing banner image still gives
      // the missing-id exception, but when it is present, a root that is not a ConstraintLayout
      // fails with ClassCastException before the remaining seven lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.aac_bannerMediaIcon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.aac_bannerMediaThumbnailFallback;
      ShapeableImageView mediaThumbnailFallback = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnailFallback == null) {
        break missingId;
      }

      id = R.id.aac_bannerPlayButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.aac_bannerPlayIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.aac_bannerVideoLoadingProgressIndicator;
      ContentLoadingProgressBar loadingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressIndicator == null) {
        break missingId;
      }

      id = R.id.aac_bannerVideoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.aac_bannerVideoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      return new VideoBannerBinding((ConstraintLayout) rootView, bannerImage, rootLayout, mediaIcon,
          mediaThumbnailFallback, playButton, playIcon, loadingProgressIndicator, videoView,
          videoViewContainer);
    }
    // getResourceName gives the package:type/entry name, so a missing play icon yields a message
    // ending in id/aac_bannerPlayIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
