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
 * View binding for view_mini_badges.xml: the root and each view the screen looks up.
 */
public final class ViewMiniBadgesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView miniBadgesAmountAllTimes;

  @NonNull
  public final AppCompatTextView miniBadgesAmountLast;

  @NonNull
  public final AppCompatTextView miniBadgesEndYear;

  @NonNull
  public final AppCompatTextView miniBadgesStartYear;

  private ViewMiniBadgesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView miniBadgesAmountAllTimes, @NonNull AppCompatTextView miniBadgesAmountLast, @NonNull AppCompatTextView miniBadgesEndYear, @NonNull AppCompatTextView miniBadgesStartYear) {
    this.rootView = rootView;
    this.miniBadgesAmountAllTimes = miniBadgesAmountAllTimes;
    this.miniBadgesAmountLast = miniBadgesAmountLast;
    this.miniBadgesEndYear = miniBadgesEndYear;
    this.miniBadgesStartYear = miniBadgesStartYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mini_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniBadgesBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.mini_badges_amount_all_times;
      AppCompatTextView miniBadgesAmountAllTimes = ViewBindings.findChildViewById(rootView, id);
      if (miniBadgesAmountAllTimes == null) {
        break missingId;
      }

      id = R.id.mini_badges_amount_last;
      AppCompatTextView miniBadgesAmountLast = ViewBindings.findChildViewById(rootView, id);
      if (miniBadgesAmountLast == null) {
        break missingId;
      }

      id = R.id.mini_badges_end_year;
      AppCompatTextView miniBadgesEndYear = ViewBindings.findChildViewById(rootView, id);
      if (miniBadgesEndYear == null) {
        break missingId;
      }

      id = R.id.mini_badges_start_year;
      AppCompatTextView miniBadgesStartYear = ViewBindings.findChildViewById(rootView, id);
      if (miniBadgesStartYear == null) {
        break missingId;
      }

      return new ViewMiniBadgesBinding((ConstraintLayout) rootView, miniBadgesAmountAllTimes, miniBadgesAmountLast, miniBadgesEndYear, miniBadgesStartYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
