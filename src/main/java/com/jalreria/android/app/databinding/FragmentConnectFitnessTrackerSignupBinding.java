/*
 * Holds direct references to the fitness tracker signup screen's views, using view binding with no
 * bound variables. inflate builds the view tree and passes its root to bind. bind looks up seven
 * required child views by id and stores them, with the root, in one binding whose fields never
 * change afterwards. If bind finds a missing child, it throws before it constructs anything, so
 * every field of a returned binding is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;

/**
 * View binding for fragment_connect_fitness_tracker_signup.xml: the root and each view the screen looks up.
 */
public final class FragmentConnectFitnessTrackerSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final NestedScrollView nsvFitnessTracker;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFitnessPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private FragmentConnectFitnessTrackerSignupBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnContinue, @NonNull NestedScrollView nsvFitnessTracker, @NonNull RecyclerView rvSource, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvFitnessPrivacyPolicy, @NonNull AppCompatTextView tvSkip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.nsvFitnessTracker = nsvFitnessTracker;
    this.rvSource = rvSource;
    this.tvDescription = tvDescription;
    this.tvFitnessPrivacyPolicy = tvFitnessPrivacyPolicy;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectFitnessTrackerSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectFitnessTrackerSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false for attach lets the inflater create layout parameters
    // that fit the parent, and leaves attaching to the next step. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_connect_fitness_tracker_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectFitnessTrackerSignupBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    // Lookups run in field order and stop at the first null. If both tv_skip and tv_title are
    // absent, the message names only tv_skip.
    missingId: {
      id = R.id.btn_continue;
      // The search covers the views below the root at any depth, but not the root itself.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.nsv_fitness_tracker;
      NestedScrollView nsvFitnessTracker = ViewBindings.findChildViewById(rootView, id);
      if (nsvFitnessTracker == null) {
        break missingId;
      }

      id = R.id.rv_source;
      RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fitness_privacy_policy;
      AppCompatTextView tvFitnessPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout.
      return new FragmentConnectFitnessTrackerSignupBinding((ConstraintLayout) rootView, btnContinue, nsvFitnessTracker, rvSource, tvDescription, tvFitnessPrivacyPolicy, tvSkip, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
