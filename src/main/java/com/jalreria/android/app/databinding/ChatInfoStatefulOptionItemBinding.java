/*
 * Binds the stateful option row layout: a ConstraintLayout root that doubles as the option
 * container, plus an icon, a SwitchMaterial, a label and a separator. Inflation delegates to bind.
 * bind resolves the four child views in a fixed order and fails on the first one that is absent.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalreria.android.app.R;

public final class ChatInfoStatefulOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final ImageView optionImageView;

  @NonNull
  public final SwitchMaterial optionSwitch;

  @NonNull
  public final TextView optionTextView;

  @NonNull
  public final View separator;

  private ChatInfoStatefulOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout optionContainer, @NonNull ImageView optionImageView,
      @NonNull SwitchMaterial optionSwitch, @NonNull TextView optionTextView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.optionContainer = optionContainer;
    this.optionImageView = optionImageView;
    this.optionSwitch = optionSwitch;
    this.optionTextView = optionTextView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoStatefulOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoStatefulOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters, and adding to it is done below. So a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.chat_info_stateful_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoStatefulOptionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // optionContainer is the root itself, not a child lookup, so it needs no id and can never be
      // missing; it is the same object stored as rootView.
      ConstraintLayout optionContainer = (ConstraintLayout) rootView;

      // Lookups run image, switch, text, separator in that order; if several are absent, only the
      // first one in this order is reported.
      id = R.id.optionImageView;
      ImageView optionImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionImageView == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      SwitchMaterial optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.optionTextView;
      TextView optionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // This cast matches the one on optionContainer, so a root that is not a ConstraintLayout has
      // already thrown ClassCastException before any lookup.
      return new ChatInfoStatefulOptionItemBinding((ConstraintLayout) rootView, optionContainer,
          optionImageView, optionSwitch, optionTextView, separator);
    }
    // If only the separator is missing, id is R.id.separator and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
