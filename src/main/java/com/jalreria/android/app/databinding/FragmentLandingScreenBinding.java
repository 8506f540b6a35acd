/*
 * Holds the views of the fragment_landing_screen layout as public final fields and declares one
 * bindable variable, a click listener that a subclass wires up through setClickHandler. The
 * protected constructor fills the fields once, from views the subclass has already mapped and
 * cast, and they do not change after that. Callers get an instance through the static inflate or
 * bind methods. The short forms pass DataBindingUtil's default component, and every path ends in
 * the library's inflateInternal or bind, keyed by R.layout.fragment_landing_screen.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_landing_screen.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentLandingScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEmail;

  @NonNull
  public final AppCompatButton btnFacebook;

  @NonNull
  public final AppCompatButton btnGoogle;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final AppCompatButton btnTryApp;

  @NonNull
  public final FrameLayout flLaunchScreen;

  @NonNull
  public final LinearLayout lytEmail;

  @NonNull
  public final LinearLayout lytSso;

  @NonNull
  public final MaterialTextView mtvSignInWith;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvGoogle;

  @NonNull
  public final AppCompatTextView tvSignTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final SurfaceView videoView;

  /**
   * Listener shared by the screen's clickable views. It stays null until a handler is set, is
   * written by the subclass setter and is read back by getClickHandler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The subclass passes each view already cast, in this parameter order. The super call records
   * the component, the root and the number of observed local fields before the view fields are
   * assigned.
   */
  protected FragmentLandingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnEmail, AppCompatButton btnFacebook, AppCompatButton btnGoogle, AppCompatButton btnLogin, AppCompatButton btnSignUp, AppCompatButton btnTryApp, FrameLayout flLaunchScreen, LinearLayout lytEmail, LinearLayout lytSso, MaterialTextView mtvSignInWith, AppCompatTextView tvBack, AppCompatTextView tvEmail, AppCompatTextView tvFacebook, AppCompatTextView tvGoogle, AppCompatTextView tvSignTitle, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle, SurfaceView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.btnTryApp = btnTryApp;
    this.flLaunchScreen = flLaunchScreen;
    this.lytEmail = lytEmail;
    this.lytSso = lytSso;
    this.mtvSignInWith = mtvSignInWith;
    this.tvBack = tvBack;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvSignTitle = tvSignTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind, so the views get it
   * on the next binding pass rather than at once.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  /**
   * Returns null when no handler was set or when null was set.
   */
  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the inflated view is left
   * unattached.
   */
  @NonNull
  public static FragmentLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but takes an explicit component, typed as Object, in place of
   * the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandingScreenBinding>inflateInternal(inflater, R.layout.fragment_landing_screen, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached and without parent layout parameters.
   */
  @NonNull
  public static FragmentLandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false match the parentless form above.
    return ViewDataBinding.<FragmentLandingScreenBinding>inflateInternal(inflater, R.layout.fragment_landing_screen, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentLandingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLandingScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for R.layout.fragment_landing_screen,
    // so the view must come from that layout.
    return (FragmentLandingScreenBinding)bind(component, view, R.layout.fragment_landing_screen);
  }
}
