/*
 * Abstract data-binding class for the fragment_no_team layout that holds six of its views and
 * offers factory methods. Every inflate variant ends in ViewDataBinding.inflateInternal, and every
 * bind variant ends in ViewDataBinding.bind, each with the same layout ID. The data-binding
 * library therefore picks the concrete subclass, rather than this class constructing one. The
 * overloads without a component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public abstract class FragmentNoTeamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnJoinTeam;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView ivTeamPic;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitleTeams;

  /**
   * Protected, so only subclasses construct it. _localFieldCount goes to ViewDataBinding, which
   * sizes its tracking of observed fields from it.
   */
  protected FragmentNoTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnJoinTeam, Guideline glCenter, ImageView ivTeamPic,
      AppCompatTextView tvMessage, AppCompatTextView tvSubTitle, AppCompatTextView tvTitleTeams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinTeam = btnJoinTeam;
    this.glCenter = glCenter;
    this.ivTeamPic = ivTeamPic;
    this.tvMessage = tvMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleTeams = tvTitleTeams;
  }

  @NonNull
  public static FragmentNoTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call casts the library's result to this type, which relies on
    // R.layout.fragment_no_team being registered to an implementation of this class.
    return ViewDataBinding.<FragmentNoTeamBinding>inflateInternal(inflater, R.layout.fragment_no_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<FragmentNoTeamBinding>inflateInternal(inflater, R.layout.fragment_no_team, null, false, component);
  }

  public static FragmentNoTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's ID. That method returns the general
    // ViewDataBinding type, hence the cast.
    return (FragmentNoTeamBinding)bind(component, view, R.layout.fragment_no_team);
  }
}
