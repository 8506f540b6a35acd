/*
 * Abstract data-binding base for fragment_add_team that exposes five views and the
 * AddMemberViewModel variable. A concrete subclass implements setAddMemberViewModel to store the
 * model and schedule a rebind. The static inflate and bind helpers fall back to DataBindingUtil's
 * default component when none is given. They then funnel into ViewDataBinding's inflateInternal or
 * bind, which create the binding class registered for this layout id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.teams.AddMemberViewModel;

public abstract class FragmentAddTeamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected AddMemberViewModel mAddMemberViewModel;

  protected FragmentAddTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPositive, ConstraintLayout clBottom, TextInputEditText tieEmail,
      TextInputLayout tilEmail, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.clBottom = clBottom;
    this.tieEmail = tieEmail;
    this.tilEmail = tilEmail;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Passing null leaves
   * the email field bound to null text on the next pass.
   */
  public abstract void setAddMemberViewModel(@Nullable AddMemberViewModel addMemberViewModel);

  @Nullable
  public AddMemberViewModel getAddMemberViewModel() {
    return mAddMemberViewModel;
  }

  @NonNull
  public static FragmentAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the registered binding over it; the generic
    // argument fixes the return type.
    return ViewDataBinding.<FragmentAddTeamBinding>inflateInternal(inflater, R.layout.fragment_add_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentAddTeamBinding>inflateInternal(inflater, R.layout.fragment_add_team, null, false, component);
  }

  public static FragmentAddTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding registered for fragment_add_team over an already inflated
    // view. The cast assumes that registration yields this type.
    return (FragmentAddTeamBinding)bind(component, view, R.layout.fragment_add_team);
  }
}
