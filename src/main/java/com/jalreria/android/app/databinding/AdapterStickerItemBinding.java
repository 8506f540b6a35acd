/*
 * Binds the adapter_sticker_item layout to typed fields so callers can reach its views without
 * their own lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * looks up seven child views by id, casts the root to ConstraintLayout and builds the binding.
 * bind can also be called directly on a view already inflated from this layout. getRoot returns
 * the same view that bind received.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class AdapterStickerItemBinding implements ViewBinding {
  /**
   * Root of the layout that bind received; getRoot returns it and it is never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltGroup;

  @NonNull
  public final ConstraintLayout cltHeader;

  @NonNull
  public final ConstraintLayout cltSpace;

  @NonNull
  public final MaterialTextView mtvGroup;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewLastPadding;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field of a
   * constructed binding is null.
   */
  private AdapterStickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltGroup, @NonNull ConstraintLayout cltHeader,
      @NonNull ConstraintLayout cltSpace, @NonNull MaterialTextView mtvGroup,
      @NonNull RecyclerView rvSticker, @NonNull View vLine, @NonNull View viewLastPadding) {
    this.rootView = rootView;
    this.cltGroup = cltGroup;
    this.cltHeader = cltHeader;
    this.cltSpace = cltSpace;
    this.mtvGroup = mtvGroup;
    this.rvSticker = rvSticker;
    this.vLine = vLine;
    this.viewLastPadding = viewLastPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so parent only supplies layout
   * parameters. Attaching is done afterwards by addView when attachToParent is true, and that path
   * needs a non-null parent.
   */
  @NonNull
  public static AdapterStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, clt_group first and view_last_padding last. If several views
   * are missing, the exception names the earliest one in that order. The root must be a
   * ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static AdapterStickerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.clt_group;
      ConstraintLayout cltGroup = ViewBindings.findChildViewById(rootView, id);
      if (cltGroup == null) {
        break missingId;
      }

      id = R.id.clt_header;
      ConstraintLayout cltHeader = ViewBindings.findChildViewById(rootView, id);
      if (cltHeader == null) {
        break missingId;
      }

      id = R.id.clt_space;
      ConstraintLayout cltSpace = ViewBindings.findChildViewById(rootView, id);
      if (cltSpace == null) {
        break missingId;
      }

      id = R.id.mtv_group;
      MaterialTextView mtvGroup = ViewBindings.findChildViewById(rootView, id);
      if (mtvGroup == null) {
        break missingId;
      }

      id = R.id.rv_sticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_last_padding;
      View viewLastPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastPadding == null) {
        break missingId;
      }

      return new AdapterStickerItemBinding((ConstraintLayout) rootView, cltGroup, cltHeader,
          cltSpace, mtvGroup, rvSticker, vLine, viewLastPadding);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
