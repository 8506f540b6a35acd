/*
 * Holds the typed view references and the click-handler variable for the workplace-search layout,
 * and provides the static entry points that create a binding. Each inflate overload inflates
 * fragment_search_workplace by resource id through the data-binding runtime, which returns the
 * concrete subclass. bind wraps a view that was already inflated from that layout. Subclasses
 * implement setClickHandler to store into mClickHandler, which getClickHandler reads back.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_search_workplace.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentSearchWorkplaceBinding extends ViewDataBinding {
  /**
   * Each view field is final, annotated non-null and assigned once in the constructor, so it
   * refers to the same view for the life of the binding.
   */
  @NonNull
  public final AppCompatEditText etSearchText;

  @NonNull
  public final Group groupNoResults;

  @NonNull
  public final Group groupSearchWorkplaceLanding;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final RecyclerView rvWorkplaceList;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvCreateNewOrganization;

  @NonNull
  public final AppCompatTextView tvNoResultsMessage;

  @NonNull
  public final AppCompatTextView tvSearchMessage;

  @NonNull
  public final AppCompatTextView tvSearchSubMessage;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitleOrgSearch;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Parameters come in alphabetical field order, not slot order. A subclass must pass each mapped
   * view in exactly this position, and _localFieldCount tells the base class how many observable
   * slots to reserve.
   */
  protected FragmentSearchWorkplaceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etSearchText, Group groupNoResults, Group groupSearchWorkplaceLanding, AppCompatImageView ivClose, ProgressBar progressBarSearch, RecyclerView rvWorkplaceList, AppCompatTextView tvBack, AppCompatTextView tvCreateNewOrganization, AppCompatTextView tvNoResultsMessage, AppCompatTextView tvSearchMessage, AppCompatTextView tvSearchSubMessage, AppCompatTextView tvSkip, AppCompatTextView tvTitleOrgSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchText = etSearchText;
    this.groupNoResults = groupNoResults;
    this.groupSearchWorkplaceLanding = groupSearchWorkplaceLanding;
    this.ivClose = ivClose;
    this.progressBarSearch = progressBarSearch;
    this.rvWorkplaceList = rvWorkplaceList;
    this.tvBack = tvBack;
    this.tvCreateNewOrganization = tvCreateNewOrganization;
    this.tvNoResultsMessage = tvNoResultsMessage;
    this.tvSearchMessage = tvSearchMessage;
    this.tvSearchSubMessage = tvSearchSubMessage;
    this.tvSkip = tvSkip;
    this.tvTitleOrgSearch = tvTitleOrgSearch;
  }

  /**
   * The concrete binding implements this: it stores the handler in mClickHandler, sets a dirty bit
   * and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentSearchWorkplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one; the overload that takes
    // a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchWorkplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSearchWorkplaceBinding>inflateInternal(inflater, R.layout.fragment_search_workplace, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchWorkplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchWorkplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view is not yet in any
    // hierarchy.
    return ViewDataBinding.<FragmentSearchWorkplaceBinding>inflateInternal(inflater, R.layout.fragment_search_workplace, null, false, component);
  }

  public static FragmentSearchWorkplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchWorkplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for the view; the result is then cast
    // to this abstract type.
    return (FragmentSearchWorkplaceBinding)bind(component, view, R.layout.fragment_search_workplace);
  }
}
