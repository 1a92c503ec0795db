/*
 * Fills the available-product wishlist row from a WishlistUiItem.Available, using a word of dirty
 * flags that triggers a full recompute whenever any flag is set. The constructor resolves the
 * layout's views into an array, hands them to the base class, and calls invalidateAll so that the
 * first pass binds. setWishlistItem, called directly or through setVariable with BR.wishlistItem,
 * raises flag 0x1 and requests another rebind. executeBindings reads the item once, derives
 * visibility booleans from which fields are non-null, and pushes text, rating and visibility into
 * the views. mDirtyFlags is only read and written inside synchronized(this) blocks.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.binder.BindingAdaptersKt;
import com.zalrelio.marketplace.wishlist.ui.WishlistUiItem;

public class ViewHolderWishlistAvailableBindingImpl extends ViewHolderWishlistAvailableBinding {

    /**
     * This row has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to array slots 13 to 19. Slots 0 to 12
     * hold the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.seller_details, 15);
        sViewsWithIds.put(R.id.seller_details_faq, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.wishlist_button, 18);
        sViewsWithIds.put(R.id.options_button, 19);
    }

    /**
     * The array size of 20 covers slots 0 to 19: the 13 bound views plus the 7 id-only views
     * listed in sViewsWithIds.
     */
    public ViewHolderWishlistAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing inside the item is observed field by field; changes
     * arrive only through setWishlistItem. Slot 0 is the root ConstraintLayout, which becomes
     * layout_2.
     */
    private ViewHolderWishlistAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.zalrelio.marketplace.ui.energy.EnergyCompoundView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tags on the 13 bound views (slots 0 to 12) now that they have been
        // located.
        this.discount.setTag(null);
        this.energyLabel.setTag(null);
        this.layout_2.setTag(null);
        this.numRatings.setTag(null);
        this.productPrice.setTag(null);
        this.productTitle.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingLayout.setTag(null);
        this.referencePrice.setTag(null);
        this.sellerDetailsName.setTag(null);
        this.shippingCost.setTag(null);
        this.stockAvailableText.setTag(null);
        this.usedProductLabel.setTag(null);
        // Tags the root with this binding, so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first pass even though no item is set yet. The views therefore start in
        // the null-item state: optional views hidden and the rating bar at 0.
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
    /**
     * Returns false for any id other than BR.wishlistItem, which tells the caller the variable
     * does not belong to this layout. For that id, an object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.wishlistItem == variableId) {
            setWishlistItem((com.zalrelio.marketplace.wishlist.ui.WishlistUiItem.Available) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWishlistItem(@Nullable com.zalrelio.marketplace.wishlist.ui.WishlistUiItem.Available WishlistItem) {
        // The item is assigned before the flag is raised, so a pass started by this flag reads
        // this item.
        this.mWishlistItem = WishlistItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the wishlistItem property, then asks the base class to schedule
        // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wishlistItemHasShippingCost = false;
        java.lang.String wishlistItemShippingCost = null;
        WishlistUiItem.Available wishlistItem = mWishlistItem;
        java.lang.String wishlistItemName = null;
        java.lang.CharSequence wishlistItemStockAvailable = null;
        boolean wishlistItemHasStockAvailable = false;
        java.lang.Integer wishlistItemNumRatings = null;
        java.lang.Float wishlistItemAverageRating = null;
        boolean wishlistItemHasDiscount = false;
        boolean wishlistItemHasReferencePrice = false;
        java.lang.String wishlistItemNumRatingsText = null;
        float wishlistItemAverageRatingValue = 0f;
        java.lang.String wishlistItemDiscountPercentage = null;
        java.lang.String referencePriceText = null;
        java.lang.String wishlistItemPrice = null;
        boolean wishlistItemHasLabel = false;
        java.lang.String wishlistItemSellerDetails = null;
        boolean wishlistItemHasRating = false;
        java.lang.String wishlistItemUsedProductLabel = null;
        boolean wishlistItemHasUsedProductLabel = false;
        java.lang.String wishlistItemReferencePrice = null;

        // Either flag triggers a full recompute. With a null item every local keeps its default:
        // strings null, booleans false and rating 0, so all toggled views are hidden and the bound
        // texts are empty.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is read once here, and every later step uses these locals.
                if (wishlistItem != null) {
                    // read wishlistItem.price
                    wishlistItemPrice = wishlistItem.getPrice();
                    // read wishlistItem.shippingCost
                    wishlistItemShippingCost = wishlistItem.getShippingCost();
                    // read wishlistItem.name
                    wishlistItemName = wishlistItem.getName();
                    // read wishlistItem.stockAvailable
                    wishlistItemStockAvailable = wishlistItem.getStockAvailable();
                    // read wishlistItem.numRatings
                    wishlistItemNumRatings = wishlistItem.getNumRatings();
                    // read wishlistItem.discountPercentage
                    wishlistItemDiscountPercentage = wishlistItem.getDiscountPercentage();
                    // read wishlistItem.sellerDetails
                    wishlistItemSellerDetails = wishlistItem.getSellerDetails();
                    // read wishlistItem.averageRating
                    wishlistItemAverageRating = wishlistItem.getAverageRating();
                    // read wishlistItem.hasLabel
                    wishlistItemHasLabel = wishlistItem.getHasLabel();
                    // read wishlistItem.usedProductLabel
                    wishlistItemUsedProductLabel = wishlistItem.getUsedProductLabel();
                    // read wishlistItem.referencePrice
                    wishlistItemReferencePrice = wishlistItem.getReferencePrice();
                }


                // read wishlistItem.shippingCost != null
                wishlistItemHasShippingCost = (wishlistItemShippingCost) != (null);
                // read wishlistItem.stockAvailable != null
                wishlistItemHasStockAvailable = (wishlistItemStockAvailable) != (null);
                // read wishlistItem.discountPercentage != null
                wishlistItemHasDiscount = (wishlistItemDiscountPercentage) != (null);
                // read wishlistItem.averageRating, null as 0
                wishlistItemAverageRatingValue = ViewDataBinding.safeUnbox(wishlistItemAverageRating);
                // read wishlistItem.usedProductLabel != null
                wishlistItemHasUsedProductLabel = (wishlistItemUsedProductLabel) != (null);
                // This text is built on every pass, even when the reference price is null. Whether
                // it is seen depends on wishlistItemHasReferencePrice, which is set just below.
                referencePriceText = this.referencePrice.getResources().getString(R.string.mp_uvp_price, wishlistItemReferencePrice);
                // read wishlistItem.referencePrice != null
                wishlistItemHasReferencePrice = (wishlistItemReferencePrice) != (null);
                // read wishlistItem.numRatings.toString()
                wishlistItemNumRatingsText = (wishlistItemNumRatings) != null ? wishlistItemNumRatings.toString() : null;
                // rating row is shown only for a positive average rating
                wishlistItemHasRating = (wishlistItemAverageRatingValue) > (0);
        }

        // The setters run only after every value has been derived. For example, an averageRating
        // of 4.5f unboxes to 4.5, which is above 0, so ratingLayout is shown and the bar is set to
        // 4.5. A null or 0 average gives 0 and hides the row. A numRatings of 12 becomes the text
        // "12".
        if ((dirtyFlags & 0x3L) != 0) {

                // Text and visibility come from the same field: a null discountPercentage gives
                // null text and a hidden view.
                TextViewBindingAdapter.setText(this.discount, wishlistItemDiscountPercentage);
                BindingAdaptersKt.setVisibility(this.discount, wishlistItemHasDiscount);
                // The energy label only has its visibility toggled from hasLabel; this binding
                // does not set its content.
                BindingAdaptersKt.setVisibility(this.energyLabel, wishlistItemHasLabel);
                TextViewBindingAdapter.setText(this.numRatings, wishlistItemNumRatingsText);
                TextViewBindingAdapter.setText(this.productPrice, wishlistItemPrice);
                TextViewBindingAdapter.setText(this.productTitle, wishlistItemName);
                // The bar's rating is set even when ratingLayout is hidden by the next line.
                RatingBarBindingAdapter.setRating(this.ratingBar, wishlistItemAverageRatingValue);
                BindingAdaptersKt.setVisibility(this.ratingLayout, wishlistItemHasRating);
                TextViewBindingAdapter.setText(this.referencePrice, referencePriceText);
                BindingAdaptersKt.setVisibility(this.referencePrice, wishlistItemHasReferencePrice);
                // Seller details get text but no visibility toggle, so a null value leaves the
                // view's visibility as the layout sets it, with empty text.
                TextViewBindingAdapter.setText(this.sellerDetailsName, wishlistItemSellerDetails);
                TextViewBindingAdapter.setText(this.shippingCost, wishlistItemShippingCost);
                BindingAdaptersKt.setVisibility(this.shippingCost, wishlistItemHasShippingCost);
                TextViewBindingAdapter.setText(this.stockAvailableText, wishlistItemStockAvailable);
                BindingAdaptersKt.setVisibility(this.stockAvailableText, wishlistItemHasStockAvailable);
                TextViewBindingAdapter.setText(this.usedProductLabel, wishlistItemUsedProductLabel);
                BindingAdaptersKt.setVisibility(this.usedProductLabel, wishlistItemHasUsedProductLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wishlistItem
        flag 1 (0x2L): null
    flag mapping end*/
}
