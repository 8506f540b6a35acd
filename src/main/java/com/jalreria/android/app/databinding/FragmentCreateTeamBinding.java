/*
 * Declares the data-binding base for the create-team screen. Its public final fields hold the
 * layout's views, found once when the binding is constructed, including the name field, the
 * motivation field, their limit labels and the confirm button. The bindable variable is a
 * CreateTeamViewModel, supplied through the abstract setter whose implementation stores it and
 * schedules a rebind. The static inflate and bind methods pass this layout's id to the library's
 * ViewDataBinding helpers and return the result typed as this class.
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
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.teams.CreateTeamViewModel;

/**
 * Data-binding base for fragment_create_team.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentCreateTeamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreateTeamConfirm;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMotivation;

  @NonNull
  public final AppCompatEditText etMotivation;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHeadlineLimit;

  @NonNull
  public final AppCompatTextView tvMotivationLimit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * The implementation of setCreateTeamViewModel writes this field, and getCreateTeamViewModel
   * returns it. It may be null until a model is set.
   */
  @Bindable
  protected CreateTeamViewModel mCreateTeamViewModel;

  protected FragmentCreateTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCreateTeamConfirm, ConstraintLayout clBottom, ConstraintLayout clMotivation, AppCompatEditText etMotivation, NestedScrollView nsv, TextInputEditText tieName, TextInputLayout tilName, AppCompatTextView tvDesc, AppCompatTextView tvHeadlineLimit, AppCompatTextView tvMotivationLimit, AppCompatTextView tvTitle, View viewToolbarDivider) {
    // _localFieldCount is the number of observable fields the subclass watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateTeamConfirm = btnCreateTeamConfirm;
    this.clBottom = clBottom;
    this.clMotivation = clMotivation;
    this.etMotivation = etMotivation;
    this.nsv = nsv;
    this.tieName = tieName;
    this.tilName = tilName;
    this.tvDesc = tvDesc;
    this.tvHeadlineLimit = tvHeadlineLimit;
    this.tvMotivationLimit = tvMotivationLimit;
    this.tvTitle = tvTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  /**
   * Abstract, so the implementation can record the change and request a rebind along with storing
   * the model.
   */
  public abstract void setCreateTeamViewModel(@Nullable CreateTeamViewModel createTeamViewModel);

  @Nullable
  public CreateTeamViewModel getCreateTeamViewModel() {
    return mCreateTeamViewModel;
  }

  @NonNull
  public static FragmentCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding is built, and the result comes back typed as this
    // base class.
    return ViewDataBinding.<FragmentCreateTeamBinding>inflateInternal(inflater, R.layout.fragment_create_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentCreateTeamBinding>inflateInternal(inflater, R.layout.fragment_create_team, null, false, component);
  }

  public static FragmentCreateTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from fragment_create_team, because that layout id
    // decides which binding is expected.
    return (FragmentCreateTeamBinding)bind(component, view, R.layout.fragment_create_team);
  }
}
