/*
 * Holds typed references to a suggestion item layout: an arrow ImageView and a title TextView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by
 * id and throws a NullPointerException naming the first missing id, so no holder is built with a
 * null field.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderSuggestionItemViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView searchSuggestionIvArrow;

    @NonNull
    public final TextView title;

    @NonNull
    public static ViewHolderSuggestionItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHolderSuggestionItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind needs; the
        // parent, if given, only supplies layout params, and attaching happens below.
        final View view = layoutInflater.inflate(R.layout.view_holder_suggestion_item_view, viewGroup, false);

        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, since addView is called on
            // it directly.
            viewGroup.addView(view);
        }

        return ViewHolderSuggestionItemViewBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewHolderSuggestionItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView searchSuggestionIvArrow, @NonNull TextView title) {
        this.rootView = rootView;
        this.searchSuggestionIvArrow = searchSuggestionIvArrow;
        this.title = title;
    }

    @NonNull
    public static ViewHolderSuggestionItemViewBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so if the arrow is found but the title is not, id
        // equals R.id.title and the exception message reports that resource name.
        int id;

        id = R.id.search_suggestion_iv_arrow;

        final ImageView searchSuggestionIvArrow = ViewBindings.findChildViewById(rootView, id);

        if (searchSuggestionIvArrow != null) {
            id = R.id.title;

            final TextView title = ViewBindings.findChildViewById(rootView, id);

            if (title != null) {
                // Throws ClassCastException if the root view is not a ConstraintLayout.
                return new ViewHolderSuggestionItemViewBinding((ConstraintLayout) rootView, searchSuggestionIvArrow, title);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
