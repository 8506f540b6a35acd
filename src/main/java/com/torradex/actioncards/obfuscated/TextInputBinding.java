/*
 * Binds the seven child views of the aac_text_input layout (an inner ConstraintLayout, an
 * EditText, an error TextView, an ImageView, and three views typed only as View) to the fields of
 * a ConstraintLayout-rooted binding. inflate builds the tree and passes the root to bind. bind
 * resolves each id in turn and throws a NullPointerException naming the first one that is absent,
 * so a returned binding has every field non-null.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, so it is a separate ConstraintLayout from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView inputImage;

  /**
   * Typed only as View, so any view class under this id passes the lookup; the same holds for
   * spacerTop and underline.
   */
  @NonNull
  public final View spacerBottom;

  @NonNull
  public final View spacerTop;

  @NonNull
  public final View underline;

  private TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull EditText inputEditText, @NonNull TextView errorMessage, @NonNull ImageView inputImage,
      @NonNull View spacerBottom, @NonNull View spacerTop, @NonNull View underline) {
    this.rootView = rootView;
    this.container = container;
    this.inputEditText = inputEditText;
    this.errorMessage = errorMessage;
    this.inputImage = inputImage;
    this.spacerBottom = spacerBottom;
    this.spacerTop = spacerTop;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aac_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run container, edit text, error message, image, bottom spacer, top spacer, then
    // underline, so when several views are missing the earliest of them in this order is reported.
    missingId: {
      id = R.id.aac_textInputContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.aac_textInputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.aac_textInputErrorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.aac_textInputImage;
      ImageView inputImage = ViewBindings.findChildViewById(rootView, id);
      if (inputImage == null) {
        break missingId;
      }

      id = R.id.aac_textInputSpacerBottom;
      View spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = R.id.aac_textInputSpacerTop;
      View spacerTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = R.id.aac_textInputUnderline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, and it runs only after all seven lookups pass.
      return new TextInputBinding((ConstraintLayout) rootView, container, inputEditText,
          errorMessage, inputImage, spacerBottom, spacerTop, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
