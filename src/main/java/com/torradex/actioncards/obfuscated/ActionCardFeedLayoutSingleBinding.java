/*
 * Binds a layout whose root is itself a CustomRecyclerView, so bind needs no child lookup: it only
 * checks for null and casts the root. inflate reads R.layout.aac_action_card_feed_layout_single
 * and routes the result through bind.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torradex.actioncards.R;
import com.torradex.actioncards.feed.feature.cardfeed.CustomRecyclerView;

public final class ActionCardFeedLayoutSingleBinding implements ViewBinding {
  @NonNull
  private final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  private ActionCardFeedLayoutSingleBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardFeedLayoutSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aac_action_card_feed_layout_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardFeedLayoutSingleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose views
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and rootView name one object; a root of another type fails this cast with a
    // ClassCastException.
    CustomRecyclerView recyclerView = (CustomRecyclerView) rootView;

    return new ActionCardFeedLayoutSingleBinding((CustomRecyclerView) rootView, recyclerView);
  }
}
