/*
 * Abstract data-binding type for fragment_sign_sso.xml: it holds the nine views resolved at bind
 * time and the clickHandler variable, and a concrete subclass supplies setClickHandler and the
 * rebind logic. Every static inflate and bind method routes through ViewDataBinding, which picks
 * that subclass for the layout id. The overloads without a component argument pass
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

/**
 * Data-binding base for fragment_sign_sso.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentSignSsoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEmail;

  @NonNull
  public final AppCompatButton btnFacebook;

  @NonNull
  public final AppCompatButton btnGoogle;

  @NonNull
  public final ConstraintLayout clSignSso;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvGoogle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setClickHandler and read back by getClickHandler; when it is null,
   * the subclass clears the listener on the clickable views.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * come from the subclass's binding array in this parameter order.
   */
  protected FragmentSignSsoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnEmail, AppCompatButton btnFacebook, AppCompatButton btnGoogle, ConstraintLayout clSignSso, AppCompatTextView tvBack, AppCompatTextView tvEmail, AppCompatTextView tvFacebook, AppCompatTextView tvGoogle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.clSignSso = clSignSso;
    this.tvBack = tvBack;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the handler and schedules a rebind instead of touching the views
   * directly.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentSignSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library does the inflation and the lookup of the concrete class; with attachToRoot true
    // the layout is added to root.
    return ViewDataBinding.<FragmentSignSsoBinding>inflateInternal(inflater, R.layout.fragment_sign_sso, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view comes back detached.
    return ViewDataBinding.<FragmentSignSsoBinding>inflateInternal(inflater, R.layout.fragment_sign_sso, null, false, component);
  }

  public static FragmentSignSsoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignSsoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to its concrete binding class.
    return (FragmentSignSsoBinding)bind(component, view, R.layout.fragment_sign_sso);
  }
}
