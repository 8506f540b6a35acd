/*
 * Binds the replace_list_item_captain row, a LinearLayout holding a profile image, a name label
 * and a MaterialRadioButton, to typed fields. The inflate overloads create the row and pass it to
 * bind, which finds each child once; a missing one makes bind throw a NullPointerException
 * carrying that view's resource name, so no binding is built with absent views.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalreria.android.app.R;

public final class ReplaceListItemCaptainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfilePicture;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llItemRootTeamMembers;

  @NonNull
  public final MaterialRadioButton mrbSelect;

  @NonNull
  public final AppCompatTextView tvName;

  private ReplaceListItemCaptainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivProfilePicture, @NonNull LinearLayout llItemRootTeamMembers,
      @NonNull MaterialRadioButton mrbSelect, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.llItemRootTeamMembers = llItemRootTeamMembers;
    this.mrbSelect = mrbSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceListItemCaptainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the XML root's layout attributes are not turned into layout params; pass a
    // parent through the other overload when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceListItemCaptainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.replace_list_item_captain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceListItemCaptainBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image, root cast, radio button, name; the first failing step decides the outcome,
    // so a non-LinearLayout root that also lacks iv_profile_picture reports the missing ID rather
    // than a ClassCastException.
    missingId: {
      id = R.id.iv_profile_picture;
      AppCompatImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      LinearLayout llItemRootTeamMembers = (LinearLayout) rootView;

      id = R.id.mrb_select;
      MaterialRadioButton mrbSelect = ViewBindings.findChildViewById(rootView, id);
      if (mrbSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ReplaceListItemCaptainBinding((LinearLayout) rootView, ivProfilePicture,
          llItemRootTeamMembers, mrbSelect, tvName);
    }
    // Only reached by break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
