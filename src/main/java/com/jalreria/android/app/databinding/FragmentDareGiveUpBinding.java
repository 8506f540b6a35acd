/*
 * Declares the binding type for the dare give-up layout, holding a final reference to each bound
 * or ID'd view and the bindable DareGiveUpViewModel. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding, and the shown subclass supplies setDareViewModel and
 * the rebinding logic.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.mospace.DareGiveUpViewModel;

public abstract class FragmentDareGiveUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ChipGroup chipDate;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextInputEditText tiePost;

  @NonNull
  public final TextInputLayout tilPost;

  @NonNull
  public final AppCompatTextView tvPostLimit;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only by a subclass's setDareViewModel and read back through getDareViewModel. It is
   * null until one is set.
   */
  @Bindable
  protected DareGiveUpViewModel mDareViewModel;

  /**
   * Views arrive already cast by the subclass from its bindings array. _localFieldCount is the
   * number of observable slots the subclass will register.
   */
  protected FragmentDareGiveUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNegative, AppCompatButton btnPositive, ChipGroup chipDate,
      ConstraintLayout clBottom, NestedScrollView nsv, TextInputEditText tiePost,
      TextInputLayout tilPost, AppCompatTextView tvPostLimit, AppCompatTextView tvStart,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.chipDate = chipDate;
    this.clBottom = clBottom;
    this.nsv = nsv;
    this.tiePost = tiePost;
    this.tilPost = tilPost;
    this.tvPostLimit = tvPostLimit;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the model and schedule a rebind so the bound views pick up its
   * values.
   */
  public abstract void setDareViewModel(@Nullable DareGiveUpViewModel dareViewModel);

  @Nullable
  public DareGiveUpViewModel getDareViewModel() {
    return mDareViewModel;
  }

  /**
   * Uses the app-wide default DataBindingComponent. When attachToRoot is true, the inflated layout
   * is added to root.
   */
  @NonNull
  public static FragmentDareGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDareGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_dare_give_up and builds the binding for it, cast
    // to this type.
    return ViewDataBinding.<FragmentDareGiveUpBinding>inflateInternal(inflater, R.layout.fragment_dare_give_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDareGiveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDareGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDareGiveUpBinding>inflateInternal(inflater, R.layout.fragment_dare_give_up, null, false, component);
  }

  /**
   * Binds an already-inflated view of this layout instead of inflating a new one.
   */
  public static FragmentDareGiveUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDareGiveUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dare_give_up.
    return (FragmentDareGiveUpBinding)bind(component, view, R.layout.fragment_dare_give_up);
  }
}
