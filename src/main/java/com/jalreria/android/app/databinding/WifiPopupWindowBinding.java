/*
 * Binds the wifi_popup_window layout, exposing a CardView and a RecyclerView from it as typed
 * fields. inflate turns the layout into views and hands the root to bind, which resolves cv_list
 * then rv_wifi and wraps them with the root ConstraintLayout. Any missing id stops binding with a
 * NullPointerException that names the resource.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class WifiPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvList;

  @NonNull
  public final RecyclerView rvWifi;

  private WifiPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvList, @NonNull RecyclerView rvWifi) {
    this.rootView = rootView;
    this.cvList = cvList;
    this.rvWifi = rvWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params come from parent without attaching the view twice.
    View root = inflater.inflate(R.layout.wifi_popup_window, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPopupWindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cv_list;
      // ViewBindings.findChildViewById searches the descendants of rootView, so these views need
      // not be its direct children.
      CardView cvList = ViewBindings.findChildViewById(rootView, id);
      if (cvList == null) {
        break missingId;
      }

      id = R.id.rv_wifi;
      RecyclerView rvWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvWifi == null) {
        break missingId;
      }

      return new WifiPopupWindowBinding((ConstraintLayout) rootView, cvList, rvWifi);
    }
    // id is whichever lookup failed, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
