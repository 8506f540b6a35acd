/*
 * Binds the views of the camera stripes layout to typed fields. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind looks up the two blocker views and the
 * LinearLayout by id and keeps them together with the root. A binding is built only when every
 * lookup succeeds; otherwise bind throws, naming the first id it could not find.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutCameraViewStripesBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the view it is given, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivCameraViewBlockerBottom;

  @NonNull
  public final View ivCameraViewBlockerTop;

  @NonNull
  public final LinearLayout llCameraBlocker;

  private LayoutCameraViewStripesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivCameraViewBlockerBottom, @NonNull View ivCameraViewBlockerTop,
      @NonNull LinearLayout llCameraBlocker) {
    this.rootView = rootView;
    this.ivCameraViewBlockerBottom = ivCameraViewBlockerBottom;
    this.ivCameraViewBlockerTop = ivCameraViewBlockerTop;
    this.llCameraBlocker = llCameraBlocker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraViewStripesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraViewStripesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // the parent only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_camera_view_stripes, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraViewStripesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so the code after the block
    // runs only on a miss.
    missingId: {
      id = R.id.iv_camera_view_blocker_bottom;
      View ivCameraViewBlockerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraViewBlockerBottom == null) {
        break missingId;
      }

      id = R.id.iv_camera_view_blocker_top;
      View ivCameraViewBlockerTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraViewBlockerTop == null) {
        break missingId;
      }

      id = R.id.ll_camera_blocker;
      LinearLayout llCameraBlocker = ViewBindings.findChildViewById(rootView, id);
      if (llCameraBlocker == null) {
        break missingId;
      }

      return new LayoutCameraViewStripesBinding((ConstraintLayout) rootView,
          ivCameraViewBlockerBottom, ivCameraViewBlockerTop, llCameraBlocker);
    }
    // For example, if the top blocker is absent, id still holds R.id.iv_camera_view_blocker_top,
    // the LinearLayout lookup is skipped, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
