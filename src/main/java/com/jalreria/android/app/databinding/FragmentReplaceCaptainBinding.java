/*
 * Binds the replace-captain layout to a holder of typed references: the root ConstraintLayout and
 * twelve children, among them a profile image, name and captain text views, several labels, a
 * members list, and cancel and replace text views. Either inflate overload inflates the layout and
 * hands its root to bind. bind resolves each child by ID in declaration order and fails fast on
 * the first one that is absent; otherwise it builds the holder through the private constructor.
 * All fields are final, so the holder belongs to a single view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class FragmentReplaceCaptainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfilePicture;

  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * Declared as ConstraintLayout; bind assigns the found view to this type, so the view with this
   * ID in the layout must be one.
   */
  @NonNull
  public final ConstraintLayout llItemRootTeamMembers;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvReplaceLabel;

  @NonNull
  public final MaterialTextView mtvWithLabel;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCaptain;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final MaterialTextView tvReplace;

  @NonNull
  public final View viewTop;

  /**
   * Private, so the only way in is bind, after each argument has been found non-null.
   */
  private FragmentReplaceCaptainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfilePicture, @NonNull ConstraintLayout layoutName,
      @NonNull ConstraintLayout llItemRootTeamMembers, @NonNull MaterialTextView mtvDescription,
      @NonNull MaterialTextView mtvReplaceLabel, @NonNull MaterialTextView mtvWithLabel,
      @NonNull RecyclerView rvMembers, @NonNull MaterialTextView tvCancel,
      @NonNull AppCompatTextView tvCaptain, @NonNull AppCompatTextView tvName,
      @NonNull MaterialTextView tvReplace, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.layoutName = layoutName;
    this.llItemRootTeamMembers = llItemRootTeamMembers;
    this.mtvDescription = mtvDescription;
    this.mtvReplaceLabel = mtvReplaceLabel;
    this.mtvWithLabel = mtvWithLabel;
    this.rvMembers = rvMembers;
    this.tvCancel = tvCancel;
    this.tvCaptain = tvCaptain;
    this.tvName = tvName;
    this.tvReplace = tvReplace;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplaceCaptainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplaceCaptainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root that bind expects; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_replace_captain, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplaceCaptainBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Every null lookup breaks to the shared error path with id holding the failed ID. For
    // example, if ll_item_root_team_members is absent, only iv_profile_picture and layout_name
    // have been found, and id is left at R.id.ll_item_root_team_members for the message.
    missingId: {
      id = R.id.iv_profile_picture;
      AppCompatImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.ll_item_root_team_members;
      ConstraintLayout llItemRootTeamMembers = ViewBindings.findChildViewById(rootView, id);
      if (llItemRootTeamMembers == null) {
        break missingId;
      }

      id = R.id.mtv_description;
      MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.mtv_replace_label;
      MaterialTextView mtvReplaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvReplaceLabel == null) {
        break missingId;
      }

      id = R.id.mtv_with_label;
      MaterialTextView mtvWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtvWithLabel == null) {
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

      id = R.id.tv_captain;
      AppCompatTextView tvCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      MaterialTextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentReplaceCaptainBinding((ConstraintLayout) rootView, ivProfilePicture,
          layoutName, llItemRootTeamMembers, mtvDescription, mtvReplaceLabel, mtvWithLabel,
          rvMembers, tvCancel, tvCaptain, tvName, tvReplace, viewTop);
    }
    // Resolves the numeric ID to its resource name so the message identifies which of the twelve
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails here at bind time instead of leaving a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
