/*
 * Binds the modal actions layout: a LinearLayout root holding a ListView of actions. inflate reads
 * R.layout.aac_modal_actions and hands the root to bind, which resolves the single list by id.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class ModalActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView actionsList;

  private ModalActionsBinding(@NonNull LinearLayout rootView, @NonNull ListView actionsList) {
    this.rootView = rootView;
    this.actionsList = actionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the inflated view is attached through
    // addView.
    View root = inflater.inflate(R.layout.aac_modal_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalActionsBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if replaces the labelled block the larger bindings
    // use, but the error text is the same.
    int id = R.id.aac_modalActionsList;
    ListView actionsList = ViewBindings.findChildViewById(rootView, id);
    if (actionsList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
    return new ModalActionsBinding((LinearLayout) rootView, actionsList);
  }
}
