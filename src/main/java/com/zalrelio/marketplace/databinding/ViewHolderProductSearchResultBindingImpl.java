/*
 * Fills one search-result row from a SearchResultsListItem.Result. Each text view gets a string
 * from the item, and each optional view gets a flag read from the item that decides whether it is
 * shown. setSearchProduct stores the item, sets bit 0x1 in mDirtyFlags and asks for a rebind,
 * while invalidateAll sets bit 0x2 instead. When executeBindings later runs, it takes and clears
 * the flags under the object lock, reads every value from the item once, then pushes all of them
 * to the views. Nothing on the item is observed for changes, so a mutated item only shows after
 * setSearchProduct or invalidateAll is called again.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class ViewHolderProductSearchResultBindingImpl extends ViewHolderProductSearchResultBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, mapped to slots 19 to 22 of the bindings
     * array; the root and the bound views take slots 0 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_result_card_view, 19);
        sViewsWithIds.put(R.id.product_image, 20);
        sViewsWithIds.put(R.id.wishlist_button, 21);
        sViewsWithIds.put(R.id.guideline2, 22);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here because it is not among the views passed to the
     * base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means searchProduct changed and bit 0x2 means a full rebind was asked for. All bits
     * start set, and the constructor's invalidateAll narrows them to 0x2, so the first pass always
     * writes every view.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewHolderProductSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 23 views of the layout, bound ones by their layout tag and the others by
        // the ids in sViewsWithIds, and passes the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewHolderProductSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange ignoring every
        // change. Each cast must match the layout's view type, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (com.zalrelio.marketplace.ui.energy.EnergyCompoundView) bindings[11]
            , (TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (ImageView) bindings[20]
            , (RatingBar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (CheckBox) bindings[21]
            );
        // Clears the tag each bound view carried so mapBindings could find it, which leaves view
        // tags free for other code.
        this.adultBannerTitleBottom.setTag(null);
        this.adultBannerTitleTop.setTag(null);
        this.badge.setTag(null);
        this.basePrice.setTag(null);
        this.deliveryCost.setTag(null);
        this.deliveryText.setTag(null);
        this.discount.setTag(null);
        this.energyLabel.setTag(null);
        this.fbkLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numRatings.setTag(null);
        this.packaging.setTag(null);
        this.ratingBar.setTag(null);
        this.referencePrice.setTag(null);
        this.searchProductPrice.setTag(null);
        this.searchResultTitle.setTag(null);
        this.sponsored.setTag(null);
        this.usedProductLabel.setTag(null);
        this.variantsDescription.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Schedules the first pass, which writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a pending 0x1 bit is replaced; executeBindings treats
        // both bits the same way.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the framework to run executeBindings later instead of writing the views now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass has run, and true again after each setter or
            // invalidateAll call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the searchProduct variable is known; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException.
        if (BR.searchProduct == variableId) {
            setSearchProduct((com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchProduct(@Nullable com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem.Result SearchProduct) {
        // The item is stored before the flag is raised under the lock, so a pass that sees bit 0x1
        // also sees the new item.
        this.mSearchProduct = SearchProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that searchProduct changed.
        notifyPropertyChanged(BR.searchProduct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change events never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter call during this pass raises
        // a fresh flag and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the item is null: strings null, flags false, numbers zero. A
        // null item therefore blanks every bound text and passes false to every visibility helper.
        boolean searchProductSponsored = false;
        boolean searchProductShowDiscount = false;
        java.lang.String searchProductShippingCost = null;
        java.lang.String searchProductBasePrice = null;
        boolean searchProductHasVariantsDescription = false;
        java.lang.String searchProductDeliveryText = null;
        java.lang.String searchProductPackagingInformation = null;
        boolean searchProductShowRating = false;
        boolean searchProductShowUsedProductInfo = false;
        boolean searchProductShowAdultImageBanner = false;
        boolean searchProductIsFBKOrDirectSellerProduct = false;
        java.lang.String searchProductDiscountPercentage = null;
        int searchProductPackagingInformationVisibility = 0;
        boolean searchProductHasDeliveryText = false;
        java.lang.String searchProductReferencePrice = null;
        // Read once into a local so the whole pass works on one item even if setSearchProduct runs
        // meanwhile.
        com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem.Result searchProduct = mSearchProduct;
        java.lang.String searchProductVariantsDescription = null;
        java.lang.String searchProductBadge = null;
        java.lang.String searchProductNumRatings = null;
        java.lang.String searchProductName = null;
        boolean searchProductHasBadge = false;
        boolean searchProductHasBasePrice = false;
        int searchProductFbkLabel = 0;
        java.lang.String searchProductPrice = null;
        float searchProductAverageRating = 0f;
        java.lang.Float searchProductAverageRatingJavaLangFloat = null;
        boolean searchProductHasLabel = false;
        boolean searchProductHasReferencePrice = false;

        // Either bit triggers the same full read, so flags of 0x1, 0x2 or 0x3 all refresh every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the getters are skipped and the has-checks below all come out
                // false. averageRating is a nullable Float that safeUnbox turns into a float, so a
                // null rating becomes 0 and the bar shows zero stars; the rating views still
                // follow showRating.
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
                    searchProductAverageRatingJavaLangFloat = searchProduct.getAverageRating();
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
                    // read searchProduct.isFBKOrDirectSellerProduct()
                    searchProductIsFBKOrDirectSellerProduct = searchProduct.isFBKOrDirectSellerProduct();
                    // read searchProduct.deliveryText
                    searchProductDeliveryText = searchProduct.getDeliveryText();
                    // read searchProduct.numRatings
                    searchProductNumRatings = searchProduct.getNumRatings();
                    // read searchProduct.name
                    searchProductName = searchProduct.getName();
                }


                // read searchProduct.variantsDescription != null
                searchProductHasVariantsDescription = (searchProductVariantsDescription) != (null);
                // read (searchProduct.averageRating) ? (searchProduct.averageRating) : (0)
                searchProductAverageRating = androidx.databinding.ViewDataBinding.safeUnbox(searchProductAverageRatingJavaLangFloat);
                // read searchProduct.badge != null
                searchProductHasBadge = (searchProductBadge) != (null);
                // read searchProduct.basePrice != null
                searchProductHasBasePrice = (searchProductBasePrice) != (null);
                // read searchProduct.referencePrice != null
                searchProductHasReferencePrice = (searchProductReferencePrice) != (null);
                // read searchProduct.deliveryText != null
                searchProductHasDeliveryText = (searchProductDeliveryText) != (null);
        }
        // Every value is pushed to its view on each pass. deliveryCost, searchProductPrice and
        // searchResultTitle only get text here, so they keep whatever visibility the layout gave
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adult banner titles follow the same flag.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.adultBannerTitleBottom, searchProductShowAdultImageBanner);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.adultBannerTitleTop, searchProductShowAdultImageBanner);
            // badge, basePrice, deliveryText, referencePrice and variantsDescription are shown
            // according to whether their string is non-null, so an empty string still counts as
            // present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, searchProductBadge);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.badge, searchProductHasBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basePrice, searchProductBasePrice);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.basePrice, searchProductHasBasePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryCost, searchProductShippingCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, searchProductDeliveryText);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.deliveryText, searchProductHasDeliveryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, searchProductDiscountPercentage);
            // discount follows showDiscount, not its own text, so the text may be set while the
            // flag keeps it hidden.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.discount, searchProductShowDiscount);
            // Only energyLabel's visibility is bound; its content is not set here.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.energyLabel, searchProductHasLabel);
            // fbkLabel is an int passed to TextView.setText(int), which reads it as a string
            // resource id.
            this.fbkLabel.setText(searchProductFbkLabel);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.fbkLabel, searchProductIsFBKOrDirectSellerProduct);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numRatings, searchProductNumRatings);
            // numRatings and ratingBar share the showRating flag.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.numRatings, searchProductShowRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packaging, searchProductPackagingInformation);
            // packaging takes a raw visibility int from the item, so the value must be
            // View.VISIBLE, INVISIBLE or GONE. With a null item it is 0, which is View.VISIBLE.
            this.packaging.setVisibility(searchProductPackagingInformationVisibility);
            // The rating is the unboxed averageRating, or 0 when the item has none.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, searchProductAverageRating);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ratingBar, searchProductShowRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referencePrice, searchProductReferencePrice);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.referencePrice, searchProductHasReferencePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchProductPrice, searchProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResultTitle, searchProductName);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.sponsored, searchProductSponsored);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.usedProductLabel, searchProductShowUsedProductInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.variantsDescription, searchProductVariantsDescription);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.variantsDescription, searchProductHasVariantsDescription);
        }
    }
}
