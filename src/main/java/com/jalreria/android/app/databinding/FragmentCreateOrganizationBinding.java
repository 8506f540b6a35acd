/*
 * Declares the data-binding base for the create-organization screen. Public final fields hold the
 * views, which are found once when the binding is constructed. A protected field holds the
 * bindable click listener. The static inflate and bind methods pass this layout's id to the
 * library's ViewDataBinding helpers and return the result typed as this class. Callers then supply
 * the listener through the abstract setClickHandler, whose implementation stores it and schedules
 * a rebind.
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
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_create_organization.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentCreateOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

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
  public final TextInputEditText tieOrganization;

  @NonNull
  public final TextInputLayout tilOrganizationName;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * getClickHandler reads this field, and the implementation of setClickHandler writes it.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  protected FragmentCreateOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, MaterialTextView mtvDescription, MaterialTextView mtvExample, MaterialTextView mtvHint, MaterialTextView mtvSubHeading, MaterialTextView mtvTip1, MaterialTextView mtvTip2, MaterialTextView mtvTips, TextInputEditText tieOrganization, TextInputLayout tilOrganizationName, AppCompatTextView tvBack, AppCompatTextView tvSkip, AppCompatTextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.mtvDescription = mtvDescription;
    this.mtvExample = mtvExample;
    this.mtvHint = mtvHint;
    this.mtvSubHeading = mtvSubHeading;
    this.mtvTip1 = mtvTip1;
    this.mtvTip2 = mtvTip2;
    this.mtvTips = mtvTips;
    this.tieOrganization = tieOrganization;
    this.tilOrganizationName = tilOrganizationName;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the implementation can mark the value dirty and request a rebind as well as store
   * it.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, and that component may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding the library builds. The generic call returns it
    // already typed as this base class.
    return ViewDataBinding.<FragmentCreateOrganizationBinding>inflateInternal(inflater, R.layout.fragment_create_organization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root view is left detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrganizationBinding>inflateInternal(inflater, R.layout.fragment_create_organization, null, false, component);
  }

  public static FragmentCreateOrganizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateOrganizationBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from fragment_create_organization, because the
    // layout id given here decides which binding is expected.
    return (FragmentCreateOrganizationBinding)bind(component, view, R.layout.fragment_create_organization);
  }
}
