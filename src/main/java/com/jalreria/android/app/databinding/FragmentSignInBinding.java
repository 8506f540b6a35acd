/*
 * Declares the view fields and the two bindable variables of the sign-in layout,
 * R.layout.fragment_sign_in, as an abstract data binding whose subclass supplies the setter logic.
 * Callers get an instance from the inflate or bind factories. These go through ViewDataBinding
 * with DataBindingUtil's default component unless one is passed. Callers then supply a
 * RegistrationViewModel and a click listener through the abstract setters.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.activity.RegistrationViewModel;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clSignIn;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputEditText tiePass;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPass;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvForgot;

  @NonNull
  public final AppCompatTextView tvHideShow;

  @NonNull
  public final AppCompatTextView tvNewPasswordInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Subclass setters store these values. The getters return null until the matching setter has
   * run.
   */
  @Bindable
  protected RegistrationViewModel mRegistrationViewModel;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Only stores the views it is given. _localFieldCount is the number of observable fields the
   * subclass will register.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, ConstraintLayout clSignIn, TextInputEditText tieEmail,
      TextInputEditText tiePass, TextInputLayout tilEmail, TextInputLayout tilPass,
      AppCompatTextView tvBack, AppCompatTextView tvForgot, AppCompatTextView tvHideShow,
      AppCompatTextView tvNewPasswordInfo, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clSignIn = clSignIn;
    this.tieEmail = tieEmail;
    this.tiePass = tiePass;
    this.tilEmail = tilEmail;
    this.tilPass = tilPass;
    this.tvBack = tvBack;
    this.tvForgot = tvForgot;
    this.tvHideShow = tvHideShow;
    this.tvNewPasswordInfo = tvNewPasswordInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the model in mRegistrationViewModel. A null model is accepted.
   */
  public abstract void setRegistrationViewModel(@Nullable RegistrationViewModel registrationViewModel);

  @Nullable
  public RegistrationViewModel getRegistrationViewModel() {
    return mRegistrationViewModel;
  }

  /**
   * Subclasses store the listener in mClickHandler. A null listener is accepted.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sign_in and returns the binding created for its root,
    // typed as FragmentSignInBinding.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_sign_in layout, because the lookup below is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is a FragmentSignInBinding.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
