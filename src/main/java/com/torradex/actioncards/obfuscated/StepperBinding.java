/*
 * Binds the aac_stepper layout, holding references to its seven child views: a label, an error
 * message, minus and plus image buttons, a text input, its underline, and a thumbnail. inflate
 * creates the layout and passes its root to bind. bind looks the children up in declaration order
 * and constructs the binding only when all seven are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class StepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aacStepperErrorMessage;

  @NonNull
  public final TextView aacStepperLabel;

  @NonNull
  public final ImageView aacStepperMinusButton;

  @NonNull
  public final ImageView aacStepperPlusButton;

  /**
   * Typed as EditText, so the view with this id in the layout must be an EditText or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText aacStepperTextInput;

  /**
   * Held as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View aacStepperTextInputUnderline;

  @NonNull
  public final ImageView aacStepperThumbnail;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private StepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aacStepperErrorMessage, @NonNull TextView aacStepperLabel,
      @NonNull ImageView aacStepperMinusButton, @NonNull ImageView aacStepperPlusButton,
      @NonNull EditText aacStepperTextInput, @NonNull View aacStepperTextInputUnderline,
      @NonNull ImageView aacStepperThumbnail) {
    this.rootView = rootView;
    this.aacStepperErrorMessage = aacStepperErrorMessage;
    this.aacStepperLabel = aacStepperLabel;
    this.aacStepperMinusButton = aacStepperMinusButton;
    this.aacStepperPlusButton = aacStepperPlusButton;
    this.aacStepperTextInput = aacStepperTextInput;
    this.aacStepperTextInputUnderline = aacStepperTextInputUnderline;
    this.aacStepperThumbnail = aacStepperThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the stepper's own root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.aac_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id set to the missing view. For example, if the label, error
    // message and minus button are found but the plus button is null, the message names
    // aac_stepperPlusButton, and the input, underline and thumbnail are not searched.
    missingId: {
      id = R.id.aac_stepperErrorMessage;
      TextView aacStepperErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (aacStepperErrorMessage == null) {
        break missingId;
      }

      id = R.id.aac_stepperLabel;
      TextView aacStepperLabel = ViewBindings.findChildViewById(rootView, id);
      if (aacStepperLabel == null) {
        break missingId;
      }

      id = R.id.aac_stepperMinusButton;
      ImageView aacStepperMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (aacStepperMinusButton == null) {
        break missingId;
      }

      id = R.id.aac_stepperPlusButton;
      ImageView aacStepperPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (aacStepperPlusButton == null) {
        break missingId;
      }

      id = R.id.aac_stepperTextInput;
      EditText aacStepperTextInput = ViewBindings.findChildViewById(rootView, id);
      if (aacStepperTextInput == null) {
        break missingId;
      }

      id = R.id.aac_stepperTextInputUnderline;
      View aacStepperTextInputUnderline = ViewBindings.findChildViewById(rootView, id);
      if (aacStepperTextInputUnderline == null) {
        break missingId;
      }

      // Last of the seven lookups. Passing it leads straight to construction.
      id = R.id.aac_stepperThumbnail;
      ImageView aacStepperThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (aacStepperThumbnail == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new StepperBinding((ConstraintLayout) rootView, aacStepperErrorMessage, aacStepperLabel,
          aacStepperMinusButton, aacStepperPlusButton, aacStepperTextInput,
          aacStepperTextInputUnderline, aacStepperThumbnail);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
