/*
 * Gives typed access to the views of the goodies onboarding screen and holds two bindable
 * variables, a GoodiesFragment.EventHandler and a GoodiesViewModel. Callers create it through the
 * static inflate or bind overloads, which all reach ViewDataBinding with
 * R.layout.fragment_goodies. They then set the variables through the abstract setters that
 * FragmentGoodiesBindingImpl implements. The getters return whatever the setters last stored, and
 * the subclass reads mEventHandlers when the skip and continue controls are clicked.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.onboard.GoodiesFragment;
import com.jalreria.android.app.ui.onboard.GoodiesViewModel;

public abstract class FragmentGoodiesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGoodies;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvGoodies;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null is allowed. The subclass checks for null on every click, so a click with no handler does
   * nothing.
   */
  @Bindable
  protected GoodiesFragment.EventHandler mEventHandlers;

  /**
   * Only stored and returned in the code shown; no view in FragmentGoodiesBindingImpl reads from
   * it.
   */
  @Bindable
  protected GoodiesViewModel mOnboardViewModel;

  /**
   * The order matters: FragmentGoodiesBindingImpl passes slot 2 as btnPositive, slot 7 as
   * clBottom, slot 0 (the root) as clGoodies, and so on.
   */
  protected FragmentGoodiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPositive, ConstraintLayout clBottom, ConstraintLayout clGoodies,
      NestedScrollView nsv, RecyclerView rvGoodies, AppCompatTextView tvDescription,
      AppCompatTextView tvSkip, AppCompatTextView tvTitle) {
    // Must precede the field assignments so the base class holds the root and component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.clBottom = clBottom;
    this.clGoodies = clGoodies;
    this.nsv = nsv;
    this.rvGoodies = rvGoodies;
    this.tvDescription = tvDescription;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the handler, marks it dirty and notifies observers
   * of the change.
   */
  public abstract void setEventHandlers(@Nullable GoodiesFragment.EventHandler eventHandlers);

  @Nullable
  public GoodiesFragment.EventHandler getEventHandlers() {
    return mEventHandlers;
  }

  /**
   * Implemented by the subclass, which assigns the field and does nothing else.
   */
  public abstract void setOnboardViewModel(@Nullable GoodiesViewModel onboardViewModel);

  @Nullable
  public GoodiesViewModel getOnboardViewModel() {
    return mOnboardViewModel;
  }

  @NonNull
  public static FragmentGoodiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload with the default component; the returned tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params the root would get from a
    // parent are not applied.
    return ViewDataBinding.<FragmentGoodiesBinding>inflateInternal(inflater, R.layout.fragment_goodies, null, false, component);
  }

  @NonNull
  public static FragmentGoodiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through unchanged; with attachToParent true, the root is
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodiesBinding>inflateInternal(inflater, R.layout.fragment_goodies, parent, attachToParent, component);
  }

  /**
   * The view must come from fragment_goodies, or the cast in the deprecated overload fails.
   */
  public static FragmentGoodiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoodiesBinding)bind(component, view, R.layout.fragment_goodies);
  }
}
