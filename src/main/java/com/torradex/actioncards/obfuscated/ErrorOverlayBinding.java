/*
 * Binds an existing error overlay view, whose root is a FrameLayout, to its overlay container and
 * its title and action text views. bind finds the container, then the action text, then the title.
 * It returns a binding only when all three are present and otherwise throws, naming the first
 * absent id. No inflate method is offered, so callers must pass an existing root.
 */
package com.torradex.actioncards.obfuscated;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class ErrorOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a LinearLayout found beneath the FrameLayout root, not the root itself; getRoot
   * returns the FrameLayout.
   */
  @NonNull
  public final LinearLayout errorOverlay;

  @NonNull
  public final TextView errorOverlayAction;

  @NonNull
  public final TextView errorOverlayTitle;

  private ErrorOverlayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorOverlay,
      @NonNull TextView errorOverlayAction, @NonNull TextView errorOverlayTitle) {
    this.rootView = rootView;
    this.errorOverlay = errorOverlay;
    this.errorOverlayAction = errorOverlayAction;
    this.errorOverlayTitle = errorOverlayTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is overlay, action, title, so if both text views are missing, only
      // aac_errorOverlayAction appears in the message.
      id = R.id.aac_cl_error_overlay;
      LinearLayout errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.aac_errorOverlayAction;
      TextView errorOverlayAction = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlayAction == null) {
        break missingId;
      }

      id = R.id.aac_errorOverlayTitle;
      TextView errorOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlayTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new ErrorOverlayBinding((FrameLayout) rootView, errorOverlay, errorOverlayAction,
          errorOverlayTitle);
    }
    // id still holds the failing lookup's id when control reaches here, and that id is turned into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
