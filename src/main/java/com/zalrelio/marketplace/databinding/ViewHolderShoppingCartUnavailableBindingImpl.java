/*
 * Binds a CartItemUi to the views of the unavailable-item row, writing only the item's name and
 * seller details. The constructor collects eight views, hands them to the base class, clears
 * lookup tags and calls invalidateAll. setShoppingCartItem sets bit 0x1 and requests a rebind.
 * executeBindings consumes the bits under the object lock and applies text and seller visibility.
 * Properties inside the item are not observed.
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

public class ViewHolderShoppingCartUnavailableBindingImpl extends ViewHolderShoppingCartUnavailableBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 to 7 are filled by id. Slots 0 to 2 hold the root, cartProductTitle and sellerDetails,
   * the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.product_image, 4);
    sViewsWithIds.put(R.id.guideline2, 5);
    sViewsWithIds.put(R.id.cart_unavailable, 6);
    sViewsWithIds.put(R.id.options_button, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ViewHolderShoppingCartUnavailableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 8 entries, indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewHolderShoppingCartUnavailableBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields, matching onFieldChange returning false. Each cast must stay aligned with
    // its slot number in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.Button) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags of slots 0 to 2 now that those views are found.
    this.cartProductTitle.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sellerDetails.setTag(null);
    // setRootTag ties this binding to root. invalidateAll comes last, so the first pass sees every
    // field assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets exactly 0x2, which the 0x3 mask in executeBindings still catches.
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

  /**
   * Returns false for any id other than BR.shoppingCartItem. Null or any CartItemUi is accepted;
   * other types throw ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.shoppingCartItem == variableId) {
      setShoppingCartItem((CartItemUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShoppingCartItem(@Nullable CartItemUi ShoppingCartItem) {
    // The item is stored before bit 0x1 is set. Repeating the same item still dirties the binding,
    // so each call leads to a rebind.
    this.mShoppingCartItem = ShoppingCartItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.shoppingCartItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a set that arrives during binding is kept for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the name and seller shown always come from the same item.
    com.zalrelio.marketplace.cart.ui.CartItemUi shoppingCartItem = mShoppingCartItem;
    java.lang.String shoppingCartItemName = null;
    boolean shoppingCartItemSellerDetailsJavaLangObjectNull = false;
    java.lang.String shoppingCartItemSellerDetails = null;

    // Either dirty bit rebinds. With a null item, name and seller stay null and the visibility
    // flag stays false.
    if ((dirtyFlags & 0x3L) != 0) {

                if (shoppingCartItem != null) {
                    // read shoppingCartItem.sellerDetails
                    shoppingCartItemSellerDetails = shoppingCartItem.getSellerDetails();
                    // read shoppingCartItem.name
                    shoppingCartItemName = shoppingCartItem.getName();
                }

                // read shoppingCartItem.sellerDetails!=null
                shoppingCartItemSellerDetailsJavaLangObjectNull = (shoppingCartItemSellerDetails) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartProductTitle, shoppingCartItemName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerDetails, shoppingCartItemSellerDetails);
        // Visibility follows a non-null test on the seller string, so a null seller passes false.
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.sellerDetails, shoppingCartItemSellerDetailsJavaLangObjectNull);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
