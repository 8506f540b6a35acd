/*
 * Holds the info toast's layout and its two text views, found by id, in final fields. inflate adds
 * the layout's content to a required parent and then binds that parent, so the returned binding's
 * root is the parent itself.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

/**
 * ViewBinding for the aac_info_toast layout.
 */
public final class InfoToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView infoToastActionText;

  @NonNull
  public final ConstraintLayout infoToastLayout;

  @NonNull
  public final TextView infoToastText;

  @NonNull
  public static InfoToastBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order: action text, layout, text; id is updated before each,
    // so the exception names whichever required view was missing first, for example
    // aac_infoToastLayout if only the action text exists.
    missingId: {
      id = R.id.aac_infoToastActionText;
      TextView infoToastActionText = ViewBindings.findChildViewById(rootView, id);
      if (infoToastActionText == null) {
        break missingId;
      }

      id = R.id.aac_infoToastLayout;
      ConstraintLayout infoToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoToastLayout == null) {
        break missingId;
      }

      id = R.id.aac_infoToastText;
      TextView infoToastText = ViewBindings.findChildViewById(rootView, id);
      if (infoToastText == null) {
        break missingId;
      }

      return new InfoToastBinding((View) rootView, infoToastActionText, infoToastLayout,
          infoToastText);
    }
    // getResourceName turns the integer id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InfoToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout has no other place to be inflated
    // into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.aac_info_toast, parent);
    return InfoToastBinding.bind(parent);
  }

  private InfoToastBinding(@NonNull View rootView, @NonNull TextView infoToastActionText,
      @NonNull ConstraintLayout infoToastLayout, @NonNull TextView infoToastText) {
    this.rootView = rootView;
    this.infoToastActionText = infoToastActionText;
    this.infoToastLayout = infoToastLayout;
    this.infoToastText = infoToastText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
