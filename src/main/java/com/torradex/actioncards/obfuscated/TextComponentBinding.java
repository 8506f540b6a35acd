/*
 * Binds the aac_text_component layout: an aacIcon LinearLayout, two TextViews, and an SVGImageView
 * from the AndroidSVG library. inflate creates the layout and passes its root to bind. bind finds
 * the four children in order and constructs the binding only when every one is present. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.caverock.androidsvg.SVGImageView;

public final class TextComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view under aac_icon must be one. Otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout aacIcon;

  @NonNull
  public final TextView aacTextContent;

  @NonNull
  public final TextView aacTextContentIcon;

  /**
   * The layout must place an SVGImageView, or a subclass of it, under this id for bind to succeed.
   */
  @NonNull
  public final SVGImageView aacTextContentImageIcon;

  /**
   * Private, so instances come only from bind with all four views non-null.
   */
  private TextComponentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout aacIcon,
      @NonNull TextView aacTextContent, @NonNull TextView aacTextContentIcon,
      @NonNull SVGImageView aacTextContentImageIcon) {
    this.rootView = rootView;
    this.aacIcon = aacIcon;
    this.aacTextContent = aacTextContent;
    this.aacTextContentIcon = aacTextContentIcon;
    this.aacTextContentImageIcon = aacTextContentImageIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.aac_text_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out with id set to the missing view. If only the image icon is
    // absent, the first three lookups pass and the message names aac_textContentImageIcon.
    missingId: {
      id = R.id.aac_icon;
      LinearLayout aacIcon = ViewBindings.findChildViewById(rootView, id);
      if (aacIcon == null) {
        break missingId;
      }

      id = R.id.aac_textContent;
      TextView aacTextContent = ViewBindings.findChildViewById(rootView, id);
      if (aacTextContent == null) {
        break missingId;
      }

      id = R.id.aac_textContentIcon;
      TextView aacTextContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (aacTextContentIcon == null) {
        break missingId;
      }

      id = R.id.aac_textContentImageIcon;
      SVGImageView aacTextContentImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (aacTextContentImageIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TextComponentBinding((ConstraintLayout) rootView, aacIcon, aacTextContent,
          aacTextContentIcon, aacTextContentImageIcon);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
