/*
 * Holds typed references to the six views of the team-settings layout and offers static factories
 * that either inflate R.layout.fragment_team_settings or attach to a view already inflated from
 * it. Each factory without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). Only those siblings call into ViewDataBinding, either
 * inflateInternal or bind. All view fields are final and set once in the constructor, so callers
 * read them directly.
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

public abstract class FragmentTeamSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSearchTeamParent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvTeamSettings;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Stores the views passed in by the subclass, and passes _localFieldCount unchanged to
   * ViewDataBinding.
   */
  protected FragmentTeamSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clSearchTeamParent, AppCompatImageView ivBack,
      RecyclerView rvTeamSettings, AppCompatTextView tvToolbarTitle, View viewToolbarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clSearchTeamParent = clSearchTeamParent;
    this.ivBack = ivBack;
    this.rvTeamSettings = rvTeamSettings;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @NonNull
  public static FragmentTeamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTeamSettingsBinding>inflateInternal(inflater, R.layout.fragment_team_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached, so the caller must add getRoot() to
    // a parent itself.
    return ViewDataBinding.<FragmentTeamSettingsBinding>inflateInternal(inflater, R.layout.fragment_team_settings, null, false, component);
  }

  public static FragmentTeamSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout ID to the team-settings type.
    return (FragmentTeamSettingsBinding)bind(component, view, R.layout.fragment_team_settings);
  }
}
