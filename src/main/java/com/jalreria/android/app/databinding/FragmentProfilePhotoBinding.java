/*
 * Declares the typed handle for the profile photo screen: camera, gallery and continue buttons,
 * the profile image, back, skip and title views, plus a bindable click handler. The static inflate
 * and bind methods hand off to ViewDataBinding with this layout's id. The library supplies the
 * concrete subclass for that layout, which implements setClickHandler.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_profile_photo.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentProfilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCamera;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnGallery;

  @NonNull
  public final AppCompatImageView profile;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Last handler given to setClickHandler; returned by getClickHandler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The views come already found by the subclass. _localFieldCount is the number of observable
   * slots it registers.
   */
  protected FragmentProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCamera, AppCompatButton btnContinue, AppCompatButton btnGallery, AppCompatImageView profile, AppCompatTextView tvBack, AppCompatTextView tvSkip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnContinue = btnContinue;
    this.btnGallery = btnGallery;
    this.profile = profile;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: the concrete subclass decides how the handler reaches the views.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<FragmentProfilePhotoBinding>inflateInternal(inflater, R.layout.fragment_profile_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.<FragmentProfilePhotoBinding>inflateInternal(inflater, R.layout.fragment_profile_photo, null, false, component);
  }

  public static FragmentProfilePhotoBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root. The cast assumes the library finds the binding class
    // registered for fragment_profile_photo.
    return (FragmentProfilePhotoBinding)bind(component, view, R.layout.fragment_profile_photo);
  }
}
