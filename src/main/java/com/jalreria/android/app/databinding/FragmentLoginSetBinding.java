/*
 * Binds fragment_login_set without variables or a rebind cycle. bind looks up three child views by
 * id and wraps them together with the root. If any lookup fails, it throws a NullPointerException
 * naming the first id not found. The inflate methods always inflate detached and add the root to
 * the parent afterwards when asked, so bind receives the layout's own root view.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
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
 * View binding for fragment_login_set.xml: the root and each view the screen looks up.
 */
public final class FragmentLoginSetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clLoginSetup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout clLoginSetup;

  @NonNull
  public final AppCompatTextView tvBot;

  @NonNull
  public final AppCompatTextView tvTop;

  private FragmentLoginSetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnPositive, @NonNull ConstraintLayout clLoginSetup, @NonNull AppCompatTextView tvBot, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clLoginSetup = clLoginSetup;
    this.tvBot = tvBot;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens below, so the inflated
    // root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_login_set, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSetBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    // Each failed lookup leaves the block with id set to the missing view; success returns from
    // inside the block.
    missingId: {
      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The root itself doubles as clLoginSetup, so a root that is not a ConstraintLayout fails
      // this cast.
      ConstraintLayout clLoginSetup = (ConstraintLayout) rootView;

      id = R.id.tv_bot;
      AppCompatTextView tvBot = ViewBindings.findChildViewById(rootView, id);
      if (tvBot == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new FragmentLoginSetBinding((ConstraintLayout) rootView, btnPositive, clLoginSetup, tvBot, tvTop);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
