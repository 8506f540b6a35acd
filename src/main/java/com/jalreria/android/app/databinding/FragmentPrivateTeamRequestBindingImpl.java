/*
 * Implements the private team request binding by resolving its eight views from the inflated tree;
 * the layout has no variables or expressions to evaluate. mapBindings fills an array indexed by
 * the slot numbers in sViewsWithIds, and the constructor hands those entries to the superclass.
 * invalidateAll sets a dirty flag and executeBindings clears it without writing to any view, so
 * hasPendingBindings reports only whether that pass is still outstanding.
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalreria.android.app.R;

public class FragmentPrivateTeamRequestBindingImpl extends FragmentPrivateTeamRequestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_team_details, 1);
    sViewsWithIds.put(R.id.iv_team_image, 2);
    sViewsWithIds.put(R.id.tv_team_name, 3);
    sViewsWithIds.put(R.id.tv_captain_name, 4);
    sViewsWithIds.put(R.id.tv_member_count, 5);
    sViewsWithIds.put(R.id.tv_request_message, 6);
    sViewsWithIds.put(R.id.tv_cancel_request, 7);
  }

  public FragmentPrivateTeamRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root at slot 0 plus the seven id-mapped views in slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentPrivateTeamRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ShapeableImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[3]
        );
    // Clears the tag mapBindings read from the root before setRootTag stores this binding on it.
    this.clSearchTeamParent.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a first pass, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any variableId without storing the value, because no variable is declared
      // for this layout.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Starts with every bit set, so a new binding counts as pending before invalidateAll narrows the
   * flags to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
