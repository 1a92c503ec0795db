/*
 * Wraps a layout whose root is a single TextView. bind checks the root for null and casts it to
 * TextView. The same view is then returned both by getRoot and as allPricesIncludeVat. inflate
 * never attaches while inflating; it adds the root to the parent afterwards if asked.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.marketplace.R;

public final class ViewHolderMarketplaceOffersTaxInfoBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same object as rootView; the layout has no other view.
     */
    @NonNull
    public final TextView allPricesIncludeVat;

    private ViewHolderMarketplaceOffersTaxInfoBinding(@NonNull TextView rootView,
            @NonNull TextView allPricesIncludeVat) {
        this.rootView = rootView;
        this.allPricesIncludeVat = allPricesIncludeVat;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderMarketplaceOffersTaxInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderMarketplaceOffersTaxInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind gets the layout's root, not the parent.
        View root = inflater.inflate(R.layout.view_holder_marketplace_offers_tax_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderMarketplaceOffersTaxInfoBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, so the check fails early with a named
        // exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView allPricesIncludeVat = (TextView) rootView;

        return new ViewHolderMarketplaceOffersTaxInfoBinding((TextView) rootView,
                allPricesIncludeVat);
    }
}
