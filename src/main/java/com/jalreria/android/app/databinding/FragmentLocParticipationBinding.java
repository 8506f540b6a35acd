/*
 * Holds the eight views of the fragment_loc_participation layout and one bindable click listener.
 * Among the views are two TextInputSpinner fields and the layout's root, exposed as
 * clLocParticipation. The protected constructor stores the views once, after a subclass has mapped
 * and cast them, and the subclass implements setClickHandler. The static inflate and bind methods
 * reach the library through R.layout.fragment_loc_participation, with the short forms using
 * DataBindingUtil's default component.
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
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.TextInputSpinner;

/**
 * Data-binding base for fragment_loc_participation.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentLocParticipationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clLocParticipation;

  @NonNull
  public final TextInputSpinner tisLanguage;

  @NonNull
  public final TextInputSpinner tisLocation;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvCurrencyHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setClickHandler stores a listener; getClickHandler returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Argument order must match the subclass's slot casts. The super call registers the component,
   * the root and the observed field count before the fields are set.
   */
  protected FragmentLocParticipationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, ConstraintLayout clLocParticipation, TextInputSpinner tisLanguage, TextInputSpinner tisLocation, AppCompatTextView tvBack, AppCompatTextView tvCurrency, AppCompatTextView tvCurrencyHint, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clLocParticipation = clLocParticipation;
    this.tisLanguage = tisLanguage;
    this.tisLocation = tisLocation;
    this.tvBack = tvBack;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyHint = tvCurrencyHint;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass applies the listener on its next binding pass, not during this call.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentLocParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, both keyed by
    // R.layout.fragment_loc_participation.
    return ViewDataBinding.<FragmentLocParticipationBinding>inflateInternal(inflater, R.layout.fragment_loc_participation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocParticipationBinding>inflateInternal(inflater, R.layout.fragment_loc_participation, null, false, component);
  }

  /**
   * For a view already inflated from this layout; nothing new is inflated.
   */
  public static FragmentLocParticipationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocParticipationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from fragment_loc_participation.
    return (FragmentLocParticipationBinding)bind(component, view, R.layout.fragment_loc_participation);
  }
}
