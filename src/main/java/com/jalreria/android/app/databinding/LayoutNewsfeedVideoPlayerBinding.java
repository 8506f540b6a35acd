/*
 * Binds the layout_newsfeed_video_player layout, which pairs a media3 PlayerView with play, mute
 * and replay controls, a progress bar with text, and two constraint Groups. The root view is
 * exposed twice, through getRoot and as clParentFeedVideo. The other ten views are found by id
 * under it in bind. The inflate overloads only inflate the layout and delegate to bind, so the
 * same checks apply whichever entry point is used.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutNewsfeedVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind assigns it from the root instead of looking it up by id, so
   * it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout clParentFeedVideo;

  @NonNull
  public final ConstraintLayout clParentPlayerView;

  /**
   * A ConstraintLayout Group applies visibility set on it to every view it references. groupPlay
   * and groupProcess can therefore each show or hide several controls at once.
   */
  @NonNull
  public final Group groupPlay;

  @NonNull
  public final Group groupProcess;

  @NonNull
  public final ProgressBar ivProgressIcon;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final LinearLayout muteButtonParent;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatButton replayButton;

  @NonNull
  public final AppCompatTextView tvProgressText;

  private LayoutNewsfeedVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentFeedVideo, @NonNull ConstraintLayout clParentPlayerView,
      @NonNull Group groupPlay, @NonNull Group groupProcess, @NonNull ProgressBar ivProgressIcon,
      @NonNull ImageButton muteButton, @NonNull LinearLayout muteButtonParent,
      @NonNull ImageButton playButton, @NonNull PlayerView playerView,
      @NonNull AppCompatButton replayButton, @NonNull AppCompatTextView tvProgressText) {
    this.rootView = rootView;
    this.clParentFeedVideo = clParentFeedVideo;
    this.clParentPlayerView = clParentPlayerView;
    this.groupPlay = groupPlay;
    this.groupProcess = groupProcess;
    this.ivProgressIcon = ivProgressIcon;
    this.muteButton = muteButton;
    this.muteButtonParent = muteButtonParent;
    this.playButton = playButton;
    this.playerView = playerView;
    this.replayButton = replayButton;
    this.tvProgressText = tvProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsfeedVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsfeedVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below rather than the inflater. A true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_newsfeed_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsfeedVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout clParentFeedVideo = (ConstraintLayout) rootView;

      // The ten lookups run in this order, and each one sets id first. If only player_view is
      // absent, the seven earlier lookups succeed, the exception names player_view, and
      // replay_button and tv_progress_text are never searched.
      id = R.id.cl_parent_player_view;
      ConstraintLayout clParentPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (clParentPlayerView == null) {
        break missingId;
      }

      id = R.id.group_play;
      Group groupPlay = ViewBindings.findChildViewById(rootView, id);
      if (groupPlay == null) {
        break missingId;
      }

      id = R.id.group_process;
      Group groupProcess = ViewBindings.findChildViewById(rootView, id);
      if (groupProcess == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ProgressBar ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.mute_button;
      ImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.mute_button_parent;
      LinearLayout muteButtonParent = ViewBindings.findChildViewById(rootView, id);
      if (muteButtonParent == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.replay_button;
      AppCompatButton replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      AppCompatTextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and, through clParentFeedVideo, as a
      // field, so both arguments are the same view.
      return new LayoutNewsfeedVideoPlayerBinding((ConstraintLayout) rootView, clParentFeedVideo,
          clParentPlayerView, groupPlay, groupProcess, ivProgressIcon, muteButton, muteButtonParent,
          playButton, playerView, replayButton, tvProgressText);
    }
    // Runs only after a break, with id holding the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
