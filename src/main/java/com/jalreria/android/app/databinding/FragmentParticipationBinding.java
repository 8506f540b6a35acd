/*
 * Declares the typed handle for the participation screen. It holds the continue, back and skip
 * views, two TextInputSpinner menus, the place input and its layout, a limit label and a title,
 * plus two bindable variables: a click handler and a RegistrationViewModel. The static inflate and
 * bind methods all hand off to ViewDataBinding with this layout's id. The concrete subclass
 * implements the setters, wiring the handler to clicks and the view model to the place field.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.activity.RegistrationViewModel;
import com.jalreria.android.app.ui.custom.TextInputSpinner;

/**
 * Data-binding base for fragment_participation.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentParticipationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextInputSpinner menu1;

  @NonNull
  public final TextInputSpinner menu2;

  @NonNull
  public final TextInputEditText tiePlace;

  @NonNull
  public final TextInputLayout tilPlace;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvLimit;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Last handler given to setClickHandler; returned by getClickHandler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Last view model given to setRegistrationViewModel. The subclass reads its LiveData for the
   * place text on each rebind.
   */
  @Bindable
  protected RegistrationViewModel mRegistrationViewModel;

  /**
   * Views arrive already found by the subclass. _localFieldCount counts the observable slots the
   * subclass registers, which is one here, for a LiveData.
   */
  protected FragmentParticipationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, TextInputSpinner menu1, TextInputSpinner menu2, TextInputEditText tiePlace, TextInputLayout tilPlace, AppCompatTextView tvBack, AppCompatTextView tvLimit, AppCompatTextView tvSkip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.tiePlace = tiePlace;
    this.tilPlace = tilPlace;
    this.tvBack = tvBack;
    this.tvLimit = tvLimit;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which records the handler and schedules a rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * May be null. The subclass then shows null text and stops observing the previous LiveData.
   */
  public abstract void setRegistrationViewModel(@Nullable RegistrationViewModel registrationViewModel);

  @Nullable
  public RegistrationViewModel getRegistrationViewModel() {
    return mRegistrationViewModel;
  }

  @NonNull
  public static FragmentParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentParticipationBinding>inflateInternal(inflater, R.layout.fragment_participation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches. The parent is null, so layout params from a parent are not applied.
    return ViewDataBinding.<FragmentParticipationBinding>inflateInternal(inflater, R.layout.fragment_participation, null, false, component);
  }

  public static FragmentParticipationBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParticipationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_participation. The cast relies on the library returning
    // this layout's binding class.
    return (FragmentParticipationBinding)bind(component, view, R.layout.fragment_participation);
  }
}
