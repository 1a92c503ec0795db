/*
 * Holds a sort-option row's root ConstraintLayout along with its check icon and title view, each
 * found once so a list row can reuse them without searching again. inflate always passes the fresh
 * view to bind, which checks both children before building the instance through the private
 * constructor.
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

public final class ViewHolderSearchSortbyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView titleView;

    /**
     * Only bind calls this, after both children have been found.
     */
    private ViewHolderSearchSortbyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkIcon, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderSearchSortbyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the row is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderSearchSortbyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only for layout params; attaching happens separately below, and requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_holder_search_sortby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderSearchSortbyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // check_icon is looked up first, so if it is absent the block exits at once with id still
        // set to it and the message names check_icon, even if title_view is missing too.
        missingId: {
            id = R.id.check_icon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewHolderSearchSortbyBinding((ConstraintLayout) rootView, checkIcon,
                    titleView);
        }
        // Resolves the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
