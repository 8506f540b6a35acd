/*
 * Binds the aac_switch_input layout, keeping its container, SwitchCompat toggle, label and
 * thumbnail as typed fields. inflate creates the layout and forwards its root to bind. bind checks
 * all four children in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class SwitchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aacSwitchContainer;

  /**
   * Typed as SwitchCompat from AppCompat. A view of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat aacSwitchInput;

  @NonNull
  public final TextView aacSwitchLabel;

  @NonNull
  public final ImageView aacSwitchThumbnail;

  /**
   * Private, so only bind creates instances, once all four views are known to be non-null.
   */
  private SwitchInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aacSwitchContainer, @NonNull SwitchCompat aacSwitchInput,
      @NonNull TextView aacSwitchLabel, @NonNull ImageView aacSwitchThumbnail) {
    this.rootView = rootView;
    this.aacSwitchContainer = aacSwitchContainer;
    this.aacSwitchInput = aacSwitchInput;
    this.aacSwitchLabel = aacSwitchLabel;
    this.aacSwitchThumbnail = aacSwitchThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation, so the returned root is this layout's view. It is
    // added to parent only when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.aac_switch_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id naming that view. If the container is found but the switch
    // is missing, the message names aac_switchInput, and the label and thumbnail are not searched.
    missingId: {
      id = R.id.aac_switchContainer;
      LinearLayout aacSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (aacSwitchContainer == null) {
        break missingId;
      }

      id = R.id.aac_switchInput;
      SwitchCompat aacSwitchInput = ViewBindings.findChildViewById(rootView, id);
      if (aacSwitchInput == null) {
        break missingId;
      }

      id = R.id.aac_switchLabel;
      TextView aacSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (aacSwitchLabel == null) {
        break missingId;
      }

      id = R.id.aac_switchThumbnail;
      ImageView aacSwitchThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (aacSwitchThumbnail == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SwitchInputBinding((ConstraintLayout) rootView, aacSwitchContainer, aacSwitchInput,
          aacSwitchLabel, aacSwitchThumbnail);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
