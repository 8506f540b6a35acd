/*
 * Holds typed, non-null references to the views of the fragment_sticker_edit layout, plus a
 * bindable StickerViewModel reference. A concrete subclass looks the views up and passes them all
 * through the protected constructor, which stores each one in a final field. The model reference
 * stays null until a subclass setter stores one. The static inflate and bind methods hand the
 * layout id to the data binding library, which returns the concrete binding registered for that
 * layout. Callers then reach views through the public fields rather than looking them up by id.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CameraActionBarView;
import com.jalreria.android.app.ui.custom.CheckBoxImageView;
import com.jalreria.android.app.ui.custom.CheckBoxTextView;
import com.jalreria.android.app.ui.custom.CurrentProfileImageCard;
import com.jalreria.android.app.ui.custom.touchview.CustomZoomableImageView;
import com.jalreria.android.app.ui.donations.StickerViewModel;

public abstract class FragmentStickerEditBinding extends ViewDataBinding {
  /**
   * Every view field is public and final and is assigned once in the constructor, so no field ever
   * points at a different view during the binding's life.
   */
  @NonNull
  public final CheckBoxImageView btnCameraCrop;

  @NonNull
  public final CheckBoxTextView btnCameraSticker;

  @NonNull
  public final CheckBoxImageView btnFilter;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatTextView btnNextWithText;

  @NonNull
  public final ChipGroup chipType;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEditStickerView;

  @NonNull
  public final ConstraintLayout clSticker;

  @NonNull
  public final ConstraintLayout cltCollapsePreview;

  @NonNull
  public final ConstraintLayout cltPreview;

  @NonNull
  public final CameraActionBarView cvCameraAction;

  @NonNull
  public final ConstraintLayout cvCroppedView;

  @NonNull
  public final CurrentProfileImageCard cvCurrentProfileImage;

  @NonNull
  public final ConstraintLayout cvPreview;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final CardView cvVideoCollapse;

  @NonNull
  public final FrameLayout flBin;

  @NonNull
  public final FrameLayout flBinContainer;

  /**
   * glStart and glEnd are Space views, which take part in layout but draw nothing.
   */
  @NonNull
  public final Space glEnd;

  @NonNull
  public final Space glStart;

  @NonNull
  public final HorizontalScrollView horSv;

  @NonNull
  public final AppCompatImageView ivBin;

  @NonNull
  public final View ivCameraViewBlockerBottom;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final CustomZoomableImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivStickerPreview;

  @NonNull
  public final LinearLayout lytBlocker;

  @NonNull
  public final CardView mcvView;

  @NonNull
  public final RelativeLayout rlStickers;

  @NonNull
  public final RelativeLayout rlStickersCollapsed;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final AppCompatTextView tvEditHelperText;

  @NonNull
  public final View vBottomBoundary;

  @NonNull
  public final View vEndBoundary;

  @NonNull
  public final View vStartBoundary;

  @NonNull
  public final View vTopBoundary;

  /**
   * videoView and videoViewCollapse are TextureViews, which show content only after their
   * SurfaceTexture becomes available in a hardware-accelerated window.
   */
  @NonNull
  public final TextureView videoView;

  @NonNull
  public final TextureView videoViewCollapse;

  @Bindable
  protected StickerViewModel mStickerViewModel;

  /**
   * Parameters are ordered by field name, and a subclass must pass views in exactly this order.
   * Many parameters share a type, such as the eight ConstraintLayouts, so a swapped argument still
   * compiles but stores the wrong view. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected FragmentStickerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBoxImageView btnCameraCrop, CheckBoxTextView btnCameraSticker,
      CheckBoxImageView btnFilter, AppCompatImageView btnNext, AppCompatTextView btnNextWithText,
      ChipGroup chipType, ConstraintLayout clBottom, ConstraintLayout clContent,
      ConstraintLayout clEditStickerView, ConstraintLayout clSticker,
      ConstraintLayout cltCollapsePreview, ConstraintLayout cltPreview,
      CameraActionBarView cvCameraAction, ConstraintLayout cvCroppedView,
      CurrentProfileImageCard cvCurrentProfileImage, ConstraintLayout cvPreview, CardView cvVideo,
      CardView cvVideoCollapse, FrameLayout flBin, FrameLayout flBinContainer, Space glEnd,
      Space glStart, HorizontalScrollView horSv, AppCompatImageView ivBin, View ivCameraViewBlockerBottom,
      ImageView ivExpand, CustomZoomableImageView ivPreview, AppCompatImageView ivStickerPreview,
      LinearLayout lytBlocker, CardView mcvView, RelativeLayout rlStickers,
      RelativeLayout rlStickersCollapsed, RecyclerView rvSticker, AppCompatTextView tvEditHelperText,
      View vBottomBoundary, View vEndBoundary, View vStartBoundary, View vTopBoundary,
      TextureView videoView, TextureView videoViewCollapse) {
    // The parent receives the root view and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraCrop = btnCameraCrop;
    this.btnCameraSticker = btnCameraSticker;
    this.btnFilter = btnFilter;
    this.btnNext = btnNext;
    this.btnNextWithText = btnNextWithText;
    this.chipType = chipType;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clEditStickerView = clEditStickerView;
    this.clSticker = clSticker;
    this.cltCollapsePreview = cltCollapsePreview;
    this.cltPreview = cltPreview;
    this.cvCameraAction = cvCameraAction;
    this.cvCroppedView = cvCroppedView;
    this.cvCurrentProfileImage = cvCurrentProfileImage;
    this.cvPreview = cvPreview;
    this.cvVideo = cvVideo;
    this.cvVideoCollapse = cvVideoCollapse;
    this.flBin = flBin;
    this.flBinContainer = flBinContainer;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.horSv = horSv;
    this.ivBin = ivBin;
    this.ivCameraViewBlockerBottom = ivCameraViewBlockerBottom;
    this.ivExpand = ivExpand;
    this.ivPreview = ivPreview;
    this.ivStickerPreview = ivStickerPreview;
    this.lytBlocker = lytBlocker;
    this.mcvView = mcvView;
    this.rlStickers = rlStickers;
    this.rlStickersCollapsed = rlStickersCollapsed;
    this.rvSticker = rvSticker;
    this.tvEditHelperText = tvEditHelperText;
    this.vBottomBoundary = vBottomBoundary;
    this.vEndBoundary = vEndBoundary;
    this.vStartBoundary = vStartBoundary;
    this.vTopBoundary = vTopBoundary;
    this.videoView = videoView;
    this.videoViewCollapse = videoViewCollapse;
  }

  /**
   * Returns whatever the subclass setter last stored, or null before any call.
   */
  @Nullable
  public StickerViewModel getStickerViewModel() {
    return mStickerViewModel;
  }

  /**
   * Each concrete binding decides whether storing a new model also schedules a rebind.
   */
  public abstract void setStickerViewModel(@Nullable StickerViewModel stickerViewModel);

  /**
   * Uses the library's default component. With attachToRoot true, the inflated layout is added to
   * root. With false, root only supplies layout parameters for the returned tree.
   */
  @NonNull
  public static FragmentStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the same way, but with an explicit binding component passed untyped as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStickerEditBinding>inflateInternal(inflater, R.layout.fragment_sticker_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root element's layout_ attributes have no
   * parent to produce layout parameters. The caller must add the root view to a container itself.
   */
  @NonNull
  public static FragmentStickerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same no-parent path as the one-argument overload, but with an explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStickerEditBinding>inflateInternal(inflater, R.layout.fragment_sticker_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sticker_edit rather than inflating a new one,
   * using the default component.
   */
  public static FragmentStickerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning the binding registered for this layout id.
   */
  @Deprecated
  public static FragmentStickerEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStickerEditBinding)bind(component, view, R.layout.fragment_sticker_edit);
  }
}
