/*
 * Gathers the inline media layout's image, icons, play controls, fallback view, loading indicator
 * and video view into final fields. inflate builds the layout with parent used only for its layout
 * parameters, optionally attaches it, and hands the new root to bind. bind requires the root
 * itself to be a ConstraintLayout and every other view to be present, throwing on the first that
 * is missing.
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

/**
 * ViewBinding for the aac_media_inline layout, holding an inline image or video.
 */
public final class InlineMediaBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to ConstraintLayout, so any other root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView inlineImage;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout inlineLayout;

  @NonNull
  public final ImageView inlineMediaIcon;

  @NonNull
  public final ImageView inlinePlayButton;

  @NonNull
  public final ImageView inlinePlayIcon;

  @NonNull
  public final View inlineThumbnailFallback;

  @NonNull
  public final ContentLoadingProgressBar inlineVideoLoadingProgressIndicator;

  @NonNull
  public final VideoView inlineVideoView;

  @NonNull
  public final FrameLayout inlineVideoViewContainer;

  @NonNull
  public static InlineMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it naming the first missing view; with
    // inlineImage present but no play button, for example, the message names aac_inlinePlayButton.
    missingId: {
      id = R.id.aac_inlineImage;
      ShapeableImageView inlineImage = ViewBindings.findChildViewById(rootView, id);
      if (inlineImage == null) {
        break missingId;
      }

      // The cast happens after inlineImage is found, so a missing inlineImage is reported before a
      // wrong root type.
      ConstraintLayout inlineLayout = (ConstraintLayout) rootView;

      id = R.id.aac_inlineMediaIcon;
      ImageView inlineMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (inlineMediaIcon == null) {
        break missingId;
      }

      id = R.id.aac_inlinePlayButton;
      ImageView inlinePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (inlinePlayButton == null) {
        break missingId;
      }

      id = R.id.aac_inlinePlayIcon;
      ImageView inlinePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (inlinePlayIcon == null) {
        break missingId;
      }

      id = R.id.aac_inlineThumbnailFallback;
      View inlineThumbnailFallback = ViewBindings.findChildViewById(rootView, id);
      if (inlineThumbnailFallback == null) {
        break missingId;
      }

      id = R.id.aac_inlineVideoLoadingProgressIndicator;
      ContentLoadingProgressBar inlineVideoLoadingProgressIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (inlineVideoLoadingProgressIndicator == null) {
        break missingId;
      }

      id = R.id.aac_inlineVideoView;
      VideoView inlineVideoView = ViewBindings.findChildViewById(rootView, id);
      if (inlineVideoView == null) {
        break missingId;
      }

      id = R.id.aac_inlineVideoViewContainer;
      FrameLayout inlineVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (inlineVideoViewContainer == null) {
        break missingId;
      }

      // Casts rootView again for the constructor; this cannot fail here because the same cast
      // already succeeded above.
      return new InlineMediaBinding((ConstraintLayout) rootView, inlineImage, inlineLayout,
          inlineMediaIcon, inlinePlayButton, inlinePlayIcon, inlineThumbnailFallback,
          inlineVideoLoadingProgressIndicator, inlineVideoView, inlineVideoViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached binding with no parent, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static InlineMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout parameters, and
    // attaching is done once below when asked.
    View root = inflater.inflate(R.layout.aac_media_inline, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the view is already in parent when lookups happen; lookups
    // search only the inflated root's subtree.
    return bind(root);
  }

  private InlineMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView inlineImage, @NonNull ConstraintLayout inlineLayout,
      @NonNull ImageView inlineMediaIcon, @NonNull ImageView inlinePlayButton,
      @NonNull ImageView inlinePlayIcon, @NonNull View inlineThumbnailFallback,
      @NonNull ContentLoadingProgressBar inlineVideoLoadingProgressIndicator,
      @NonNull VideoView inlineVideoView, @NonNull FrameLayout inlineVideoViewContainer) {
    this.rootView = rootView;
    this.inlineImage = inlineImage;
    this.inlineLayout = inlineLayout;
    this.inlineMediaIcon = inlineMediaIcon;
    this.inlinePlayButton = inlinePlayButton;
    this.inlinePlayIcon = inlinePlayIcon;
    this.inlineThumbnailFallback = inlineThumbnailFallback;
    this.inlineVideoLoadingProgressIndicator = inlineVideoLoadingProgressIndicator;
    this.inlineVideoView = inlineVideoView;
    this.inlineVideoViewContainer = inlineVideoViewContainer;
  }
}
