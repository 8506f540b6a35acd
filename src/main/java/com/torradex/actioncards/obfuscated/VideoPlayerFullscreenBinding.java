/*
 * Binds the fullscreen video layout, with a Media3 PlayerView, a progress bar and a close button
 * inside a FrameLayout root, to typed fields. inflate creates the view, attaching it only on
 * request, and passes the root to bind. bind finds the three children in a fixed order and either
 * returns a complete binding or throws with the first missing id.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class VideoPlayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * PlayerView comes from AndroidX Media3 UI; the layout must declare this id with that view type.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton closeButton;

  private VideoPlayerFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView videoPlayer, @NonNull ProgressBar progressBar,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.progressBar = progressBar;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which suits a root that will fill a whole
    // screen or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the following step adds it to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.aac_video_player_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aac_videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.aac_videoPlayerProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This id uses the acc_ prefix, unlike the other ids here, so the layout must define exactly
      // R.id.acc_close_video_player for the lookup to succeed.
      id = R.id.acc_close_video_player;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found; a root of another type
      // then raises ClassCastException.
      return new VideoPlayerFullscreenBinding((FrameLayout) rootView, videoPlayer, progressBar,
          closeButton);
    }
    // The numeric id of the first failed lookup is resolved to its resource name and placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
