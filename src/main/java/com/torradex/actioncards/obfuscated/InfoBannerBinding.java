/*
 * Collects the info banner's three views into final fields by looking each one up by resource id.
 * inflate places the layout's views inside a caller-given parent and binds that parent, so after
 * inflate getRoot returns the parent, not a view created for the layout.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;

/**
 * ViewBinding for the aac_info_banner layout.
 */
public final class InfoBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout infoBannerLayout;

  @NonNull
  public final ConstraintLayout infoBannerLayoutWrapper;

  @NonNull
  public final TextView infoBannerText;

  @NonNull
  public static InfoBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing
    // view; if the wrapper is absent, id still holds aac_infoBannerLayoutWrapper when the message
    // is built.
    missingId: {
      id = R.id.aac_infoBannerLayout;
      ConstraintLayout infoBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerLayout == null) {
        break missingId;
      }

      id = R.id.aac_infoBannerLayoutWrapper;
      ConstraintLayout infoBannerLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.aac_infoBannerText;
      TextView infoBannerText = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerText == null) {
        break missingId;
      }

      return new InfoBannerBinding((View) rootView, infoBannerLayout, infoBannerLayoutWrapper,
          infoBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may not be null, since the layout is inflated directly into it; the check fails with
   * the message parent before any inflation.
   */
  @NonNull
  public static InfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is why bind receives parent instead of a new
    // root.
    inflater.inflate(R.layout.aac_info_banner, parent);
    return InfoBannerBinding.bind(parent);
  }

  private InfoBannerBinding(@NonNull View rootView, @NonNull ConstraintLayout infoBannerLayout,
      @NonNull ConstraintLayout infoBannerLayoutWrapper, @NonNull TextView infoBannerText) {
    this.rootView = rootView;
    this.infoBannerLayout = infoBannerLayout;
    this.infoBannerLayoutWrapper = infoBannerLayoutWrapper;
    this.infoBannerText = infoBannerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
