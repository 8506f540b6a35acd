/*
 * Holds typed references to the eleven views of the forgot-password layout and offers static
 * factories to inflate the layout or attach to a view inflated from it. The views include the
 * password field, its error text and an underline of plain View type. Overloads without a
 * component supply DataBindingUtil's default and delegate to their deprecated twins, which pass
 * R.layout.fragment_forgot_password to ViewDataBinding. The concrete subclass maps the views and
 * hands them to the protected constructor.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_forgot_password.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor. The layout's root is not among them;
   * clParentPasswordEdit is a child found by id (index 2 in the subclass).
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clParentPasswordEdit;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatTextView labelTitlePassword;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvHideShow;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvPasswordError;

  @NonNull
  public final AppCompatTextView tvPwdTerms;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewUnderline;

  /**
   * Component, root and local field count go to ViewDataBinding unchanged, and each view argument
   * lands in the field of the same name, so argument order must match the subclass's casts.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, ConstraintLayout clParentPasswordEdit, AppCompatEditText etPassword, AppCompatTextView labelTitlePassword, AppCompatTextView tvBack, AppCompatTextView tvHideShow, AppCompatTextView tvHint, AppCompatTextView tvPasswordError, AppCompatTextView tvPwdTerms, AppCompatTextView tvTitle, View viewUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clParentPasswordEdit = clParentPasswordEdit;
    this.etPassword = etPassword;
    this.labelTitlePassword = labelTitlePassword;
    this.tvBack = tvBack;
    this.tvHideShow = tvHideShow;
    this.tvHint = tvHint;
    this.tvPasswordError = tvPasswordError;
    this.tvPwdTerms = tvPwdTerms;
    this.tvTitle = tvTitle;
    this.viewUnderline = viewUnderline;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, its layout parameters shape the new root even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the given view, and the
    // result is cast to this type.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
