/*
 * Binds the headline component layout, with its headline text, an SVG icon, the icon's container
 * and icon text, to typed fields. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind an existing root; both routes go through bind. bind checks four child ids in
 * order and returns a binding only when all of them are found.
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

/**
 * The root is a ConstraintLayout, held privately and returned by getRoot.
 */
public final class HeadlineComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headlineTextView;

  /**
   * SVGImageView comes from the AndroidSVG library, so the view with this id must be declared as
   * that type; findChildViewById returns whatever view carries the id.
   */
  @NonNull
  public final SVGImageView icon;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView iconText;

  private HeadlineComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headlineTextView, @NonNull SVGImageView icon,
      @NonNull LinearLayout iconContainer, @NonNull TextView iconText) {
    this.rootView = rootView;
    this.headlineTextView = headlineTextView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached root with no parent layout parameters, equivalent to calling the
    // three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation; attaching happens in
    // a separate step, so it is done once at most.
    View root = inflater.inflate(R.layout.aac_headline_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineComponentBinding bind(@NonNull View rootView) {
    int id;
    // The order is headline text, icon, container, then icon text, and the first null result
    // decides which id the error names.
    missingId: {
      id = R.id.aac_headlineTextView;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.aac_icon;
      SVGImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.aac_icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.aac_iconText;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after all four children have
      // been found.
      return new HeadlineComponentBinding((ConstraintLayout) rootView, headlineTextView, icon,
          iconContainer, iconText);
    }
    // The resource name of the last attempted id becomes the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
