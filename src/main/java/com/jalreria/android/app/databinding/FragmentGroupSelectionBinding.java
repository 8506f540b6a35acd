/*
 * Holds direct references to the views of the group selection layout so callers avoid repeated id
 * lookups. Both inflate overloads create the view tree and pass it to bind. bind resolves eight
 * child views by id and packs them, with the root, into one immutable instance, and getRoot hands
 * that root back to the caller.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class FragmentGroupSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one or that cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout clGroupSelection;

  @NonNull
  public final RecyclerView listRestrictAccount;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewDummy;

  private FragmentGroupSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull LinearLayout buttonContainer,
      @NonNull ConstraintLayout clGroupSelection, @NonNull RecyclerView listRestrictAccount,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewDummy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.buttonContainer = buttonContainer;
    this.clGroupSelection = clGroupSelection;
    this.listRestrictAccount = listRestrictAccount;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.viewDummy = viewDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is always inflated unattached, because LayoutInflater returns the parent
    // instead of the new view when asked to attach. Attaching is done separately so that root is
    // the layout's own top view. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_group_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of the labelled block
    // therefore leaves id naming the first view that was not found, and no later lookups run.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cl_group_selection;
      ConstraintLayout clGroupSelection = ViewBindings.findChildViewById(rootView, id);
      if (clGroupSelection == null) {
        break missingId;
      }

      id = R.id.list_restrict_account;
      RecyclerView listRestrictAccount = ViewBindings.findChildViewById(rootView, id);
      if (listRestrictAccount == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.view_dummy;
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentGroupSelectionBinding((ConstraintLayout) rootView, btnContinue,
          buttonContainer, clGroupSelection, listRestrictAccount, tvBack, tvSkip, tvTitle,
          viewDummy);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // btn_continue fails the first check and reports that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
