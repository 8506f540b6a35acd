/*
 * Binds the single link text view of the media link layout, found by id, with the root cast to
 * ConstraintLayout. inflate creates the layout detached, attaches it to parent when asked, and
 * binds the new root.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

/**
 * ViewBinding for the aac_media_link layout.
 */
public final class MediaLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mediaLinkText;

  @NonNull
  public static MediaLinkBinding bind(@NonNull View rootView) {
    // With one required view, a plain check replaces the labeled block; a missing view throws with
    // its resource name in the message.
    int id = R.id.aac_mediaLinkText;
    TextView mediaLinkText = ViewBindings.findChildViewById(rootView, id);
    if (mediaLinkText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException, after the text
    // view is found.
    return new MediaLinkBinding((ConstraintLayout) rootView, mediaLinkText);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aac_media_link, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private MediaLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mediaLinkText) {
    this.rootView = rootView;
    this.mediaLinkText = mediaLinkText;
  }
}
