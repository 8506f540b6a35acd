/*
 * Binds the aac_bottom_sheet_decoration layout, which has a single required child, aac_decorator.
 * That child is kept as a plain View. inflate creates the layout and hands its root to bind. bind
 * either returns a binding holding the root and that child, or throws a NullPointerException
 * naming the missing id.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class DecoratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aacDecorator;

  private DecoratorBinding(@NonNull ConstraintLayout rootView, @NonNull View aacDecorator) {
    this.rootView = rootView;
    this.aacDecorator = aacDecorator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecoratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecoratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation. With attachToParent true, the root is added to
    // parent separately, so parent must then be non-null.
    View root = inflater.inflate(R.layout.aac_bottom_sheet_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecoratorBinding bind(@NonNull View rootView) {
    // Only one view is required, so the check is done inline rather than with a labeled block, but
    // it fails in the same way.
    int id = R.id.aac_decorator;
    View aacDecorator = ViewBindings.findChildViewById(rootView, id);
    if (aacDecorator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new DecoratorBinding((ConstraintLayout) rootView, aacDecorator);
  }
}
