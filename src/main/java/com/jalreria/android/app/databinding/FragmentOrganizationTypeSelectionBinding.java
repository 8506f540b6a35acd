/*
 * Declares the typed handle for the organization type selection screen: the continue button,
 * category list, back, skip and title views, plus a bindable click handler. The static inflate and
 * bind methods all hand off to ViewDataBinding with this layout's id. The library then resolves
 * the concrete subclass for that layout, which implements setClickHandler and wires the handler to
 * the views.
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
import androidx.recyclerview.widget.RecyclerView;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_organization_type_selection.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentOrganizationTypeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the last handler passed to setClickHandler. It is read back by getClickHandler and by
   * the subclass when it rebinds.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The view arguments arrive already found by the subclass. _localFieldCount is the number of
   * observable slots the subclass watches.
   */
  protected FragmentOrganizationTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, RecyclerView rvCategoryList, AppCompatTextView tvBack, AppCompatTextView tvSkip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.rvCategoryList = rvCategoryList;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the handler and schedules a rebind rather than
   * touching the views at once.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentOrganizationTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrganizationTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the caller here, unlike the overloads without a parent, which never
    // attach.
    return ViewDataBinding.<FragmentOrganizationTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_organization_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganizationTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrganizationTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.<FragmentOrganizationTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_organization_type_selection, null, false, component);
  }

  public static FragmentOrganizationTypeSelectionBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrganizationTypeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout. The cast assumes the library returns the binding class
    // registered for this layout id.
    return (FragmentOrganizationTypeSelectionBinding)bind(component, view, R.layout.fragment_organization_type_selection);
  }
}
