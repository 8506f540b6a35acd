/*
 * Holds direct references to the views of the action card feed screen so callers can reach them
 * without repeated lookups. inflate builds R.layout.aac_action_card_feed and hands the new root to
 * bind. bind finds each required child by id, wraps three included sub-layouts in their own
 * binding objects, and passes everything to the private constructor. All fields are final and set
 * once, so one instance describes one inflated view tree for its whole life. If any required child
 * is missing, bind throws instead of returning a partly filled object.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.torradex.actioncards.feed.ui.views.AACToastActionView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActionCardFeedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view is also exposed publicly through feedContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout feedFrame;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the same object as the root.
   */
  @NonNull
  public final ConstraintLayout feedContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView customAction;

  @NonNull
  public final AACToastActionView infoToast;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final ImageView dropShadow;

  /**
   * Wraps an included layout rather than a single view; its inner views are reached through this
   * binding's own fields.
   */
  @NonNull
  public final EmptyResultBinding emptyResult;

  @NonNull
  public final EmptyResultOnboardingBinding emptyResultOnboarding;

  @NonNull
  public final AACToastActionView noInternetBanner;

  /**
   * Also a nested binding, built from the view found under the aac_NoInternetFirstLoadMessage id.
   */
  @NonNull
  public final ErrorOverlayBinding noInternetFirstLoadMessage;

  @NonNull
  public final ProgressBar progressBar;

  private ActionCardFeedBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout feedFrame, @NonNull ConstraintLayout feedContainer,
      @NonNull Toolbar toolbar, @NonNull ImageView customAction,
      @NonNull AACToastActionView infoToast, @NonNull TextView toolBarTitle,
      @NonNull ImageView dropShadow, @NonNull EmptyResultBinding emptyResult,
      @NonNull EmptyResultOnboardingBinding emptyResultOnboarding,
      @NonNull AACToastActionView noInternetBanner,
      @NonNull ErrorOverlayBinding noInternetFirstLoadMessage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.feedFrame = feedFrame;
    this.feedContainer = feedContainer;
    this.toolbar = toolbar;
    this.customAction = customAction;
    this.infoToast = infoToast;
    this.toolBarTitle = toolBarTitle;
    this.dropShadow = dropShadow;
    this.emptyResult = emptyResult;
    this.emptyResultOnboarding = emptyResultOnboarding;
    this.noInternetBanner = noInternetBanner;
    this.noInternetFirstLoadMessage = noInternetFirstLoadMessage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, so the root gets layout params
   * that suit the parent but is not yet attached. Attaching is left to the explicit addView below,
   * so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActionCardFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aac_action_card_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as an externally inflated view, so
    // both paths fail the same way.
    return bind(root);
  }

  @NonNull
  public static ActionCardFeedBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out to the throw after it while id still holds the id
    // last tried, so the error names the first view not found. The checks run in the written
    // order, so a layout lacking both the toolbar and the progress bar reports the toolbar.
    missingId: {
      id = R.id.aac_actionCardFeedAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.aac_actionCardFeedFrame;
      FrameLayout feedFrame = ViewBindings.findChildViewById(rootView, id);
      if (feedFrame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with a ClassCastException,
      // not the missing-view error.
      ConstraintLayout feedContainer = (ConstraintLayout) rootView;

      id = R.id.aac_actionCardFeedToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.aac_cardFeedCustomAction;
      ImageView customAction = ViewBindings.findChildViewById(rootView, id);
      if (customAction == null) {
        break missingId;
      }

      id = R.id.aac_cardFeedInfoToast;
      AACToastActionView infoToast = ViewBindings.findChildViewById(rootView, id);
      if (infoToast == null) {
        break missingId;
      }

      id = R.id.aac_cardFeedToolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.aac_dropShadow;
      ImageView dropShadow = ViewBindings.findChildViewById(rootView, id);
      if (dropShadow == null) {
        break missingId;
      }

      id = R.id.aac_ll_empty_result;
      View emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }
      // The view found under the include id becomes the root of the nested binding, which then
      // resolves that layout's inner views itself.
      EmptyResultBinding binding_emptyResult = EmptyResultBinding.bind(emptyResult);

      id = R.id.aac_ll_empty_result_onboarding;
      View emptyResultOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultOnboarding == null) {
        break missingId;
      }
      EmptyResultOnboardingBinding binding_emptyResultOnboarding = EmptyResultOnboardingBinding.bind(emptyResultOnboarding);

      id = R.id.aac_noInternetBanner;
      AACToastActionView noInternetBanner = ViewBindings.findChildViewById(rootView, id);
      if (noInternetBanner == null) {
        break missingId;
      }

      id = R.id.aac_NoInternetFirstLoadMessage;
      View noInternetFirstLoadMessage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetFirstLoadMessage == null) {
        break missingId;
      }
      ErrorOverlayBinding binding_noInternetFirstLoadMessage = ErrorOverlayBinding.bind(noInternetFirstLoadMessage);

      id = R.id.aac_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded, so none of the @NonNull fields is ever null.
      return new ActionCardFeedBinding((ConstraintLayout) rootView, appBar, feedFrame, feedContainer,
          toolbar, customAction, infoToast, toolBarTitle, dropShadow, binding_emptyResult,
          binding_emptyResultOnboarding, noInternetBanner, binding_noInternetFirstLoadMessage,
          progressBar);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:id/entry
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
