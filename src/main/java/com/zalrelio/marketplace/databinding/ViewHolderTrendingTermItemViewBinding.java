/*
 * Wraps the root of the trending term item layout, which exposes no child views, so binding only
 * checks the root for null and casts it to ConstraintLayout. inflate creates the view unattached,
 * optionally adds it to viewGroup, then binds it.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.marketplace.R;

public final class ViewHolderTrendingTermItemViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ViewHolderTrendingTermItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHolderTrendingTermItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent; when
        // attachToParent is true viewGroup must be non-null because addView is called on it.
        final View viewHolderTrendingTermItemView = layoutInflater.inflate(R.layout.view_holder_trending_term_item_view, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(viewHolderTrendingTermItemView);
        }

        return ViewHolderTrendingTermItemViewBinding.bind(viewHolderTrendingTermItemView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewHolderTrendingTermItemViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewHolderTrendingTermItemViewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with
        // the message "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewHolderTrendingTermItemViewBinding((ConstraintLayout) rootView);
    }
}
