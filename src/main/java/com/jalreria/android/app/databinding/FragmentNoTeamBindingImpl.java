/*
 * Concrete binding for fragment_no_team that observes no fields and applies no expressions, so its
 * binding work reduces to tracking a dirty flag. The public constructor maps the inflated tree
 * into a seven-slot array: slot 0 is the root, and slots 1 to 6 are the views listed in
 * sViewsWithIds. The private constructor hands those slots to the base class, then tags the root
 * and marks everything dirty.
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public class FragmentNoTeamBindingImpl extends FragmentNoTeamBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view ID to its slot in the array built by mapBindings. The slot numbers must match
    // the indexes read in the private constructor; for example, R.id.btn_join_team goes to slot 6,
    // which becomes btnJoinTeam.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gl_center, 1);
    sViewsWithIds.put(R.id.iv_team_pic, 2);
    sViewsWithIds.put(R.id.tv_title_teams, 3);
    sViewsWithIds.put(R.id.tv_message, 4);
    sViewsWithIds.put(R.id.tv_sub_title, 5);
    sViewsWithIds.put(R.id.btn_join_team, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentNoTeamBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentNoTeamBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since nothing in this binding is observed.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[6]
      , (androidx.constraintlayout.widget.Guideline) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag, then setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones. It narrows the flags to
    // the single bit this class uses and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is always read and written under the lock on this, here as in hasPendingBindings
    // and executeBindings, so every thread sees its updates consistently.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending. After executeBindings clears the flags, this returns
        // false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply, so executing bindings only clears the dirty flags.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so hasPendingBindings would report true before the constructor
   * narrows the flags.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
