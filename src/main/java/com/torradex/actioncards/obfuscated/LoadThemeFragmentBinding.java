/*
 * Binds the theme-loading screen's progress bar, API error group and no-network error group, each
 * with its text and button, into final fields. There is only the three-argument inflate, which
 * inflates the layout without attaching, adds it to parent on request, and binds the new root.
 * bind looks up seven views by id and fails on the first one absent.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

/**
 * ViewBinding for the aac_load_theme_fragment layout: progress bar and error messages.
 */
public final class LoadThemeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout apiError;

  @NonNull
  public final Button apiErrorButton;

  @NonNull
  public final TextView apiErrorText;

  @NonNull
  public final Button networkErrorButton;

  @NonNull
  public final TextView networkErrorText;

  @NonNull
  public final LinearLayout noNetworkError;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView; bind assigns the root to it directly rather than finding a child by
   * id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public static LoadThemeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order apiError, its button and text, the network error button and text,
    // noNetworkError, then progressBar; id tracks the current one so a missing noNetworkError is
    // named even when all earlier views exist.
    missingId: {
      id = R.id.aac_apiError;
      LinearLayout apiError = ViewBindings.findChildViewById(rootView, id);
      if (apiError == null) {
        break missingId;
      }

      id = R.id.aac_apiError_button;
      Button apiErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorButton == null) {
        break missingId;
      }

      id = R.id.aac_apiError_text;
      TextView apiErrorText = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorText == null) {
        break missingId;
      }

      id = R.id.aac_networkError_button;
      Button networkErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorButton == null) {
        break missingId;
      }

      id = R.id.aac_networkError_text;
      TextView networkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorText == null) {
        break missingId;
      }

      id = R.id.aac_noNetworkError;
      LinearLayout noNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkError == null) {
        break missingId;
      }

      id = R.id.aac_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new LoadThemeFragmentBinding((ConstraintLayout) rootView, apiError, apiErrorButton,
          apiErrorText, networkErrorButton, networkErrorText, noNetworkError, progressBar, layout);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true with a null parent makes addView throw; otherwise parent only affects the
   * root's layout parameters.
   */
  @NonNull
  public static LoadThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.aac_load_theme_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LoadThemeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout apiError, @NonNull Button apiErrorButton,
      @NonNull TextView apiErrorText, @NonNull Button networkErrorButton,
      @NonNull TextView networkErrorText, @NonNull LinearLayout noNetworkError,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.apiError = apiError;
    this.apiErrorButton = apiErrorButton;
    this.apiErrorText = apiErrorText;
    this.networkErrorButton = networkErrorButton;
    this.networkErrorText = networkErrorText;
    this.noNetworkError = noNetworkError;
    this.progressBar = progressBar;
    this.layout = layout;
  }
}
