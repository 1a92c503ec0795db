/*
 * Binds a CartItemUi.Available to the views of the available-item row. The constructor collects
 * the views into a 26-slot array and passes them to the base class. It then clears the lookup tags
 * and calls invalidateAll, so a first binding is always pending. setShoppingCartItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and, when either bit is set, reads the item's properties
 * and applies text and visibility to all bound views in one pass. Properties inside the item are
 * not observed, so a change to them appears only after the item is set again.
 */
package com.zalrelio.marketplace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.cart.ui.CartItemUi;

public class ViewHolderShoppingCartAvailableBindingImpl extends ViewHolderShoppingCartAvailableBinding {
  /**
   * No included layouts, so mapBindings receives null for includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array. The views listed here fill slots 12 to 25.
   * Slots 0 to 11 hold the root and the views whose tags are cleared in the constructor. Every
   * slot number here must match the cast that reads it in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.delivery_date_title, 12);
    sViewsWithIds.put(R.id.delivery_date_day, 13);
    sViewsWithIds.put(R.id.delivery_date_countdown_title, 14);
    sViewsWithIds.put(R.id.delivery_date_countdown_time, 15);
    sViewsWithIds.put(R.id.barrier_delivery_date, 16);
    sViewsWithIds.put(R.id.product_image, 17);
    sViewsWithIds.put(R.id.guideline2, 18);
    sViewsWithIds.put(R.id.layout_barrier, 19);
    sViewsWithIds.put(R.id.seller_details, 20);
    sViewsWithIds.put(R.id.seller_details_faq, 21);
    sViewsWithIds.put(R.id.barrier, 22);
    sViewsWithIds.put(R.id.minusQuantityPicker, 23);
    sViewsWithIds.put(R.id.plusQuantityPicker, 24);
    sViewsWithIds.put(R.id.options_button, 25);
  }

  /**
   * Slot 0, the row's root; it is kept here because the base class declares no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ViewHolderShoppingCartAvailableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills an array of 26 entries, one for each index 0 to 25 read by
    // the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  /**
   * Each slot is read once and cast to the type its field expects, so a layout whose view at a
   * slot has another type fails here with ClassCastException.
   */
  private ViewHolderShoppingCartAvailableBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 0 local fields, which matches onFieldChange always returning false. Arguments are
    // matched by position; for example bindings[22] becomes barrier and bindings[1]
    // cartProductTitle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[22]
        , (androidx.constraintlayout.widget.Barrier) bindings[16]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (com.zalrelio.marketplace.ui.energy.EnergyCompoundView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[18]
        , (androidx.constraintlayout.widget.Barrier) bindings[19]
        , (android.widget.Button) bindings[23]
        , (android.widget.Button) bindings[25]
        , (android.widget.Button) bindings[24]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        );
    // Clears the tags of the twelve views in slots 0 to 11 now that they have been located,
    // leaving their tags free for other use.
    this.cartProductTitle.setTag(null);
    this.discount.setTag(null);
    this.energyLabel.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.productAmount.setTag(null);
    this.productPrice.setTag(null);
    this.referencePrice.setTag(null);
    this.sellerDetailsName.setTag(null);
    this.shippingCost.setTag(null);
    this.stockAvailableText.setTag(null);
    this.usedProductLabel.setTag(null);
    this.variantsContainer.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find the binding from that view
    // later.
    setRootTag(root);
    // Runs last, after every field is assigned, so the rebind it schedules never meets an
    // unassigned view. It also replaces the all-ones initial flags with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Same lock as setShoppingCartItem and executeBindings, so flag updates never interleave.
    synchronized(this) {
        // Overwrites instead of ORing. A pending 0x1 is absorbed, and executeBindings tests both
        // bits with one mask, so 0x2 alone still rebinds every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until executeBindings consumes the flags, and again after each setter
    // call.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Sets the variable by its BR id. Any other id returns false, so callers can tell the variable
   * is not part of this layout. Null passes the cast; a value that is not a CartItemUi.Available
   * throws ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.shoppingCartItem == variableId) {
      setShoppingCartItem((CartItemUi.Available) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShoppingCartItem(@Nullable CartItemUi.Available ShoppingCartItem) {
    // The item is stored before the dirty bit is set, so any pass that sees bit 0x1 also sees the
    // new item. Setting the same item again still marks the binding dirty and rebinds.
    this.mShoppingCartItem = ShoppingCartItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of BR.shoppingCartItem. The views themselves change only when
    // executeBindings runs after requestRebind.
    notifyPropertyChanged(BR.shoppingCartItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no field change can dirty the binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags inside the lock. A setter call that arrives during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults remain when the item is null: null texts, false for every visibility test,
    // and quantity 0.
    java.lang.String shoppingCartItemUsedProductLabel = null;
    java.lang.String shoppingCartItemShippingCost = null;
    // The field is read once, so the whole pass uses one item even if the setter replaces it
    // meanwhile.
    com.zalrelio.marketplace.cart.ui.CartItemUi.Available shoppingCartItem = mShoppingCartItem;
    java.lang.CharSequence shoppingCartItemStockAvailable = null;
    // Remains 0 for a null item, so productAmount shows "0" rather than nothing.
    int shoppingCartItemSelectedQuantity = 0;
    java.lang.String shoppingCartItemName = null;
    java.lang.String shoppingCartItemDiscountPercentage = null;
    java.lang.String shoppingCartItemReferencePrice = null;
    boolean shoppingCartItemHasVariants = false;
    boolean shoppingCartItemUsedProductLabelJavaLangObjectNull = false;
    java.lang.String shoppingCartItemSellerDetails = null;
    java.lang.String shoppingCartItemPrice = null;
    boolean shoppingCartItemReferencePriceJavaLangObjectNull = false;
    java.lang.String shoppingCartItemSelectedQuantityJavaLangString = null;
    boolean shoppingCartItemDiscountPercentageJavaLangObjectNull = false;
    boolean shoppingCartItemHasLabel = false;
    boolean shoppingCartItemShippingCostJavaLangObjectNull = false;
    boolean shoppingCartItemStockAvailableJavaLangObjectNull = false;

    // Mask 0x3 covers the item bit 0x1 and the invalidateAll bit 0x2. After construction the flags
    // are 0x2; after a later set they are 0x1 or 0x3. Each of these passes the test, and the
    // values are computed together.
    if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every getter is skipped and the defaults above stay in place.
                if (shoppingCartItem != null) {
                    // read shoppingCartItem.stockAvailable
                    shoppingCartItemStockAvailable = shoppingCartItem.getStockAvailable();
                    // read shoppingCartItem.selectedQuantity
                    shoppingCartItemSelectedQuantity = shoppingCartItem.getSelectedQuantity();
                    // read shoppingCartItem.name
                    shoppingCartItemName = shoppingCartItem.getName();
                    // read shoppingCartItem.discountPercentage
                    shoppingCartItemDiscountPercentage = shoppingCartItem.getDiscountPercentage();
                    // read shoppingCartItem.referencePrice
                    shoppingCartItemReferencePrice = shoppingCartItem.getReferencePrice();
                    // read shoppingCartItem.hasVariants
                    shoppingCartItemHasVariants = shoppingCartItem.getHasVariants();
                    // read shoppingCartItem.usedProductLabel
                    shoppingCartItemUsedProductLabel = shoppingCartItem.getUsedProductLabel();
                    // read shoppingCartItem.sellerDetails
                    shoppingCartItemSellerDetails = shoppingCartItem.getSellerDetails();
                    // read shoppingCartItem.price
                    shoppingCartItemPrice = shoppingCartItem.getPrice();
                    // read shoppingCartItem.shippingCost
                    shoppingCartItemShippingCost = shoppingCartItem.getShippingCost();
                    // read shoppingCartItem.hasLabel
                    shoppingCartItemHasLabel = shoppingCartItem.getHasLabel();
                }

                // read shoppingCartItem.stockAvailable!=null
                shoppingCartItemStockAvailableJavaLangObjectNull = (shoppingCartItemStockAvailable) != (null);
                // read java.lang.Integer.toString(shoppingCartItem.selectedQuantity)
                shoppingCartItemSelectedQuantityJavaLangString = java.lang.Integer.toString(shoppingCartItemSelectedQuantity);
                // read shoppingCartItem.referencePrice!=null
                shoppingCartItemReferencePriceJavaLangObjectNull = (shoppingCartItemReferencePrice) != (null);
                // read shoppingCartItem.discountPercentage!=null
                shoppingCartItemDiscountPercentageJavaLangObjectNull = (shoppingCartItemDiscountPercentage) != (null);
                // read shoppingCartItem.usedProductLabel!=null
                shoppingCartItemUsedProductLabelJavaLangObjectNull = (shoppingCartItemUsedProductLabel) != (null);
                // read shoppingCartItem.shippingCost!=null
                shoppingCartItemShippingCostJavaLangObjectNull = (shoppingCartItemShippingCost) != (null);
    }
    // Applies every value in one block. For example, a null referencePrice gives null text and
    // false to setVisibility, while any non-null string gives that text and true.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartProductTitle, shoppingCartItemName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, shoppingCartItemDiscountPercentage);
        // discount, referencePrice, shippingCost, stockAvailableText and usedProductLabel take
        // their visibility from a non-null test on their own value. energyLabel and
        // variantsContainer use the item's hasLabel and hasVariants flags.
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.discount, shoppingCartItemDiscountPercentageJavaLangObjectNull);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.energyLabel, shoppingCartItemHasLabel);
        // The quantity is shown as its decimal string, so 3 becomes "3".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productAmount, shoppingCartItemSelectedQuantityJavaLangString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, shoppingCartItemPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referencePrice, shoppingCartItemReferencePrice);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.referencePrice, shoppingCartItemReferencePriceJavaLangObjectNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerDetailsName, shoppingCartItemSellerDetails);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingCost, shoppingCartItemShippingCost);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.shippingCost, shoppingCartItemShippingCostJavaLangObjectNull);
        // stockAvailable is passed as a CharSequence, not converted to String, so any styling
        // spans it carries reach the TextView.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockAvailableText, shoppingCartItemStockAvailable);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.stockAvailableText, shoppingCartItemStockAvailableJavaLangObjectNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedProductLabel, shoppingCartItemUsedProductLabel);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.usedProductLabel, shoppingCartItemUsedProductLabelJavaLangObjectNull);
        // Only the visibility of variantsContainer is set; its children are not touched by this
        // binding.
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.variantsContainer, shoppingCartItemHasVariants);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
