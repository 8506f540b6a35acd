/*
 * Binds an option row whose ConstraintLayout root carries an arrow image, an option image, an
 * option text and a separator. bind looks up those four children by id and reuses the root itself
 * as optionContainer, so optionContainer and getRoot return the same view. The first missing id
 * aborts binding with an exception naming that view.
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

import com.jalreria.android.app.R;

public final class ChatInfoOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView optionArrowRight;

  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final ImageView optionImageView;

  @NonNull
  public final TextView optionTextView;

  @NonNull
  public final View separator;

  private ChatInfoOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView optionArrowRight, @NonNull ConstraintLayout optionContainer,
      @NonNull ImageView optionImageView, @NonNull TextView optionTextView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.optionArrowRight = optionArrowRight;
    this.optionContainer = optionContainer;
    this.optionImageView = optionImageView;
    this.optionTextView = optionTextView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. addView runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_info_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // If optionArrowRight is found but optionImageView is not, the break leaves id at
    // R.id.optionImageView, and optionTextView and separator are never looked up.
    missingId: {
      id = R.id.optionArrowRight;
      ImageView optionArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (optionArrowRight == null) {
        break missingId;
      }

      // optionContainer is not looked up: the root is cast directly, so this step does not change
      // id. The container can never cause the missing-view exception, only a ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout optionContainer = (ConstraintLayout) rootView;

      id = R.id.optionImageView;
      ImageView optionImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionImageView == null) {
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

      return new ChatInfoOptionItemBinding((ConstraintLayout) rootView, optionArrowRight,
          optionContainer, optionImageView, optionTextView, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
