/*
 * Concrete binding for the concessionaires and services layout. It resolves each view from the
 * inflated tree by id, hands the views to the abstract base, and tracks pending work in a bit
 * mask. mDirtyFlags is guarded by synchronizing on the instance: invalidateAll and onFieldChange
 * set bits, hasPendingBindings reads them, and executeBindings clears them without touching any
 * view.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.concessionaire.views.ConcessionairesRecyclerView_;

public class ConcessionairesAndServicesViewBindingImpl extends ConcessionairesAndServicesViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array. Index 0 is kept for the root
    // container, so mapBindings is given five slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_services_container, 1);
    sViewsWithIds.put(R.id.ll_tab_container, 2);
    sViewsWithIds.put(R.id.tl_stores_and_services, 3);
    sViewsWithIds.put(R.id.rv_concessionaires, 4);
  }

  @NonNull
  private final LinearLayout rootContainer;

  /**
   * Starts with every bit set, so the binding reads as dirty until the constructor's invalidateAll
   * narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ConcessionairesAndServicesViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ConcessionairesAndServicesViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 1 as the local field count; local field 0 is the rvConcessionaires slot handled in
    // onFieldChange. The arguments follow the base constructor's order, not the index order, so
    // bindings[4] comes before bindings[3].
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (ConcessionairesRecyclerView_) bindings[4]
        , (TabLayout) bindings[3]
        );
    this.rootContainer = (LinearLayout) bindings[0];
    // Clears the root container's view tag. setRootTag then records this binding on the root view.
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 is routed to a handler. Any other id falls through and reports no
        // change.
        return onChangeRvConcessionaires((ViewDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRvConcessionaires(ViewDataBinding rvConcessionairesBinding, int fieldId) {
    // field id 0 means all fields changed
    if (fieldId == 0) {
      synchronized(this) {
          // Sets flag 0 (0x1) only when fieldId is 0. Any other field id returns false and leaves
          // the mask unchanged, so the base class is told nothing relevant changed.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the mask. There are no variables and no bound expressions, so nothing is
      // written to the views.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): rvConcessionaires
      flag 1 (0x2L): null
    flag mapping end*/
}
