/*
 * Holds the twelve views of the fragment_login_target layout as public final fields, assigned once
 * in the protected constructor. A subclass maps and casts those views first. The class also
 * declares one bindable click listener, which the subclass applies through setClickHandler.
 * Instances come from the static inflate and bind methods, which go through the data-binding
 * library with R.layout.fragment_login_target, using DataBindingUtil's default component in the
 * short forms.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_login_target.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentLoginTargetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clTarget;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvLast;

  @NonNull
  public final AppCompatTextView tvLastMoney;

  @NonNull
  public final AppCompatTextView tvLegend;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTarget;

  @NonNull
  public final AppCompatTextView tvTargetMoney;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDescription;

  /**
   * Null until a handler is set; read by getClickHandler and by the subclass's binding pass.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The subclass's casts must follow this parameter order. For example, clTarget comes second here
   * but is slot 4 in the subclass array.
   */
  protected FragmentLoginTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnNext, ConstraintLayout clTarget, AppCompatTextView tvBack, AppCompatTextView tvLast, AppCompatTextView tvLastMoney, AppCompatTextView tvLegend, AppCompatTextView tvSkip, AppCompatTextView tvSubTitle, AppCompatTextView tvTarget, AppCompatTextView tvTargetMoney, AppCompatTextView tvTitle, AppCompatTextView tvTitleDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clTarget = clTarget;
    this.tvBack = tvBack;
    this.tvLast = tvLast;
    this.tvLastMoney = tvLastMoney;
    this.tvLegend = tvLegend;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTarget = tvTarget;
    this.tvTargetMoney = tvTargetMoney;
    this.tvTitle = tvTitle;
    this.tvTitleDescription = tvTitleDescription;
  }

  /**
   * The subclass stores the listener, flags it dirty and requests a rebind; the views change only
   * on the next pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  /**
   * Returns the stored listener, or null if none was set.
   */
  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Delegates with the default component. root gives layout parameters and is attached to only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentLoginTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component variant; the layout id decides which binding the library returns.
    return ViewDataBinding.<FragmentLoginTargetBinding>inflateInternal(inflater, R.layout.fragment_login_target, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach make this the parentless path.
    return ViewDataBinding.<FragmentLoginTargetBinding>inflateInternal(inflater, R.layout.fragment_login_target, null, false, component);
  }

  /**
   * Binds an existing view from this layout using the default component.
   */
  public static FragmentLoginTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_login_target for this cast to hold.
    return (FragmentLoginTargetBinding)bind(component, view, R.layout.fragment_login_target);
  }
}
