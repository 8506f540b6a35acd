/*
 * Binds the views of the aac_dropdown layout to typed public fields, so callers can use the
 * container, spinner, icons and error text without repeated id lookups. inflate builds the layout
 * and then hands the root to bind. bind checks the required child ids one after another and either
 * returns a fully populated binding or throws. Every field is final and set once in the private
 * constructor, so a binding can only be obtained through bind or inflate.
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

public final class DropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the same LinearLayout as rootView, because bind passes its cast root for both
   * arguments; it is the public handle to the root, while the private rootView backs getRoot.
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

  private DropdownBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView_field,
      @NonNull LinearLayout dropdownContainer,
      @NonNull ImageView dropdownOpenIcon, @NonNull Spinner dropdownSpinner,
      @NonNull TextView dropdownSpinnerErrorMessage, @NonNull ImageView dropdownThumbnail) {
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
  public static DropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without attaching the view. The
    // explicit addView below then attaches it only on request, so the root is never added to the
    // parent twice.
    View root = inflater.inflate(R.layout.aac_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-id error.
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was searched
    // for, so only the first missing view is reported. For example, if the container is present
    // but the open icon is absent, the message names aac_dropdownOpenIcon.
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

      return new DropdownBinding(rootView_, rootView_, dropdownContainer, dropdownOpenIcon,
          dropdownSpinner, dropdownSpinnerErrorMessage, dropdownThumbnail);
    }
    // getResourceName turns the numeric id into its readable resource name, which goes into the
    // exception message; a partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
