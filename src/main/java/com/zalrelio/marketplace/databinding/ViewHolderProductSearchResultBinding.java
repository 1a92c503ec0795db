/*
 * Declares the typed view references for a product search result card together with the bindable
 * search product. It also holds the static factories that create or attach the binding for the
 * view_holder_product_search_result layout. The constructor stores the 22 views it receives in
 * parameter order. setSearchProduct is abstract, so a concrete subclass decides how a new Result
 * reaches the views. getSearchProduct returns mSearchProduct as it stands. Factory overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem;
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView;

public abstract class ViewHolderProductSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView adultBannerTitleBottom;
    @NonNull
    public final TextView adultBannerTitleTop;
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView basePrice;
    @NonNull
    public final TextView deliveryCost;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final TextView discount;
    @NonNull
    public final EnergyCompoundView energyLabel;
    @NonNull
    public final TextView fbkLabel;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final TextView numRatings;
    @NonNull
    public final TextView packaging;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView referencePrice;
    @NonNull
    public final TextView searchProductPrice;
    @NonNull
    public final CardView searchResultCardView;
    @NonNull
    public final TextView searchResultTitle;
    @NonNull
    public final TextView sponsored;
    @NonNull
    public final TextView usedProductLabel;
    @NonNull
    public final TextView variantsDescription;
    @NonNull
    public final CheckBox wishlistButton;
    @Bindable
    protected SearchResultsListItem.Result mSearchProduct;

    /**
     * Parameters follow the alphabetical order of the field names, and the caller's casts must
     * follow the same order. Most are TextView, so a swapped pair would compile and bind the wrong
     * view to a field.
     */
    protected ViewHolderProductSearchResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView adultBannerTitleBottom, TextView adultBannerTitleTop,
            TextView badge, TextView basePrice, TextView deliveryCost, TextView deliveryText,
            TextView discount, EnergyCompoundView energyLabel, TextView fbkLabel,
            Guideline guideline2, TextView numRatings, TextView packaging, ImageView productImage,
            RatingBar ratingBar, TextView referencePrice, TextView searchProductPrice,
            CardView searchResultCardView, TextView searchResultTitle, TextView sponsored,
            TextView usedProductLabel, TextView variantsDescription, CheckBox wishlistButton) {
        // _localFieldCount is the number of observable fields the subclass tracks, handed on to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBannerTitleBottom = adultBannerTitleBottom;
        this.adultBannerTitleTop = adultBannerTitleTop;
        this.badge = badge;
        this.basePrice = basePrice;
        this.deliveryCost = deliveryCost;
        this.deliveryText = deliveryText;
        this.discount = discount;
        this.energyLabel = energyLabel;
        this.fbkLabel = fbkLabel;
        this.guideline2 = guideline2;
        this.numRatings = numRatings;
        this.packaging = packaging;
        this.productImage = productImage;
        this.ratingBar = ratingBar;
        this.referencePrice = referencePrice;
        this.searchProductPrice = searchProductPrice;
        this.searchResultCardView = searchResultCardView;
        this.searchResultTitle = searchResultTitle;
        this.sponsored = sponsored;
        this.usedProductLabel = usedProductLabel;
        this.variantsDescription = variantsDescription;
        this.wishlistButton = wishlistButton;
    }

    /**
     * Null until a Result has been stored, and again after null is set.
     */
    @Nullable
    public SearchResultsListItem.Result getSearchProduct() {
        return mSearchProduct;
    }

    /**
     * Accepts null, as the annotation states; how the value reaches the views is left to the
     * subclass.
     */
    public abstract void setSearchProduct(@Nullable SearchResultsListItem.Result searchProduct);

    /**
     * root provides layout params and, when attachToRoot is true, becomes the parent of the
     * inflated card.
     */
    @NonNull
    public static ViewHolderProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // view_holder_product_search_result.
        return (ViewHolderProductSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_product_search_result, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds the root view to its
     * container.
     */
    @NonNull
    public static ViewHolderProductSearchResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderProductSearchResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewHolderProductSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_product_search_result, null, false, component);
    }

    /**
     * Wraps a card view that was already inflated from view_holder_product_search_result, using
     * the default component.
     */
    public static ViewHolderProductSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderProductSearchResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewHolderProductSearchResultBinding)bind(component, view, R.layout.view_holder_product_search_result);
    }
}
