/*
 * Exposes typed references to the nineteen named views of the teams screen, including several
 * custom card views, a NestedScrollView and the action buttons. Provides static factories for
 * R.layout.fragment_teams. Factories without a component argument forward to their sibling with
 * DataBindingUtil.getDefaultComponent(), and those siblings delegate to
 * ViewDataBinding.inflateInternal or bind. The constructor is the only place the final fields are
 * assigned, so a subclass must pass every view in the constructor's parameter order.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.TeamPhotoCard;
import com.jalreria.android.app.ui.teams.TeamActivityCard;
import com.jalreria.android.app.ui.teams.TeamFundraiserCard;
import com.jalreria.android.app.ui.teams.TeamMembersInfoCard;
import com.jalreria.android.app.ui.teams.TeamsInfoCard;
import com.jalreria.android.app.ui.teams.dashboard.TeamPhysicalCard;

public abstract class FragmentTeamsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreateTeam;

  /**
   * Despite the btn prefix, this field is typed as a MaterialTextView, not a button class.
   */
  @NonNull
  public final MaterialTextView btnPositive;

  @NonNull
  public final AppCompatButton btnSearchTeam;

  @NonNull
  public final AppCompatImageButton btnShareTeamSpace;

  @NonNull
  public final TeamActivityCard clActivity;

  @NonNull
  public final ConstraintLayout clCreate;

  @NonNull
  public final TeamFundraiserCard clFund;

  @NonNull
  public final TeamPhotoCard clPhoto;

  @NonNull
  public final TeamPhysicalCard clPhysical;

  @NonNull
  public final TeamMembersInfoCard clTeamMembers;

  @NonNull
  public final ConstraintLayout clTeams;

  @NonNull
  public final TeamsInfoCard clUser;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final MaterialTextView mtvBackToTop;

  @NonNull
  public final MaterialTextView mtvBanner;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitleTeams;

  @NonNull
  public final View viewHeaderDivider;

  /**
   * Parameters run in alphabetical order of field name, and the subclass must pass its arguments
   * in that same order. Swapping two parameters of the same type, such as btnCreateTeam and
   * btnSearchTeam, would still compile but would bind the wrong views.
   */
  protected FragmentTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreateTeam, MaterialTextView btnPositive, AppCompatButton btnSearchTeam,
      AppCompatImageButton btnShareTeamSpace, TeamActivityCard clActivity,
      ConstraintLayout clCreate, TeamFundraiserCard clFund, TeamPhotoCard clPhoto,
      TeamPhysicalCard clPhysical, TeamMembersInfoCard clTeamMembers, ConstraintLayout clTeams,
      TeamsInfoCard clUser, AppCompatImageView ivTitle, MaterialTextView mtvBackToTop,
      MaterialTextView mtvBanner, NestedScrollView nsv, AppCompatTextView tvSubTitle,
      AppCompatTextView tvTitleTeams, View viewHeaderDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateTeam = btnCreateTeam;
    this.btnPositive = btnPositive;
    this.btnSearchTeam = btnSearchTeam;
    this.btnShareTeamSpace = btnShareTeamSpace;
    this.clActivity = clActivity;
    this.clCreate = clCreate;
    this.clFund = clFund;
    this.clPhoto = clPhoto;
    this.clPhysical = clPhysical;
    this.clTeamMembers = clTeamMembers;
    this.clTeams = clTeams;
    this.clUser = clUser;
    this.ivTitle = ivTitle;
    this.mtvBackToTop = mtvBackToTop;
    this.mtvBanner = mtvBanner;
    this.nsv = nsv;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleTeams = tvTitleTeams;
    this.viewHeaderDivider = viewHeaderDivider;
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root is used only
    // for layout parameters.
    return ViewDataBinding.<FragmentTeamsBinding>inflateInternal(inflater, R.layout.fragment_teams, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the returned binding's root has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<FragmentTeamsBinding>inflateInternal(inflater, R.layout.fragment_teams, null, false, component);
  }

  public static FragmentTeamsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from the teams layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result for the teams layout ID to this type.
    return (FragmentTeamsBinding)bind(component, view, R.layout.fragment_teams);
  }
}
