/*
 * Binds the main content layout: a bottom navigation bar, a fragment container and a tooltip text
 * view inside a ConstraintLayout root. inflate delegates to bind. bind resolves the three views by
 * id in that order and throws on the first one that is absent.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView btmNavigation;

  @NonNull
  public final FragmentContainerView fragmNav;

  @NonNull
  public final MaterialTextView mtvTooltip;

  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView btmNavigation, @NonNull FragmentContainerView fragmNav,
      @NonNull MaterialTextView mtvTooltip) {
    this.rootView = rootView;
    this.btmNavigation = btmNavigation;
    this.fragmNav = fragmNav;
    this.mtvTooltip = mtvTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, and the branch below attaches, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks here, skipping construction, so the exception below reports id as
    // it stood at the failure.
    missingId: {
      id = R.id.btm_navigation;
      BottomNavigationView btmNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btmNavigation == null) {
        break missingId;
      }

      // If btm_navigation is found but fragm_nav is not, the break happens here and the message
      // names fragm_nav.
      id = R.id.fragm_nav;
      FragmentContainerView fragmNav = ViewBindings.findChildViewById(rootView, id);
      if (fragmNav == null) {
        break missingId;
      }

      id = R.id.mtv_tooltip;
      MaterialTextView mtvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (mtvTooltip == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout fails this cast with ClassCastException.
      return new ContentMainBinding((ConstraintLayout) rootView, btmNavigation, fragmNav,
          mtvTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
