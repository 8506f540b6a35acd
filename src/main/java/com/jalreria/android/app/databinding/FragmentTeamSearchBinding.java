/*
 * Holds the search-team screen's nineteen views: the root layout, the header and navigation bars,
 * the search field, the landing group, progress bars, the list of teams and several messages. The
 * abstract class declares the fields and the constructor that fills them. The static methods reach
 * the concrete subclass through ViewDataBinding and R.layout.fragment_team_search. This layout
 * declares no bindable variables, so after inflation callers work with the view fields directly.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_team_search.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentTeamSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderNav;

  /**
   * The root of the layout. The subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout clSearchTeamParent;

  @NonNull
  public final AppCompatEditText etSearchTeam;

  /**
   * A ConstraintLayout Group. Setting its visibility applies the same visibility to each view it
   * references, which lets a whole set of views be shown or hidden in one call.
   */
  @NonNull
  public final Group groupTeamSearchLanding;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTeamSearchArrow;

  @NonNull
  public final AppCompatImageView ivTeamSearchLogo;

  @NonNull
  public final LinearLayout llEditSearch;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ProgressBar progressLoadingNav;

  /**
   * The RecyclerView gets no adapter or layout manager here, so the owning screen must set both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvTeamsList;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvNoResultsMessage;

  @NonNull
  public final AppCompatTextView tvSearchMessage;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * The subclass finds the views once and passes them in, so each field is final and never looked
   * up again. _localFieldCount is 0 for this layout because nothing is observed.
   */
  protected FragmentTeamSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHeader, ConstraintLayout clHeaderNav, ConstraintLayout clSearchTeamParent, AppCompatEditText etSearchTeam, Group groupTeamSearchLanding, AppCompatImageView ivBack, AppCompatImageView ivClose, AppCompatImageView ivTeamSearchArrow, AppCompatImageView ivTeamSearchLogo, LinearLayout llEditSearch, ProgressBar progressLoading, ProgressBar progressLoadingNav, RecyclerView rvTeamsList, AppCompatTextView tvBack, AppCompatTextView tvNoResultsMessage, AppCompatTextView tvSearchMessage, AppCompatTextView tvSkip, AppCompatTextView tvToolbarTitle, View viewToolbarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clHeaderNav = clHeaderNav;
    this.clSearchTeamParent = clSearchTeamParent;
    this.etSearchTeam = etSearchTeam;
    this.groupTeamSearchLanding = groupTeamSearchLanding;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivTeamSearchArrow = ivTeamSearchArrow;
    this.ivTeamSearchLogo = ivTeamSearchLogo;
    this.llEditSearch = llEditSearch;
    this.progressLoading = progressLoading;
    this.progressLoadingNav = progressLoadingNav;
    this.rvTeamsList = rvTeamsList;
    this.tvBack = tvBack;
    this.tvNoResultsMessage = tvNoResultsMessage;
    this.tvSearchMessage = tvSearchMessage;
    this.tvSkip = tvSkip;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @NonNull
  public static FragmentTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. An attachToRoot value of true also needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.fragment_team_search and builds the concrete binding for its
    // root.
    return ViewDataBinding.<FragmentTeamSearchBinding>inflateInternal(inflater, R.layout.fragment_team_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any container.
    return ViewDataBinding.<FragmentTeamSearchBinding>inflateInternal(inflater, R.layout.fragment_team_search, null, false, component);
  }

  public static FragmentTeamSearchBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_team_search.
    return (FragmentTeamSearchBinding)bind(component, view, R.layout.fragment_team_search);
  }
}
