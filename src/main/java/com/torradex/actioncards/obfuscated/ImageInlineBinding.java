/*
 * Binds the inline image layout, with a shaped image, a media icon, a play button and a play icon,
 * to typed fields. inflate creates the view, attaching it to a parent only on request, and passes
 * the root to bind. bind finds four children in order and returns a binding only when every one
 * exists. Otherwise it throws and names the first missing id. It also exposes the root twice:
 * through getRoot and through a public field.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageInlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView is a Material Components image view, so the layout must declare this id
   * with that type or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView inlineImage;

  /**
   * This holds the same ConstraintLayout instance as rootView, since bind passes the root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootView_field;

  @NonNull
  public final ImageView inlineMediaIcon;

  @NonNull
  public final ImageView inlinePlayButton;

  @NonNull
  public final ImageView inlinePlayIcon;

  private ImageInlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView inlineImage, @NonNull ConstraintLayout rootView_field,
      @NonNull ImageView inlineMediaIcon, @NonNull ImageView inlinePlayButton,
      @NonNull ImageView inlinePlayIcon) {
    this.rootView = rootView;
    this.inlineImage = inlineImage;
    this.rootView_field = rootView_field;
    this.inlineMediaIcon = inlineMediaIcon;
    this.inlinePlayButton = inlinePlayButton;
    this.inlinePlayIcon = inlinePlayIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageInlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView only when asked, keeps the parent's
    // layout parameters without adding the view twice.
    View root = inflater.inflate(R.layout.aac_image_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageInlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aac_inlineImage;
      ShapeableImageView inlineImage = ViewBindings.findChildViewById(rootView, id);
      if (inlineImage == null) {
        break missingId;
      }

      // The root cast comes after the image lookup, so a missing aac_inlineImage is reported
      // before the root's type is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.aac_inlineMediaIcon;
      ImageView inlineMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (inlineMediaIcon == null) {
        break missingId;
      }

      // The play button and the play icon are separate required ImageViews, looked up in this
      // order, so a layout lacking both reports only the button.
      id = R.id.aac_inlinePlayButton;
      ImageView inlinePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (inlinePlayButton == null) {
        break missingId;
      }

      id = R.id.aac_inlinePlayIcon;
      ImageView inlinePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (inlinePlayIcon == null) {
        break missingId;
      }

      // The root is cast again for the first argument; both ConstraintLayout references point to
      // the same view.
      return new ImageInlineBinding((ConstraintLayout) rootView, inlineImage, rootView_,
          inlineMediaIcon, inlinePlayButton, inlinePlayIcon);
    }
    // id holds the failing id at this point, and it is resolved to a resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
