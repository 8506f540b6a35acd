/*
 * Binds the multi-item feed layout: a SwipeRefreshLayout root with a CustomRecyclerView inside it.
 * inflate reads R.layout.aac_action_card_feed_layout_multi, attaches the result to parent only
 * when asked, and passes it to bind. bind finds the list by id and builds the binding, or throws
 * if the list is absent.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.torradex.actioncards.feed.feature.cardfeed.CustomRecyclerView;

public final class ActionCardFeedLayoutMultiBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomRecyclerView feedList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActionCardFeedLayoutMultiBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomRecyclerView feedList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.feedList = feedList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardFeedLayoutMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is attached by the addView
    // call below.
    View root = inflater.inflate(R.layout.aac_action_card_feed_layout_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardFeedLayoutMultiBinding bind(@NonNull View rootView) {
    int id;
    // If the list is not found, control leaves this block and the throw reports the id still held
    // in id.
    missingId: {
      id = R.id.aac_actionCardFeed;
      CustomRecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      // refreshLayout and rootView are the same object; a root of any other type fails this cast
      // with a ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new ActionCardFeedLayoutMultiBinding((SwipeRefreshLayout) rootView, feedList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
