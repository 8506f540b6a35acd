/*
 * Holds typed references to the views of the set-activity layout and a bindable
 * SetActivityViewModel, and provides the static inflate and bind entry points. Each inflate
 * overload inflates fragment_set_activity by resource id through the data-binding runtime, which
 * returns the concrete subclass. bind wraps a view that was already inflated from that layout.
 * Subclasses implement setActivityViewModel to store into mActivityViewModel, which
 * getActivityViewModel reads back; the field is null until a model is set.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.mospace.SetActivityViewModel;

/**
 * Data-binding base for fragment_set_activity.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentSetActivityBinding extends ViewDataBinding {
  /**
   * The view fields are final, annotated non-null and set once in the constructor, so they stay
   * the same objects for the life of the binding.
   */
  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout cltChooseActivity;

  @NonNull
  public final ConstraintLayout cltChooseDate;

  @NonNull
  public final ConstraintLayout cltChooseDuration;

  @NonNull
  public final ConstraintLayout cltDistance;

  @NonNull
  public final ConstraintLayout cltPost;

  /**
   * This class only holds the MaterialTextView references and sets no text on them. Any label,
   * value or error text they show comes from the layout or from code that uses these fields.
   */
  @NonNull
  public final MaterialTextView mtvChooseActivity;

  @NonNull
  public final MaterialTextView mtvChooseActivityLabel;

  @NonNull
  public final MaterialTextView mtvChooseDate;

  @NonNull
  public final MaterialTextView mtvChooseDateLabel;

  @NonNull
  public final MaterialTextView mtvChooseDuration;

  @NonNull
  public final MaterialTextView mtvChooseDurationLabel;

  @NonNull
  public final MaterialTextView mtvDistanceLabel;

  @NonNull
  public final MaterialTextView mtvDistanceUnit;

  @NonNull
  public final MaterialTextView mtvErrorChooseActivity;

  @NonNull
  public final MaterialTextView mtvErrorDistance;

  @NonNull
  public final MaterialTextView mtvErrorDuration;

  @NonNull
  public final MaterialTextView mtvPostLabel;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * tieDistance is a Material TextInputEditText, while tiePost is a plain AppCompatEditText. Code
   * that casts these fields or calls type-specific methods on them must allow for the two
   * different types.
   */
  @NonNull
  public final TextInputEditText tieDistance;

  @NonNull
  public final AppCompatEditText tiePost;

  @NonNull
  public final AppCompatTextView tvPostLimit;

  @Bindable
  protected SetActivityViewModel mActivityViewModel;

  /**
   * Arguments follow alphabetical field order. A subclass must pass each mapped view in exactly
   * this position, and _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentSetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnPositive, ConstraintLayout clBottom, ConstraintLayout cltChooseActivity, ConstraintLayout cltChooseDate, ConstraintLayout cltChooseDuration, ConstraintLayout cltDistance, ConstraintLayout cltPost, MaterialTextView mtvChooseActivity, MaterialTextView mtvChooseActivityLabel, MaterialTextView mtvChooseDate, MaterialTextView mtvChooseDateLabel, MaterialTextView mtvChooseDuration, MaterialTextView mtvChooseDurationLabel, MaterialTextView mtvDistanceLabel, MaterialTextView mtvDistanceUnit, MaterialTextView mtvErrorChooseActivity, MaterialTextView mtvErrorDistance, MaterialTextView mtvErrorDuration, MaterialTextView mtvPostLabel, NestedScrollView nsv, TextInputEditText tieDistance, AppCompatEditText tiePost, AppCompatTextView tvPostLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.clBottom = clBottom;
    this.cltChooseActivity = cltChooseActivity;
    this.cltChooseDate = cltChooseDate;
    this.cltChooseDuration = cltChooseDuration;
    this.cltDistance = cltDistance;
    this.cltPost = cltPost;
    this.mtvChooseActivity = mtvChooseActivity;
    this.mtvChooseActivityLabel = mtvChooseActivityLabel;
    this.mtvChooseDate = mtvChooseDate;
    this.mtvChooseDateLabel = mtvChooseDateLabel;
    this.mtvChooseDuration = mtvChooseDuration;
    this.mtvChooseDurationLabel = mtvChooseDurationLabel;
    this.mtvDistanceLabel = mtvDistanceLabel;
    this.mtvDistanceUnit = mtvDistanceUnit;
    this.mtvErrorChooseActivity = mtvErrorChooseActivity;
    this.mtvErrorDistance = mtvErrorDistance;
    this.mtvErrorDuration = mtvErrorDuration;
    this.mtvPostLabel = mtvPostLabel;
    this.nsv = nsv;
    this.tieDistance = tieDistance;
    this.tiePost = tiePost;
    this.tvPostLimit = tvPostLimit;
  }

  /**
   * Abstract here; the concrete binding decides how a new model is stored and how the views are
   * rebound.
   */
  public abstract void setActivityViewModel(@Nullable SetActivityViewModel activityViewModel);

  @Nullable
  public SetActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSetActivityBinding>inflateInternal(inflater, R.layout.fragment_set_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view is not yet in any
    // hierarchy.
    return ViewDataBinding.<FragmentSetActivityBinding>inflateInternal(inflater, R.layout.fragment_set_activity, null, false, component);
  }

  public static FragmentSetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for the view; the result is then cast
    // to this abstract type.
    return (FragmentSetActivityBinding)bind(component, view, R.layout.fragment_set_activity);
  }
}
