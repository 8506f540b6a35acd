/*
 * Binds the fragment_team_category_select layout to non-null references to its button, button
 * container, RecyclerView, title and an untyped View. inflate produces the view tree and passes
 * its root to bind, which looks up each required child by ID and builds the binding through the
 * private constructor, or throws naming the first ID not found. The root is reached only through
 * getRoot.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class FragmentTeamCategorySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView rvTeamCategory;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Private, so an instance exists only after bind has found all five child views.
   */
  private FragmentTeamCategorySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull LinearLayout buttonContainer,
      @NonNull RecyclerView rvTeamCategory, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.buttonContainer = buttonContainer;
    this.rvTeamCategory = rvTeamCategory;
    this.tvTitle = tvTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not given layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root is the inflated layout and not the parent
    // LayoutInflater would return when attaching; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCategorySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, e.g. if btn_continue is absent the
      // exception names it and the other four IDs are never checked.
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.rv_team_category;
      RecyclerView rvTeamCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      return new FragmentTeamCategorySelectBinding((ConstraintLayout) rootView, btnContinue,
          buttonContainer, rvTeamCategory, tvTitle, viewToolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
