/*
 * Declares the typed binding for a custom text-input layout: three view fields plus a bindable
 * Boolean error that a concrete subclass turns into view state. The static inflate and bind
 * overloads resolve R.layout.layout_custom_til and delegate to ViewDataBinding, which creates the
 * concrete subclass. Overloads without a component argument pass DataBindingUtil's default
 * component.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;

public abstract class LayoutCustomTilBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText tie;

  @NonNull
  public final TextInputLayout til;

  @NonNull
  public final AppCompatTextView tilError;

  /**
   * Holds the last value given to setError; null is allowed and getError returns it unchanged.
   */
  @Bindable
  protected Boolean mError;

  protected LayoutCustomTilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText tie, TextInputLayout til, AppCompatTextView tilError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tie = tie;
    this.til = til;
    this.tilError = tilError;
  }

  /**
   * LayoutCustomTilBindingImpl stores the value in mError, marks it dirty and schedules a rebind.
   */
  public abstract void setError(@Nullable Boolean error);

  @Nullable
  public Boolean getError() {
    return mError;
  }

  @NonNull
  public static LayoutCustomTilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomTilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, so the concrete
    // class of the result is decided there.
    return ViewDataBinding.<LayoutCustomTilBinding>inflateInternal(inflater, R.layout.layout_custom_til, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomTilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomTilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomTilBinding>inflateInternal(inflater, R.layout.layout_custom_til, null, false, component);
  }

  public static LayoutCustomTilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomTilBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the cast narrows its
    // result to this type.
    return (LayoutCustomTilBinding)bind(component, view, R.layout.layout_custom_til);
  }
}
