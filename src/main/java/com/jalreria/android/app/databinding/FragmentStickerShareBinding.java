/*
 * Holds one final reference for each view with an id in the fragment_sticker_share layout, plus
 * the bindable StickerViewModel that feeds it. Every static inflate and bind factory ends in
 * ViewDataBinding, which builds the concrete subclass for this layout id, so the fields are set
 * once in the constructor and never change. A caller inflates or binds, then passes a view model
 * to setStickerViewModel, whose body lives in the subclass. getStickerViewModel only reads back
 * what was last set, so it returns null until that call.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CameraActionBarView;
import com.jalreria.android.app.ui.donations.StickerViewModel;

/**
 * Abstract because the rebinding logic, including how view model values reach the views, lives in
 * the concrete subclass; callers should hold this type.
 */
public abstract class FragmentStickerShareBinding extends ViewDataBinding {
  /**
   * Barrier and Guideline only position other views and draw nothing; they are kept here like
   * every other view with an id.
   */
  @NonNull
  public final Barrier barrierMedia;

  /**
   * These actions are AppCompatTextView instances, not buttons, and no listener is wired in either
   * binding class, so click handling has to be attached by the code holding the binding.
   */
  @NonNull
  public final AppCompatTextView btnCopyLink;

  @NonNull
  public final AppCompatTextView btnCopyText;

  @NonNull
  public final AppCompatTextView btnDownloadMedia;

  @NonNull
  public final AppCompatTextView btnShareElse;

  @NonNull
  public final AppCompatTextView btnShareFacebook;

  @NonNull
  public final AppCompatTextView btnShareInstagram;

  @NonNull
  public final AppCompatTextView btnShareToMoSpace;

  @NonNull
  public final AppCompatTextView btnShareToTeam;

  @NonNull
  public final AppCompatTextView btnViewMoSpacePost;

  @NonNull
  public final AppCompatTextView btnViewTeamSpacePost;

  /**
   * No ConstraintLayout container receives a bound value, so any visibility or layout change to
   * these sections comes from the caller.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCopyText;

  @NonNull
  public final ConstraintLayout clDownloadMedia;

  @NonNull
  public final ConstraintLayout clPost;

  @NonNull
  public final ConstraintLayout clPostAndText;

  @NonNull
  public final ConstraintLayout clPreviewRoot;

  @NonNull
  public final ConstraintLayout clShareMoSpace;

  @NonNull
  public final ConstraintLayout clShareTeamSpace;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ConstraintLayout clViewPostMedia;

  @NonNull
  public final CameraActionBarView cvCameraAction;

  @NonNull
  public final MaterialCardView cvPreview;

  @NonNull
  public final MaterialCardView cvPreviewPostMedia;

  @NonNull
  public final Guideline guideline;

  /**
   * In the subclass its maximum height follows maxHeightLiveData, the same value given to
   * ivPreviewPostMedia.
   */
  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivPreviewPostMedia;

  @NonNull
  public final AppCompatImageView ivStickerEditDownload;

  /**
   * Status labels for the copy, share and download rows; none of them receive bound data, so their
   * text and visibility are left to the caller.
   */
  @NonNull
  public final AppCompatTextView linkCopySuccess;

  /**
   * Three separate loader images: in the id map, loaderIndicator sits among the mo space row
   * views, loaderIndicatorTeam among the team row and loaderIndicatorDownload in the download row.
   */
  @NonNull
  public final AppCompatImageView loaderIndicator;

  @NonNull
  public final AppCompatImageView loaderIndicatorDownload;

  @NonNull
  public final AppCompatImageView loaderIndicatorTeam;

  @NonNull
  public final NestedScrollView nsvButtons;

  @NonNull
  public final AppCompatTextView textCopySuccess;

  @NonNull
  public final AppCompatTextView textDownloadLoading;

  @NonNull
  public final AppCompatTextView textDownloadSuccess;

  @NonNull
  public final AppCompatTextView textPostedMoSpaceSuccess;

  @NonNull
  public final AppCompatTextView textPostedTeamSpaceSuccess;

  @NonNull
  public final AppCompatTextView textShareMoSpaceLoading;

  @NonNull
  public final AppCompatTextView textShareTeamSpaceLoading;

  /**
   * A TextureView, not an image view; the subclass binds both its maximum height, from
   * maxHeightPostMediaLiveData, and its maximum width, from maxWidthLiveData.
   */
  @NonNull
  public final TextureView tvPostMedia;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Nine plain dividers, numbered in the order they appear in the id map and placed between the
   * action rows.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewDivider5;

  @NonNull
  public final View viewDivider6;

  @NonNull
  public final View viewDivider7;

  @NonNull
  public final View viewDivider8;

  @NonNull
  public final View viewDivider9;

  @Bindable
  protected StickerViewModel mStickerViewModel;

