/*
 * Binds the try-app layout, whose root is a LinearLayout, to typed references: two buttons, an
 * image, a title and a description. inflate creates the tree and calls bind, and bind looks up
 * each child by id in order. If any child is missing, bind throws an exception naming the first id
 * it could not find. The layoutMainPhotoCard field is taken from the root itself rather than found
 * by a lookup.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutTryAppButtonsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTryAppLoginIn;

  @NonNull
  public final AppCompatButton btnTryAppSignUp;

  @NonNull
  public final AppCompatImageView ivTryAppMain;

  /**
   * This field and rootView hold the same object, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layoutMainPhotoCard;

  @NonNull
  public final AppCompatTextView tvTryAppDescription;

  @NonNull
  public final AppCompatTextView tvTryAppTitle;

  private LayoutTryAppButtonsViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTryAppLoginIn, @NonNull AppCompatButton btnTryAppSignUp,
      @NonNull AppCompatImageView ivTryAppMain, @NonNull LinearLayout layoutMainPhotoCard,
      @NonNull AppCompatTextView tvTryAppDescription, @NonNull AppCompatTextView tvTryAppTitle) {
    this.rootView = rootView;
    this.btnTryAppLoginIn = btnTryAppLoginIn;
    this.btnTryAppSignUp = btnTryAppSignUp;
    this.ivTryAppMain = ivTryAppMain;
    this.layoutMainPhotoCard = layoutMainPhotoCard;
    this.tvTryAppDescription = tvTryAppDescription;
    this.tvTryAppTitle = tvTryAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTryAppButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTryAppButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build LayoutParams from it and still
    // return the inflated root, which bind needs; attaching happens afterwards only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_try_app_buttons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTryAppButtonsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below that returns null breaks out of this block with id set to the id that
    // failed, so the exception after the block can name it.
    missingId: {
      id = R.id.btn_try_app_login_in;
      AppCompatButton btnTryAppLoginIn = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAppLoginIn == null) {
        break missingId;
      }

      id = R.id.btn_try_app_sign_up;
      AppCompatButton btnTryAppSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAppSignUp == null) {
        break missingId;
      }

      id = R.id.iv_try_app_main;
      AppCompatImageView ivTryAppMain = ViewBindings.findChildViewById(rootView, id);
      if (ivTryAppMain == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the given view, so the view that carries this id
      // at the top of the layout is taken by casting rootView instead; there is no null check
      // because the root is always present.
      LinearLayout layoutMainPhotoCard = (LinearLayout) rootView;

      id = R.id.tv_try_app_description;
      AppCompatTextView tvTryAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAppDescription == null) {
        break missingId;
      }

      id = R.id.tv_try_app_title;
      AppCompatTextView tvTryAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAppTitle == null) {
        break missingId;
      }

      // The same cast applies to rootView here; a root that is not a LinearLayout would already
      // have failed with ClassCastException at the earlier cast.
      return new LayoutTryAppButtonsViewBinding((LinearLayout) rootView, btnTryAppLoginIn,
          btnTryAppSignUp, ivTryAppMain, layoutMainPhotoCard, tvTryAppDescription, tvTryAppTitle);
    }
    // The id left from the last attempted lookup becomes a name such as
    // "com.jalreria.android.app:id/tv_try_app_title" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
