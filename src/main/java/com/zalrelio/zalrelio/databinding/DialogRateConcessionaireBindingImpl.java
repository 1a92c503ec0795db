/*
 * Concrete binding for the rating dialog. It resolves six views by id, plus the root LinearLayout,
 * into a seven-slot array and passes them to the abstract base. A one-bit dirty mask is kept under
 * the instance lock. The dialog declares no variables and observes no fields, so the rebind that
 * invalidateAll schedules only clears the mask in executeBindings.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public class DialogRateConcessionaireBindingImpl extends DialogRateConcessionaireBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 6 follow this order, and index 0 is the root container.
    sViewsWithIds.put(R.id.txt_rate_title, 1);
    sViewsWithIds.put(R.id.img_negativ, 2);
    sViewsWithIds.put(R.id.img_neutral, 3);
    sViewsWithIds.put(R.id.img_positiv, 4);
    sViewsWithIds.put(R.id.btn_submit, 5);
    sViewsWithIds.put(R.id.btn_cancel, 6);
  }

  @NonNull
  private final LinearLayout rootContainer;

  private long mDirtyFlags = -1L;

  public DialogRateConcessionaireBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogRateConcessionaireBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor expects cancel, submit, negative, neutral, positive, title, so the
    // slots are passed as 6, 5, 2, 3, 4, 1. Changing either order without the other would give a
    // view to the wrong field or fail its cast.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (MaterialButton) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.rootContainer = (LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and it stands for a full rebind.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
