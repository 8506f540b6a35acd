/*
 * Declares the view fields and the EditProfileViewModel variable for fragment_edit_profile.xml,
 * and leaves setEditProfileViewModel to the subclass that does the binding. Each static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's resource id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use the shorter ones.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.mospace.EditProfileViewModel;

/**
 * Data-binding base for fragment_edit_profile.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etMotivation;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextInputEditText tieHeadline;

  @NonNull
  public final TextInputLayout tilHeadline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHeadlineLimit;

  @NonNull
  public final AppCompatTextView tvMotivation;

  @NonNull
  public final AppCompatTextView tvMotivationLimit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only through the subclass setter; read by getEditProfileViewModel and by the
   * subclass's bindings and text write-back.
   */
  @Bindable
  protected EditProfileViewModel mEditProfileViewModel;

  /**
   * The subclass finds the views first and passes them in; _localFieldCount is the number of
   * observation slots, and the implementation passes 2, one for each LiveData it watches.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSave, AppCompatEditText etMotivation, NestedScrollView nsv, TextInputEditText tieHeadline, TextInputLayout tilHeadline, Toolbar toolbar, AppCompatTextView tvHeadlineLimit, AppCompatTextView tvMotivation, AppCompatTextView tvMotivationLimit, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etMotivation = etMotivation;
    this.nsv = nsv;
    this.tieHeadline = tieHeadline;
    this.tilHeadline = tilHeadline;
    this.toolbar = toolbar;
    this.tvHeadlineLimit = tvHeadlineLimit;
    this.tvMotivation = tvMotivation;
    this.tvMotivationLimit = tvMotivationLimit;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the fields update on
   * the next pass and not during this call.
   */
  public abstract void setEditProfileViewModel(@Nullable EditProfileViewModel editProfileViewModel);

  @Nullable
  public EditProfileViewModel getEditProfileViewModel() {
    return mEditProfileViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_edit_profile through the data-binding library, which creates the
    // binding for it; with attachToRoot true the new view is added to root.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, using the default component.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast assumes view came from
    // fragment_edit_profile.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
