/*
 * Gives typed, final handles to the root and five child views of the adapter_mo_fund layout, so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind. bind looks
 * up each child by ID in a fixed order and either builds the holder through the private
 * constructor or throws, naming the first ID it could not find. An instance therefore exists only
 * when every view was present.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class AdapterMoFundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  private AdapterMoFundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvDate = tvDate;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMoFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMoFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards when asked. Passing parent still lets
    // the inflater build layout params for the root. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_mo_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMoFundBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the missing view.
    // Lookups run iv_more, tv_date, tv_sub_title, tv_title, tv_value and stop at the first miss.
    int id;
    missingId: {
      id = R.id.iv_more;
      // The result is cast to the declared type, so a view with this ID but a different class
      // throws ClassCastException rather than breaking out.
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AdapterMoFundBinding((ConstraintLayout) rootView, ivMore, tvDate, tvSubTitle,
          tvTitle, tvValue);
    }
    // For example, if tv_date is absent, id still equals R.id.tv_date and the message ends with a
    // name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
