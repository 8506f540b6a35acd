/*
 * Wraps one inflated list_item_workplace_search row so callers reach its ConstraintLayout root,
 * four divider views and two text views through typed final fields instead of repeated lookups.
 * Both inflate overloads create the view and pass it to bind, and callers can also hand an
 * existing view straight to bind. bind resolves every child once and throws a NullPointerException
 * naming the first absent ID, so any instance it returns holds only non-null references.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class ListItemWorkplaceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clParentCompanyItem;

  @NonNull
  public final View dividerOrgItemBottom;

  @NonNull
  public final View dividerOrgItemTop;

  @NonNull
  public final View dividerTeamItemBottom;

  @NonNull
  public final View dividerTeamItemTop;

  @NonNull
  public final AppCompatTextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvOrgName;

  private ListItemWorkplaceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentCompanyItem, @NonNull View dividerOrgItemBottom,
      @NonNull View dividerOrgItemTop, @NonNull View dividerTeamItemBottom,
      @NonNull View dividerTeamItemTop, @NonNull AppCompatTextView tvMemberCount,
      @NonNull AppCompatTextView tvOrgName) {
    this.rootView = rootView;
    this.clParentCompanyItem = clParentCompanyItem;
    this.dividerOrgItemBottom = dividerOrgItemBottom;
    this.dividerOrgItemTop = dividerOrgItemTop;
    this.dividerTeamItemBottom = dividerTeamItemBottom;
    this.dividerTeamItemTop = dividerTeamItemTop;
    this.tvMemberCount = tvMemberCount;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWorkplaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes declared on the XML root are not turned into
    // layout params; use the three-argument overload when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorkplaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the addView below attaches by
    // hand, and a null parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_workplace_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorkplaceSearchBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break out of the labelled block the
    // message names exactly the view that was absent.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-ID error.
      ConstraintLayout clParentCompanyItem = (ConstraintLayout) rootView;

      id = R.id.divider_org_item_bottom;
      // Lookups run in a fixed order and stop at the first null; with both text views absent, the
      // four dividers pass and the message names tv_member_count.
      View dividerOrgItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrgItemBottom == null) {
        break missingId;
      }

      id = R.id.divider_org_item_top;
      View dividerOrgItemTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrgItemTop == null) {
        break missingId;
      }

      id = R.id.divider_team_item_bottom;
      View dividerTeamItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerTeamItemBottom == null) {
        break missingId;
      }

      id = R.id.divider_team_item_top;
      View dividerTeamItemTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTeamItemTop == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      AppCompatTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      AppCompatTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      return new ListItemWorkplaceSearchBinding((ConstraintLayout) rootView, clParentCompanyItem,
          dividerOrgItemBottom, dividerOrgItemTop, dividerTeamItemBottom, dividerTeamItemTop,
          tvMemberCount, tvOrgName);
    }
    // Reached only through a break; getResourceName turns the integer ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
