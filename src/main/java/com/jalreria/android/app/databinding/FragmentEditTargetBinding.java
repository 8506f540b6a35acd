/*
 * Declares the view fields and the click-handler variable for fragment_edit_target.xml, and leaves
 * the setter to the subclass that puts the listeners on. Each static inflate and bind overload
 * reaches the data-binding library with this layout's resource id. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.slider.Slider;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_edit_target.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentEditTargetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnCustom;

  @NonNull
  public final ConstraintLayout clEditTarget;

  @NonNull
  public final FrameLayout flMoney;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatEditText tvCurrentMoney;

  @NonNull
  public final AppCompatTextView tvIncrease;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only through the subclass setter, and read by getClickHandler and by the subclass's
   * executeBindings, which puts it on the clickable views.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The subclass passes in views it has already found; it passes zero local fields because nothing
   * in this layout is observed.
   */
  protected FragmentEditTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, AppCompatButton btnCustom, ConstraintLayout clEditTarget, FrameLayout flMoney, Slider seekbar, AppCompatTextView tvBack, AppCompatEditText tvCurrentMoney, AppCompatTextView tvIncrease, AppCompatTextView tvSkip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnCustom = btnCustom;
    this.clEditTarget = clEditTarget;
    this.flMoney = flMoney;
    this.seekbar = seekbar;
    this.tvBack = tvBack;
    this.tvCurrentMoney = tvCurrentMoney;
    this.tvIncrease = tvIncrease;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind; passing null removes
   * the click listeners on the next pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentEditTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_edit_target through the library; with attachToRoot true the new
    // view is added to root.
    return ViewDataBinding.<FragmentEditTargetBinding>inflateInternal(inflater, R.layout.fragment_edit_target, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentEditTargetBinding>inflateInternal(inflater, R.layout.fragment_edit_target, null, false, component);
  }

  public static FragmentEditTargetBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_edit_target; the layout id picks the binding class
    // to build.
    return (FragmentEditTargetBinding)bind(component, view, R.layout.fragment_edit_target);
  }
}
