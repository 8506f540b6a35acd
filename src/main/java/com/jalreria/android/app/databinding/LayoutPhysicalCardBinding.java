/*
 * Gives callers direct references to every view of the physical card layout, so they can reach
 * views without looking each one up. Both inflate methods build the view tree and hand its root to
 * bind. bind looks up 21 required child views by id in a fixed order and passes them, with the
 * root, to the private constructor. A binding exists only when every view was found: the first
 * missing id stops the lookup and is reported by name in a NullPointerException. All fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class LayoutPhysicalCardBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which is the same object that was passed to bind; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActivity;

  @NonNull
  public final AppCompatButton btnFitness;

  /**
   * Although the name reads like a button, this view is held as a MaterialTextView, so only
   * text-view APIs are available on it without a cast.
   */
  @NonNull
  public final MaterialTextView btnManage;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clFund;

  @NonNull
  public final ConstraintLayout clMotivation;

  @NonNull
  public final ConstraintLayout clRange;

  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final ConstraintLayout cltFitness;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final MaterialTextView mtvSource;

  /**
   * Only the view is stored here; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvActivity;

  /**
   * This is a Material Slider, not an android SeekBar, so its value is read and set through the
   * Slider's float-based API.
   */
  @NonNull
  public final Slider seekbar;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvMotivation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvViewAll;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so every
   * public field is non-null for the life of the binding.
   */
  private LayoutPhysicalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActivity, @NonNull AppCompatButton btnFitness,
      @NonNull MaterialTextView btnManage, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clFund, @NonNull ConstraintLayout clMotivation,
      @NonNull ConstraintLayout clRange, @NonNull ConstraintLayout cltContainer,
      @NonNull ConstraintLayout cltFitness, @NonNull AppCompatImageView ivEdit,
      @NonNull ImageView ivSource, @NonNull MaterialTextView mtvSource,
      @NonNull RecyclerView rvActivity, @NonNull Slider seekbar, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvMotivation, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvViewAll) {
    this.rootView = rootView;
    this.btnActivity = btnActivity;
    this.btnFitness = btnFitness;
    this.btnManage = btnManage;
    this.clEdit = clEdit;
    this.clFund = clFund;
    this.clMotivation = clMotivation;
    this.clRange = clRange;
    this.cltContainer = cltContainer;
    this.cltFitness = cltFitness;
    this.ivEdit = ivEdit;
    this.ivSource = ivSource;
    this.mtvSource = mtvSource;
    this.rvActivity = rvActivity;
    this.seekbar = seekbar;
    this.tvEnd = tvEnd;
    this.tvMotivation = tvMotivation;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
    this.tvValue = tvValue;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared to return ConstraintLayout rather than plain View, so callers get the concrete root
    // type without casting.
    return rootView;
  }

  @NonNull
  public static LayoutPhysicalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout root's layout_
    // attributes against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhysicalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater only uses parent to build layout params;
    // attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.layout_physical_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a required view is missing, the root is
    // already in parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutPhysicalCardBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and breaks out, id still names the
    // view that was not found.
    int id;
    // Any break jumps past the return at the end of this block, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.btn_activity;
      // Returns null when no view with this id exists under rootView, which sends control to the
      // error path.
      AppCompatButton btnActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActivity == null) {
        break missingId;
      }

      id = R.id.btn_fitness;
      AppCompatButton btnFitness = ViewBindings.findChildViewById(rootView, id);
      if (btnFitness == null) {
        break missingId;
      }

      id = R.id.btn_manage;
      MaterialTextView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_fund;
      ConstraintLayout clFund = ViewBindings.findChildViewById(rootView, id);
      if (clFund == null) {
        break missingId;
      }

      id = R.id.cl_motivation;
      ConstraintLayout clMotivation = ViewBindings.findChildViewById(rootView, id);
      if (clMotivation == null) {
        break missingId;
      }

      id = R.id.cl_range;
      ConstraintLayout clRange = ViewBindings.findChildViewById(rootView, id);
      if (clRange == null) {
        break missingId;
      }

      id = R.id.clt_container;
      ConstraintLayout cltContainer = ViewBindings.findChildViewById(rootView, id);
      if (cltContainer == null) {
        break missingId;
      }

      id = R.id.clt_fitness;
      ConstraintLayout cltFitness = ViewBindings.findChildViewById(rootView, id);
      if (cltFitness == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.mtv_source;
      MaterialTextView mtvSource = ViewBindings.findChildViewById(rootView, id);
      if (mtvSource == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_motivation;
      AppCompatTextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root is cast only after all 21 lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new LayoutPhysicalCardBinding((ConstraintLayout) rootView, btnActivity, btnFitness,
          btnManage, clEdit, clFund, clMotivation, clRange, cltContainer, cltFitness, ivEdit,
          ivSource, mtvSource, rvActivity, seekbar, tvEnd, tvMotivation, tvName, tvProgress,
          tvStart, tvValue, tvViewAll);
    }
    // Turns the failing id into its full resource name in package:type/entry form. For example, if
    // both tv_name and tv_end are missing, tv_end is checked first, so it is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null or a partial binding, means callers never receive
    // a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
