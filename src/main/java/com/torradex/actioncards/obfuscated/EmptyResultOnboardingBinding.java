/*
 * Binds an existing onboarding empty-result view, exposing its icon and text as typed fields. Only
 * bind is offered, so the root must already exist, for example after being inflated elsewhere. The
 * icon is looked up first and then the text. The first id not found ends the method with a
 * NullPointerException; otherwise a binding with all fields set is returned.
 */
package com.torradex.actioncards.obfuscated;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class EmptyResultOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyResultOnboardingIcon;

  /**
   * This refers to the same LinearLayout as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final LinearLayout rootView_field;

  @NonNull
  public final TextView emptyResultOnboardingText;

  private EmptyResultOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyResultOnboardingIcon, @NonNull LinearLayout rootView_field,
      @NonNull TextView emptyResultOnboardingText) {
    this.rootView = rootView;
    this.emptyResultOnboardingIcon = emptyResultOnboardingIcon;
    this.rootView_field = rootView_field;
    this.emptyResultOnboardingText = emptyResultOnboardingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyResultOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aac_iv_empty_result_onboarding;
      ImageView emptyResultOnboardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultOnboardingIcon == null) {
        break missingId;
      }

      // The cast is placed after the icon check, so an absent aac_iv_empty_result_onboarding is
      // reported before the root's type is ever tested.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // If this lookup fails, id has already moved on to the text id, so the message names the
      // text view and not the icon.
      id = R.id.aac_tv_empty_result_onboarding;
      TextView emptyResultOnboardingText = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultOnboardingText == null) {
        break missingId;
      }

      return new EmptyResultOnboardingBinding((LinearLayout) rootView, emptyResultOnboardingIcon,
          rootView_, emptyResultOnboardingText);
    }
    // The resource name of the failing id is resolved from the root's own Resources for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
