/*
 * Binds the channels_empty_view layout: a ConstraintLayout root with an ImageView and three
 * TextViews, one of them exposed as startChatButton. Inflation runs through inflate into bind,
 * which treats the root itself as emptyContainer and looks up the four other views by id. It
 * builds the instance only when every one is found, and otherwise throws with the name of the
 * first missing id.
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

public final class ChannelsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView startChatButton;

  private ChannelsEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyContainer, @NonNull TextView emptyDescription,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTitle,
      @NonNull TextView startChatButton) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyDescription = emptyDescription;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.startChatButton = startChatButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channels_empty_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null; the
    // one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing child view the block is left with id set to that view's id.
    int id;
    missingId: {
      // emptyContainer is the root view itself, so it needs no id lookup and can never be reported
      // missing; the cast throws ClassCastException if the root is another type.
      ConstraintLayout emptyContainer = (ConstraintLayout) rootView;

      id = R.id.emptyDescription;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      // The lookup result is cast to ImageView on assignment, so a view with this id but of
      // another type throws ClassCastException instead of reaching the null check.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.startChatButton;
      TextView startChatButton = ViewBindings.findChildViewById(rootView, id);
      if (startChatButton == null) {
        break missingId;
      }

      // rootView and emptyContainer end up as the same object, one kept private behind getRoot and
      // one public.
      return new ChannelsEmptyViewBinding((ConstraintLayout) rootView, emptyContainer,
          emptyDescription, emptyImage, emptyTitle, startChatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
