/*
 * Abstract data-binding type for fragment_team_fundraising_leaderboard.xml that exposes its single
 * RecyclerView and declares no variables. The inflate and bind overloads delegate to
 * ViewDataBinding, which chooses the concrete subclass for this layout id. The overloads without a
 * component use DataBindingUtil's default one.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_team_fundraising_leaderboard.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentTeamFundraisingLeaderboardBinding extends ViewDataBinding {
  /**
   * Found by id during mapping; the subclass passes it from array slot 1.
   */
  @NonNull
  public final RecyclerView rvFundLeaderboard;

  /**
   * The subclass passes 0 local fields, because nothing in the layout is observed.
   */
  protected FragmentTeamFundraisingLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFundLeaderboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFundLeaderboard = rvFundLeaderboard;
  }

  @NonNull
  public static FragmentTeamFundraisingLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, but the return value is still
    // this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamFundraisingLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Form that takes an explicit component; the library inflates and binds in one step.
    return ViewDataBinding.<FragmentTeamFundraisingLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_team_fundraising_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamFundraisingLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamFundraisingLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null here, so the result is detached and not laid out against a parent.
    return ViewDataBinding.<FragmentTeamFundraisingLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_team_fundraising_leaderboard, null, false, component);
  }

  public static FragmentTeamFundraisingLeaderboardBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the library to return this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamFundraisingLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTeamFundraisingLeaderboardBinding)bind(component, view, R.layout.fragment_team_fundraising_leaderboard);
  }
}
