/*
 * Concrete binding for view_holder_checkout_item, a layout whose views carry no binding
 * expressions. mapBindings fills a fifteen-slot array, with the root ConstraintLayout at slot 0
 * and fourteen views found by id at slots 1–14. The constructor casts these slots and passes them
 * to ViewHolderCheckoutItemBinding. There are no variables or observed fields, so the dirty mask
 * only tracks the initial pass, which writes nothing; callers fill the exposed views themselves.
 */
package com.zalrelio.marketplace.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;

public class ViewHolderCheckoutItemBindingImpl extends ViewHolderCheckoutItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets a slot number, and the array size passed to mapBindings must be larger than the
    // highest slot, 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.delivery_date_title, 1);
    sViewsWithIds.put(R.id.delivery_date_day, 2);
    sViewsWithIds.put(R.id.barrier_delivery_date, 3);
    sViewsWithIds.put(R.id.product_image, 4);
    sViewsWithIds.put(R.id.guideline2, 5);
    sViewsWithIds.put(R.id.product_title, 6);
    sViewsWithIds.put(R.id.reference_price, 7);
    sViewsWithIds.put(R.id.product_price, 8);
    sViewsWithIds.put(R.id.discount, 9);
    sViewsWithIds.put(R.id.shipping_cost, 10);
    sViewsWithIds.put(R.id.quantity, 11);
    sViewsWithIds.put(R.id.seller_details, 12);
    sViewsWithIds.put(R.id.seller_details_name, 13);
    sViewsWithIds.put(R.id.seller_details_faq, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ViewHolderCheckoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots cover the root at 0 plus the fourteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ViewHolderCheckoutItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow parameter position, not slot number: the Barrier in slot 3 comes first, the
    // seller FAQ at 14 precedes the seller name at 13, and the shipping cost at slot 10 is last.
    super(bindingComponent, root, 0
        , (Barrier) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (Guideline) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[10]
        );
    // The root layout is not passed to the parent; it is kept here and its binding tag is cleared.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks the pending first pass.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The initial -1 and a set bit 1 both count as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set and nothing is stored, because the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes are ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending state; there are no views to update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
