/*
 * Abstract data-binding class for goodies_card_item. It exposes the title view and the two
 * bindable variables, displayText and position; their getters read the protected fields, and their
 * setters are left to the subclass that updates the views. Every inflate and bind overload ends in
 * ViewDataBinding's own inflateInternal or bind, keyed by the goodies_card_item layout id, with
 * the default binding component unless one is passed.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalreria.android.app.R;

/**
 * Data-binding base for goodies_card_item.xml: its views, resolved once, and its bindable variables.
 */
public abstract class GoodiesCardItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected String mDisplayText;

  @Bindable
  protected Integer mPosition;

  protected GoodiesCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setDisplayText(@Nullable String displayText);

  @Nullable
  public String getDisplayText() {
    return mDisplayText;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static GoodiesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads fetch DataBindingUtil's default component and pass it to the deprecated
    // overloads that take a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodiesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodiesCardItemBinding>inflateInternal(inflater, R.layout.goodies_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodiesCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodiesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is neither attached nor given parent layout params.
    return ViewDataBinding.<GoodiesCardItemBinding>inflateInternal(inflater, R.layout.goodies_card_item, null, false, component);
  }

  public static GoodiesCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodiesCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from goodies_card_item, since bind looks up
    // the binding class by that layout id.
    return (GoodiesCardItemBinding)bind(component, view, R.layout.goodies_card_item);
  }
}
