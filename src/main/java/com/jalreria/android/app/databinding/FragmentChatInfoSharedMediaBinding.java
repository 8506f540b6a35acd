/*
 * Binds the fragment_chat_info_shared_media layout, giving typed access to the media grid, its
 * progress bar, an empty-state group with its texts, a toolbar and a separator. inflate creates
 * the root from the layout and hands it to bind, and bind can also take a root the caller
 * inflated. bind checks eight children by id in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first child not found, so the fields of a
 * returned binding are never null.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.feature.gallery.overview.MediaAttachmentGridView;

public final class FragmentChatInfoSharedMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final MediaAttachmentGridView mediaAttachmentGridView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoMedia;

  @NonNull
  public final TextView tvPhotosVideos;

  @NonNull
  public final TextView tvPhotosVideosMessage;

  /**
   * Only bind calls this, after all eight lookups succeed, so the non-null annotations hold for
   * every argument.
   */
  private FragmentChatInfoSharedMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyStateView,
      @NonNull MediaAttachmentGridView mediaAttachmentGridView, @NonNull ProgressBar progressBar,
      @NonNull View separator, @NonNull Toolbar toolbar, @NonNull TextView tvNoMedia,
      @NonNull TextView tvPhotosVideos, @NonNull TextView tvPhotosVideosMessage) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.mediaAttachmentGridView = mediaAttachmentGridView;
    this.progressBar = progressBar;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvNoMedia = tvNoMedia;
    this.tvPhotosVideos = tvPhotosVideos;
    this.tvPhotosVideosMessage = tvPhotosVideosMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatInfoSharedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatInfoSharedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it. The
    // root is attached below only on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_info_shared_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatInfoSharedMediaBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child. With
    // mediaAttachmentGridView absent, the progress bar and later lookups are skipped and the error
    // names mediaAttachmentGridView.
    missingId: {
      id = R.id.emptyStateView;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentGridView;
      MediaAttachmentGridView mediaAttachmentGridView = ViewBindings.findChildViewById(rootView, id);
      if (mediaAttachmentGridView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      // A plain View lookup, so only the id matters, not the view's class.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_media;
      TextView tvNoMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMedia == null) {
        break missingId;
      }

      id = R.id.tv_photos_videos;
      TextView tvPhotosVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosVideos == null) {
        break missingId;
      }

      id = R.id.tv_photos_videos_message;
      TextView tvPhotosVideosMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosVideosMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which fails with a ClassCastException for any other
      // root type.
      return new FragmentChatInfoSharedMediaBinding((ConstraintLayout) rootView, emptyStateView,
          mediaAttachmentGridView, progressBar, separator, toolbar, tvNoMedia, tvPhotosVideos,
          tvPhotosVideosMessage);
    }
    // Reached only by a break. The resource name of id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
