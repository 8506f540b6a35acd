/*
 * Binds the media screen's toolbar, title, close button, icon, main image and drop shadow into
 * final fields. Both inflate overloads create the layout detached and pass the new root to bind,
 * the one-argument form with no parent; bind casts that root to ConstraintLayout and throws on the
 * first required view it cannot find.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

/**
 * ViewBinding for the aac_media_activity layout.
 */
public final class MediaActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropShadow;

  @NonNull
  public final ImageView mediaCloseButton;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final ImageView mediaImageView;

  @NonNull
  public final TextView mediaTitleText;

  @NonNull
  public final Toolbar mediaToolbar;

  @NonNull
  public static MediaActivityBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in fixed order; id is written before each search, so when, say, dropShadow
    // exists but aac_mediaCloseButton does not, the break leaves id on the close button's id and
    // the message names it.
    missingId: {
      id = R.id.aac_dropShadow;
      ImageView dropShadow = ViewBindings.findChildViewById(rootView, id);
      if (dropShadow == null) {
        break missingId;
      }

      id = R.id.aac_mediaCloseButton;
      ImageView mediaCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaCloseButton == null) {
        break missingId;
      }

      id = R.id.aac_mediaIcon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.aac_mediaImageView;
      ImageView mediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageView == null) {
        break missingId;
      }

      id = R.id.aac_mediaTitleText;
      TextView mediaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitleText == null) {
        break missingId;
      }

      id = R.id.aac_mediaToolbar;
      Toolbar mediaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaToolbar == null) {
        break missingId;
      }

      // The root cast happens here, after every lookup, so a root of another type fails with a
      // ClassCastException only once all children are found.
      return new MediaActivityBinding((ConstraintLayout) rootView, dropShadow, mediaCloseButton,
          mediaIcon, mediaImageView, mediaTitleText, mediaToolbar);
    }
    // getResourceName maps the id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so addView below can attach exactly once when attachToParent is
    // true; a null parent there would throw.
    View root = inflater.inflate(R.layout.aac_media_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private MediaActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dropShadow,
      @NonNull ImageView mediaCloseButton, @NonNull ImageView mediaIcon,
      @NonNull ImageView mediaImageView, @NonNull TextView mediaTitleText,
      @NonNull Toolbar mediaToolbar) {
    this.rootView = rootView;
    this.dropShadow = dropShadow;
    this.mediaCloseButton = mediaCloseButton;
    this.mediaIcon = mediaIcon;
    this.mediaImageView = mediaImageView;
    this.mediaTitleText = mediaTitleText;
    this.mediaToolbar = mediaToolbar;
  }
}
