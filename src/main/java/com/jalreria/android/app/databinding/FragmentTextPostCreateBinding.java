/*
 * Binds the text-post creation layout by looking up its five child views by ID and holding them
 * together with the root ConstraintLayout. Inflation always happens detached and then goes through
 * bind, so both entry points share one lookup path. bind checks the views in a fixed order, stops
 * at the first one missing and names it in the exception.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CameraActionBarView;

public final class FragmentTextPostCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnNext;

  @NonNull
  public final CameraActionBarView cvCameraAction;

  @NonNull
  public final AppCompatEditText etPostText;

  @NonNull
  public final ConstraintLayout llSaveAndPreview;

  @NonNull
  public final MaterialTextView mtvHelper;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private FragmentTextPostCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnNext, @NonNull CameraActionBarView cvCameraAction,
      @NonNull AppCompatEditText etPostText, @NonNull ConstraintLayout llSaveAndPreview,
      @NonNull MaterialTextView mtvHelper) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvCameraAction = cvCameraAction;
    this.etPostText = etPostText;
    this.llSaveAndPreview = llSaveAndPreview;
    this.mtvHelper = mtvHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextPostCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextPostCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_text_post_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextPostCreateBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup it names the missing view.
    int id;
    // Any break leaves this labeled block and falls through to the exception below. Only a full
    // set of successful lookups reaches the return.
    missingId: {
      id = R.id.btn_next;
      MaterialTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cv_camera_action;
      CameraActionBarView cvCameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cvCameraAction == null) {
        break missingId;
      }

      id = R.id.et_post_text;
      AppCompatEditText etPostText = ViewBindings.findChildViewById(rootView, id);
      if (etPostText == null) {
        break missingId;
      }

      id = R.id.ll_save_and_preview;
      ConstraintLayout llSaveAndPreview = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAndPreview == null) {
        break missingId;
      }

      id = R.id.mtv_helper;
      MaterialTextView mtvHelper = ViewBindings.findChildViewById(rootView, id);
      if (mtvHelper == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException.
      return new FragmentTextPostCreateBinding((ConstraintLayout) rootView, btnNext, cvCameraAction,
          etPostText, llSaveAndPreview, mtvHelper);
    }
    // Turns the numeric ID into its resource name for the message. For a failed mtv_helper lookup,
    // the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
