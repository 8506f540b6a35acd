/*
 * Abstract data-binding class for the fragment_onboard layout. It exposes fourteen views and two
 * bindable variables, an OnboardViewModel and an OnboardFragment.EventHandler. Callers get an
 * instance from inflate or bind, which pass R.layout.fragment_onboard to the data-binding library
 * and let it pick the concrete subclass. Callers then supply the variables through the setters.
 * The setters are abstract, so storing values and refreshing views is up to the subclass, while
 * the getters here only read the protected fields back.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.onboard.OnboardFragment;
import com.jalreria.android.app.ui.onboard.OnboardViewModel;

public abstract class FragmentOnboardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierMedia;

  @NonNull
  public final ConstraintLayout clOnBoard;

  @NonNull
  public final Guideline endConstrainOuter;

  @NonNull
  public final ImageView imageViewStory;

  @NonNull
  public final PlayerView playerViewStory;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View reverse;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final View skipBtn;

  @NonNull
  public final Guideline startConstrainOuter;

  @NonNull
  public final AppCompatTextView tvBottomDescription;

  @NonNull
  public final AppCompatTextView tvBottomLabel;

  @NonNull
  public final AppCompatTextView tvTopDescription;

  @NonNull
  public final AppCompatTextView tvTopLabel;

  @Bindable
  protected OnboardViewModel mOnboardViewModel;

  /**
   * Like mOnboardViewModel, this stays null until a value is stored.
   */
  @Bindable
  protected OnboardFragment.EventHandler mEventHandlers;

  /**
   * Protected, so only subclasses construct it. The views arrive already resolved and are stored
   * as given.
   */
  protected FragmentOnboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierMedia, ConstraintLayout clOnBoard, Guideline endConstrainOuter,
      ImageView imageViewStory, PlayerView playerViewStory, ProgressBar progressBar, View reverse,
      NestedScrollView scrollview, View skipBtn, Guideline startConstrainOuter,
      AppCompatTextView tvBottomDescription, AppCompatTextView tvBottomLabel,
      AppCompatTextView tvTopDescription, AppCompatTextView tvTopLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierMedia = barrierMedia;
    this.clOnBoard = clOnBoard;
    this.endConstrainOuter = endConstrainOuter;
    this.imageViewStory = imageViewStory;
    this.playerViewStory = playerViewStory;
    this.progressBar = progressBar;
    this.reverse = reverse;
    this.scrollview = scrollview;
    this.skipBtn = skipBtn;
    this.startConstrainOuter = startConstrainOuter;
    this.tvBottomDescription = tvBottomDescription;
    this.tvBottomLabel = tvBottomLabel;
    this.tvTopDescription = tvTopDescription;
    this.tvTopLabel = tvTopLabel;
  }

  /**
   * Accepts null. What a new value triggers is decided by the implementing subclass.
   */
  public abstract void setOnboardViewModel(@Nullable OnboardViewModel onboardViewModel);

  /**
   * Returns the stored model, or null if none has been stored.
   */
  @Nullable
  public OnboardViewModel getOnboardViewModel() {
    return mOnboardViewModel;
  }

  public abstract void setEventHandlers(@Nullable OnboardFragment.EventHandler eventHandlers);

  /**
   * Returns null until event handlers have been stored.
   */
  @Nullable
  public OnboardFragment.EventHandler getEventHandlers() {
    return mEventHandlers;
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardBinding>inflateInternal(inflater, R.layout.fragment_onboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return ViewDataBinding.<FragmentOnboardBinding>inflateInternal(inflater, R.layout.fragment_onboard, null, false, component);
  }

  public static FragmentOnboardBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_onboard view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (FragmentOnboardBinding)bind(component, view, R.layout.fragment_onboard);
  }
}
