/*
 * Binds the chat_info_group_edit_name_view layout: a ConstraintLayout root with a label TextView,
 * a name EditText, cancel and check ImageButtons, and a ConstraintLayout Group named
 * actionButtons. The inflate overloads lead to bind, which searches for the five children by id in
 * field order. It either builds the instance or throws NullPointerException naming the first id
 * not found.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class ChatInfoGroupEditNameViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group actionButtons;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageButton checkButton;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final EditText nameEditText;

  private ChatInfoGroupEditNameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionButtons, @NonNull ImageButton cancelButton,
      @NonNull ImageButton checkButton, @NonNull TextView labelTextView,
      @NonNull EditText nameEditText) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.cancelButton = cancelButton;
    this.checkButton = checkButton;
    this.labelTextView = labelTextView;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoGroupEditNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoGroupEditNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the layout's root rather than parent because attachToRoot is false; the
    // optional addView below then attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_info_group_edit_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoGroupEditNameViewBinding bind(@NonNull View rootView) {
    // On a missing child view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.actionButtons;
      // The Group helper is looked up like any other child view, so the layout must give it this
      // id or binding fails before the buttons are checked.
      Group actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkButton;
      // A child with this id that is not an ImageButton throws ClassCastException on this
      // assignment rather than NullPointerException.
      ImageButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a wrong root type is only caught after all
      // five children were found.
      return new ChatInfoGroupEditNameViewBinding((ConstraintLayout) rootView, actionButtons,
          cancelButton, checkButton, labelTextView, nameEditText);
    }
    // This point is reached only by a break, and id still holds the value set just before the
    // failed lookup; getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
