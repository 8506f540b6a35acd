/*
 * Binds the activity_login layout, which holds one FragmentContainerView with id nav_login under
 * its ConstraintLayout root. inflate() builds the tree and can attach it to a parent; bind()
 * requires nav_login and otherwise throws NullPointerException with its resource name.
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

import com.jalreria.android.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the fragment host; this class does not choose which fragments it shows.
   */
  @NonNull
  public final FragmentContainerView navLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navLogin) {
    this.rootView = rootView;
    this.navLogin = navLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, with attach set to false; when attachToParent
    // is true the view is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.nav_login;
      FragmentContainerView navLogin = ViewBindings.findChildViewById(rootView, id);
      if (navLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, navLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
