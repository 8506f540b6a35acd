/*
 * Holds typed references to the views of the fragment_check_your_info layout, plus two bindable
 * variables: a click listener and a CheckYourInfoViewModel. Callers get an instance from the
 * static inflate or bind methods. These hand the layout id to ViewDataBinding and return the
 * concrete subclass it builds, such as FragmentCheckYourInfoBindingImpl below. That subclass
 * implements the two abstract setters, which store into mClickHandler and mViewModel and schedule
 * a rebind. The getters here only read those fields back, so a setter must run before the views
 * show model data or react to taps.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CheckBoxImageView;
import com.jalreria.android.app.ui.registration.CheckYourInfoViewModel;

public abstract class FragmentCheckYourInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout cbInfo;

  @NonNull
  public final ConstraintLayout cbPrivacy;

  @NonNull
  public final ConstraintLayout cbSmsConsent;

  @NonNull
  public final ConstraintLayout clCheckYourInfo;

  @NonNull
  public final CheckBoxImageView ivInfo;

  @NonNull
  public final CheckBoxImageView ivPrivacy;

  @NonNull
  public final CheckBoxImageView ivSmsConsent;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextInputEditText tieFName;

  @NonNull
  public final TextInputEditText tieLName;

  @NonNull
  public final TextInputEditText tiePhone;

  @NonNull
  public final TextInputEditText tiePostal;

  @NonNull
  public final TextInputLayout tilFName;

  @NonNull
  public final TextInputLayout tilLName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPostal;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvSmsConsent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only by the subclass's setClickHandler; until then it is null, and the first binding
   * pass gives btnContinue and tvBack a null listener.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Supplies the first name, last name and phone text. While it is null the three bound fields get
   * null text, and typed text is not written back anywhere.
   */
  @Bindable
  protected CheckYourInfoViewModel mViewModel;

  /**
   * Receives views already resolved from the inflated layout, in the order the subclass casts
   * them. _localFieldCount tells ViewDataBinding how many observer slots to reserve; the subclass
   * passes 3, one for each of its LiveData fields.
   */
  protected FragmentCheckYourInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, ConstraintLayout cbInfo, ConstraintLayout cbPrivacy,
      ConstraintLayout cbSmsConsent, ConstraintLayout clCheckYourInfo, CheckBoxImageView ivInfo,
      CheckBoxImageView ivPrivacy, CheckBoxImageView ivSmsConsent, NestedScrollView nsv,
      TextInputEditText tieFName, TextInputEditText tieLName, TextInputEditText tiePhone,
      TextInputEditText tiePostal, TextInputLayout tilFName, TextInputLayout tilLName,
      TextInputLayout tilPhone, TextInputLayout tilPostal, AppCompatTextView tvBack,
      AppCompatTextView tvDescription, AppCompatTextView tvInfo, AppCompatTextView tvPrivacy,
      AppCompatTextView tvSmsConsent, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cbInfo = cbInfo;
    this.cbPrivacy = cbPrivacy;
    this.cbSmsConsent = cbSmsConsent;
    this.clCheckYourInfo = clCheckYourInfo;
    this.ivInfo = ivInfo;
    this.ivPrivacy = ivPrivacy;
    this.ivSmsConsent = ivSmsConsent;
    this.nsv = nsv;
    this.tieFName = tieFName;
    this.tieLName = tieLName;
    this.tiePhone = tiePhone;
    this.tiePostal = tiePostal;
    this.tilFName = tilFName;
    this.tilLName = tilLName;
    this.tilPhone = tilPhone;
    this.tilPostal = tilPostal;
    this.tvBack = tvBack;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvPrivacy = tvPrivacy;
    this.tvSmsConsent = tvSmsConsent;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind instead of updating views
   * at once.
   */
  public abstract void setViewModel(@Nullable CheckYourInfoViewModel viewModel);

  @Nullable
  public CheckYourInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Passes the default binding component; root and attachToRoot keep their LayoutInflater meaning,
   * so true adds the inflated view to root.
   */
  @NonNull
  public static FragmentCheckYourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller supply the binding component; the non-deprecated
   * overloads reach this path with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentCheckYourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckYourInfoBinding>inflateInternal(inflater, R.layout.fragment_check_your_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentCheckYourInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckYourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckYourInfoBinding>inflateInternal(inflater, R.layout.fragment_check_your_info, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the view is expected to be the
   * root of fragment_check_your_info, and the result is cast to this type.
   */
  public static FragmentCheckYourInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckYourInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckYourInfoBinding)bind(component, view, R.layout.fragment_check_your_info);
  }
}
