/*
 * Holds typed references to the views of the fragment_add_group_channel_select_name layout, so
 * callers avoid repeated id lookups. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent themselves when asked, and then pass the root to bind. bind resolves
 * each required child by id and builds the instance only when every lookup succeeds; otherwise it
 * throws instead of returning a partial binding. All fields are final and set once in the private
 * constructor.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class FragmentAddGroupChannelSelectNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final TextView membersTitleTextView;

  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGcName;

  private FragmentAddGroupChannelSelectNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView membersRecyclerView, @NonNull TextView membersTitleTextView,
      @NonNull Barrier nameBarrier, @NonNull EditText nameEditText,
      @NonNull TextView nameTitleTextView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvGcName) {
    this.rootView = rootView;
    this.membersRecyclerView = membersRecyclerView;
    this.membersTitleTextView = membersTitleTextView;
    this.nameBarrier = nameBarrier;
    this.nameEditText = nameEditText;
    this.nameTitleTextView = nameTitleTextView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvGcName = tvGcName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupChannelSelectNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupChannelSelectNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching still lets a non-null parent supply layout params, while
    // the addView below does the actual attach. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_group_channel_select_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupChannelSelectNameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that failed,
    // so the error names the first missing view. Lookups run in field order, from
    // membersRecyclerView to tv_gc_name.
    missingId: {
      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.membersTitleTextView;
      TextView membersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (membersTitleTextView == null) {
        break missingId;
      }

      id = R.id.nameBarrier;
      Barrier nameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nameBarrier == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTitleTextView;
      TextView nameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_gc_name;
      TextView tvGcName = ViewBindings.findChildViewById(rootView, id);
      if (tvGcName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAddGroupChannelSelectNameBinding((ConstraintLayout) rootView,
          membersRecyclerView, membersTitleTextView, nameBarrier, nameEditText, nameTitleTextView,
          progressBar, toolbar, tvGcName);
    }
    // getResourceName turns the failing numeric id into its full resource name; for example, a
    // missing toolbar yields a message ending in that name rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
