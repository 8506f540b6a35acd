/*
 * Holds typed references to each view of the GDPR data opt-in screen and creates them either by
 * inflating R.layout.fragment_gdpr_data_opt_in or by binding a view tree that is already inflated.
 * Every static inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id, using DataBindingUtil's default component when the
 * caller gives none. The data binding library then builds FragmentGdprDataOptInBindingImpl, which
 * finds the views and passes them to the protected constructor. The fields are final, so a binding
 * keeps pointing at the same view objects for its whole life.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CheckBoxImageView;

/**
 * Declares no bindable variables or setters, so callers only read the view fields; the subclass
 * fills them in.
 */
public abstract class FragmentGdprDataOptInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * The two CheckBoxImageView fields are the only custom widgets here; their type comes from the
   * app's ui.custom package, not from a framework widget.
   */
  @NonNull
  public final CheckBoxImageView smTvFunctionalData;

  @NonNull
  public final CheckBoxImageView smTvPerformanceData;

  @NonNull
  public final ScrollView svConsentMain;

  @NonNull
  public final MaterialTextView tvAlwaysOn;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final MaterialTextView tvFunctionalData;

  @NonNull
  public final MaterialTextView tvFunctionalDataTitle;

  @NonNull
  public final MaterialTextView tvMainDescription;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final MaterialTextView tvNecessaryData;

  @NonNull
  public final MaterialTextView tvNecessaryDataTitle;

  @NonNull
  public final MaterialTextView tvPerformanceData;

  @NonNull
  public final MaterialTextView tvPerformanceDataTitle;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewDivider5;

  /**
   * Argument order must match the casts in FragmentGdprDataOptInBindingImpl, which takes each view
   * from a fixed slot of its bindings array, such as btnContinue from slot 18.
   */
  protected FragmentGdprDataOptInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, CheckBoxImageView smTvFunctionalData,
      CheckBoxImageView smTvPerformanceData, ScrollView svConsentMain, MaterialTextView tvAlwaysOn,
      AppCompatTextView tvBack, MaterialTextView tvFunctionalData,
      MaterialTextView tvFunctionalDataTitle, MaterialTextView tvMainDescription,
      AppCompatTextView tvMainTitle, MaterialTextView tvNecessaryData,
      MaterialTextView tvNecessaryDataTitle, MaterialTextView tvPerformanceData,
      MaterialTextView tvPerformanceDataTitle, View viewDivider1, View viewDivider3,
      View viewDivider4, View viewDivider5) {
    // Must run first so ViewDataBinding records the root view and component before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.smTvFunctionalData = smTvFunctionalData;
    this.smTvPerformanceData = smTvPerformanceData;
    this.svConsentMain = svConsentMain;
    this.tvAlwaysOn = tvAlwaysOn;
    this.tvBack = tvBack;
    this.tvFunctionalData = tvFunctionalData;
    this.tvFunctionalDataTitle = tvFunctionalDataTitle;
    this.tvMainDescription = tvMainDescription;
    this.tvMainTitle = tvMainTitle;
    this.tvNecessaryData = tvNecessaryData;
    this.tvNecessaryDataTitle = tvNecessaryDataTitle;
    this.tvPerformanceData = tvPerformanceData;
    this.tvPerformanceDataTitle = tvPerformanceDataTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewDivider5 = viewDivider5;
  }

  @NonNull
  public static FragmentGdprDataOptInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the result is the same as calling the deprecated overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGdprDataOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the inflated tree is returned detached,
    // and the caller adds getRoot() wherever it is needed.
    return ViewDataBinding.<FragmentGdprDataOptInBinding>inflateInternal(inflater, R.layout.fragment_gdpr_data_opt_in, null, false, component);
  }

  @NonNull
  public static FragmentGdprDataOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged; with a parent, layout params come from it even
    // when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGdprDataOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentGdprDataOptInBinding>inflateInternal(inflater, R.layout.fragment_gdpr_data_opt_in, parent, attachToParent, component);
  }

  /**
   * Binds to an existing view whose layout must be fragment_gdpr_data_opt_in, because the cast
   * below expects that layout's binding type.
   */
  public static FragmentGdprDataOptInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGdprDataOptInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast can only succeed if the library maps this layout id to
    // FragmentGdprDataOptInBindingImpl.
    return (FragmentGdprDataOptInBinding)bind(component, view, R.layout.fragment_gdpr_data_opt_in);
  }
}
