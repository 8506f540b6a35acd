/*
 * Declares typed view fields for the common alert box layout on top of the data binding runtime,
 * and offers inflate and bind entry points that all route through ViewDataBinding with this
 * layout's id. The class is abstract: the runtime returns the concrete binding for the layout,
 * such as DialogCommonAlertBoxBindingImpl, and callers reach its nine view fields through this
 * type. The non-deprecated overloads fill in DataBindingUtil's default component, while the
 * deprecated ones let the caller pass one.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public abstract class DialogCommonAlertBoxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RelativeLayout dialogRootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llOkCancelButtons;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Subclasses pass views they have already found; the component, root and local field count go
   * unchanged to ViewDataBinding.
   */
  protected DialogCommonAlertBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnDone, RelativeLayout dialogRootView,
      View divider1, View divider2, LinearLayout llOkCancelButtons, LinearLayout llReason,
      AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.dialogRootView = dialogRootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llOkCancelButtons = llOkCancelButtons;
    this.llReason = llReason;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonAlertBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlertBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes here, attachToParent is handed to the runtime as is; the
    // explicit type argument fixes the generic return type.
    return ViewDataBinding.<DialogCommonAlertBoxBinding>inflateInternal(inflater, R.layout.dialog_common_alert_box, parent, attachToParent, component);
  }

  @NonNull
  public static DialogCommonAlertBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlertBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<DialogCommonAlertBoxBinding>inflateInternal(inflater, R.layout.dialog_common_alert_box, null, false, component);
  }

  public static DialogCommonAlertBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonAlertBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime's binding for this layout id is a DialogCommonAlertBoxBinding,
    // and view must be the root of that layout.
    return (DialogCommonAlertBoxBinding)bind(component, view, R.layout.dialog_common_alert_box);
  }
}
