/*
 * Declares the abstract data-binding holder for the private team request layout: it keeps final
 * references to the layout's container, team image, details row and five text views, and offers
 * static factories that either inflate the layout or attach to a view that already holds it. The
 * factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand R.layout.fragment_private_team_request to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor is protected, so
 * callers obtain an instance through these factories, and a concrete subclass supplies the located
 * views.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalreria.android.app.R;

public abstract class FragmentPrivateTeamRequestBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchTeamParent;

  @NonNull
  public final ShapeableImageView ivTeamImage;

  @NonNull
  public final LinearLayout llTeamDetails;

  @NonNull
  public final AppCompatTextView tvCancelRequest;

  @NonNull
  public final AppCompatTextView tvCaptainName;

  @NonNull
  public final AppCompatTextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvRequestMessage;

  @NonNull
  public final AppCompatTextView tvTeamName;

  /**
   * Receives views that a subclass has already located. _localFieldCount goes to ViewDataBinding
   * as the number of observable local fields the subclass tracks.
   */
  protected FragmentPrivateTeamRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchTeamParent, ShapeableImageView ivTeamImage, LinearLayout llTeamDetails,
      AppCompatTextView tvCancelRequest, AppCompatTextView tvCaptainName, AppCompatTextView tvMemberCount,
      AppCompatTextView tvRequestMessage, AppCompatTextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchTeamParent = clSearchTeamParent;
    this.ivTeamImage = ivTeamImage;
    this.llTeamDetails = llTeamDetails;
    this.tvCancelRequest = tvCancelRequest;
    this.tvCaptainName = tvCaptainName;
    this.tvMemberCount = tvMemberCount;
    this.tvRequestMessage = tvRequestMessage;
    this.tvTeamName = tvTeamName;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root, if given, only
   * supplies layout parameters for the new view.
   */
  @NonNull
  public static FragmentPrivateTeamRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivateTeamRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivateTeamRequestBinding>inflateInternal(inflater, R.layout.fragment_private_team_request, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and receives no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentPrivateTeamRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivateTeamRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivateTeamRequestBinding>inflateInternal(inflater, R.layout.fragment_private_team_request, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout. The cast in the two-argument form assumes
   * that view came from fragment_private_team_request.
   */
  public static FragmentPrivateTeamRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivateTeamRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPrivateTeamRequestBinding)bind(component, view, R.layout.fragment_private_team_request);
  }
}
