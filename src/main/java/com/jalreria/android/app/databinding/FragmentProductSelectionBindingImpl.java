/*
 * Implements the product selection binding, wiring a single click handler to the back, skip and
 * continue views. setVariable routes binding id 3 to setClickHandler. That method stores the
 * handler, sets dirty flag 0x1, notifies observers and requests a rebind. executeBindings copies
 * and clears the flags under the lock. When either flag is set, it wraps the handler in a reused
 * OnClickListenerImpl and installs that wrapper on all three views, or installs null when no
 * handler is set.
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreria.android.app.R;

public class FragmentProductSelectionBindingImpl extends FragmentProductSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_sub_title, 5);
    sViewsWithIds.put(R.id.rv_products, 6);
  }
  /**
   * Kept across passes, so each rebind refreshes one wrapper instead of allocating a new listener.
   */
  private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

  public FragmentProductSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots 1 to 3 (back, skip, continue) are absent from sViewsWithIds, so mapBindings finds them
    // by their binding tags. Slots 4 to 6 come from the id table, and slot 0 is the root, giving 7
    // slots in total.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentProductSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[6]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        );
    // Clears the tags mapBindings used to find these views, before setRootTag marks the root with
    // this binding.
    this.btnContinue.setTag(null);
    this.clProductSelection.setTag(null);
    this.tvBack.setTag(null);
    this.tvSkip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full refresh. executeBindings tests the mask 0x3, so this flag alone is
        // enough to reapply the listeners.
        mDirtyFlags = 0x2L;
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
    // 3 is the binding id of clickHandler
    if (3 == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // ORs rather than assigns, so a pending full-refresh flag 0x2 is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means any setClickHandler call after this point sets
      // fresh flags and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickHandler = mClickHandler;
    OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

    // Example: after setClickHandler(h) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
    // wrapper is pointed at h. If h is null the local stays null and the three views lose their
    // listeners.
    if ((dirtyFlags & 0x3L) != 0) {
        if (clickHandler != null) {
            // read clickHandler::onClick
            clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnContinue.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.tvBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.tvSkip.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Starts with every bit set, so the binding is pending before invalidateAll narrows the flags to
   * 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
    flag mapping end*/

  public static class OnClickListenerImpl implements View.OnClickListener {
    private View.OnClickListener value;

    /**
     * Returns null for a null handler, so executeBindings installs no listener in that case.
     */
    public OnClickListenerImpl setValue(View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Forwards each click to the handler last passed to setValue.
      this.value.onClick(arg0);
    }
  }
}
