/*
 * Binds the aac_dropdown_stacked layout to typed fields, looking up the same five child ids in the
 * same order as the plain dropdown binding, so both layouts must declare all of them. A caller
 * either builds the layout with inflate or binds an existing root with bind; both paths end in
 * bind. That method yields a binding with every field non-null, or it throws and names the first
 * id it could not find.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class DropdownStackedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind passes the cast root for both parameters, so the two
   * references can never differ.
   */
  @NonNull
  public final LinearLayout rootView_field;

  @NonNull
  public final LinearLayout dropdownContainer;

  @NonNull
  public final ImageView dropdownOpenIcon;

  @NonNull
  public final Spinner dropdownSpinner;

  @NonNull
  public final TextView dropdownSpinnerErrorMessage;

  @NonNull
  public final ImageView dropdownThumbnail;

  private DropdownStackedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootView_field,
      @NonNull LinearLayout dropdownContainer, @NonNull ImageView dropdownOpenIcon,
      @NonNull Spinner dropdownSpinner, @NonNull TextView dropdownSpinnerErrorMessage,
      @NonNull ImageView dropdownThumbnail) {
    this.rootView = rootView;
    this.rootView_field = rootView_field;
    this.dropdownContainer = dropdownContainer;
    this.dropdownOpenIcon = dropdownOpenIcon;
    this.dropdownSpinner = dropdownSpinner;
    this.dropdownSpinnerErrorMessage = dropdownSpinnerErrorMessage;
    this.dropdownThumbnail = dropdownThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownStackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with the parent used only for layout parameters. Attaching
    // happens in the next step and only when attachToParent is true, which avoids a double add.
    View root = inflater.inflate(R.layout.aac_dropdown_stacked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownStackedBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before any child is looked
    // up.
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id;
    // The lookups run in a fixed order, and a null result jumps past the return with id left at
    // the failing id. A layout that lacks both the spinner and the thumbnail therefore reports
    // only aac_dropdownSpinner.
    missingId: {
      id = R.id.aac_dropdownContainer;
      LinearLayout dropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContainer == null) {
        break missingId;
      }

      id = R.id.aac_dropdownOpenIcon;
      ImageView dropdownOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOpenIcon == null) {
        break missingId;
      }

      id = R.id.aac_dropdownSpinner;
      Spinner dropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSpinner == null) {
        break missingId;
      }

      id = R.id.aac_dropdownSpinnerErrorMessage;
      TextView dropdownSpinnerErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSpinnerErrorMessage == null) {
        break missingId;
      }

      id = R.id.aac_dropdownThumbnail;
      ImageView dropdownThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (dropdownThumbnail == null) {
        break missingId;
      }

      return new DropdownStackedBinding(rootView_, rootView_, dropdownContainer, dropdownOpenIcon,
          dropdownSpinner, dropdownSpinnerErrorMessage, dropdownThumbnail);
    }
    // The numeric id is resolved to its resource name so the NullPointerException says which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
