/*
 * Connects the sign-up page layout to its views, a SignUpViewModel and a click listener through
 * the Android data binding library. Every static inflate and bind factory ends in ViewDataBinding
 * with the one layout resource fragment_sign_up_page, and the shorter overloads supply
 * DataBindingUtil's default component. The constructor receives each view from that layout and
 * stores it in a public final field, so callers reach views directly without lookups. The view
 * model and click listener sit in protected bindable fields: setting them goes through abstract
 * setters that a concrete subclass must implement, while the getters here only read the fields
 * back.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CheckBoxImageView;
import com.jalreria.android.app.ui.custom.TextInputSpinner;
import com.jalreria.android.app.viewModel.SignUpViewModel;

/**
 * Abstract because both setters are abstract, so how a new view model or listener reaches the
 * views is decided in a subclass, not here.
 */
public abstract class FragmentSignUpPageBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, and is marked NonNull, so the
   * layout is expected to supply every one of these views.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout cbInfo;

  @NonNull
  public final ConstraintLayout cbPrivacy;

  @NonNull
  public final ConstraintLayout cbSmsConsent;

  @NonNull
  public final ConstraintLayout clSignupPage;

  @NonNull
  public final CheckBoxImageView ivInfo;

  @NonNull
  public final CheckBoxImageView ivPrivacy;

  @NonNull
  public final CheckBoxImageView ivSmsConsent;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextInputEditText tieAddress1;

  @NonNull
  public final TextInputEditText tieAddress2;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputEditText tieFName;

  @NonNull
  public final TextInputEditText tieLName;

  @NonNull
  public final TextInputEditText tiePass;

  @NonNull
  public final TextInputEditText tiePhone;

  @NonNull
  public final TextInputEditText tiePostal;

  @NonNull
  public final TextInputEditText tiePostcode;

  @NonNull
  public final TextInputEditText tieSuburb;

  @NonNull
  public final TextInputLayout tilAddress1;

  @NonNull
  public final TextInputLayout tilAddress2;

  /**
   * Country, state and gender are declared as the custom TextInputSpinner type rather than
   * TextInputLayout, unlike the other til fields.
   */
  @NonNull
  public final TextInputSpinner tilCountry;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFName;

  @NonNull
  public final TextInputLayout tilLName;

  @NonNull
  public final TextInputLayout tilPass;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPostal;

  @NonNull
  public final TextInputLayout tilPostcode;

  @NonNull
  public final TextInputSpinner tilState;

  @NonNull
  public final TextInputLayout tilSuburb;

  @NonNull
  public final TextInputSpinner tisGender;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvInfo;

  /**
   * Declared as a plain TextView, while the other text labels use AppCompatTextView.
   */
  @NonNull
  public final TextView tvLookup;

  @NonNull
  public final AppCompatTextView tvPasswordHint;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvSmsConsent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Nothing in this class assigns it, so it reads null until a subclass sets it; Bindable marks it
   * as a property that data binding can observe.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * Like the view model, this stays null until a subclass assigns it.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  protected FragmentSignUpPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, ConstraintLayout cbInfo, ConstraintLayout cbPrivacy,
      ConstraintLayout cbSmsConsent, ConstraintLayout clSignupPage, CheckBoxImageView ivInfo,
      CheckBoxImageView ivPrivacy, CheckBoxImageView ivSmsConsent, NestedScrollView nsv,
      TextInputEditText tieAddress1, TextInputEditText tieAddress2, TextInputEditText tieEmail,
      TextInputEditText tieFName, TextInputEditText tieLName, TextInputEditText tiePass,
      TextInputEditText tiePhone, TextInputEditText tiePostal, TextInputEditText tiePostcode,
      TextInputEditText tieSuburb, TextInputLayout tilAddress1, TextInputLayout tilAddress2,
      TextInputSpinner tilCountry, TextInputLayout tilEmail, TextInputLayout tilFName,
      TextInputLayout tilLName, TextInputLayout tilPass, TextInputLayout tilPhone,
      TextInputLayout tilPostal, TextInputLayout tilPostcode, TextInputSpinner tilState,
      TextInputLayout tilSuburb, TextInputSpinner tisGender, AppCompatTextView tvBack,
      AppCompatTextView tvInfo, TextView tvLookup, AppCompatTextView tvPasswordHint,
      AppCompatTextView tvPrivacy, AppCompatTextView tvSmsConsent, AppCompatTextView tvTitle) {
    // The binding component, root view and local field count go straight to ViewDataBinding before
    // any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cbInfo = cbInfo;
    this.cbPrivacy = cbPrivacy;
    this.cbSmsConsent = cbSmsConsent;
    this.clSignupPage = clSignupPage;
    this.ivInfo = ivInfo;
    this.ivPrivacy = ivPrivacy;
    this.ivSmsConsent = ivSmsConsent;
    this.nsv = nsv;
    this.tieAddress1 = tieAddress1;
    this.tieAddress2 = tieAddress2;
    this.tieEmail = tieEmail;
    this.tieFName = tieFName;
    this.tieLName = tieLName;
    this.tiePass = tiePass;
    this.tiePhone = tiePhone;
    this.tiePostal = tiePostal;
    this.tiePostcode = tiePostcode;
    this.tieSuburb = tieSuburb;
    this.tilAddress1 = tilAddress1;
    this.tilAddress2 = tilAddress2;
    this.tilCountry = tilCountry;
    this.tilEmail = tilEmail;
    this.tilFName = tilFName;
    this.tilLName = tilLName;
    this.tilPass = tilPass;
    this.tilPhone = tilPhone;
    this.tilPostal = tilPostal;
    this.tilPostcode = tilPostcode;
    this.tilState = tilState;
    this.tilSuburb = tilSuburb;
    this.tisGender = tisGender;
    this.tvBack = tvBack;
    this.tvInfo = tvInfo;
    this.tvLookup = tvLookup;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPrivacy = tvPrivacy;
    this.tvSmsConsent = tvSmsConsent;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null, which lets a caller detach the view model.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    // Returns the last value a subclass stored, or null if none was set.
    return mViewModel;
  }

  /**
   * Accepts null, which lets a caller remove the listener.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentSignUpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: with true the inflated layout is added to root,
    // and with false root is only used for layout parameters.
    return ViewDataBinding.<FragmentSignUpPageBinding>inflateInternal(inflater, R.layout.fragment_sign_up_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated standalone and no container layout
    // parameters are applied.
    return ViewDataBinding.<FragmentSignUpPageBinding>inflateInternal(inflater, R.layout.fragment_sign_up_page, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_sign_up_page, uses the default component.
   */
  public static FragmentSignUpPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a general binding type, so the result is cast; this
    // assumes the view came from the sign-up page layout.
    return (FragmentSignUpPageBinding)bind(component, view, R.layout.fragment_sign_up_page);
  }
}
