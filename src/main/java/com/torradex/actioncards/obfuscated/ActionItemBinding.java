/*
 * Binds the aac_bottom_sheet_action_item layout, whose root is a LinearLayout holding an icon
 * ImageView and a text TextView. inflate creates the layout and passes its root to bind, which
 * finds both children. bind throws a NullPointerException naming the first one that is missing, so
 * an instance always holds both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

public final class ActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aacModalActionItemIcon;

  @NonNull
  public final TextView aacModalActionItemText;

  /**
   * Private, so construction goes only through bind after both lookups have succeeded.
   */
  private ActionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView aacModalActionItemIcon,
      @NonNull TextView aacModalActionItemText) {
    this.rootView = rootView;
    this.aacModalActionItemIcon = aacModalActionItemIcon;
    this.aacModalActionItemText = aacModalActionItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. It is added to parent
    // afterwards only when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.aac_bottom_sheet_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id naming the missing view. If the icon is absent, id stays
    // aac_modalActionItemIcon and the text view is never searched.
    missingId: {
      id = R.id.aac_modalActionItemIcon;
      ImageView aacModalActionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (aacModalActionItemIcon == null) {
        break missingId;
      }

      id = R.id.aac_modalActionItemText;
      TextView aacModalActionItemText = ViewBindings.findChildViewById(rootView, id);
      if (aacModalActionItemText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or it throws ClassCastException.
      return new ActionItemBinding((LinearLayout) rootView, aacModalActionItemIcon,
          aacModalActionItemText);
    }
    // Builds the error text from the full resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
