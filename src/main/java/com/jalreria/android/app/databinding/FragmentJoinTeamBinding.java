/*
 * Holds the nine views of the join-team layout plus one bindable click listener, and offers static
 * factories to inflate the layout or attach to an inflated view. The listener lives in
 * mClickHandler: subclasses implement setClickHandler, and getClickHandler returns whatever was
 * last stored. Factories without a component argument supply DataBindingUtil's default and forward
 * to the deprecated overloads, which pass R.layout.fragment_join_team to ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_join_team.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentJoinTeamBinding extends ViewDataBinding {
  /**
   * Final fields set once by the constructor; clJoinTeam receives the root view (index 0 in the
   * subclass), and the rest are children.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clJoinTeam;

  @NonNull
  public final AppCompatImageView ivTeamImage;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvSubHeading;

  @NonNull
  public final AppCompatTextView tvCaptainName;

  @NonNull
  public final AppCompatTextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected so the subclass setter can assign it directly; it is not set by the constructor, so
   * it starts as null.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Component, root and local field count go to ViewDataBinding unchanged, and each view goes to
   * the field of the same name.
   */
  protected FragmentJoinTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, ConstraintLayout clJoinTeam, AppCompatImageView ivTeamImage, MaterialTextView mtvDescription, MaterialTextView mtvSubHeading, AppCompatTextView tvCaptainName, AppCompatTextView tvMemberCount, AppCompatTextView tvSkip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clJoinTeam = clJoinTeam;
    this.ivTeamImage = ivTeamImage;
    this.mtvDescription = mtvDescription;
    this.mtvSubHeading = mtvSubHeading;
    this.tvCaptainName = tvCaptainName;
    this.tvMemberCount = tvMemberCount;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the listener and requests a rebind that attaches it to btnContinue
   * and tvSkip; null detaches it.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    // Returns null until setClickHandler has been called.
    return mClickHandler;
  }

  @NonNull
  public static FragmentJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, its layout parameters shape the new root even without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJoinTeamBinding>inflateInternal(inflater, R.layout.fragment_join_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJoinTeamBinding>inflateInternal(inflater, R.layout.fragment_join_team, null, false, component);
  }

  public static FragmentJoinTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoinTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the view, and the result
    // is cast to this type.
    return (FragmentJoinTeamBinding)bind(component, view, R.layout.fragment_join_team);
  }
}
