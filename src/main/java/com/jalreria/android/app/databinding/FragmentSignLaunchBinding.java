/*
 * Wraps the views of fragment_sign_launch.xml in plain view binding, with no data-binding
 * expressions and no rebind scheduling. Callers either inflate the layout through inflate, which
 * always ends in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id and stops at the first one that is absent.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;

/**
 * View binding for fragment_sign_launch.xml: the root and each view the screen looks up.
 */
public final class FragmentSignLaunchBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final SurfaceView videoView;

  private FragmentSignLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnLogin, @NonNull AppCompatTextView tvBack, @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tvBack = tvBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the root passed to bind
    // is always the layout root and never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignLaunchBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentSignLaunchBinding((ConstraintLayout) rootView, btnLogin, tvBack, videoView);
    }
    // id holds the first id that was not found. For example, if btn_login is found but tv_back is
    // not, id is R.id.tv_back and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
