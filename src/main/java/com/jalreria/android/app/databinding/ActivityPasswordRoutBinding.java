/*
 * Binds the activity_password_rout layout, which has the same shape as the activity_password
 * binding: a ConstraintLayout root with one required FragmentContainerView found by the id
 * nav_password. Because the id is shared, bind() accepts any tree whose ConstraintLayout root
 * holds a nav_password child; only the layout chosen in inflate() tells the two bindings apart.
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

public final class ActivityPasswordRoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navPassword;

  private ActivityPasswordRoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navPassword) {
    this.rootView = rootView;
    this.navPassword = navPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordRoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordRoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes layout parameters; a true attachToParent then adds the
    // view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_rout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordRoutBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.nav_password;
      FragmentContainerView navPassword = ViewBindings.findChildViewById(rootView, id);
      if (navPassword == null) {
        break missingId;
      }

      return new ActivityPasswordRoutBinding((ConstraintLayout) rootView, navPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name of nav_password, the only id this method can fail on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
