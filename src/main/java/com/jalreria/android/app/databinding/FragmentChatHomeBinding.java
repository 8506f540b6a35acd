/*
 * Declares the data-binding base type for the fragment_chat_home layout, holding its channel
 * header, back and settings icons, nested fragment container and root layout as fields. The static
 * inflate and bind methods all route to ViewDataBinding with R.layout.fragment_chat_home, which
 * builds the binding for that layout. The overloads without a component fill in DataBindingUtil's
 * default component.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jalreria.android.app.R;

import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView;

public abstract class FragmentChatHomeBinding extends ViewDataBinding {
  @NonNull
  public final ChannelListHeaderView channelListHeaderView;

  @NonNull
  public final FragmentContainerView fragmNav;

  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSettings;

  /**
   * The concrete subclass supplies each view. _localFieldCount is the number of observable fields
   * the binding tracks and goes straight to ViewDataBinding.
   */
  protected FragmentChatHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChannelListHeaderView channelListHeaderView, FragmentContainerView fragmNav,
      ConstraintLayout homeLayout, ImageView ivBack, ImageView ivSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelListHeaderView = channelListHeaderView;
    this.fragmNav = fragmNav;
    this.homeLayout = homeLayout;
    this.ivBack = ivBack;
    this.ivSettings = ivSettings;
  }

  @NonNull
  public static FragmentChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload and the deprecated one below build the
    // binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for this layout id.
    return ViewDataBinding.<FragmentChatHomeBinding>inflateInternal(inflater, R.layout.fragment_chat_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatHomeBinding>inflateInternal(inflater, R.layout.fragment_chat_home, null, false, component);
  }

  public static FragmentChatHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast back to this type.
    return (FragmentChatHomeBinding)bind(component, view, R.layout.fragment_chat_home);
  }
}
