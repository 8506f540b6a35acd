/*
 * Binds the adapter_product_selection layout to typed fields. These are a CheckBoxImageView, an
 * image view, a Space, three text views, and the ConstraintLayout root, which is exposed twice:
 * privately as rootView and publicly as rootContainer. Both inflate overloads lead to bind. bind
 * looks up six children in a fixed order, sets rootContainer by casting the root with no lookup,
 * and either builds the holder or throws naming the first absent ID. A built instance has no null
 * fields.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CheckBoxImageView;

public final class AdapterProductSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held by its own class CheckBoxImageView, so the view with ID cb_check must be an instance of
   * it.
   */
  @NonNull
  public final CheckBoxImageView cbCheck;

  @NonNull
  public final AppCompatImageView ivProd;

  /**
   * The same object as rootView, since bind assigns the cast root to both. Changes made through
   * either field affect the one layout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * A Space from androidx.legacy. The layout's view with ID space must be of that exact class for
   * the cast to succeed.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvOption;

  @NonNull
  public final AppCompatTextView tvProdDesc;

  @NonNull
  public final AppCompatTextView tvProdName;

  private AdapterProductSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxImageView cbCheck, @NonNull AppCompatImageView ivProd,
      @NonNull ConstraintLayout rootContainer, @NonNull Space space,
      @NonNull AppCompatTextView tvOption, @NonNull AppCompatTextView tvProdDesc,
      @NonNull AppCompatTextView tvProdName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivProd = ivProd;
    this.rootContainer = rootContainer;
    this.space = space;
    this.tvOption = tvOption;
    this.tvProdDesc = tvProdDesc;
    this.tvProdName = tvProdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A non-null parent only supplies layout params, and
    // attaching happens below only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductSelectionBinding bind(@NonNull View rootView) {
    // id follows the lookups cb_check, iv_prod, space, tv_option, tv_prod_desc, tv_prod_name.
    // After a break it holds the first one not found.
    int id;
    missingId: {
      id = R.id.cb_check;
      // A view with this ID but another class throws ClassCastException at this assignment instead
      // of taking the break.
      CheckBoxImageView cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_prod;
      AppCompatImageView ivProd = ViewBindings.findChildViewById(rootView, id);
      if (ivProd == null) {
        break missingId;
      }

      // No lookup is made, because the container is the root itself. This step cannot break out,
      // and the cast fails at once if the root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_option;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_prod_desc;
      AppCompatTextView tvProdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProdDesc == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      AppCompatTextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same reference already held in
      // rootContainer.
      return new AdapterProductSelectionBinding((ConstraintLayout) rootView, cbCheck, ivProd,
          rootContainer, space, tvOption, tvProdDesc, tvProdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if space is absent after cb_check and iv_prod were found, the message names
    // package:id/space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
