/*
 * Declares the two-way data-binding contract for the host event form: public handles to the views
 * of the fragment_host_event layout, plus one bindable HostEventViewModel variable. The class is
 * abstract, so a subclass supplies setHostViewModel and the rebinding logic. Every static inflate
 * and bind overload routes to the binding library, which creates the binding for that layout id.
 * The default-component overloads only pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts, so both paths end in the same inflateInternal or bind call.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CheckBoxImageView;
import com.jalreria.android.app.ui.custom.TextInputSpinner;
import com.jalreria.android.app.ui.mospace.HostEventViewModel;

public abstract class FragmentHostEventBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never reassigned. The subclass
   * decides which position of its mapped view array feeds each one.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout cbPrivacy;

  @NonNull
  public final CheckBoxImageView cbPrivate;

  @NonNull
  public final ChipGroup chipActivity;

  @NonNull
  public final ConstraintLayout clActivity;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clPrivate;

  @NonNull
  public final ConstraintLayout clProm;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final HorizontalScrollView horSv;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final CheckBoxImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivProm;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextInputEditText tieDonation;

  @NonNull
  public final TextInputEditText tieLocation;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputLayout tilDonation;

  @NonNull
  public final TextInputLayout tilLoc;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputSpinner tisDate;

  @NonNull
  public final TextInputSpinner tisFTime;

  @NonNull
  public final TextInputSpinner tisSTime;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvPrivate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnder;

  /**
   * The current view model, null until one is set through setHostViewModel and read back by
   * getHostViewModel. The subclass's bindings and inverse listeners read it at the moment they
   * run.
   */
  @Bindable
  protected HostEventViewModel mHostViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments arrive in the same order as the field declarations.
   */
  protected FragmentHostEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, ConstraintLayout cbPrivacy, CheckBoxImageView cbPrivate,
      ChipGroup chipActivity, ConstraintLayout clActivity, ConstraintLayout clDescription,
      ConstraintLayout clPrivate, ConstraintLayout clProm, AppCompatEditText etDescription,
      HorizontalScrollView horSv, AppCompatImageView ivCancel, AppCompatImageView ivImg,
      CheckBoxImageView ivPrivacy, AppCompatImageView ivProm, NestedScrollView nsv,
      TextInputEditText tieDonation, TextInputEditText tieLocation, TextInputEditText tieName,
      TextInputLayout tilDonation, TextInputLayout tilLoc, TextInputLayout tilName,
      TextInputSpinner tisDate, TextInputSpinner tisFTime, TextInputSpinner tisSTime,
      AppCompatTextView tvAdd, AppCompatTextView tvDesc, AppCompatTextView tvPrivacy,
      AppCompatTextView tvPrivate, AppCompatTextView tvTitle, AppCompatTextView tvUnder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cbPrivacy = cbPrivacy;
    this.cbPrivate = cbPrivate;
    this.chipActivity = chipActivity;
    this.clActivity = clActivity;
    this.clDescription = clDescription;
    this.clPrivate = clPrivate;
    this.clProm = clProm;
    this.etDescription = etDescription;
    this.horSv = horSv;
    this.ivCancel = ivCancel;
    this.ivImg = ivImg;
    this.ivPrivacy = ivPrivacy;
    this.ivProm = ivProm;
    this.nsv = nsv;
    this.tieDonation = tieDonation;
    this.tieLocation = tieLocation;
    this.tieName = tieName;
    this.tilDonation = tilDonation;
    this.tilLoc = tilLoc;
    this.tilName = tilName;
    this.tisDate = tisDate;
    this.tisFTime = tisFTime;
    this.tisSTime = tisSTime;
    this.tvAdd = tvAdd;
    this.tvDesc = tvDesc;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivate = tvPrivate;
    this.tvTitle = tvTitle;
    this.tvUnder = tvUnder;
  }

  /**
   * Left to the subclass, which stores the model, marks it changed and requests a rebind so the
   * views follow the new model.
   */
  public abstract void setHostViewModel(@Nullable HostEventViewModel hostViewModel);

  @Nullable
  public HostEventViewModel getHostViewModel() {
    return mHostViewModel;
  }

  /**
   * Delegates with the process-wide default binding component, so callers need not supply one.
   */
  @NonNull
  public static FragmentHostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_host_event through the base class, which returns the typed binding.
   * component may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentHostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHostEventBinding>inflateInternal(inflater, R.layout.fragment_host_event, root, attachToRoot, component);
  }

  /**
   * Standalone inflation: no parent, not attached, default component.
   */
  @NonNull
  public static FragmentHostEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHostEventBinding>inflateInternal(inflater, R.layout.fragment_host_event, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one, using the default component.
   */
  public static FragmentHostEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHostEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by R.layout.fragment_host_event, and the cast relies on
    // that layout id resolving to this binding type.
    return (FragmentHostEventBinding)bind(component, view, R.layout.fragment_host_event);
  }
}
