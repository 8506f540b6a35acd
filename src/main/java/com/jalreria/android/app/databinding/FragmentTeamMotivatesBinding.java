/*
 * Holds the views of the team motivation layout and its single bindable variable, a
 * TeamMotivateViewModel, as an abstract base that a concrete subclass completes. Every static
 * inflate and bind method goes through ViewDataBinding with R.layout.fragment_team_motivates, so
 * the data-binding library chooses and builds the concrete class. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Callers set the view model
 * through the abstract setter, and the subclass decides what to rebind.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.teams.TeamMotivateViewModel;

/**
 * Data-binding base for fragment_team_motivates.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentTeamMotivatesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etMotivation;

  @NonNull
  public final AppCompatTextView tvMotivation;

  @NonNull
  public final AppCompatTextView tvMotivationLimit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only by the subclass's setMotivateViewModel. It is null until a view model is set, and
   * the getter below returns it as it stands.
   */
  @Bindable
  protected TeamMotivateViewModel mMotivateViewModel;

  /**
   * The subclass finds the views once and passes them in, so each view field is final and never
   * looked up again. _localFieldCount is the number of observable slots the subclass watches.
   */
  protected FragmentTeamMotivatesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSave, AppCompatEditText etMotivation, AppCompatTextView tvMotivation, AppCompatTextView tvMotivationLimit, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etMotivation = etMotivation;
    this.tvMotivation = tvMotivation;
    this.tvMotivationLimit = tvMotivationLimit;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks the binding dirty and requests a rebind. Passing null
   * leaves etMotivation bound to a null text.
   */
  public abstract void setMotivateViewModel(@Nullable TeamMotivateViewModel motivateViewModel);

  @Nullable
  public TeamMotivateViewModel getMotivateViewModel() {
    return mMotivateViewModel;
  }

  @NonNull
  public static FragmentTeamMotivatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. Passing attachToRoot true also requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamMotivatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.fragment_team_motivates and returns the binding it creates for
    // that layout's root.
    return ViewDataBinding.<FragmentTeamMotivatesBinding>inflateInternal(inflater, R.layout.fragment_team_motivates, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamMotivatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamMotivatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamMotivatesBinding>inflateInternal(inflater, R.layout.fragment_team_motivates, null, false, component);
  }

  public static FragmentTeamMotivatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamMotivatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_team_motivates.
    return (FragmentTeamMotivatesBinding)bind(component, view, R.layout.fragment_team_motivates);
  }
}
