/*
 * Binds the fragment_thank_donor layout to a ConstraintLayout root and 17 typed child views. The
 * inflate overloads create the view tree, add it to a parent when asked, and forward the root to
 * bind. bind resolves each id in turn and stops at the first one it cannot find, throwing
 * NullPointerException with that id's resource name. On success the private constructor stores the
 * references, and getRoot returns the top view.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class FragmentThankDonorBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMotivation;

  @NonNull
  public final AppCompatEditText etThankMessage;

  @NonNull
  public final AppCompatImageView ivQuote;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final AppCompatTextView tvBusiness;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageMore;

  @NonNull
  public final AppCompatTextView tvPostLimit;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvThanksTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final ConstraintLayout viewDonationDetails;

  @NonNull
  public final View viewMoreLess;

  @NonNull
  public final View viewQuoteLine;

  /**
   * Only bind calls this, after checking that every argument is non-null, so the public fields
   * need no null checks by users.
   */
  private FragmentThankDonorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clMotivation, @NonNull AppCompatEditText etThankMessage,
      @NonNull AppCompatImageView ivQuote, @NonNull NestedScrollView nsv,
      @NonNull AppCompatTextView tvBusiness, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessageMore, @NonNull AppCompatTextView tvPostLimit,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvThanksTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue,
      @NonNull ConstraintLayout viewDonationDetails, @NonNull View viewMoreLess,
      @NonNull View viewQuoteLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.clBottom = clBottom;
    this.clMotivation = clMotivation;
    this.etThankMessage = etThankMessage;
    this.ivQuote = ivQuote;
    this.nsv = nsv;
    this.tvBusiness = tvBusiness;
    this.tvMessage = tvMessage;
    this.tvMessageMore = tvMessageMore;
    this.tvPostLimit = tvPostLimit;
    this.tvSubTitle = tvSubTitle;
    this.tvThanksTitle = tvThanksTitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewDonationDetails = viewDonationDetails;
    this.viewMoreLess = viewMoreLess;
    this.viewQuoteLine = viewQuoteLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentThankDonorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied until the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankDonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root; parent, if given, is used only
    // to create LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_thank_donor, parent, false);
    // When attachToParent is true the parent must not be null, since the add below calls it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankDonorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id equal to the first view
    // that was not found; later ids in the order are never checked.
    missingId: {
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_motivation;
      ConstraintLayout clMotivation = ViewBindings.findChildViewById(rootView, id);
      if (clMotivation == null) {
        break missingId;
      }

      id = R.id.et_thank_message;
      AppCompatEditText etThankMessage = ViewBindings.findChildViewById(rootView, id);
      if (etThankMessage == null) {
        break missingId;
      }

      id = R.id.iv_quote;
      AppCompatImageView ivQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_business;
      AppCompatTextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_more;
      AppCompatTextView tvMessageMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMore == null) {
        break missingId;
      }

      id = R.id.tv_post_limit;
      AppCompatTextView tvPostLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLimit == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_thanks_title;
      AppCompatTextView tvThanksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksTitle == null) {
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

      id = R.id.view_donation_details;
      ConstraintLayout viewDonationDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDonationDetails == null) {
        break missingId;
      }

      id = R.id.view_more_less;
      View viewMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLess == null) {
        break missingId;
      }

      id = R.id.view_quote_line;
      View viewQuoteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewQuoteLine == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentThankDonorBinding((ConstraintLayout) rootView, btnNegative, clBottom,
          clMotivation, etThankMessage, ivQuote, nsv, tvBusiness, tvMessage, tvMessageMore,
          tvPostLimit, tvSubTitle, tvThanksTitle, tvTitle, tvValue, viewDonationDetails,
          viewMoreLess, viewQuoteLine);
    }
    // Converts the id into its full resource name for the message, so a missing view is reported
    // by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
