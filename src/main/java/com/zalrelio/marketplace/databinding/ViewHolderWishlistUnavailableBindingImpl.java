/*
 * Binds a WishlistUiItem.Unavailable to a wishlist row. setWishlistItem stores the item and sets
 * dirty bit 0x1. invalidateAll sets bit 0x2, and both then request a rebind. executeBindings later
 * copies and clears the flags under the lock, and if either bit is set it writes the item's name
 * and seller details into two text views. It also passes a visibility flag for the seller line
 * that is true only when the details are non-null. The static id table fixes which slot of the
 * bindings array each view with an id lands in.
 */
package com.zalrelio.marketplace.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.binder.BindingAdaptersKt;
import com.zalrelio.marketplace.wishlist.ui.WishlistUiItem;

public class ViewHolderWishlistUnavailableBindingImpl extends ViewHolderWishlistUnavailableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 hold the root and the two text views bound here, so the views with ids
        // start at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.cart_unavailable, 5);
        sViewsWithIds.put(R.id.wishlist_button, 6);
        sViewsWithIds.put(R.id.options_button, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewHolderWishlistUnavailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one slot for each index 0 to 7, so it must stay
        // above the largest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewHolderWishlistUnavailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to. Each cast follows the slot table; for example, slot 5 is the view with id
        // cart_unavailable.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (Guideline) bindings[4]
            , (Button) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productTitle.setTag(null);
        this.sellerDetails.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the views reflect the current item, still null here, without
        // waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 alone already passes the 0x3 mask
                // tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the wishlistItem id is handled; any other id returns false so the caller knows it
        // was not applied. A value of another type fails the cast with ClassCastException.
        if (BR.wishlistItem == variableId) {
            setWishlistItem((WishlistUiItem.Unavailable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWishlistItem(@Nullable WishlistUiItem.Unavailable WishlistItem) {
        // The field is written before the flag is raised, so the rebind that reads mWishlistItem
        // after clearing the flags sees the new item.
        this.mWishlistItem = WishlistItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wishlistItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setter running during binding
            // raises a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishlistUiItem.Unavailable wishlistItem = mWishlistItem;
        String productTitleWishlistItemName = null;
        String wishlistItemSellerDetails = null;
        boolean sellerDetailsVisibleWishlistItemSellerDetailsNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both texts are cleared and visibility
                // gets false. Example: name "Sneaker" with null sellerDetails gives the title
                // "Sneaker", no seller text and visibility false.
                if (wishlistItem != null) {
                    // read wishlistItem.sellerDetails
                    wishlistItemSellerDetails = wishlistItem.getSellerDetails();
                    // read wishlistItem.name
                    productTitleWishlistItemName = wishlistItem.getName();
                }


                // read wishlistItem.sellerDetails != null
                sellerDetailsVisibleWishlistItemSellerDetailsNotNull = (wishlistItemSellerDetails) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.productTitle, productTitleWishlistItemName);
            TextViewBindingAdapter.setText(this.sellerDetails, wishlistItemSellerDetails);
            // Visibility depends only on nullity, so an empty seller string still passes true.
            BindingAdaptersKt.setVisibility(this.sellerDetails, sellerDetailsVisibleWishlistItemSellerDetailsNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
