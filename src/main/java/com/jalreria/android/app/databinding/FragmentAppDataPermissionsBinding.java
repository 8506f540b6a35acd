/*
 * Holds typed references to the views of the fragment_app_data_permissions layout, plus one
 * bindable click handler, on top of the library's ViewDataBinding base. Callers get an instance
 * through the static inflate or bind methods. These pass the layout ID and a binding component to
 * ViewDataBinding, which builds the concrete subclass. The subclass finds the views and passes
 * them into the protected constructor. After that, setClickHandler stores the listener, a later
 * rebind applies it to views of the layout, and getClickHandler reads back the stored value.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CheckBoxImageView;

public abstract class FragmentAppDataPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSaveExit;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final Guideline glSecondVertical;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CheckBoxImageView smTvFunctionalData;

  @NonNull
  public final CheckBoxImageView smTvPerformanceData;

  @NonNull
  public final MaterialTextView tvAlwaysOn;

  @NonNull
  public final AppCompatImageButton tvBack;

  @NonNull
  public final MaterialTextView tvDataPermissionTitle;

  @NonNull
  public final MaterialTextView tvFunctionalData;

  @NonNull
  public final MaterialTextView tvFunctionalDataTitle;

  @NonNull
  public final MaterialTextView tvNecessaryData;

  @NonNull
  public final MaterialTextView tvNecessaryDataTitle;

  @NonNull
  public final MaterialTextView tvPerformanceData;

  @NonNull
  public final MaterialTextView tvPerformanceDataTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View v5;

  /**
   * Bindable variable read by getClickHandler and by the subclass when it rebinds; it stays null
   * until setClickHandler is called, and null is also a valid value to set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Takes views the subclass has already located in the inflated tree and only stores them;
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected FragmentAppDataPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSaveExit, View divider1, View divider2,
      View divider3, View divider4, Guideline glSecondVertical, Guideline glVertical,
      NestedScrollView nestedScrollView, CheckBoxImageView smTvFunctionalData,
      CheckBoxImageView smTvPerformanceData, MaterialTextView tvAlwaysOn,
      AppCompatImageButton tvBack, MaterialTextView tvDataPermissionTitle,
      MaterialTextView tvFunctionalData, MaterialTextView tvFunctionalDataTitle,
      MaterialTextView tvNecessaryData, MaterialTextView tvNecessaryDataTitle,
      MaterialTextView tvPerformanceData, MaterialTextView tvPerformanceDataTitle,
      MaterialTextView tvTitle, View v5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveExit = btnSaveExit;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.glSecondVertical = glSecondVertical;
    this.glVertical = glVertical;
    this.nestedScrollView = nestedScrollView;
    this.smTvFunctionalData = smTvFunctionalData;
    this.smTvPerformanceData = smTvPerformanceData;
    this.tvAlwaysOn = tvAlwaysOn;
    this.tvBack = tvBack;
    this.tvDataPermissionTitle = tvDataPermissionTitle;
    this.tvFunctionalData = tvFunctionalData;
    this.tvFunctionalDataTitle = tvFunctionalDataTitle;
    this.tvNecessaryData = tvNecessaryData;
    this.tvNecessaryDataTitle = tvNecessaryDataTitle;
    this.tvPerformanceData = tvPerformanceData;
    this.tvPerformanceDataTitle = tvPerformanceDataTitle;
    this.tvTitle = tvTitle;
    this.v5 = v5;
  }

  /**
   * Left to the subclass; the implementation below stores the value in mClickHandler, marks it
   * dirty and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentAppDataPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which inflates with no parent
    // and without attaching, so the returned root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDataPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDataPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID under root and attaches it only when
    // attachToRoot is true; the cast narrows the library's return to this type.
    return (FragmentAppDataPermissionsBinding)ViewDataBinding.<FragmentAppDataPermissionsBinding>inflateInternal(inflater, R.layout.fragment_app_data_permissions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAppDataPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created detached and the caller must add it to
    // a parent if needed.
    return ViewDataBinding.<FragmentAppDataPermissionsBinding>inflateInternal(inflater, R.layout.fragment_app_data_permissions, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated from this layout, using the default component.
   */
  public static FragmentAppDataPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDataPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the base class's bind with this layout's ID, so the library picks the binding class
    // registered for that layout; the cast narrows the result.
    return (FragmentAppDataPermissionsBinding)bind(component, view, R.layout.fragment_app_data_permissions);
  }
}
