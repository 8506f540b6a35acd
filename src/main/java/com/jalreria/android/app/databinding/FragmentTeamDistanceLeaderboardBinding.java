/*
 * Declares the data-binding class for the fragment_team_distance_leaderboard layout: it holds
 * non-null view references set by its constructor, plus static factories that inflate or bind the
 * layout through the ViewDataBinding and DataBindingUtil machinery. View lookup and missing-view
 * handling happen inside that library rather than here. Each factory without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to the deprecated overload that takes the
 * component as Object.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreria.android.app.R;

/**
 * Abstract with a protected constructor, so instances come from the library's inflate and bind
 * paths rather than direct construction.
 */
public abstract class FragmentTeamDistanceLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvDistanceLeaderboard;

  @NonNull
  public final AppCompatTextView tvKmOrMiles;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final View viewToolbarDivider;

  protected FragmentTeamDistanceLeaderboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, AppCompatImageView ivBack,
      RecyclerView rvDistanceLeaderboard, AppCompatTextView tvKmOrMiles,
      AppCompatTextView tvToolbarTitle, View viewToolbarDivider) {
    // The superclass receives the optional binding component, the root view and the local field
    // count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.rvDistanceLeaderboard = rvDistanceLeaderboard;
    this.tvKmOrMiles = tvKmOrMiles;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @NonNull
  public static FragmentTeamDistanceLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTeamDistanceLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding the library creates for it.
    return ViewDataBinding.<FragmentTeamDistanceLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_team_distance_leaderboard, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTeamDistanceLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTeamDistanceLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentTeamDistanceLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_team_distance_leaderboard, null, false, component);
  }

  public static FragmentTeamDistanceLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTeamDistanceLeaderboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the ViewDataBinding bind helper with this layout's ID and casts the result to
    // this type.
    return (FragmentTeamDistanceLeaderboardBinding)bind(component, view, R.layout.fragment_team_distance_leaderboard);
  }
}
