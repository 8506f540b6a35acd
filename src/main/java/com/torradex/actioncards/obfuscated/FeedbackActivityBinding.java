/*
 * Binds the feedback screen layout, with its toolbar, close and done controls, title and a radio
 * group of three options, to typed fields so that screen code can wire them up directly. The
 * one-argument inflate creates a detached root; the three-argument form can attach it to a parent;
 * both then call bind. bind looks up ten child ids in a fixed order and stops at the first one
 * missing, so a binding either has every view set or is never created.
 */
package com.torradex.actioncards.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torradex.actioncards.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * The LinearLayout root is held privately and reached through getRoot; every child view is a
 * public final field.
 */
public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropShadow;

  @NonNull
  public final ImageView feedbackCloseButton;

  @NonNull
  public final LinearLayout feedbackComponentContainer;

  @NonNull
  public final TextView feedbackDoneButton;

  @NonNull
  public final MaterialRadioButton feedbackNotRelevant;

  /**
   * The group and its three option buttons are stored as separate fields, and each is found by
   * searching from the root. bind therefore does not require the buttons to sit inside this group.
   */
  @NonNull
  public final RadioGroup feedbackOptions;

  @NonNull
  public final MaterialRadioButton feedbackOther;

  @NonNull
  public final TextView feedbackTitleText;

  @NonNull
  public final MaterialRadioButton feedbackTooOften;

  @NonNull
  public final Toolbar feedbackToolbar;

  private FeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropShadow,
      @NonNull ImageView feedbackCloseButton, @NonNull LinearLayout feedbackComponentContainer,
      @NonNull TextView feedbackDoneButton, @NonNull MaterialRadioButton feedbackNotRelevant,
      @NonNull RadioGroup feedbackOptions, @NonNull MaterialRadioButton feedbackOther,
      @NonNull TextView feedbackTitleText, @NonNull MaterialRadioButton feedbackTooOften,
      @NonNull Toolbar feedbackToolbar) {
    this.rootView = rootView;
    this.dropShadow = dropShadow;
    this.feedbackCloseButton = feedbackCloseButton;
    this.feedbackComponentContainer = feedbackComponentContainer;
    this.feedbackDoneButton = feedbackDoneButton;
    this.feedbackNotRelevant = feedbackNotRelevant;
    this.feedbackOptions = feedbackOptions;
    this.feedbackOther = feedbackOther;
    this.feedbackTitleText = feedbackTitleText;
    this.feedbackTooOften = feedbackTooOften;
    this.feedbackToolbar = feedbackToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a root without parent layout parameters, which suits a view
    // that will be set as a whole screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by the addView below only when
    // attachToParent is true, so the view cannot be added twice.
    View root = inflater.inflate(R.layout.aac_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share this block, and any null result jumps to the throw with id naming that
    // view. For example, if the title text and the toolbar are both missing, only
    // aac_feedbackTitleText is reported, because it is checked first.
    missingId: {
      id = R.id.aac_dropShadow;
      ImageView dropShadow = ViewBindings.findChildViewById(rootView, id);
      if (dropShadow == null) {
        break missingId;
      }

      id = R.id.aac_feedbackCloseButton;
      ImageView feedbackCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCloseButton == null) {
        break missingId;
      }

      id = R.id.aac_feedbackComponentContainer;
      LinearLayout feedbackComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackComponentContainer == null) {
        break missingId;
      }

      id = R.id.aac_feedbackDoneButton;
      TextView feedbackDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDoneButton == null) {
        break missingId;
      }

      // This radio button is found before its group is checked, so a layout missing both reports
      // aac_feedbackNotRelevant.
      id = R.id.aac_feedbackNotRelevant;
      MaterialRadioButton feedbackNotRelevant = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNotRelevant == null) {
        break missingId;
      }

      id = R.id.aac_feedbackOptions;
      RadioGroup feedbackOptions = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptions == null) {
        break missingId;
      }

      id = R.id.aac_feedbackOther;
      MaterialRadioButton feedbackOther = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOther == null) {
        break missingId;
      }

      id = R.id.aac_feedbackTitleText;
      TextView feedbackTitleText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleText == null) {
        break missingId;
      }

      id = R.id.aac_feedbackTooOften;
      MaterialRadioButton feedbackTooOften = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTooOften == null) {
        break missingId;
      }

      id = R.id.aac_feedbackToolbar;
      Toolbar feedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten children have been found; a
      // different root type then fails with ClassCastException.
      return new FeedbackActivityBinding((LinearLayout) rootView, dropShadow, feedbackCloseButton,
          feedbackComponentContainer, feedbackDoneButton, feedbackNotRelevant, feedbackOptions,
          feedbackOther, feedbackTitleText, feedbackTooOften, feedbackToolbar);
    }
    // The failing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
