/*
 * Wraps the fundraising layout with plain view binding: there are no observers or rebinds, just
 * the root and eleven child views looked up once. inflate always inflates without attaching, adds
 * the root to the parent only when asked, and then hands it to bind. bind looks up each required
 * child by id in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names its resource. Otherwise it casts the root to ConstraintLayout and builds the binding
 * through the private constructor.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CameraActionBarView;

/**
 * View binding for fragment_fundraising_gen.xml: the root and each view the screen looks up.
 */
public final class FragmentFundraisingGenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so callers reach the root via the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnReplaceImage;

  @NonNull
  public final ConstraintLayout clFundProgressImage;

  @NonNull
  public final CameraActionBarView cvCameraAction;

  @NonNull
  public final AppCompatImageView ivEditImage;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvBtm;

  @NonNull
  public final AppCompatTextView tvFund;

  @NonNull
  public final AppCompatTextView tvRemain;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentFundraisingGenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnReplaceImage, @NonNull ConstraintLayout clFundProgressImage, @NonNull CameraActionBarView cvCameraAction, @NonNull AppCompatImageView ivEditImage, @NonNull AppCompatImageView ivUser, @NonNull ProgressBar progress, @NonNull AppCompatTextView tvBtm, @NonNull AppCompatTextView tvFund, @NonNull AppCompatTextView tvRemain, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReplaceImage = btnReplaceImage;
    this.clFundProgressImage = clFundProgressImage;
    this.cvCameraAction = cvCameraAction;
    this.ivEditImage = ivEditImage;
    this.ivUser = ivUser;
    this.progress = progress;
    this.tvBtm = tvBtm;
    this.tvFund = tvFund;
    this.tvRemain = tvRemain;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentFundraisingGenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundraisingGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent's layout parameters apply,
    // and the explicit addView below attaches only on request. attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fundraising_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout that lacks a required view fails here
    // as well.
    return bind(root);
  }

  @NonNull
  public static FragmentFundraisingGenBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    // Each lookup stores its id before searching, so after a break the id names the view that was
    // not found. For example, if tv_btm is absent, id holds R.id.tv_btm when control reaches the
    // throw.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches below rootView and yields null when no view carries the id.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_replace_image;
      AppCompatButton btnReplaceImage = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceImage == null) {
        break missingId;
      }

      id = R.id.cl_fund_progress_image;
      ConstraintLayout clFundProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (clFundProgressImage == null) {
        break missingId;
      }

      id = R.id.cv_camera_action;
      CameraActionBarView cvCameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cvCameraAction == null) {
        break missingId;
      }

      id = R.id.iv_edit_image;
      AppCompatImageView ivEditImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImage == null) {
        break missingId;
      }

      id = R.id.iv_user;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_btm;
      AppCompatTextView tvBtm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtm == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      AppCompatTextView tvFund = ViewBindings.findChildViewById(rootView, id);
      if (tvFund == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      AppCompatTextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentFundraisingGenBinding((ConstraintLayout) rootView, btnNext, btnReplaceImage, clFundProgressImage, cvCameraAction, ivEditImage, ivUser, progress, tvBtm, tvFund, tvRemain, tvSubTitle);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/tv_btm, and the message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
