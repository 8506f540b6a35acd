/*
 * Declares the data-binding holder for the search-company layout, exposing eighteen typed child
 * views as public final fields. Unlike the plain view bindings, it extends ViewDataBinding and is
 * abstract, so instances are built through the static inflate and bind methods. Those methods
 * delegate to ViewDataBinding with a binding component. The non-deprecated overloads only fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take an explicit
 * component.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreria.android.app.R;

public abstract class FragmentSearchCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchWorkplaceParent;

  @NonNull
  public final AppCompatEditText etSearchText;

  @NonNull
  public final LinearLayout groupNoResults;

  @NonNull
  public final ConstraintLayout groupSearchWorkplaceLanding;

  @NonNull
  public final AppCompatImageButton ivBackButton;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageButton ivCloseButton;

  @NonNull
  public final AppCompatImageView ivSearchArrow;

  @NonNull
  public final LinearLayout llEditSearch;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final RecyclerView rvWorkplaceList;

  @NonNull
  public final AppCompatTextView tvCreateNewOrganization;

  @NonNull
  public final AppCompatTextView tvNoResultsMessage;

  @NonNull
  public final AppCompatTextView tvSearchMessage;

  @NonNull
  public final AppCompatTextView tvSearchSubMessage;

  @NonNull
  public final AppCompatTextView tvTitleOrgSearch;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Protected, so only subclasses construct it. The first three arguments go to ViewDataBinding,
   * and the rest are stored as given, with no null checks here, unlike the plain bindings.
   */
  protected FragmentSearchCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchWorkplaceParent, AppCompatEditText etSearchText,
      LinearLayout groupNoResults, ConstraintLayout groupSearchWorkplaceLanding,
      AppCompatImageButton ivBackButton, AppCompatImageView ivClose,
      AppCompatImageButton ivCloseButton, AppCompatImageView ivSearchArrow,
      LinearLayout llEditSearch, ProgressBar progressBarSearch, RecyclerView rvWorkplaceList,
      AppCompatTextView tvCreateNewOrganization, AppCompatTextView tvNoResultsMessage,
      AppCompatTextView tvSearchMessage, AppCompatTextView tvSearchSubMessage,
      AppCompatTextView tvTitleOrgSearch, AppCompatTextView tvToolbarTitle, View viewToolbarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchWorkplaceParent = clSearchWorkplaceParent;
    this.etSearchText = etSearchText;
    this.groupNoResults = groupNoResults;
    this.groupSearchWorkplaceLanding = groupSearchWorkplaceLanding;
    this.ivBackButton = ivBackButton;
    this.ivClose = ivClose;
    this.ivCloseButton = ivCloseButton;
    this.ivSearchArrow = ivSearchArrow;
    this.llEditSearch = llEditSearch;
    this.progressBarSearch = progressBarSearch;
    this.rvWorkplaceList = rvWorkplaceList;
    this.tvCreateNewOrganization = tvCreateNewOrganization;
    this.tvNoResultsMessage = tvNoResultsMessage;
    this.tvSearchMessage = tvSearchMessage;
    this.tvSearchSubMessage = tvSearchSubMessage;
    this.tvTitleOrgSearch = tvTitleOrgSearch;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @NonNull
  public static FragmentSearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is whatever was last set through
    // DataBindingUtil.setDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_search_company through DataBindingUtil, which
    // honors attachToRoot itself rather than attaching by hand as the plain view bindings do.
    return ViewDataBinding.<FragmentSearchCompanyBinding>inflateInternal(inflater, R.layout.fragment_search_company, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching, so the root's XML layout params are not
    // resolved against any container.
    return ViewDataBinding.<FragmentSearchCompanyBinding>inflateInternal(inflater, R.layout.fragment_search_company, null, false, component);
  }

  public static FragmentSearchCompanyBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID, and the cast assumes the
    // result is this binding type; unlike inflate, this overload carries no @NonNull.
    return (FragmentSearchCompanyBinding)bind(component, view, R.layout.fragment_search_company);
  }
}
