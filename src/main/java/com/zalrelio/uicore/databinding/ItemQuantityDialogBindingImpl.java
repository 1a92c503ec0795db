/*
 * Concrete binding for item_quantity_dialog. The public constructor maps the inflated tree into a
 * 12-slot array, and the private one casts each slot into the matching parent field. No variables
 * or observed fields are handled, so mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. Every access to the flags is synchronized on the instance.
 */
package com.zalrelio.uicore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.uicore.R;

public class ItemQuantityDialogBindingImpl extends ItemQuantityDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
    // eleven ids take slots 1 to 11, and mapBindings is told there are 12 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.basket_icon, 1);
    sViewsWithIds.put(R.id.shopping_list_item_name, 2);
    sViewsWithIds.put(R.id.quantity_text, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.product_name, 5);
    sViewsWithIds.put(R.id.remove_product, 6);
    sViewsWithIds.put(R.id.quantity_value, 7);
    sViewsWithIds.put(R.id.add_product, 8);
    sViewsWithIds.put(R.id.ok_button, 9);
    sViewsWithIds.put(R.id.error_text, 10);
    sViewsWithIds.put(R.id.delete_button, 11);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemQuantityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemQuantityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds, not field order: addProduct comes from slot 8 because
    // R.id.add_product was put at 8, and basketIcon comes from slot 1. The 0 tells the parent
    // there are no observed fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the same view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks a rebind as pending. It replaces the all-ones value the field starts
        // with, so hasPendingBindings stays true until executeBindings runs.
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
      // Nothing is bound, so clearing the flags is the whole rebind, and hasPendingBindings
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
