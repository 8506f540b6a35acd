/*
 * Binds a comment-section layout: an AppCompatEditText, a ConstraintLayout container and six
 * TextViews under a ConstraintLayout root. Inflation goes through R.layout.layout_comment_section
 * and then bind, which resolves the eight children one by one and throws on the first missing id.
 * A binding is built only after every lookup has succeeded, so each public field is non-null for
 * the life of the instance and callers read views straight from those fields.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutCommentSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout containerReaction;

  @NonNull
  public final AppCompatEditText editDescription;

  @NonNull
  public final TextView ivSmileFire;

  @NonNull
  public final TextView ivSmileLove;

  @NonNull
  public final TextView ivSmileSad;

  @NonNull
  public final TextView ivSmileSmile;

  @NonNull
  public final TextView ivSmileSurprise;

  private LayoutCommentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDone, @NonNull ConstraintLayout containerReaction,
      @NonNull AppCompatEditText editDescription, @NonNull TextView ivSmileFire,
      @NonNull TextView ivSmileLove, @NonNull TextView ivSmileSad, @NonNull TextView ivSmileSmile,
      @NonNull TextView ivSmileSurprise) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.containerReaction = containerReaction;
    this.editDescription = editDescription;
    this.ivSmileFire = ivSmileFire;
    this.ivSmileLove = ivSmileLove;
    this.ivSmileSad = ivSmileSad;
    this.ivSmileSmile = ivSmileSmile;
    this.ivSmileSurprise = ivSmileSurprise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the inflater from adding
    // the view, and the explicit addView below does it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentSectionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it still holds the id that came back
    // null.
    int id;
    missingId: {
      // Lookups run in field order; when several views are missing, only the first one in this
      // order is reported.
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container_reaction;
      ConstraintLayout containerReaction = ViewBindings.findChildViewById(rootView, id);
      if (containerReaction == null) {
        break missingId;
      }

      id = R.id.edit_description;
      AppCompatEditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.iv_smile_fire;
      TextView ivSmileFire = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileFire == null) {
        break missingId;
      }

      id = R.id.iv_smile_love;
      TextView ivSmileLove = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileLove == null) {
        break missingId;
      }

      id = R.id.iv_smile_sad;
      TextView ivSmileSad = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileSad == null) {
        break missingId;
      }

      id = R.id.iv_smile_smile;
      TextView ivSmileSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileSmile == null) {
        break missingId;
      }

      id = R.id.iv_smile_surprise;
      TextView ivSmileSurprise = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileSurprise == null) {
        break missingId;
      }

      // Casting the root requires layout_comment_section to have a ConstraintLayout root;
      // otherwise this throws ClassCastException rather than the missing-view error.
      return new LayoutCommentSectionBinding((ConstraintLayout) rootView, btnDone,
          containerReaction, editDescription, ivSmileFire, ivSmileLove, ivSmileSad, ivSmileSmile,
          ivSmileSurprise);
    }
    // Only a break reaches here; the id is turned into its resource name so the exception text
    // shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
