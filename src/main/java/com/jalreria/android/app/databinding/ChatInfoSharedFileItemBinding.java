/*
 * Binds a shared-file row: a ConstraintLayout root holding file name and size texts, a file-type
 * image and a separator. bind takes the root itself as fileItemContainer and looks up the other
 * four views by id, then passes all of them to the private constructor. As a result,
 * fileItemContainer and getRoot refer to the same view. A missing child stops binding with an
 * exception naming it.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class ChatInfoSharedFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fileItemContainer;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  @NonNull
  public final ImageView fileTypeImageView;

  @NonNull
  public final View separator;

  private ChatInfoSharedFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fileItemContainer, @NonNull TextView fileNameTextView,
      @NonNull TextView fileSizeTextView, @NonNull ImageView fileTypeImageView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.fileItemContainer = fileItemContainer;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.fileTypeImageView = fileTypeImageView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoSharedFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoSharedFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params. The later addView attaches
    // it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_info_shared_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoSharedFileItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // The container is the root cast rather than a lookup, and it runs before id is first set.
      // No break can occur before id is assigned, so id always holds a real id when the throw is
      // reached.
      ConstraintLayout fileItemContainer = (ConstraintLayout) rootView;

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      // Lookups stop at the first failure. For example, a missing fileSizeTextView leaves id at
      // R.id.fileSizeTextView and skips fileTypeImageView and separator.
      id = R.id.fileTypeImageView;
      ImageView fileTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeImageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ChatInfoSharedFileItemBinding((ConstraintLayout) rootView, fileItemContainer,
          fileNameTextView, fileSizeTextView, fileTypeImageView, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
