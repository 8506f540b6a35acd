/*
 * Declares the typed view fields and bindable variables for the onboarding home layout, along with
 * the static entry points that inflate or bind it. Inflate overloads without a component fall back
 * to the default component, and every inflating path ends in inflateInternal with
 * R.layout.fragment_onboard_home. bind instead attaches to a view tree of that layout that already
 * exists. The variables are stored here, but their setters are abstract, so a subclass decides
 * which dirty bits each change marks.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.onboard.OnboardHomeFragment;
import com.jalreria.android.app.ui.onboard.OnboardHomeViewModel;

public abstract class FragmentOnboardHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clOnboard;

  @NonNull
  public final Guideline endConstrainOuter;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final Guideline startConstrainOuter;

  @NonNull
  public final Guideline topConstrainOuter;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final ViewPager2 viewPagerStories;

  /**
   * Holds the last value given to setEventHandlers; getEventHandlers returns it as is, possibly
   * null.
   */
  @Bindable
  protected OnboardHomeFragment.EventHandler mEventHandlers;

  /**
   * Holds the last value given to setOnboardViewModel; getOnboardViewModel returns it as is,
   * possibly null.
   */
  @Bindable
  protected OnboardHomeViewModel mOnboardViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the view arguments are
   * stored unchanged in the public final fields.
   */
  protected FragmentOnboardHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPositive, ConstraintLayout clBottom, ConstraintLayout clOnboard,
      Guideline endConstrainOuter, RecyclerView rvStories, Guideline startConstrainOuter,
      Guideline topConstrainOuter, AppCompatTextView tvBack, ViewPager2 viewPagerStories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.clBottom = clBottom;
    this.clOnboard = clOnboard;
    this.endConstrainOuter = endConstrainOuter;
    this.rvStories = rvStories;
    this.startConstrainOuter = startConstrainOuter;
    this.topConstrainOuter = topConstrainOuter;
    this.tvBack = tvBack;
    this.viewPagerStories = viewPagerStories;
  }

  public abstract void setEventHandlers(@Nullable OnboardHomeFragment.EventHandler eventHandlers);

  @Nullable
  public OnboardHomeFragment.EventHandler getEventHandlers() {
    return mEventHandlers;
  }

  public abstract void setOnboardViewModel(@Nullable OnboardHomeViewModel onboardViewModel);

  @Nullable
  public OnboardHomeViewModel getOnboardViewModel() {
    return mOnboardViewModel;
  }

  @NonNull
  public static FragmentOnboardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the returned root is not added to any view
    // group, and no parent's layout params are applied to it.
    return ViewDataBinding.<FragmentOnboardHomeBinding>inflateInternal(inflater, R.layout.fragment_onboard_home, null, false, component);
  }

  @NonNull
  public static FragmentOnboardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; when attachToRoot is true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardHomeBinding>inflateInternal(inflater, R.layout.fragment_onboard_home, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a fragment_onboard_home layout.
   */
  public static FragmentOnboardHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result to this binding type.
    return (FragmentOnboardHomeBinding)bind(component, view, R.layout.fragment_onboard_home);
  }
}
