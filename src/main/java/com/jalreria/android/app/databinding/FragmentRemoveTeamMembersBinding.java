/*
 * Gives typed access to the remove-team-members layout: its root ConstraintLayout plus a
 * description text, a members RecyclerView, cancel and remove text views, and a top view. The
 * inflate overloads inflate the layout and pass the result to bind, which resolves the five
 * children by ID and builds an immutable holder. bind can also be called directly on a view
 * inflated elsewhere.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class FragmentRemoveTeamMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final MaterialTextView tvRemove;

  /**
   * Typed as a plain View, so callers need a cast to reach any subclass methods.
   */
  @NonNull
  public final View viewTop;

  private FragmentRemoveTeamMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mtvDescription, @NonNull RecyclerView rvMembers,
      @NonNull MaterialTextView tvCancel, @NonNull MaterialTextView tvRemove, @NonNull View viewTop) {
    this.rootView = rootView;
    this.mtvDescription = mtvDescription;
    this.rvMembers = rvMembers;
    this.tvCancel = tvCancel;
    this.tvRemove = tvRemove;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done by hand next, so the value kept is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_remove_team_members, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveTeamMembersBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // A failed lookup breaks out with id set to the ID that failed. For example, if
    // mtv_description is found but rv_members is not, id stays at R.id.rv_members and the
    // exception names it.
    missingId: {
      id = R.id.mtv_description;
      MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MaterialTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      MaterialTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FragmentRemoveTeamMembersBinding((ConstraintLayout) rootView, mtvDescription,
          rvMembers, tvCancel, tvRemove, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
