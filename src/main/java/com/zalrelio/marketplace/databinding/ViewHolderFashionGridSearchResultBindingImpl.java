/*
 * Pushes the fields of one search result item into the views of a fashion grid result card.
 * setSearchProduct, or setVariable with the searchProduct id, stores the item, sets bit 0 of
 * mDirtyFlags and requests a rebind; invalidateAll sets bit 1 instead. executeBindings later takes
 * and clears those flags under the object's lock, reads each getter of the item once, derives
 * visibility flags, and writes text, rating and visibility to the card's views. mDirtyFlags is the
 * state the setters and executeBindings share, so every access to it is synchronized on this.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class ViewHolderFashionGridSearchResultBindingImpl extends ViewHolderFashionGridSearchResultBinding {

    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 11 to 15 of the bindings
     * array, after slots 0 to 10 used by bound views; these views reach the superclass but
     * executeBindings never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 11);
        sViewsWithIds.put(R.id.image_placeholder, 12);
        sViewsWithIds.put(R.id.wishlist_button, 13);
        sViewsWithIds.put(R.id.price_layout, 14);
        sViewsWithIds.put(R.id.offer_text, 15);
    }

    public ViewHolderFashionGridSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 16-slot array; the size must stay
        // above the largest index read in the constructor below, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewHolderFashionGridSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched, which is why
        // onFieldChange returns false; the casts must follow the superclass parameter order
        // exactly, for example slot 0 is the root ConstraintLayout and slot 13 the wishlist
        // CheckBox.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[13]
            );
        // Clears the tags the layout used to mark bound views, now that mapBindings has found
        // them.
        this.badge.setTag(null);
        this.deliveryCost.setTag(null);
        this.deliveryText.setTag(null);
        this.discount.setTag(null);
        this.price.setTag(null);
        this.ratingBar.setTag(null);
        this.referencePrice.setTag(null);
        this.searchResultCardView.setTag(null);
        this.sponsored.setTag(null);
        this.title.setTag(null);
        this.variantsDescription.setTag(null);
        // Links root to this binding so a later lookup on the same view returns this instance.
        setRootTag(root);
        // Marks the binding dirty so the first pass writes every view, even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 1, dropping a pending bit 0; nothing is lost because
                // executeBindings handles both bits through the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the read takes the same lock the
            // setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the searchProduct id is accepted; any other id returns false and leaves state
        // untouched, while a value of the wrong type for that id fails in the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.searchProduct == variableId) {
            setSearchProduct((com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchProduct(@Nullable com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem.Result SearchProduct) {
        // The item is stored before its flag is raised, so it is in place by the time the flag is
        // seen.
        this.mSearchProduct = SearchProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(BR.searchProduct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a setter that runs during the rest of
        // this method raises a fresh flag for the next pass rather than having it cleared by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When searchProduct is null these defaults stand: every text is null, the rating 0f and
        // every visibility flag false.
        java.lang.String searchProductVariantsDescription = null;
        java.lang.String searchProductDiscountPercentage = null;
        java.lang.Float searchProductAverageRating = null;
        float androidxDatabindingViewDataBindingSafeUnboxSearchProductAverageRating = 0f;
        // Read once into a local so the whole pass uses one item even if setSearchProduct runs
        // meanwhile.
        com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem.Result searchProduct = mSearchProduct;
        boolean searchProductSponsored = false;
        java.lang.String searchProductBadge = null;
        boolean searchProductShowRating = false;
        java.lang.String searchProductReferencePrice = null;
        java.lang.String searchProductShippingCost = null;
        java.lang.String searchProductPrice = null;
        java.lang.String searchProductDeliveryText = null;
        boolean searchProductShowDiscount = false;
        boolean searchProductVariantsDescriptionBoolean = false;
        boolean searchProductBadgeBoolean = false;
        boolean searchProductReferencePriceBoolean = false;
        java.lang.String searchProductName = null;
        boolean searchProductDeliveryTextBoolean = false;

        // The 0x3 mask covers both flags; for example after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 = 2, so the reads run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips every getter and keeps the defaults above.
                if (searchProduct != null) {
                    // read searchProduct.sponsored
                    searchProductSponsored = searchProduct.getSponsored();
                    // read searchProduct.variantsDescription
                    searchProductVariantsDescription = searchProduct.getVariantsDescription();
                    // read searchProduct.discountPercentage
                    searchProductDiscountPercentage = searchProduct.getDiscountPercentage();
                    // read searchProduct.averageRating
                    searchProductAverageRating = searchProduct.getAverageRating();
                    // read searchProduct.badge
                    searchProductBadge = searchProduct.getBadge();
                    // read searchProduct.showRating
                    searchProductShowRating = searchProduct.getShowRating();
                    // read searchProduct.referencePrice
                    searchProductReferencePrice = searchProduct.getReferencePrice();
                    // read searchProduct.shippingCost
                    searchProductShippingCost = searchProduct.getShippingCost();
                    // read searchProduct.price
                    searchProductPrice = searchProduct.getPrice();
                    // read searchProduct.deliveryText
                    searchProductDeliveryText = searchProduct.getDeliveryText();
                    // read searchProduct.showDiscount
                    searchProductShowDiscount = searchProduct.getShowDiscount();
                    // read searchProduct.name
                    searchProductName = searchProduct.getName();
                }


                // read searchProduct.variantsDescription != null
                searchProductVariantsDescriptionBoolean = searchProductVariantsDescription != null;
                // read safe unbox searchProduct.averageRating
                androidxDatabindingViewDataBindingSafeUnboxSearchProductAverageRating = androidx.databinding.ViewDataBinding.safeUnbox(searchProductAverageRating);
                // read searchProduct.badge != null
                searchProductBadgeBoolean = searchProductBadge != null;
                // read searchProduct.referencePrice != null
                searchProductReferencePriceBoolean = searchProductReferencePrice != null;
                // read searchProduct.deliveryText != null
                searchProductDeliveryTextBoolean = searchProductDeliveryText != null;
        }
        // Badge, reference price, delivery text and variants description are shown by a non-null
        // check, so an empty string still counts as present; discount, rating and sponsored follow
        // the item's own flags. A null average rating was unboxed to 0f, so setRating receives 0.
        // Price, delivery cost and title get text but no visibility call.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, searchProductBadge);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.badge, searchProductBadgeBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryCost, searchProductShippingCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, searchProductDeliveryText);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.deliveryText, searchProductDeliveryTextBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, searchProductDiscountPercentage);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.discount, searchProductShowDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, searchProductPrice);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, androidxDatabindingViewDataBindingSafeUnboxSearchProductAverageRating);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ratingBar, searchProductShowRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referencePrice, searchProductReferencePrice);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.referencePrice, searchProductReferencePriceBoolean);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.sponsored, searchProductSponsored);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, searchProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.variantsDescription, searchProductVariantsDescription);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.variantsDescription, searchProductVariantsDescriptionBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
