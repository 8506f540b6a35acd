/*
 * Binds a stream comment row whose root is a SwipeLayout. The row exposes the report image and its
 * container, the commenter image, a name container, and the comment, time, delete, display-name
 * and edit text views. Both inflate methods pass the inflated root to bind. bind looks up the
 * children in a fixed order, casts the root to SwipeLayout partway through, and passes everything
 * to the private constructor. Any missing child stops the lookup with a NullPointerException
 * naming its id, so every field of a returned binding is non-null.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.adapter.SwipeLayout;

public final class LayoutStreamFeedCommentsBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout, so getRoot hands callers the swipe container without a cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView imgReport;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout layoutReport;

  /**
   * This field is the root view itself, not a child, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final SwipeLayout layoutSwipe;

  /**
   * Held as a FrameLayout, so only FrameLayout and View APIs are available on it without a cast.
   */
  @NonNull
  public final FrameLayout nameContainer;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCreatedTime;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDisplayName;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * Called only from bind, after all lookups have succeeded.
   */
  private LayoutStreamFeedCommentsBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatImageView imgReport, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout layoutReport, @NonNull SwipeLayout layoutSwipe,
      @NonNull FrameLayout nameContainer, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCreatedTime, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvDisplayName, @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.imgReport = imgReport;
    this.ivImage = ivImage;
    this.layoutReport = layoutReport;
    this.layoutSwipe = layoutSwipe;
    this.nameContainer = nameContainer;
    this.tvComment = tvComment;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDelete = tvDelete;
    this.tvDisplayName = tvDisplayName;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamFeedCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamFeedCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here; the parent, if given, only shapes the layout params before an
    // explicit addView.
    View root = inflater.inflate(R.layout.layout_stream_feed_comments, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // The view is already attached at this point, so a missing child throws only after the root
    // has been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutStreamFeedCommentsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it identifies the view whose lookup failed when control breaks
    // out of the block.
    int id;
    missingId: {
      id = R.id.img_report;
      AppCompatImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      // The cast follows the img_report, iv_image and layout_report lookups. A missing one of
      // those is reported first; after that, a root that is not a SwipeLayout throws
      // ClassCastException instead.
      SwipeLayout layoutSwipe = (SwipeLayout) rootView;

      id = R.id.name_container;
      // Each lookup that returns null breaks to the error path and skips the remaining lookups.
      FrameLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      AppCompatTextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      AppCompatTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and layoutSwipe hold the same reference.
      return new LayoutStreamFeedCommentsBinding((SwipeLayout) rootView, imgReport, ivImage,
          layoutReport, layoutSwipe, nameContainer, tvComment, tvCreatedTime, tvDelete,
          tvDisplayName, tvEdit);
    }
    // Produces the full package:type/entry resource name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
