/*
 * Binds the four child views of the aac_card_description layout (a description text, an
 * SVGImageView icon, a LinearLayout and an icon text) to the fields of a ConstraintLayout-rooted
 * binding. inflate builds the tree and passes the root to bind. bind looks up each view by id and
 * throws a NullPointerException naming the first id it cannot find; otherwise every field is
 * non-null for the binding's life.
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

public final class CardDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SVGImageView icon;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView iconText;

  private CardDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull SVGImageView icon,
      @NonNull LinearLayout iconContainer, @NonNull TextView iconText) {
    this.rootView = rootView;
    this.description = description;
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
  public static CardDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching goes through addView, so the
    // returned root is the layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.aac_card_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order is description, icon, icon container, then icon text, so when several views are
    // missing the one earliest in that order is reported.
    missingId: {
      id = R.id.aac_cardDescriptionText;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      return new CardDescriptionBinding((ConstraintLayout) rootView, description, icon,
          iconContainer, iconText);
    }
    // Reached only through a break, with id left at the failing lookup; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
