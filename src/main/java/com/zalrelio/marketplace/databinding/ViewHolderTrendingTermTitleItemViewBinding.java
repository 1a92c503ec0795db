/*
 * Binds the trending term title layout, exposing its root ConstraintLayout and one required
 * TextView. Both inflate overloads inflate unattached, optionally add the view to the parent, then
 * call bind, which resolves the TextView by id before constructing the holder.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderTrendingTermTitleItemViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView searchSuggestionTitle;

    @NonNull
    public static ViewHolderTrendingTermTitleItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHolderTrendingTermTitleItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets its layout params apply while leaving
        // attachment to the explicit addView below; viewGroup must be non-null if attachToParent
        // is true.
        final View view = layoutInflater.inflate(R.layout.view_holder_trending_term_title_item_view, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(view);
        }

        return ViewHolderTrendingTermTitleItemViewBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewHolderTrendingTermTitleItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView searchSuggestionTitle) {
        this.rootView = rootView;
        this.searchSuggestionTitle = searchSuggestionTitle;
    }

    @NonNull
    public static ViewHolderTrendingTermTitleItemViewBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.search_suggestion_title;

        final TextView searchSuggestionTitle = ViewBindings.findChildViewById(rootView, id);

        // A layout without this id fails at once with a NullPointerException whose message carries
        // the resource name from getResourceName, so a holder never has a null TextView.
        if (searchSuggestionTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the root view is not a ConstraintLayout.
        return new ViewHolderTrendingTermTitleItemViewBinding((ConstraintLayout) rootView, searchSuggestionTitle);
    }
}
