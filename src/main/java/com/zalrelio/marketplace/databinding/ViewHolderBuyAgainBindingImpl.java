/*
 * Copies a BuyAgainItem's name, price, shipping cost and label flag into the views of
 * view_holder_buy_again. mapBindings finds the views once, filling a nine-slot array: slots 0–4
 * hold views found through binding tags and slots 5–8 hold views listed by id in sViewsWithIds,
 * and the array is then passed to the parent constructor. Shared state is a dirty bit mask guarded
 * by synchronized(this), where 0x1 marks a changed item and 0x2 a full invalidation.
 * setBuyAgainItem and invalidateAll set bits and request a rebind; executeBindings later snapshots
 * and clears the mask and writes to the views.
 */
package com.zalrelio.marketplace.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.buy_again.ui.fragment.BuyAgainItem;
import com.zalrelio.marketplace.ui.binder.BindingAdaptersKt;
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView;

public class ViewHolderBuyAgainBindingImpl extends ViewHolderBuyAgainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with no expressions are found by id and given slots 5 to 8, after the tagged views in
    // slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_image, 5);
    sViewsWithIds.put(R.id.guideline2, 6);
    sViewsWithIds.put(R.id.barrier, 7);
    sViewsWithIds.put(R.id.buy_again_button, 8);
  }
  // dirty flag
  private long mDirtyFlags = -1L;

  public ViewHolderBuyAgainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine is the slot count, covering indices 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViewHolderBuyAgainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast to the parameter types in parameter order: 0 is the root layout, 1 the title,
    // 2 the energy label, 3 the price, 4 the shipping cost, and 5–8 the views found by id.
    super(bindingComponent, root, 0
        , (Barrier) bindings[7]
        , (TextView) bindings[8]
        , (EnergyCompoundView) bindings[2]
        , (Guideline) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    // Removes the tags that mapBindings used to find the bound views, and setRootTag then records
    // this binding on the root.
    this.energyLabel.setTag(null);
    this.layout_2.setTag(null);
    this.productPrice.setTag(null);
    this.productTitle.setTag(null);
    this.shippingCost.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass writes to the views even if no item has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 2 drops a pending 0x1 bit, but executeBindings tests 0x3, so a full pass still
        // happens.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the initial -1 value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the buyAgainItem id is handled; for any other id this returns false, telling the caller
    // the variable does not belong to this layout.
    if (BR.buyAgainItem == variableId) {
      setBuyAgainItem((BuyAgainItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBuyAgainItem(@Nullable BuyAgainItem BuyAgainItem) {
    this.mBuyAgainItem = BuyAgainItem;
    synchronized(this) {
      // OR keeps any invalidation bit that is already pending.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the binding's own property, then schedules executeBindings.
    notifyPropertyChanged(BR.buyAgainItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is watched and a field change never marks the
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so an item set while views are updating sets fresh bits
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String buyAgainItemPrice = null;
    String buyAgainItemName = null;
    boolean energyLabelVisible = false;
    boolean productPriceVisible = false;
    BuyAgainItem buyAgainItem = mBuyAgainItem;
    String buyAgainItemShippingCost = null;
    boolean buyAgainItemHasLabel = false;
    boolean shippingCostVisible = false;

    // 0x3 covers both bits. After construction the mask is 2 and 2 & 3 = 2, so values are bound;
    // with a null item all strings stay null and every visibility flag is false.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: null texts and hasLabel false.
                if (buyAgainItem != null) {
                    // read buyAgainItem.name
                    buyAgainItemName = buyAgainItem.getName();
                    // read buyAgainItem.hasLabel
                    buyAgainItemHasLabel = buyAgainItem.getHasLabel();
                    // read buyAgainItem.price
                    buyAgainItemPrice = buyAgainItem.getPrice();
                    // read buyAgainItem.shippingCost
                    buyAgainItemShippingCost = buyAgainItem.getShippingCost();
                }


                // energy label is shown when the item has a label
                energyLabelVisible = buyAgainItemHasLabel;
                // read buyAgainItem.price != null
                productPriceVisible = buyAgainItemPrice != null;
                // read buyAgainItem.shippingCost != null
                shippingCostVisible = buyAgainItemShippingCost != null;
    }
    // All view writes happen together under the same mask test, so the text and visibility of each
    // view stay consistent.
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdaptersKt.setVisibility(this.energyLabel, energyLabelVisible);
        TextViewBindingAdapter.setText(this.productPrice, buyAgainItemPrice);
        BindingAdaptersKt.setVisibility(this.productPrice, productPriceVisible);
        TextViewBindingAdapter.setText(this.productTitle, buyAgainItemName);
        TextViewBindingAdapter.setText(this.shippingCost, buyAgainItemShippingCost);
        BindingAdaptersKt.setVisibility(this.shippingCost, shippingCostVisible);
    }
  }
}
