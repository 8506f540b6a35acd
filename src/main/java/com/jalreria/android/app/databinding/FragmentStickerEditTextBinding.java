/*
 * Binds the fragment_sticker_edit_text layout, keeping a final reference to each view it names and
 * two bindable view-model variables that feed its expressions. The static inflate and bind
 * factories hand the layout id to ViewDataBinding, which builds the concrete subclass and passes
 * the located views up into this constructor. The subclass implements the two abstract setters,
 * which store the model and schedule a rebind. The getters read the same protected fields the
 * setters write, so each returns null until its setter has run or after null was set.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.CameraActionBarView;
import com.jalreria.android.app.ui.donations.PostToYourMoViewModel;
import com.jalreria.android.app.ui.donations.StickerViewModel;

public abstract class FragmentStickerEditTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnNextEditSticker;

  @NonNull
  public final ConstraintLayout clParentEditStickerText;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout cltPreview;

  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final ConstraintLayout containerReaction;

  @NonNull
  public final CameraActionBarView cvCameraAction;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final AppCompatEditText etPostDescription;

  @NonNull
  public final AppCompatImageView ivEditPencil;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final TextView ivSmileFire;

  @NonNull
  public final TextView ivSmileLove;

  @NonNull
  public final TextView ivSmileSad;

  @NonNull
  public final TextView ivSmileSmile;

  @NonNull
  public final TextView ivSmileSurprise;

  @NonNull
  public final ImageView ivUrlLink;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final AppCompatTextView tvHeadlineLimit;

  @NonNull
  public final MaterialTextView tvStickerEditPostText;

  @NonNull
  public final SurfaceView videoView;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerMiddle;

  @Bindable
  protected StickerViewModel mStickerViewModel;

  @Bindable
  protected PostToYourMoViewModel mPostViewModel;

  /**
   * Each view argument is stored as given into its final field. The parameter order must match the
   * subclass call, which passes entries of its mapped bindings array by fixed index, so reordering
   * either side would put views into the wrong fields or fail the casts.
   */
  protected FragmentStickerEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, AppCompatButton btnNextEditSticker,
      ConstraintLayout clParentEditStickerText, ConstraintLayout clPreview,
      ConstraintLayout cltPreview, ConstraintLayout cltTop, ConstraintLayout containerReaction,
      CameraActionBarView cvCameraAction, CardView cvPreview, AppCompatEditText etPostDescription,
      AppCompatImageView ivEditPencil, AppCompatImageView ivPreview, TextView ivSmileFire,
      TextView ivSmileLove, TextView ivSmileSad, TextView ivSmileSmile, TextView ivSmileSurprise,
      ImageView ivUrlLink, TextView tvDone, AppCompatTextView tvHeadlineLimit,
      MaterialTextView tvStickerEditPostText, SurfaceView videoView, View viewDividerBottom,
      View viewDividerMiddle) {
    // _localFieldCount sets how many observable slots the superclass tracks for change callbacks.
    // The subclass passes 3, one per LiveData it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnNextEditSticker = btnNextEditSticker;
    this.clParentEditStickerText = clParentEditStickerText;
    this.clPreview = clPreview;
    this.cltPreview = cltPreview;
    this.cltTop = cltTop;
    this.containerReaction = containerReaction;
    this.cvCameraAction = cvCameraAction;
    this.cvPreview = cvPreview;
    this.etPostDescription = etPostDescription;
    this.ivEditPencil = ivEditPencil;
    this.ivPreview = ivPreview;
    this.ivSmileFire = ivSmileFire;
    this.ivSmileLove = ivSmileLove;
    this.ivSmileSad = ivSmileSad;
    this.ivSmileSmile = ivSmileSmile;
    this.ivSmileSurprise = ivSmileSurprise;
    this.ivUrlLink = ivUrlLink;
    this.tvDone = tvDone;
    this.tvHeadlineLimit = tvHeadlineLimit;
    this.tvStickerEditPostText = tvStickerEditPostText;
    this.videoView = videoView;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerMiddle = viewDividerMiddle;
  }

  /**
   * The implementation stores the model, marks its dirty bit and requests a rebind, so views
   * update on the next binding pass and not at once.
   */
  public abstract void setStickerViewModel(@Nullable StickerViewModel stickerViewModel);

  @Nullable
  public StickerViewModel getStickerViewModel() {
    return mStickerViewModel;
  }

  /**
   * Same contract as setStickerViewModel; this model supplies the post text that the edit field
   * both shows and writes back.
   */
  public abstract void setPostViewModel(@Nullable PostToYourMoViewModel postViewModel);

  @Nullable
  public PostToYourMoViewModel getPostViewModel() {
    return mPostViewModel;
  }

  /**
   * Uses the app-wide default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentStickerEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in its sibling below, passing the layout id so
   * ViewDataBinding can create the matching binding class.
   */
  @Deprecated
  @NonNull
  public static FragmentStickerEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStickerEditTextBinding>inflateInternal(inflater, R.layout.fragment_sticker_edit_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static FragmentStickerEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is fixed to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static FragmentStickerEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStickerEditTextBinding>inflateInternal(inflater, R.layout.fragment_sticker_edit_text, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one created by a fragment before
   * binding.
   */
  public static FragmentStickerEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickerEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_sticker_edit_text, since the layout id
    // selects which binding class is built.
    return (FragmentStickerEditTextBinding)bind(component, view, R.layout.fragment_sticker_edit_text);
  }
}
