/*
 * Holds the five views of the GDPR consent sign-up layout, two buttons and three texts, and offers
 * static factories that inflate the layout or attach to a view already inflated from it.
 * Non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which give R.layout.fragment_gdpr_consent_signup to ViewDataBinding. The
 * subclass then maps the views into the protected constructor.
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
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_gdpr_consent_signup.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentGdprConsentSignupBinding extends ViewDataBinding {
  /**
   * All five fields are final and set once in the constructor; the layout's root is not one of
   * them.
   */
  @NonNull
  public final AppCompatButton btnAllowDataCollection;

  @NonNull
  public final AppCompatButton btnChooseToShare;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and the five views are stored in
   * argument order.
   */
  protected FragmentGdprConsentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAllowDataCollection, AppCompatButton btnChooseToShare, AppCompatTextView tvBack, AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllowDataCollection = btnAllowDataCollection;
    this.btnChooseToShare = btnChooseToShare;
    this.tvBack = tvBack;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentGdprConsentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root given, its layout parameters apply to the new root whether or not it is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGdprConsentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGdprConsentSignupBinding>inflateInternal(inflater, R.layout.fragment_gdpr_consent_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGdprConsentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGdprConsentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGdprConsentSignupBinding>inflateInternal(inflater, R.layout.fragment_gdpr_consent_signup, null, false, component);
  }

  public static FragmentGdprConsentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGdprConsentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the view, and the result
    // is cast to this type.
    return (FragmentGdprConsentSignupBinding)bind(component, view, R.layout.fragment_gdpr_consent_signup);
  }
}
