/*
 * Declares the data-binding view of the set-fund-target layout: seven views, fixed at
 * construction, plus one click handler variable. Every static inflate and bind method ends in
 * ViewDataBinding, with this layout id and a binding component, by default the one DataBindingUtil
 * holds. A subclass fills the fields through the constructor and implements setClickHandler, which
 * stores the handler and schedules a rebind. Callers read views from the fields and set the
 * handler once the binding exists.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.slider.Slider;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragemnt_set_fund_target.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragemntSetFundTargetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnCustom;

  @NonNull
  public final FrameLayout flMoney;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final AppCompatEditText tvCurrentMoney;

  @NonNull
  public final AppCompatTextView tvIncrease;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only by the subclass setter, which also marks the binding dirty. getClickHandler just
   * returns it and triggers no rebind.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. The views arrive
   * already resolved.
   */
  protected FragemntSetFundTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, AppCompatButton btnCustom, FrameLayout flMoney, Slider seekbar, AppCompatEditText tvCurrentMoney, AppCompatTextView tvIncrease, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnCustom = btnCustom;
    this.flMoney = flMoney;
    this.seekbar = seekbar;
    this.tvCurrentMoney = tvCurrentMoney;
    this.tvIncrease = tvIncrease;
    this.tvTitle = tvTitle;
  }

  /**
   * Passing null leaves both buttons of the layout without a click listener after the next bind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragemntSetFundTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragemntSetFundTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragemntSetFundTargetBinding>inflateInternal(inflater, R.layout.fragemnt_set_fund_target, root, attachToRoot, component);
  }

  @NonNull
  public static FragemntSetFundTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragemntSetFundTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragemntSetFundTargetBinding>inflateInternal(inflater, R.layout.fragemnt_set_fund_target, null, false, component);
  }

  public static FragemntSetFundTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragemntSetFundTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast, which assumes view is the root of this layout.
    return (FragemntSetFundTargetBinding)bind(component, view, R.layout.fragemnt_set_fund_target);
  }
}
