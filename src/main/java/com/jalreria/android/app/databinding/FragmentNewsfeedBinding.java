/*
 * Gives typed access to the views of the fragment_newsfeed layout. A caller either inflates the
 * layout with one of the inflate methods, which then pass the new root to bind, or passes an
 * already inflated root straight to bind. bind looks up each required child by resource ID in a
 * fixed order and stops at the first one it cannot find. It builds the object only after all
 * lookups succeed, so a returned instance holds non-null references to every listed view.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.TryAppButtonsView;

/**
 * Immutable holder. Each field is assigned once in the private constructor, and only bind creates
 * instances, so the fields always match the views found under the root at bind time.
 */
public final class FragmentNewsfeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialRadioButton checkEverything;

  @NonNull
  public final MaterialRadioButton checkMyPost;

  @NonNull
  public final MaterialRadioButton checkTeamPost;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final TryAppButtonsView cvTryAppNewsFeed;

  @NonNull
  public final View dividerTopFeedItem;

  @NonNull
  public final AppCompatImageView imgEverythingSelected;

  @NonNull
  public final AppCompatImageView imgMyPostSelected;

  @NonNull
  public final AppCompatImageView imgTeamPostSelected;

  @NonNull
  public final LinearLayout layoutTabsLabel;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout parentStreamFeeds;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtEverything;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtMyPost;

  @NonNull
  public final TextView txtNoMoreResults;

  @NonNull
  public final TextView txtTeamPost;

  @NonNull
  public final View viewHeaderDivider;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentNewsfeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull MaterialRadioButton checkEverything,
      @NonNull MaterialRadioButton checkMyPost, @NonNull MaterialRadioButton checkTeamPost,
      @NonNull ConstraintLayout clList, @NonNull TryAppButtonsView cvTryAppNewsFeed,
      @NonNull View dividerTopFeedItem, @NonNull AppCompatImageView imgEverythingSelected,
      @NonNull AppCompatImageView imgMyPostSelected, @NonNull AppCompatImageView imgTeamPostSelected,
      @NonNull LinearLayout layoutTabsLabel, @NonNull NestedScrollView nsv,
      @NonNull LinearLayout parentStreamFeeds, @NonNull TextView txtEmpty,
      @NonNull TextView txtEverything, @NonNull TextView txtLoading, @NonNull TextView txtMyPost,
      @NonNull TextView txtNoMoreResults, @NonNull TextView txtTeamPost,
      @NonNull View viewHeaderDivider) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.checkEverything = checkEverything;
    this.checkMyPost = checkMyPost;
    this.checkTeamPost = checkTeamPost;
    this.clList = clList;
    this.cvTryAppNewsFeed = cvTryAppNewsFeed;
    this.dividerTopFeedItem = dividerTopFeedItem;
    this.imgEverythingSelected = imgEverythingSelected;
    this.imgMyPostSelected = imgMyPostSelected;
    this.imgTeamPostSelected = imgTeamPostSelected;
    this.layoutTabsLabel = layoutTabsLabel;
    this.nsv = nsv;
    this.parentStreamFeeds = parentStreamFeeds;
    this.txtEmpty = txtEmpty;
    this.txtEverything = txtEverything;
    this.txtLoading = txtLoading;
    this.txtMyPost = txtMyPost;
    this.txtNoMoreResults = txtNoMoreResults;
    this.txtTeamPost = txtTeamPost;
    this.viewHeaderDivider = viewHeaderDivider;
  }

  /**
   * Returns the same view that bind was given. After inflate, this is the freshly inflated layout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the XML layout parameters of its top
   * element are not applied.
   */
  @NonNull
  public static FragmentNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false. The parent can then supply layout
    // parameters, but the inflater returns the layout's own top view rather than the parent, which
    // is the view bind needs. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_newsfeed, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each of the 20 required children by ID and returns a binding only if all are found.
   * Otherwise it throws a NullPointerException that names the first missing ID.
   */
  @NonNull
  public static FragmentNewsfeedBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control breaks out of the block, it still
    // holds the ID that was not found.
    int id;
    // Labeled block used as a single failure exit: each null check breaks out to the error path
    // after the block and skips the constructor call. For example, if appbar_layout is found but
    // checkEverything is not, the second break leaves id as R.id.checkEverything, and the
    // exception names that resource.
    missingId: {
      id = R.id.appbar_layout;
      // ViewBindings.findChildViewById searches the root's children rather than matching the root
      // itself. Its generic return type lets the result be assigned without a cast.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.checkEverything;
      MaterialRadioButton checkEverything = ViewBindings.findChildViewById(rootView, id);
      if (checkEverything == null) {
        break missingId;
      }

      id = R.id.checkMyPost;
      MaterialRadioButton checkMyPost = ViewBindings.findChildViewById(rootView, id);
      if (checkMyPost == null) {
        break missingId;
      }

      id = R.id.checkTeamPost;
      MaterialRadioButton checkTeamPost = ViewBindings.findChildViewById(rootView, id);
      if (checkTeamPost == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cv_try_app_news_feed;
      TryAppButtonsView cvTryAppNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (cvTryAppNewsFeed == null) {
        break missingId;
      }

      id = R.id.divider_top_feed_item;
      View dividerTopFeedItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopFeedItem == null) {
        break missingId;
      }

      id = R.id.img_everything_selected;
      AppCompatImageView imgEverythingSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgEverythingSelected == null) {
        break missingId;
      }

      id = R.id.img_my_post_selected;
      AppCompatImageView imgMyPostSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgMyPostSelected == null) {
        break missingId;
      }

      id = R.id.img_team_post_selected;
      AppCompatImageView imgTeamPostSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamPostSelected == null) {
        break missingId;
      }

      id = R.id.layout_tabs_label;
      LinearLayout layoutTabsLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabsLabel == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.parent_stream_feeds;
      LinearLayout parentStreamFeeds = ViewBindings.findChildViewById(rootView, id);
      if (parentStreamFeeds == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_everything;
      TextView txtEverything = ViewBindings.findChildViewById(rootView, id);
      if (txtEverything == null) {
        break missingId;
      }

      id = R.id.txt_loading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txt_my_post;
      TextView txtMyPost = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPost == null) {
        break missingId;
      }

      id = R.id.txt_no_more_results;
      TextView txtNoMoreResults = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMoreResults == null) {
        break missingId;
      }

      id = R.id.txt_team_post;
      TextView txtTeamPost = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamPost == null) {
        break missingId;
      }

      id = R.id.view_header_divider;
      View viewHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown here rather than the missing-ID
      // error.
      return new FragmentNewsfeedBinding((ConstraintLayout) rootView, appbarLayout,
          checkEverything, checkMyPost, checkTeamPost, clList, cvTryAppNewsFeed,
          dividerTopFeedItem, imgEverythingSelected, imgMyPostSelected, imgTeamPostSelected,
          layoutTabsLabel, nsv, parentStreamFeeds, txtEmpty, txtEverything, txtLoading, txtMyPost,
          txtNoMoreResults, txtTeamPost, viewHeaderDivider);
    }
    // Turns the numeric ID into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
