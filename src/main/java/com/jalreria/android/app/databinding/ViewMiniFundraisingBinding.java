package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalreria.android.app.R;

/**
 * View binding for view_mini_fundraising.xml: the root and each view the screen looks up.
 */
public final class ViewMiniFundraisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView miniFundraiseCurrentGoalAmount;

  @NonNull
  public final AppCompatTextView miniFundraiseCurrentRaisedAmount;

  private ViewMiniFundraisingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView miniFundraiseCurrentGoalAmount, @NonNull AppCompatTextView miniFundraiseCurrentRaisedAmount) {
    this.rootView = rootView;
    this.miniFundraiseCurrentGoalAmount = miniFundraiseCurrentGoalAmount;
    this.miniFundraiseCurrentRaisedAmount = miniFundraiseCurrentRaisedAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniFundraisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniFundraisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mini_fundraising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniFundraisingBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.mini_fundraise_current_goal_amount;
      AppCompatTextView miniFundraiseCurrentGoalAmount = ViewBindings.findChildViewById(rootView, id);
      if (miniFundraiseCurrentGoalAmount == null) {
        break missingId;
      }

      id = R.id.mini_fundraise_current_raised_amount;
      AppCompatTextView miniFundraiseCurrentRaisedAmount = ViewBindings.findChildViewById(rootView, id);
      if (miniFundraiseCurrentRaisedAmount == null) {
        break missingId;
      }

      return new ViewMiniFundraisingBinding((ConstraintLayout) rootView, miniFundraiseCurrentGoalAmount, miniFundraiseCurrentRaisedAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
