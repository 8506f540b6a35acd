/*
 * Declares the abstract data-binding holder for the product selection layout: a continue button,
 * the container, a RecyclerView of products, back and skip text views, a title and a subtitle. It
 * also holds one bindable click handler. The component-less factories delegate to the deprecated
 * overloads with DataBindingUtil's default component, and those overloads pass
 * R.layout.fragment_product_selection to ViewDataBinding. setClickHandler is left to the concrete
 * subclass, which stores the handler and applies it to views when bindings execute.
 * getClickHandler just returns the stored field.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class FragmentProductSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clProductSelection;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by getClickHandler and written by the subclass's setClickHandler. It is null until a
   * handler is set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  protected FragmentProductSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, ConstraintLayout clProductSelection,
      RecyclerView rvProducts, AppCompatTextView tvBack, AppCompatTextView tvSkip,
      AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clProductSelection = clProductSelection;
    this.rvProducts = rvProducts;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the handler and schedule a rebind. Passing null clears the click
   * listeners on the next binding pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductSelectionBinding>inflateInternal(inflater, R.layout.fragment_product_selection, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static FragmentProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductSelectionBinding>inflateInternal(inflater, R.layout.fragment_product_selection, null, false, component);
  }

  /**
   * Binds to an existing view, which must have been inflated from fragment_product_selection for
   * the cast in the two-argument form to hold.
   */
  public static FragmentProductSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProductSelectionBinding)bind(component, view, R.layout.fragment_product_selection);
  }
}
