/*
 * Declares the data-binding base for the donation screen. Its public final fields hold the
 * layout's views, found once when the binding is constructed, among them five step images and
 * titles, a tips list and a view-all-guides button. Its one bindable variable is a click listener,
 * supplied through the abstract setClickHandler, whose implementation stores it and schedules a
 * rebind. The static inflate and bind methods pass this layout's id to the library's
 * ViewDataBinding helpers and return the result typed as this class.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jalreria.android.app.R;

/**
 * Data-binding base for fragment_donation.xml: its views, resolved once, and its bindable variables.
 */
public abstract class FragmentDonationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnViewAllGuides;

  @NonNull
  public final AppCompatImageView ivFacebookEvent;

  @NonNull
  public final AppCompatImageView ivStepFifth;

  @NonNull
  public final AppCompatImageView ivStepFirst;

  @NonNull
  public final AppCompatImageView ivStepFourth;

  @NonNull
  public final AppCompatImageView ivStepThird;

  @NonNull
  public final AppCompatImageView ivStepTwo;

  @NonNull
  public final ConstraintLayout layoutFacebookEvent;

  @NonNull
  public final RecyclerView rvTipsAndTricks;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFundRaiserText;

  @NonNull
  public final AppCompatTextView tvStepFifthTitle;

  @NonNull
  public final AppCompatTextView tvStepFirstTitle;

  @NonNull
  public final AppCompatTextView tvStepFourthTitle;

  @NonNull
  public final AppCompatTextView tvStepThirdTitle;

  @NonNull
  public final AppCompatTextView tvStepTwoTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleTips;

  /**
   * The implementation of setClickHandler writes this field, and getClickHandler returns it. It is
   * null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  protected FragmentDonationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnViewAllGuides, AppCompatImageView ivFacebookEvent, AppCompatImageView ivStepFifth, AppCompatImageView ivStepFirst, AppCompatImageView ivStepFourth, AppCompatImageView ivStepThird, AppCompatImageView ivStepTwo, ConstraintLayout layoutFacebookEvent, RecyclerView rvTipsAndTricks, AppCompatTextView tvDesc, AppCompatTextView tvFundRaiserText, AppCompatTextView tvStepFifthTitle, AppCompatTextView tvStepFirstTitle, AppCompatTextView tvStepFourthTitle, AppCompatTextView tvStepThirdTitle, AppCompatTextView tvStepTwoTitle, AppCompatTextView tvTitle, AppCompatTextView tvTitleTips) {
    // _localFieldCount is the number of observable fields the subclass watches. The step views
    // arrive already looked up and are only stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewAllGuides = btnViewAllGuides;
    this.ivFacebookEvent = ivFacebookEvent;
    this.ivStepFifth = ivStepFifth;
    this.ivStepFirst = ivStepFirst;
    this.ivStepFourth = ivStepFourth;
    this.ivStepThird = ivStepThird;
    this.ivStepTwo = ivStepTwo;
    this.layoutFacebookEvent = layoutFacebookEvent;
    this.rvTipsAndTricks = rvTipsAndTricks;
    this.tvDesc = tvDesc;
    this.tvFundRaiserText = tvFundRaiserText;
    this.tvStepFifthTitle = tvStepFifthTitle;
    this.tvStepFirstTitle = tvStepFirstTitle;
    this.tvStepFourthTitle = tvStepFourthTitle;
    this.tvStepThirdTitle = tvStepThirdTitle;
    this.tvStepTwoTitle = tvStepTwoTitle;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
  }

  /**
   * Abstract, so the implementation can record the change and request a rebind along with storing
   * the listener.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding is built, and the result comes back typed as this
    // base class.
    return ViewDataBinding.<FragmentDonationBinding>inflateInternal(inflater, R.layout.fragment_donation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view stays detached until the caller adds
    // it.
    return ViewDataBinding.<FragmentDonationBinding>inflateInternal(inflater, R.layout.fragment_donation, null, false, component);
  }

  public static FragmentDonationBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDonationBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from fragment_donation, because that layout id
    // decides which binding is expected.
    return (FragmentDonationBinding)bind(component, view, R.layout.fragment_donation);
  }
}
