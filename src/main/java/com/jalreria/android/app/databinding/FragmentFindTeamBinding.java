/*
 * Holds typed references to the nine views of the find-team layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument supplies DataBindingUtil's default component and delegates to its deprecated
 * twin. That twin passes R.layout.fragment_find_team to ViewDataBinding. The concrete subclass
 * then maps the views and hands them to the protected constructor, which stores each one once in a
 * final field.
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
 * Data-binding base for fragment_find_team.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentFindTeamBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only by the constructor below; clFindTeam receives the
   * layout's root view (index 0 in the subclass), while the others are children found by id.
   */
  @NonNull
  public final AppCompatButton btnFindTeam;

  @NonNull
  public final AppCompatButton btnLater;

  @NonNull
  public final ConstraintLayout clFindTeam;

  @NonNull
  public final AppCompatImageView ivTeam;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvDescriptionNoTeam;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The first three arguments go to ViewDataBinding unchanged; each view argument is assigned to
   * the field of the same name, so the subclass must supply them in this exact order.
   */
  protected FragmentFindTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnFindTeam, AppCompatButton btnLater, ConstraintLayout clFindTeam, AppCompatImageView ivTeam, MaterialTextView mtvDescription, MaterialTextView mtvDescriptionNoTeam, AppCompatTextView tvBack, AppCompatTextView tvSkip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFindTeam = btnFindTeam;
    this.btnLater = btnLater;
    this.clFindTeam = clFindTeam;
    this.ivTeam = ivTeam;
    this.mtvDescription = mtvDescription;
    this.mtvDescriptionNoTeam = mtvDescriptionNoTeam;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentFindTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, its layout parameters shape the inflated root even if attachToRoot is
    // false, so the caller can add the view to root later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindTeamBinding>inflateInternal(inflater, R.layout.fragment_find_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout attributes that need a parent are not
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindTeamBinding>inflateInternal(inflater, R.layout.fragment_find_team, null, false, component);
  }

  public static FragmentFindTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the given view, and the
    // result is cast to this type.
    return (FragmentFindTeamBinding)bind(component, view, R.layout.fragment_find_team);
  }
}
