/*
 * Binds the fragment_team_add_a_captain layout to typed, non-null references to its views,
 * including a custom TeamCaptionSuggestionCard and an untyped View. Callers use inflate, which
 * inflates the layout and calls bind, or call bind on a tree they already hold. bind checks each
 * required ID in a fixed order, returns a binding built by the private constructor only when all
 * are present, and otherwise throws a NullPointerException carrying the missing view's resource
 * name.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.teams.manage.TeamCaptionSuggestionCard;

/**
 * The root is held privately and returned by getRoot; each public field is set once by the
 * constructor.
 */
public final class FragmentTeamAddACaptainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TeamCaptionSuggestionCard captainSuggestion;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTeamSettings;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewToolbarDivider;

  private FragmentTeamAddACaptainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamCaptionSuggestionCard captainSuggestion, @NonNull ConstraintLayout clHeader,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTeamSettings,
      @NonNull AppCompatTextView tvToolbarTitle, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.captainSuggestion = captainSuggestion;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivTeamSettings = ivTeamSettings;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamAddACaptainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamAddACaptainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated layout itself rather than the parent; attachment,
    // if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_add_a_captain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamAddACaptainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's ID; reaching the return means all
    // six views were found.
    missingId: {
      id = R.id.captain_suggestion;
      TeamCaptionSuggestionCard captainSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (captainSuggestion == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_team_settings;
      AppCompatImageView ivTeamSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamSettings == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentTeamAddACaptainBinding((ConstraintLayout) rootView, captainSuggestion,
          clHeader, ivBack, ivTeamSettings, tvToolbarTitle, viewToolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
