/*
 * Gives access to fragment_team_set_fund_target.xml, a layout whose binding exposes no view fields
 * and no variables. Each static method loads or binds that layout through ViewDataBinding, and the
 * library returns the concrete subclass. The only view available afterwards is the root, which
 * comes from the base class.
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
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_team_set_fund_target.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentTeamSetFundTargetBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because this layout exposes no views with ids. _localFieldCount is
   * passed on unchanged.
   */
  protected FragmentTeamSetFundTargetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTeamSetFundTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. An attachToRoot value of true requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamSetFundTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.fragment_team_set_fund_target and builds the binding for its
    // root.
    return ViewDataBinding.<FragmentTeamSetFundTargetBinding>inflateInternal(inflater, R.layout.fragment_team_set_fund_target, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamSetFundTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamSetFundTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentTeamSetFundTargetBinding>inflateInternal(inflater, R.layout.fragment_team_set_fund_target, null, false, component);
  }

  public static FragmentTeamSetFundTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamSetFundTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_team_set_fund_target.
    return (FragmentTeamSetFundTargetBinding)bind(component, view, R.layout.fragment_team_set_fund_target);
  }
}
