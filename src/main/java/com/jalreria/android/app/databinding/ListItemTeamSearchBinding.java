/*
 * Binds the list_item_team_search layout, a ConstraintLayout root with one image view and four
 * text views, to typed fields. The root is also exposed as clParent. Either inflate overload
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind verifies
 * the five children in order and throws a NullPointerException with the first missing id's name.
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

public final class ListItemTeamSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an AppCompatTextView, not a button class. Click handling is set on it like on any
   * other view.
   */
  @NonNull
  public final AppCompatTextView btnRequest;

  /**
   * Always the same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivTeamImage;

  @NonNull
  public final AppCompatTextView tvCaptainName;

  @NonNull
  public final AppCompatTextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvTeamName;

  private ListItemTeamSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRequest, @NonNull ConstraintLayout clParent,
      @NonNull AppCompatImageView ivTeamImage, @NonNull AppCompatTextView tvCaptainName,
      @NonNull AppCompatTextView tvMemberCount, @NonNull AppCompatTextView tvTeamName) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.clParent = clParent;
    this.ivTeamImage = ivTeamImage;
    this.tvCaptainName = tvCaptainName;
    this.tvMemberCount = tvMemberCount;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root correct layout params. The root stays
    // the returned view, so bind gets the row itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_team_search, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_request;
      AppCompatTextView btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot fail the missing-id check, and id still holds
      // R.id.btn_request. A root of another type throws ClassCastException at this cast.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_team_image;
      AppCompatImageView ivTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamImage == null) {
        break missingId;
      }

      id = R.id.tv_captain_name;
      AppCompatTextView tvCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptainName == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      AppCompatTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      AppCompatTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new ListItemTeamSearchBinding((ConstraintLayout) rootView, btnRequest, clParent,
          ivTeamImage, tvCaptainName, tvMemberCount, tvTeamName);
    }
    // Lookups run btn_request, iv_team_image, tv_captain_name, tv_member_count, tv_team_name. For
    // example, if tv_member_count is the first absent view, id was last set to
    // R.id.tv_member_count, and the message carries its name in package:id/tv_member_count form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
