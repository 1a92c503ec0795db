/*
 * Binds one search result item to a grid card. The constructor maps the card's 23 views into the
 * inherited fields and marks everything dirty. setSearchProduct stores the item, sets a dirty bit
 * and asks for a rebind. executeBindings then takes and clears the dirty bits under the object
 * lock, reads every property of the item once, and derives presence flags from null checks. It
 * then writes text, rating and visibility to the views. mDirtyFlags is the only state shared by
 * the setter, invalidateAll, hasPendingBindings and executeBindings: bit 0x1 means the item
 * changed, and bit 0x2 asks for a full refresh.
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
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem;
import com.zalrelio.marketplace.ui.binder.BindingAdaptersKt;

public class ViewHolderGridSearchResultBindingImpl extends ViewHolderGridSearchResultBinding  {

    /**
     * No included layouts with their own bindings are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view IDs to slots in the bindings array for views that are found only by ID. For
     * example, product_image lands in slot 20, which the constructor casts to ImageView. None of
     * these four views is written by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 2. Guarded by synchronizing on this.
     */
    private long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 19);
        sViewsWithIds.put(R.id.product_image, 20);
        sViewsWithIds.put(R.id.wishlist_button, 21);
        sViewsWithIds.put(R.id.divider, 22);
    }

    public ViewHolderGridSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 23 must cover the highest index used, which is 22 for divider. Slots 0
        // to 18 hold views with bindings, and slots 19 to 22 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ViewHolderGridSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields. Each cast depends on
        // its slot holding the view type named here, in the order the parent constructor declares
        // its fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[22]
            , (com.zalrelio.marketplace.ui.energy.EnergyCompoundView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[21]
            );
        // Each bound view's tag is reset to null now that a field holds the reference.
        this.adultBannerTitleBottom.setTag(null);
        this.adultBannerTitleTop.setTag(null);
        this.badge.setTag(null);
        this.basePrice.setTag(null);
        this.deliveryCost.setTag(null);
        this.deliveryText.setTag(null);
        this.discount.setTag(null);
        this.energyLabel.setTag(null);
        this.fbkLabel.setTag(null);
        this.numRatings.setTag(null);
        this.packaging.setTag(null);
        this.ratingBar.setTag(null);
        this.referencePrice.setTag(null);
        this.searchProductPrice.setTag(null);
        this.searchResultCardView.setTag(null);
        this.searchResultTitle.setTag(null);
        this.sponsored.setTag(null);
        this.usedProductLabel.setTag(null);
        this.variantsDescription.setTag(null);
        // Ties this binding to the root view, so a lookup by root returns this instance.
        setRootTag(root);
        // Forces a first full binding pass even if no item is ever set. With a null item, every
        // text is null, every flag is false and every int is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so earlier bits are replaced. That is harmless,
                // because executeBindings tests the mask 0x3 and does the same full pass for
                // either bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the searchProduct id is accepted, and it returns true. Any other id returns false
        // so the caller knows the variable is not part of this layout. A value of the wrong type
        // fails with ClassCastException in the cast below.
        if (BR.searchProduct == variableId) {
            setSearchProduct((SearchResultsListItem.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchProduct(@Nullable SearchResultsListItem.Result SearchProduct) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers sees
        // the new item.
        this.mSearchProduct = SearchProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the searchProduct variable changed.
        notifyPropertyChanged(BR.searchProduct);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means that a setter call during the pass
        // sets fresh bits and schedules another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchProductNumRatings = null;
        String searchProductDiscountPercentage = null;
        java.lang.String searchProductPackagingInformation = null;
        java.lang.String searchProductReferencePrice = null;
        java.lang.String searchProductShippingCost = null;
        int searchProductPackagingInformationVisibility = 0;
        java.lang.String searchProductBadge = null;
        int searchProductFbkLabel = 0;
        // A local copy, so one pass reads a single item even if the setter runs meanwhile.
        SearchResultsListItem.Result searchProduct = mSearchProduct;
        java.lang.Float searchProductAverageRating = null;
        // Stays 0.0 when the item or its rating is null, because safeUnbox maps null to 0.
        float searchProductAverageRatingInt = 0.0F;
        java.lang.String searchProductVariantsDescription = null;
        boolean searchProductHasLabel = false;
        boolean searchProductHasDeliveryText = false;
        boolean searchProductSponsored = false;
        java.lang.String searchProductBasePrice = null;
        java.lang.String searchProductDeliveryText = null;
        boolean searchProductShowRating = false;
        boolean searchProductShowUsedProductInfo = false;
        boolean searchProductHasBasePrice = false;
        boolean searchProductShowAdultImageBanner = false;
        boolean searchProductShowDiscount = false;
        boolean searchProductHasReferencePrice = false;
        java.lang.String searchProductName = null;
        boolean searchProductFBKOrDirectSellerProduct = false;
        boolean searchProductHasVariantsDescription = false;
        boolean searchProductHasBadge = false;
        java.lang.String searchProductPrice = null;

        // Either bit (0x1 item changed, 0x2 full refresh) triggers a read. When the item is null,
        // the reads are skipped, so the five "has" flags computed by the null checks below all
        // come out false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (searchProduct != null) {
                    // read searchProduct.hasLabel
                    searchProductHasLabel = searchProduct.getHasLabel();
                    // read searchProduct.sponsored
                    searchProductSponsored = searchProduct.getSponsored();
                    // read searchProduct.variantsDescription
                    searchProductVariantsDescription = searchProduct.getVariantsDescription();
                    // read searchProduct.packagingInformation
                    searchProductPackagingInformation = searchProduct.getPackagingInformation();
                    // read searchProduct.discountPercentage
                    searchProductDiscountPercentage = searchProduct.getDiscountPercentage();
                    // read searchProduct.averageRating
                    searchProductAverageRating = searchProduct.getAverageRating();
                    // read searchProduct.badge
                    searchProductBadge = searchProduct.getBadge();
                    // read searchProduct.shippingCost
                    searchProductShippingCost = searchProduct.getShippingCost();
                    // read searchProduct.price
                    searchProductPrice = searchProduct.getPrice();
                    // read searchProduct.fbkLabel
                    searchProductFbkLabel = searchProduct.getFbkLabel();
                    // read searchProduct.showDiscount
                    searchProductShowDiscount = searchProduct.getShowDiscount();
                    // read searchProduct.basePrice
                    searchProductBasePrice = searchProduct.getBasePrice();
                    // read searchProduct.packagingInformationVisibility
                    searchProductPackagingInformationVisibility = searchProduct.getPackagingInformationVisibility();
                    // read searchProduct.showAdultImageBanner
                    searchProductShowAdultImageBanner = searchProduct.getShowAdultImageBanner();
                    // read searchProduct.showUsedProductInfo
                    searchProductShowUsedProductInfo = searchProduct.getShowUsedProductInfo();
                    // read searchProduct.showRating
                    searchProductShowRating = searchProduct.getShowRating();
                    // read searchProduct.referencePrice
                    searchProductReferencePrice = searchProduct.getReferencePrice();
                    // read searchProduct.FBKOrDirectSellerProduct
                    searchProductFBKOrDirectSellerProduct = searchProduct.isFBKOrDirectSellerProduct();
                    // read searchProduct.deliveryText
                    searchProductDeliveryText = searchProduct.getDeliveryText();
                    // read searchProduct.numRatings
                    searchProductNumRatings = searchProduct.getNumRatings();
                    // read searchProduct.name
                    searchProductName = searchProduct.getName();
                }


                // read searchProduct.variantsDescription != null
                searchProductHasVariantsDescription = (searchProductVariantsDescription) != (null);


                // read ViewDataBinding.safeUnbox(searchProduct.averageRating)
                searchProductAverageRatingInt = ViewDataBinding.safeUnbox(searchProductAverageRating);


                // read searchProduct.badge != null
                searchProductHasBadge = (searchProductBadge) != (null);


                // read searchProduct.basePrice != null
                searchProductHasBasePrice = (searchProductBasePrice) != (null);


                // read searchProduct.referencePrice != null
                searchProductHasReferencePrice = (searchProductReferencePrice) != (null);


                // read searchProduct.deliveryText != null
                searchProductHasDeliveryText = (searchProductDeliveryText) != (null);
        }
        // The same mask as above, so the views are only written in a pass whose values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adult banner titles share one flag, so they always show or hide together.
            BindingAdaptersKt.setVisibility(this.adultBannerTitleBottom, searchProductShowAdultImageBanner);
            BindingAdaptersKt.setVisibility(this.adultBannerTitleTop, searchProductShowAdultImageBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, searchProductBadge);
            BindingAdaptersKt.setVisibility(this.badge, searchProductHasBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basePrice, searchProductBasePrice);
            BindingAdaptersKt.setVisibility(this.basePrice, searchProductHasBasePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryCost, searchProductShippingCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, searchProductDeliveryText);
            BindingAdaptersKt.setVisibility(this.deliveryText, searchProductHasDeliveryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, searchProductDiscountPercentage);
            BindingAdaptersKt.setVisibility(this.discount, searchProductShowDiscount);
            BindingAdaptersKt.setVisibility(this.energyLabel, searchProductHasLabel);
            // The int overload of setText treats the value as a string resource ID, not as text to
            // display.
            this.fbkLabel.setText(searchProductFbkLabel);
            BindingAdaptersKt.setVisibility(this.fbkLabel, searchProductFBKOrDirectSellerProduct);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numRatings, searchProductNumRatings);
            BindingAdaptersKt.setVisibility(this.numRatings, searchProductShowRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packaging, searchProductPackagingInformation);
            // Unlike the other views, packaging takes a View visibility constant straight from the
            // item. With a null item it gets 0, which is View.VISIBLE.
            this.packaging.setVisibility(searchProductPackagingInformationVisibility);
            // The rating comes from the unboxed float. The bar and numRatings share the showRating
            // flag.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, searchProductAverageRatingInt);
            BindingAdaptersKt.setVisibility(this.ratingBar, searchProductShowRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referencePrice, searchProductReferencePrice);
            BindingAdaptersKt.setVisibility(this.referencePrice, searchProductHasReferencePrice);
            // The this. prefix selects the view field; the local with the same name holds the
            // price text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchProductPrice, searchProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResultTitle, searchProductName);
            BindingAdaptersKt.setVisibility(this.sponsored, searchProductSponsored);
            BindingAdaptersKt.setVisibility(this.usedProductLabel, searchProductShowUsedProductInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.variantsDescription, searchProductVariantsDescription);
            BindingAdaptersKt.setVisibility(this.variantsDescription, searchProductHasVariantsDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a property change on the item never triggers a
        // rebind by itself; only setSearchProduct or invalidateAll does.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): searchProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
