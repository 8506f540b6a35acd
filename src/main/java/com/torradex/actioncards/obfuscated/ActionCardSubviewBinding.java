/*
 * Holds typed references to the fourteen views of the aac_action_card_subview layout, so callers
 * reach them without repeated lookups. Instances come only from bind: either called directly on an
 * existing view, or reached through inflate, which inflates the layout first and then binds it.
 * bind looks up the views in a fixed order and builds the object only after every lookup succeeds.
 * If any view is absent it throws a NullPointerException naming the first missing id, so a partly
 * filled binding never exists. All fields are final and are set once, in the private constructor.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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

public final class ActionCardSubviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the supplied view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout aacActionCardSubviewAppBar;

  @NonNull
  public final Toolbar aacActionCardSubviewToolbar;

  @NonNull
  public final ImageView aacDropShadow;

  @NonNull
  public final FrameLayout aacSubviewBackArrow;

  @NonNull
  public final ImageView aacSubviewBackArrowIcon;

  @NonNull
  public final ScrollView aacSubviewContent;

  @NonNull
  public final AACToastActionView aacSubviewErrorBanner;

  @NonNull
  public final LinearLayout aacSubviewTitleBar;

  @NonNull
  public final TextView aacSubviewToolbarTitle;

  @NonNull
  public final FrameLayout blockingOverlay;

  @NonNull
  public final Button cancelUpload;

  @NonNull
  public final LinearLayout mainBody;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null before calling this.
   */
  private ActionCardSubviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout aacActionCardSubviewAppBar,
      @NonNull Toolbar aacActionCardSubviewToolbar, @NonNull ImageView aacDropShadow,
      @NonNull FrameLayout aacSubviewBackArrow, @NonNull ImageView aacSubviewBackArrowIcon,
      @NonNull ScrollView aacSubviewContent, @NonNull AACToastActionView aacSubviewErrorBanner,
      @NonNull LinearLayout aacSubviewTitleBar, @NonNull TextView aacSubviewToolbarTitle,
      @NonNull FrameLayout blockingOverlay, @NonNull Button cancelUpload,
      @NonNull LinearLayout mainBody, @NonNull TextView messageStatus,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.aacActionCardSubviewAppBar = aacActionCardSubviewAppBar;
    this.aacActionCardSubviewToolbar = aacActionCardSubviewToolbar;
    this.aacDropShadow = aacDropShadow;
    this.aacSubviewBackArrow = aacSubviewBackArrow;
    this.aacSubviewBackArrowIcon = aacSubviewBackArrowIcon;
    this.aacSubviewContent = aacSubviewContent;
    this.aacSubviewErrorBanner = aacSubviewErrorBanner;
    this.aacSubviewTitleBar = aacSubviewTitleBar;
    this.aacSubviewToolbarTitle = aacSubviewToolbarTitle;
    this.blockingOverlay = blockingOverlay;
    this.cancelUpload = cancelUpload;
    this.mainBody = mainBody;
    this.messageStatus = messageStatus;
    this.progressBar = progressBar;
  }

  /**
   * Returns the exact view handed to bind. A caller that inflated without attaching must add this
   * view to its own hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout
   * parameters for the root. The result is not attached anywhere.
   */
  @NonNull
  public static ActionCardSubviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ActionCardSubviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout parameters, and attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.aac_action_card_subview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   * Each view is looked up below the root by its id. Each local's declared type is enforced on
   * assignment, so a view of the wrong class also fails with ClassCastException.
   */
  @NonNull
  public static ActionCardSubviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block past the return, leaving id equal to the id that
    // was not found. For example, if the app bar is found but the toolbar lookup returns null, id
    // is aac_actionCardSubviewToolbar, that name is reported, and the remaining twelve views are
    // never searched.
    missingId: {
      id = R.id.aac_actionCardSubviewAppBar;
      AppBarLayout aacActionCardSubviewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (aacActionCardSubviewAppBar == null) {
        break missingId;
      }

      id = R.id.aac_actionCardSubviewToolbar;
      Toolbar aacActionCardSubviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aacActionCardSubviewToolbar == null) {
        break missingId;
      }

      id = R.id.aac_dropShadow;
      ImageView aacDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (aacDropShadow == null) {
        break missingId;
      }

      id = R.id.aac_subviewBackArrow;
      FrameLayout aacSubviewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (aacSubviewBackArrow == null) {
        break missingId;
      }

      id = R.id.aac_subviewBackArrowIcon;
      ImageView aacSubviewBackArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (aacSubviewBackArrowIcon == null) {
        break missingId;
      }

      id = R.id.aac_subviewContent;
      ScrollView aacSubviewContent = ViewBindings.findChildViewById(rootView, id);
      if (aacSubviewContent == null) {
        break missingId;
      }

      id = R.id.aac_subviewErrorBanner;
      AACToastActionView aacSubviewErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (aacSubviewErrorBanner == null) {
        break missingId;
      }

      id = R.id.aac_subviewTitleBar;
      LinearLayout aacSubviewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aacSubviewTitleBar == null) {
        break missingId;
      }

      id = R.id.aac_subviewToolbarTitle;
      TextView aacSubviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (aacSubviewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.blockingOverlay;
      FrameLayout blockingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blockingOverlay == null) {
        break missingId;
      }

      id = R.id.cancel_upload;
      Button cancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpload == null) {
        break missingId;
      }

      id = R.id.mainBody;
      LinearLayout mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.message_status;
      TextView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      // This is the last of the fourteen lookups. Passing it is the only way to reach the
      // constructor call.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so the constructor never
      // receives a null view.
      return new ActionCardSubviewBinding((ConstraintLayout) rootView,
          aacActionCardSubviewAppBar, aacActionCardSubviewToolbar, aacDropShadow,
          aacSubviewBackArrow, aacSubviewBackArrowIcon, aacSubviewContent, aacSubviewErrorBanner,
          aacSubviewTitleBar, aacSubviewToolbarTitle, blockingOverlay, cancelUpload, mainBody,
          messageStatus, progressBar);
    }
    // Converts the numeric id into its full resource name for the message.
    // Resources.getResourceName throws Resources.NotFoundException instead if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
