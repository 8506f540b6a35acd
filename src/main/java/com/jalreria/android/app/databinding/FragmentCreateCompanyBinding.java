/*
 * Declares the typed view fields and a click-handler variable for the fragment_create_company
 * layout on top of the data binding runtime, and leaves setClickHandler abstract for a subclass.
 * The inflate overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads, which call inflateInternal with this layout. The bind pair works
 * the same way through ViewDataBinding's bind. Views reach the protected constructor already found
 * and are stored once, so mClickHandler is the one value here that can change.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

/**
 * Abstract, so every instance that inflate or bind returns is a concrete subclass, and that
 * subclass implements setClickHandler.
 */
public abstract class FragmentCreateCompanyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clParentCreateCompany;

  @NonNull
  public final AppCompatImageButton ivBackButton;

  @NonNull
  public final AppCompatImageView ivBullet1;

  @NonNull
  public final AppCompatImageView ivBullet2;

  @NonNull
  public final AppCompatImageButton ivCloseButton;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvExample;

  @NonNull
  public final MaterialTextView mtvHint;

  @NonNull
  public final MaterialTextView mtvSubHeading;

  @NonNull
  public final MaterialTextView mtvTip1;

  @NonNull
  public final MaterialTextView mtvTip2;

  @NonNull
  public final MaterialTextView mtvTips;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextInputEditText tieOrganization;

  @NonNull
  public final TextInputLayout tilOrganizationName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Starts as null. getClickHandler returns whatever value it holds at the time of the call.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * _localFieldCount goes straight to ViewDataBinding together with the component and root. The
   * views are stored as passed, with no null checks here.
   */
  protected FragmentCreateCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, ConstraintLayout clParentCreateCompany,
      AppCompatImageButton ivBackButton, AppCompatImageView ivBullet1, AppCompatImageView ivBullet2,
      AppCompatImageButton ivCloseButton, MaterialTextView mtvDescription,
      MaterialTextView mtvExample, MaterialTextView mtvHint, MaterialTextView mtvSubHeading,
      MaterialTextView mtvTip1, MaterialTextView mtvTip2, MaterialTextView mtvTips,
      NestedScrollView nsv, TextInputEditText tieOrganization,
      TextInputLayout tilOrganizationName, AppCompatTextView tvTitle,
      AppCompatTextView tvToolbarTitle, View viewToolbarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clParentCreateCompany = clParentCreateCompany;
    this.ivBackButton = ivBackButton;
    this.ivBullet1 = ivBullet1;
    this.ivBullet2 = ivBullet2;
    this.ivCloseButton = ivCloseButton;
    this.mtvDescription = mtvDescription;
    this.mtvExample = mtvExample;
    this.mtvHint = mtvHint;
    this.mtvSubHeading = mtvSubHeading;
    this.mtvTip1 = mtvTip1;
    this.mtvTip2 = mtvTip2;
    this.mtvTips = mtvTips;
    this.nsv = nsv;
    this.tieOrganization = tieOrganization;
    this.tilOrganizationName = tilOrganizationName;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Implemented by the concrete subclass. getClickHandler reflects only what that implementation
   * writes into mClickHandler.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @NonNull
  public static FragmentCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads end in the same inflateInternal call; this one only supplies the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_create_company into root, attaches it only when
    // attachToRoot is true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentCreateCompanyBinding>inflateInternal(inflater, R.layout.fragment_create_company, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentCreateCompanyBinding>inflateInternal(inflater, R.layout.fragment_create_company, null, false, component);
  }

  public static FragmentCreateCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. It succeeds only when
    // the runtime maps this layout id to a FragmentCreateCompanyBinding subclass.
    return (FragmentCreateCompanyBinding)bind(component, view, R.layout.fragment_create_company);
  }
}
