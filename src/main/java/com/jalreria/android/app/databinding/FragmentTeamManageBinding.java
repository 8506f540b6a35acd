/*
 * Abstract data-binding type for fragment_team_manage.xml that exposes its seven child views and
 * declares no variables. The constructor takes the views in a fixed order from the concrete
 * subclass. The static inflate and bind overloads go through ViewDataBinding, which picks that
 * subclass for the layout id. The overloads without a component use DataBindingUtil's default one.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_team_manage.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentTeamManageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnManageTeam;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTeamSettings;

  @NonNull
  public final LinearLayout llAddTeamMembers;

  @NonNull
  public final RecyclerView rvTeamMembers;

  @NonNull
  public final AppCompatTextView tvAddMoreAndSettings;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * The argument order matches the subclass's array slots 1 to 7, from btnManageTeam to
   * tvToolbarTitle; swapping two views of the same type here would still compile but would bind
   * the wrong view.
   */
  protected FragmentTeamManageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnManageTeam, AppCompatImageView ivBack, AppCompatImageView ivTeamSettings, LinearLayout llAddTeamMembers, RecyclerView rvTeamMembers, AppCompatTextView tvAddMoreAndSettings, AppCompatTextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManageTeam = btnManageTeam;
    this.ivBack = ivBack;
    this.ivTeamSettings = ivTeamSettings;
    this.llAddTeamMembers = llAddTeamMembers;
    this.rvTeamMembers = rvTeamMembers;
    this.tvAddMoreAndSettings = tvAddMoreAndSettings;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static FragmentTeamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; the library does both the inflation and
    // the binding.
    return ViewDataBinding.<FragmentTeamManageBinding>inflateInternal(inflater, R.layout.fragment_team_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached.
    return ViewDataBinding.<FragmentTeamManageBinding>inflateInternal(inflater, R.layout.fragment_team_manage, null, false, component);
  }

  public static FragmentTeamManageBinding bind(@NonNull View view) {
    // The view must be the root of fragment_team_manage.xml for the library to return this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to its concrete binding class.
    return (FragmentTeamManageBinding)bind(component, view, R.layout.fragment_team_manage);
  }
}
