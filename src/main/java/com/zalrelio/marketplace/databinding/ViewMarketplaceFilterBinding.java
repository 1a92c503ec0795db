/*
 * Holds typed references to the views of the view_marketplace_filter layout. inflate builds the
 * layout and hands its root to bind. bind looks up each of the six required children by id and
 * creates the binding only when all of them are found. The root must be a ConstraintLayout, and
 * the binding keeps no state beyond these final references.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.marketplace.R;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class ViewMarketplaceFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final DotLoadingView_ loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView searchResultAmount;

    @NonNull
    public final MaterialButton viewSelectionButton;

    /**
     * The constructor is private so instances come only from bind, which has already checked that
     * no view is null.
     */
    private ViewMarketplaceFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout buttonLayout, @NonNull View divider,
            @NonNull DotLoadingView_ loadingView, @NonNull RecyclerView recyclerView,
            @NonNull TextView searchResultAmount, @NonNull MaterialButton viewSelectionButton) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.divider = divider;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.searchResultAmount = searchResultAmount;
        this.viewSelectionButton = viewSelectionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMarketplaceFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMarketplaceFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is done by hand, so the returned
        // binding always wraps the layout's own root. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_marketplace_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMarketplaceFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a failed lookup breaks out of the block with id
        // still naming that resource. The error therefore reports exactly the first missing view
        // in this order.
        missingId: {
            id = R.id.button_layout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.loading_view;
            DotLoadingView_ loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_result_amount;
            TextView searchResultAmount = ViewBindings.findChildViewById(rootView, id);
            if (searchResultAmount == null) {
                break missingId;
            }

            id = R.id.view_selection_button;
            MaterialButton viewSelectionButton = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectionButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ViewMarketplaceFilterBinding((ConstraintLayout) rootView, buttonLayout,
                    divider, loadingView, recyclerView, searchResultAmount, viewSelectionButton);
        }
        // Example: if loading_view is absent, id still holds R.id.loading_view, and the message
        // ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
