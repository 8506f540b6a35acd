/*
 * Holds typed references to the views of the fragment_choose_activity layout and offers static
 * factories that inflate that layout or bind an existing view. It declares no bindable variables
 * or setters, unlike the check-your-info binding. Callers only read the final view fields, for
 * example to attach listeners or set text themselves. Every inflate and bind overload ends in
 * ViewDataBinding with the fragment_choose_activity layout id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public abstract class FragmentChooseActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDare;

  @NonNull
  public final ConstraintLayout clGiveup;

  @NonNull
  public final ConstraintLayout clPhysical;

  /**
   * dividerOne, dividerThree, dividerFour and dividerFive are typed as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final AppCompatImageView ivDare;

  @NonNull
  public final AppCompatImageView ivGiveup;

  @NonNull
  public final AppCompatImageView ivPhysical;

  @NonNull
  public final AppCompatTextView tvDareSubtitle;

  @NonNull
  public final AppCompatTextView tvDareTitle;

  @NonNull
  public final AppCompatTextView tvGiveSubtitle;

  @NonNull
  public final AppCompatTextView tvGiveTitle;

  @NonNull
  public final AppCompatTextView tvMotivation;

  @NonNull
  public final AppCompatTextView tvPhysicalSubtitle;

  @NonNull
  public final AppCompatTextView tvPhysicalTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores each view passed in by a concrete subclass; _localFieldCount is handed to
   * ViewDataBinding to size its observer slots.
   */
  protected FragmentChooseActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDare, ConstraintLayout clGiveup,
      ConstraintLayout clPhysical, View dividerFive, View dividerFour, View dividerOne,
      View dividerThree, AppCompatImageView ivDare, AppCompatImageView ivGiveup,
      AppCompatImageView ivPhysical, AppCompatTextView tvDareSubtitle,
      AppCompatTextView tvDareTitle, AppCompatTextView tvGiveSubtitle,
      AppCompatTextView tvGiveTitle, AppCompatTextView tvMotivation,
      AppCompatTextView tvPhysicalSubtitle, AppCompatTextView tvPhysicalTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDare = clDare;
    this.clGiveup = clGiveup;
    this.clPhysical = clPhysical;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.ivDare = ivDare;
    this.ivGiveup = ivGiveup;
    this.ivPhysical = ivPhysical;
    this.tvDareSubtitle = tvDareSubtitle;
    this.tvDareTitle = tvDareTitle;
    this.tvGiveSubtitle = tvGiveSubtitle;
    this.tvGiveTitle = tvGiveTitle;
    this.tvMotivation = tvMotivation;
    this.tvPhysicalSubtitle = tvPhysicalSubtitle;
    this.tvPhysicalTitle = tvPhysicalTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes the default binding component; root and attachToRoot keep their LayoutInflater meaning,
   * so true adds the new view to root.
   */
  @NonNull
  public static FragmentChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component; the non-deprecated overloads reach
   * this path with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseActivityBinding>inflateInternal(inflater, R.layout.fragment_choose_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseActivityBinding>inflateInternal(inflater, R.layout.fragment_choose_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_choose_activity instead of inflating a new one,
   * and casts the result to this type.
   */
  public static FragmentChooseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseActivityBinding)bind(component, view, R.layout.fragment_choose_activity);
  }
}
