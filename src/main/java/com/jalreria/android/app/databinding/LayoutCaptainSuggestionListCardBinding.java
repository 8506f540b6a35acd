/*
 * Binds the captain suggestion card layout to typed fields for its button row, scroll container,
 * list, four text views and two plain views. inflate builds the view tree from the layout resource
 * and always routes its root through bind. bind resolves each child by id in a fixed order and
 * fills the private constructor only when all nine are found. If any is missing, bind throws an
 * exception naming the resource of the first missing id, and no partial binding is returned.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutCaptainSuggestionListCardBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so this layout's top-level view must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCaptainSuggestion;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSuggested;

  @NonNull
  public final AppCompatTextView tvViewAddCaptain;

  @NonNull
  public final AppCompatTextView tvViewCancel;

  @NonNull
  public final View viewDummy;

  @NonNull
  public final View viewTop;

  private LayoutCaptainSuggestionListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvCaptainSuggestion, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvSuggested, @NonNull AppCompatTextView tvViewAddCaptain,
      @NonNull AppCompatTextView tvViewCancel, @NonNull View viewDummy, @NonNull View viewTop) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.nestedScrollView = nestedScrollView;
    this.rvCaptainSuggestion = rvCaptainSuggestion;
    this.tvDesc = tvDesc;
    this.tvSuggested = tvSuggested;
    this.tvViewAddCaptain = tvViewAddCaptain;
    this.tvViewCancel = tvViewCancel;
    this.viewDummy = viewDummy;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaptainSuggestionListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that inflates with no parent and no attachment, for callers that add
    // the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptainSuggestionListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the new root; parent
    // is only used to build layout params.
    View root = inflater.inflate(R.layout.layout_captain_suggestion_list_card, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller asking to attach must supply one, or a
      // NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptainSuggestionListCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labeled block: any break skips the return and falls through to the throw, while the
    // success path leaves by returning from inside.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: only the
      // first miss is named.
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_captain_suggestion;
      RecyclerView rvCaptainSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvCaptainSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_suggested;
      AppCompatTextView tvSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggested == null) {
        break missingId;
      }

      id = R.id.tv_view_add_captain;
      AppCompatTextView tvViewAddCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAddCaptain == null) {
        break missingId;
      }

      id = R.id.tv_view_cancel;
      AppCompatTextView tvViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCancel == null) {
        break missingId;
      }

      id = R.id.view_dummy;
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast of rootView happens here,
      // after the lookups.
      return new LayoutCaptainSuggestionListCardBinding((ConstraintLayout) rootView,
          buttonContainer, nestedScrollView, rvCaptainSuggestion, tvDesc, tvSuggested,
          tvViewAddCaptain, tvViewCancel, viewDummy, viewTop);
    }
    // For example, if tv_desc is absent, the button container, scroll view and list are found, id
    // is left at R.id.tv_desc, and the last four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
