/*
 * Binds the ten required children of the adapter_mo_donations layout to typed fields: a button, an
 * image view, six text views and two plain views. inflate builds the tree and passes its root to
 * bind. bind resolves each child by id in a fixed order and throws, naming the first child it
 * cannot find. The resulting instance has only final fields and is tied to one inflated tree.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class AdapterMoDonationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnThanks;

  @NonNull
  public final AppCompatImageView ivQuote;

  @NonNull
  public final AppCompatTextView tvBusiness;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageMore;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Typed as a plain View, so only View methods such as click listeners or visibility are
   * available without a cast.
   */
  @NonNull
  public final View viewMoreLess;

  @NonNull
  public final View viewQuoteLine;

  /**
   * Private, so every instance comes from bind with all ten references already checked non-null.
   */
  private AdapterMoDonationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnThanks, @NonNull AppCompatImageView ivQuote,
      @NonNull AppCompatTextView tvBusiness, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessageMore, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue,
      @NonNull View viewMoreLess, @NonNull View viewQuoteLine) {
    this.rootView = rootView;
    this.btnThanks = btnThanks;
    this.ivQuote = ivQuote;
    this.tvBusiness = tvBusiness;
    this.tvMessage = tvMessage;
    this.tvMessageMore = tvMessageMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewMoreLess = viewMoreLess;
    this.viewQuoteLine = viewQuoteLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMoDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMoDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the inflated result. When attachToParent is true, the root is
    // added to the parent just after.
    View root = inflater.inflate(R.layout.adapter_mo_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMoDonationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order from btn_thanks to view_quote_line, and a null result breaks
    // out of this block with id left at the failing lookup. If only tv_value were absent, eight
    // lookups would run and the message would name tv_value; the last two children would never be
    // searched.
    missingId: {
      id = R.id.btn_thanks;
      AppCompatButton btnThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.iv_quote;
      AppCompatImageView ivQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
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

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new AdapterMoDonationsBinding((ConstraintLayout) rootView, btnThanks, ivQuote,
          tvBusiness, tvMessage, tvMessageMore, tvSubTitle, tvTitle, tvValue, viewMoreLess,
          viewQuoteLine);
    }
    // Code after the labelled block runs only through a break, so id always holds the id of a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
