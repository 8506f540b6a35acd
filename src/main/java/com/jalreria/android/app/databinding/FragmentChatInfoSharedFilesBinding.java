/*
 * Binds the fragment_chat_info_shared_files layout, giving typed access to the file list, its
 * loading indicator, an empty-state group with its texts, the toolbar and a separator. inflate
 * produces the root and passes it to bind, which resolves eight child ids in a fixed order and
 * hands them to the private constructor. A missing child stops the search and throws with that
 * child's resource name, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class FragmentChatInfoSharedFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFiles;

  @NonNull
  public final TextView tvFilesMessage;

  @NonNull
  public final TextView tvNoFiles;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private FragmentChatInfoSharedFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyStateView, @NonNull RecyclerView filesRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull View separator, @NonNull Toolbar toolbar,
      @NonNull TextView tvFiles, @NonNull TextView tvFilesMessage, @NonNull TextView tvNoFiles) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.filesRecyclerView = filesRecyclerView;
    this.progressBar = progressBar;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvFiles = tvFiles;
    this.tvFilesMessage = tvFilesMessage;
    this.tvNoFiles = tvNoFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatInfoSharedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatInfoSharedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout params from it while leaving attachment to
    // the next step. attachToParent true with a null parent therefore fails on addView.
    View root = inflater.inflate(R.layout.fragment_chat_info_shared_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatInfoSharedFilesBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Each lookup sets id before searching, so on a break id names the first missing child. If
    // filesRecyclerView is absent, the six later lookups are skipped and the error reports
    // filesRecyclerView.
    missingId: {
      id = R.id.emptyStateView;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.filesRecyclerView;
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View, so any view type with this id passes the check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_files_message;
      TextView tvFilesMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_files;
      TextView tvNoFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFiles == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all eight children are found.
      return new FragmentChatInfoSharedFilesBinding((ConstraintLayout) rootView, emptyStateView,
          filesRecyclerView, progressBar, separator, toolbar, tvFiles, tvFilesMessage, tvNoFiles);
    }
    // Only a break reaches here. The numeric id becomes its resource name, so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
