/*
 * Holds direct references to the views of one marketplace offer card and builds them from its
 * layout. inflate creates the layout without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind looks up each child by ID, wraps the condition child in its own
 * binding, and uses the root itself as offerContainer. All fields are final and set once, in the
 * private constructor that bind calls.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.widget.LoadingButton;

public final class ViewHolderMarketplaceOffersBinding implements ViewBinding {
    /**
     * The card at the top of the layout; getRoot returns it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LoadingButton checkoutButton;

    /**
     * A nested binding built from the condition child view, not a plain view.
     */
    @NonNull
    public final CompoundViewConditionBinding condition;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView deliveryCost;

    @NonNull
    public final TextView labelFbkBanner;

    @NonNull
    public final TextView legal;

    /**
     * The same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final CardView offerContainer;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView sellerDetails;

    private ViewHolderMarketplaceOffersBinding(@NonNull CardView rootView,
            @NonNull LoadingButton checkoutButton, @NonNull CompoundViewConditionBinding condition,
            @NonNull TextView date, @NonNull TextView deliveryCost,
            @NonNull TextView labelFbkBanner, @NonNull TextView legal, @NonNull CardView offerContainer,
            @NonNull TextView price, @NonNull TextView sellerDetails) {
        this.rootView = rootView;
        this.checkoutButton = checkoutButton;
        this.condition = condition;
        this.date = date;
        this.deliveryCost = deliveryCost;
        this.labelFbkBanner = labelFbkBanner;
        this.legal = legal;
        this.offerContainer = offerContainer;
        this.price = price;
        this.sellerDetails = sellerDetails;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderMarketplaceOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so no parent layout parameters apply while inflating.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderMarketplaceOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned root is the layout's own root.
        // Attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.view_holder_marketplace_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderMarketplaceOffersBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one ends in an exception naming its ID.
        int id;
        // Each lookup first stores its ID in id, so when a break leaves the block, id names the
        // view that was not found. The code after the block runs only on that path.
        missingId: {
            id = R.id.checkoutButton;
            LoadingButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
            if (checkoutButton == null) {
                break missingId;
            }

            id = R.id.condition;
            View condition = ViewBindings.findChildViewById(rootView, id);
            if (condition == null) {
                break missingId;
            }
            // The condition view is wrapped only after it has been found, so
            // CompoundViewConditionBinding.bind is never given null.
            CompoundViewConditionBinding conditionBinding = CompoundViewConditionBinding.bind(condition);

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.delivery_cost;
            TextView deliveryCost = ViewBindings.findChildViewById(rootView, id);
            if (deliveryCost == null) {
                break missingId;
            }

            id = R.id.label_fbk_banner;
            TextView labelFbkBanner = ViewBindings.findChildViewById(rootView, id);
            if (labelFbkBanner == null) {
                break missingId;
            }

            id = R.id.legal;
            TextView legal = ViewBindings.findChildViewById(rootView, id);
            if (legal == null) {
                break missingId;
            }

            // No lookup is done: the root itself is the container, and a root that is not a
            // CardView throws ClassCastException here.
            CardView offerContainer = (CardView) rootView;

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.seller_details;
            TextView sellerDetails = ViewBindings.findChildViewById(rootView, id);
            if (sellerDetails == null) {
                break missingId;
            }

            return new ViewHolderMarketplaceOffersBinding((CardView) rootView, checkoutButton,
                    conditionBinding, date, deliveryCost, labelFbkBanner, legal, offerContainer, price,
                    sellerDetails);
        }
        // Turns the failing ID into its full resource name, in the form package:type/entry, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
