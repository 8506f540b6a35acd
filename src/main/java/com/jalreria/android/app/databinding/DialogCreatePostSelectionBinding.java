/*
 * Binds the create-post selection dialog layout, whose root is a LinearLayout, to four typed
 * fields: a divider View, an image, a RecyclerView and a text view. inflate builds the tree
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind looks
 * up each id beneath the root in order and fails on the first one that is absent.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class DialogCreatePostSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View dividerOptions;

  @NonNull
  public final AppCompatImageView indicator;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCreateTypes;

  @NonNull
  public final AppCompatTextView tvDescription;

  private DialogCreatePostSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOptions, @NonNull AppCompatImageView indicator,
      @NonNull RecyclerView rvCreateTypes, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.dividerOptions = dividerOptions;
    this.indicator = indicator;
    this.rvCreateTypes = rvCreateTypes;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePostSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the caller must attach the returned tree and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePostSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; it is not attached yet.
    View root = inflater.inflate(R.layout.dialog_create_post_selection, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePostSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // For example, if rv_create_types is absent, divider_options and indicator pass, and the
    // thrown message names rv_create_types; tv_description is never checked.
    missingId: {
      id = R.id.divider_options;
      View dividerOptions = ViewBindings.findChildViewById(rootView, id);
      if (dividerOptions == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_create_types;
      RecyclerView rvCreateTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateTypes == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // children were found.
      return new DialogCreatePostSelectionBinding((LinearLayout) rootView, dividerOptions,
          indicator, rvCreateTypes, tvDescription);
    }
    // Turns the first missing id into its resource name so the failure points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
