/*
 * Binds team_members_count_item, a ConstraintLayout root with a count label, to typed fields;
 * inflate creates the layout and defers to bind, which throws a NullPointerException naming
 * mtv_count if that label is absent.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class TeamMembersCountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llItemRootTeamMembers;

  @NonNull
  public final MaterialTextView mtvCount;

  private TeamMembersCountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llItemRootTeamMembers, @NonNull MaterialTextView mtvCount) {
    this.rootView = rootView;
    this.llItemRootTeamMembers = llItemRootTeamMembers;
    this.mtvCount = mtvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMembersCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMembersCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params during inflation; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.team_members_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMembersCountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root of another type throws ClassCastException before the
      // label lookup.
      ConstraintLayout llItemRootTeamMembers = (ConstraintLayout) rootView;

      id = R.id.mtv_count;
      MaterialTextView mtvCount = ViewBindings.findChildViewById(rootView, id);
      if (mtvCount == null) {
        break missingId;
      }

      return new TeamMembersCountItemBinding((ConstraintLayout) rootView, llItemRootTeamMembers,
          mtvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
