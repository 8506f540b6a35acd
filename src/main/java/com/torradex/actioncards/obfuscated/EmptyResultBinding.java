/*
 * Binds an existing empty-result view to its icon and text fields; there is no inflate method, so
 * the caller must supply an already built root. bind looks up the icon and then the text, and it
 * throws naming the first one missing.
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

public final class EmptyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyResultIcon;

  /**
   * This holds the same LinearLayout instance as the private rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView_field;

  @NonNull
  public final TextView emptyResultText;

  private EmptyResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyResultIcon,
      @NonNull LinearLayout rootView_field, @NonNull TextView emptyResultText) {
    this.rootView = rootView;
    this.emptyResultIcon = emptyResultIcon;
    this.rootView_field = rootView_field;
    this.emptyResultText = emptyResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aac_iv_empty_result;
      ImageView emptyResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIcon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a missing icon is reported as a missing id even
      // when the root is not a LinearLayout. Only once the icon is found can a wrong root type
      // raise ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.aac_tv_empty_result;
      TextView emptyResultText = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultText == null) {
        break missingId;
      }

      // The root is cast a second time here; both constructor arguments end up as the same object.
      return new EmptyResultBinding((LinearLayout) rootView, emptyResultIcon, rootView_,
          emptyResultText);
    }
    // id still holds whichever lookup failed, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
