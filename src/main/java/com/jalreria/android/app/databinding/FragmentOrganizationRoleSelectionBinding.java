/*
 * Declares the typed view fields and the single bindable click handler for the organization role
 * selection layout, along with the static entry points that inflate or bind it. Inflate overloads
 * without a component delegate to the default component, and every inflating path ends in
 * inflateInternal with R.layout.fragment_organization_role_selection. The handler setter is
 * abstract, so a subclass decides how the one listener is spread over the layout's views.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreria.android.app.R;

public abstract class FragmentOrganizationRoleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout clOrganizationRoleSelection;

  @NonNull
  public final RecyclerView rvRoleList;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the last value passed to setClickHandler; getClickHandler returns it as is, possibly
   * null.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The views are stored unchanged in the public final fields; _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected FragmentOrganizationRoleSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, LinearLayout buttonContainer,
      ConstraintLayout clOrganizationRoleSelection, RecyclerView rvRoleList,
      AppCompatTextView tvBack, AppCompatTextView tvSkip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.buttonContainer = buttonContainer;
    this.clOrganizationRoleSelection = clOrganizationRoleSelection;
    this.rvRoleList = rvRoleList;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentOrganizationRoleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrganizationRoleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the root is returned without being
    // attached to any view group.
    return ViewDataBinding.<FragmentOrganizationRoleSelectionBinding>inflateInternal(inflater, R.layout.fragment_organization_role_selection, null, false, component);
  }

  @NonNull
  public static FragmentOrganizationRoleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through; when attachToRoot is true, the layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrganizationRoleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationRoleSelectionBinding>inflateInternal(inflater, R.layout.fragment_organization_role_selection, root, attachToRoot, component);
  }

  public static FragmentOrganizationRoleSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrganizationRoleSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_organization_role_selection layout; the base result
    // is cast to this type.
    return (FragmentOrganizationRoleSelectionBinding)bind(component, view, R.layout.fragment_organization_role_selection);
  }
}