  /**
   * Parameter order is a fixed contract with the subclass's super call, which fills each parameter
   * from a fixed index of the mapped bindings array; changing the order on one side only would
   * cast the wrong view into a field.
   */
  protected FragmentStickerShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierMedia, AppCompatTextView btnCopyLink, AppCompatTextView btnCopyText,
      AppCompatTextView btnDownloadMedia, AppCompatTextView btnShareElse,
      AppCompatTextView btnShareFacebook, AppCompatTextView btnShareInstagram,
      AppCompatTextView btnShareToMoSpace, AppCompatTextView btnShareToTeam,
      AppCompatTextView btnViewMoSpacePost, AppCompatTextView btnViewTeamSpacePost,
      ConstraintLayout clBottom, ConstraintLayout clCopyText, ConstraintLayout clDownloadMedia,
      ConstraintLayout clPost, ConstraintLayout clPostAndText, ConstraintLayout clPreviewRoot,
      ConstraintLayout clShareMoSpace, ConstraintLayout clShareTeamSpace, ConstraintLayout clView,
      ConstraintLayout clViewPostMedia, CameraActionBarView cvCameraAction,
      MaterialCardView cvPreview, MaterialCardView cvPreviewPostMedia, Guideline guideline,
      AppCompatImageView ivPreview, AppCompatImageView ivPreviewPostMedia,
      AppCompatImageView ivStickerEditDownload, AppCompatTextView linkCopySuccess,
      AppCompatImageView loaderIndicator, AppCompatImageView loaderIndicatorDownload,
      AppCompatImageView loaderIndicatorTeam, NestedScrollView nsvButtons,
      AppCompatTextView textCopySuccess, AppCompatTextView textDownloadLoading,
      AppCompatTextView textDownloadSuccess, AppCompatTextView textPostedMoSpaceSuccess,
      AppCompatTextView textPostedTeamSpaceSuccess, AppCompatTextView textShareMoSpaceLoading,
      AppCompatTextView textShareTeamSpaceLoading, TextureView tvPostMedia, AppCompatTextView tvText,
      AppCompatTextView tvTitle, View viewDivider1, View viewDivider2, View viewDivider3,
      View viewDivider4, View viewDivider5, View viewDivider6, View viewDivider7, View viewDivider8,
      View viewDivider9) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 3, one
    // slot per LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierMedia = barrierMedia;
    this.btnCopyLink = btnCopyLink;
    this.btnCopyText = btnCopyText;
    this.btnDownloadMedia = btnDownloadMedia;
    this.btnShareElse = btnShareElse;
    this.btnShareFacebook = btnShareFacebook;
    this.btnShareInstagram = btnShareInstagram;
    this.btnShareToMoSpace = btnShareToMoSpace;
    this.btnShareToTeam = btnShareToTeam;
    this.btnViewMoSpacePost = btnViewMoSpacePost;
    this.btnViewTeamSpacePost = btnViewTeamSpacePost;
    this.clBottom = clBottom;
    this.clCopyText = clCopyText;
    this.clDownloadMedia = clDownloadMedia;
    this.clPost = clPost;
    this.clPostAndText = clPostAndText;
    this.clPreviewRoot = clPreviewRoot;
    this.clShareMoSpace = clShareMoSpace;
    this.clShareTeamSpace = clShareTeamSpace;
    this.clView = clView;
    this.clViewPostMedia = clViewPostMedia;
    this.cvCameraAction = cvCameraAction;
    this.cvPreview = cvPreview;
    this.cvPreviewPostMedia = cvPreviewPostMedia;
    this.guideline = guideline;
    this.ivPreview = ivPreview;
    this.ivPreviewPostMedia = ivPreviewPostMedia;
    this.ivStickerEditDownload = ivStickerEditDownload;
    this.linkCopySuccess = linkCopySuccess;
    this.loaderIndicator = loaderIndicator;
    this.loaderIndicatorDownload = loaderIndicatorDownload;
    this.loaderIndicatorTeam = loaderIndicatorTeam;
    this.nsvButtons = nsvButtons;
    this.textCopySuccess = textCopySuccess;
    this.textDownloadLoading = textDownloadLoading;
    this.textDownloadSuccess = textDownloadSuccess;
    this.textPostedMoSpaceSuccess = textPostedMoSpaceSuccess;
    this.textPostedTeamSpaceSuccess = textPostedTeamSpaceSuccess;
    this.textShareMoSpaceLoading = textShareMoSpaceLoading;
    this.textShareTeamSpaceLoading = textShareTeamSpaceLoading;
    this.tvPostMedia = tvPostMedia;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewDivider5 = viewDivider5;
    this.viewDivider6 = viewDivider6;
    this.viewDivider7 = viewDivider7;
    this.viewDivider8 = viewDivider8;
    this.viewDivider9 = viewDivider9;
  }

  /**
   * Implemented in the subclass, where it also marks the bindings dirty and schedules a rebind;
   * writing mStickerViewModel directly would not refresh the views.
   */
  public abstract void setStickerViewModel(@Nullable StickerViewModel stickerViewModel);

  @Nullable
  public StickerViewModel getStickerViewModel() {
    return mStickerViewModel;
  }

  /**
   * Uses the default binding component; root supplies layout params, and attachToRoot decides
   * whether the inflated tree is added to it.
   */
  @NonNull
  public static FragmentStickerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every overload meets here or in the component-only form below, and both are fixed to
   * R.layout.fragment_sticker_share.
   */
  @NonNull
  @Deprecated
  public static FragmentStickerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStickerShareBinding>inflateInternal(inflater, R.layout.fragment_sticker_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to the hierarchy.
   */
  @NonNull
  public static FragmentStickerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStickerShareBinding>inflateInternal(inflater, R.layout.fragment_sticker_share, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the lookup is keyed by R.layout.fragment_sticker_share,
   * so the view should come from that layout.
   */
  public static FragmentStickerShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickerShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns a general ViewDataBinding, so this cast relies on the view having
    // come from this layout.
    return (FragmentStickerShareBinding)bind(component, view, R.layout.fragment_sticker_share);
  }
}
