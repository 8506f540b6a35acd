/*
 * Holds the views of the media thumbnail layout: image, title, subtitle, action link, play
 * controls and media icon, inside a ConstraintLayout root. The one-argument inflate delegates to
 * the three-argument form, which inflates R.layout.aac_media_thumbnail and passes the root to
 * bind. bind resolves nine children by id in a fixed order, takes the root itself as
 * thumbnailLayout, and throws on the first child it cannot find.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MediaThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionLink;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Same object as the root; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout thumbnailLayout;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView subtitle;

  /**
   * A Space, which occupies layout room but draws nothing; it is still required to exist for bind
   * to succeed.
   */
  @NonNull
  public final Space subtitleToLinkSpacing;

  @NonNull
  public final TextView title;

  private MediaThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionLink, @NonNull View container, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout thumbnailLayout, @NonNull ImageView mediaIcon,
      @NonNull ImageView playButton, @NonNull ImageView playIcon, @NonNull TextView subtitle,
      @NonNull Space subtitleToLinkSpacing, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionLink = actionLink;
    this.container = container;
    this.image = image;
    this.thumbnailLayout = thumbnailLayout;
    this.mediaIcon = mediaIcon;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.subtitle = subtitle;
    this.subtitleToLinkSpacing = subtitleToLinkSpacing;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static MediaThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the method returns the inflated root rather than the
    // parent; attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.aac_media_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block; id then still holds that child's id,
    // so the message names the first missing view, e.g. the action link when nothing matches.
    missingId: {
      id = R.id.aac_thumbnailActionLink;
      TextView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      id = R.id.aac_thumbnailContainer;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.aac_thumbnailImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type raises a ClassCastException here
      // rather than the missing-view error.
      ConstraintLayout thumbnailLayout = (ConstraintLayout) rootView;

      id = R.id.aac_thumbnailMediaIcon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.aac_thumbnailPlayButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.aac_thumbnailPlayIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.aac_thumbnailSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.aac_thumbnailSubtitleToLinkSpacing;
      Space subtitleToLinkSpacing = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToLinkSpacing == null) {
        break missingId;
      }

      id = R.id.aac_thumbnailTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every field passed in is non-null.
      return new MediaThumbnailBinding((ConstraintLayout) rootView, actionLink, container, image,
          thumbnailLayout, mediaIcon, playButton, playIcon, subtitle, subtitleToLinkSpacing, title);
    }
    // The numeric id is turned into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
