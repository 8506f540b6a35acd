/*
 * Binds the media banner's icon, thumbnail, play button and play icon into final fields, with the
 * root itself serving as bannerLayout. inflate creates the layout detached, attaches it to parent
 * on request and binds the new root. bind throws on the first of the four looked-up views that is
 * missing.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for the aac_media_banner layout.
 */
public final class MediaBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken from the root, never looked up.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ImageView bannerMediaIcon;

  @NonNull
  public final ShapeableImageView bannerMediaThumbnail;

  @NonNull
  public final ImageView bannerPlayButton;

  @NonNull
  public final ImageView bannerPlayIcon;

  @NonNull
  public static MediaBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before missing children are checked.
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      // id is set before each search, so a break leaves the missing view's id; with the icon
      // present but no thumbnail, the message names aac_bannerMediaThumbnail.
      id = R.id.aac_bannerMediaIcon;
      ImageView bannerMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerMediaIcon == null) {
        break missingId;
      }

      id = R.id.aac_bannerMediaThumbnail;
      ShapeableImageView bannerMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bannerMediaThumbnail == null) {
        break missingId;
      }

      id = R.id.aac_bannerPlayButton;
      ImageView bannerPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlayButton == null) {
        break missingId;
      }

      id = R.id.aac_bannerPlayIcon;
      ImageView bannerPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlayIcon == null) {
        break missingId;
      }

      return new MediaBannerBinding((ConstraintLayout) rootView, bannerLayout, bannerMediaIcon,
          bannerMediaThumbnail, bannerPlayButton, bannerPlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only takes layout parameters from parent; attaching happens in
    // the next step, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.aac_media_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private MediaBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull ImageView bannerMediaIcon,
      @NonNull ShapeableImageView bannerMediaThumbnail, @NonNull ImageView bannerPlayButton,
      @NonNull ImageView bannerPlayIcon) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerMediaIcon = bannerMediaIcon;
    this.bannerMediaThumbnail = bannerMediaThumbnail;
    this.bannerPlayButton = bannerPlayButton;
    this.bannerPlayIcon = bannerPlayIcon;
  }
}
