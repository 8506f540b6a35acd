/*
 * Gives typed access to the views of the fragment_mini_mo_tab_posts layout, whose root is a
 * NestedScrollView that is also exposed as the nsv field. Callers use one of the inflate
 * overloads, which end in bind, or call bind directly on a root they already have. bind finds ten
 * child views by id in a fixed order, takes nsv from the root by a cast, and builds the instance
 * only when every lookup succeeds. If a lookup fails, it throws with the name of the first missing
 * id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class FragmentMiniMoTabPostsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clList;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of the views it
   * references, so both Group fields control several views at once.
   */
  @NonNull
  public final Group groupNoMoreResults;

  @NonNull
  public final Group groupNoPostsCreated;

  @NonNull
  public final Guideline guideLinePosts;

  @NonNull
  public final MaterialTextView mtvBackToTop;

  /**
   * Refers to the same object as rootView, so nsv and getRoot() return one view.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvStreamFeed;

  @NonNull
  public final AppCompatTextView txtLoading;

  @NonNull
  public final TextView txtNoMoreResults;

  @NonNull
  public final TextView txtNoPostsCreated;

  @NonNull
  public final TextView txtNoPostsSwitchTab;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private FragmentMiniMoTabPostsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clList, @NonNull Group groupNoMoreResults,
      @NonNull Group groupNoPostsCreated, @NonNull Guideline guideLinePosts,
      @NonNull MaterialTextView mtvBackToTop, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvStreamFeed, @NonNull AppCompatTextView txtLoading,
      @NonNull TextView txtNoMoreResults, @NonNull TextView txtNoPostsCreated,
      @NonNull TextView txtNoPostsSwitchTab) {
    this.rootView = rootView;
    this.clList = clList;
    this.groupNoMoreResults = groupNoMoreResults;
    this.groupNoPostsCreated = groupNoPostsCreated;
    this.guideLinePosts = guideLinePosts;
    this.mtvBackToTop = mtvBackToTop;
    this.nsv = nsv;
    this.rvStreamFeed = rvStreamFeed;
    this.txtLoading = txtLoading;
    this.txtNoMoreResults = txtNoMoreResults;
    this.txtNoPostsCreated = txtNoPostsCreated;
    this.txtNoPostsSwitchTab = txtNoPostsSwitchTab;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniMoTabPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniMoTabPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching and adds the view manually below; the parent is passed only so
    // LayoutParams can be built from it.
    View root = inflater.inflate(R.layout.fragment_mini_mo_tab_posts, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniMoTabPostsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the exception can name the view
    // that was missing.
    int id;
    // Any break skips the return and goes to the throw after the block.
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.group_no_more_results;
      Group groupNoMoreResults = ViewBindings.findChildViewById(rootView, id);
      if (groupNoMoreResults == null) {
        break missingId;
      }

      id = R.id.group_no_posts_created;
      Group groupNoPostsCreated = ViewBindings.findChildViewById(rootView, id);
      if (groupNoPostsCreated == null) {
        break missingId;
      }

      id = R.id.guide_line_posts;
      Guideline guideLinePosts = ViewBindings.findChildViewById(rootView, id);
      if (guideLinePosts == null) {
        break missingId;
      }

      id = R.id.mtv_back_to_top;
      MaterialTextView mtvBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (mtvBackToTop == null) {
        break missingId;
      }

      // The root is taken by a cast, not looked up, because findChildViewById searches only the
      // root's descendants. Since this cast sits between lookups, a root that is not a
      // NestedScrollView throws ClassCastException here. Any missing id before this point is still
      // reported first, but missing ids after it are not.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.rv_stream_feed;
      RecyclerView rvStreamFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamFeed == null) {
        break missingId;
      }

      id = R.id.txt_loading;
      AppCompatTextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txt_no_more_results;
      TextView txtNoMoreResults = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMoreResults == null) {
        break missingId;
      }

      id = R.id.txt_no_posts_created;
      TextView txtNoPostsCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPostsCreated == null) {
        break missingId;
      }

      id = R.id.txt_no_posts_switch_tab;
      TextView txtNoPostsSwitchTab = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPostsSwitchTab == null) {
        break missingId;
      }

      // Casts the root again; the result is the same object already held in nsv.
      return new FragmentMiniMoTabPostsBinding((NestedScrollView) rootView, clList,
          groupNoMoreResults, groupNoPostsCreated, guideLinePosts, mtvBackToTop, nsv, rvStreamFeed,
          txtLoading, txtNoMoreResults, txtNoPostsCreated, txtNoPostsSwitchTab);
    }
    // Looks up the name of whichever id was being searched when the block broke, such as one
    // ending in id/txt_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
