/*
 * Wraps a brands section row, a LinearLayout root holding a title TextView and a RecyclerView for
 * the brands, so adapters can reach both without lookups. inflate creates the view and hands it to
 * bind, which finds the two children and throws if either is absent.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderSectionBrandsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView brands;

    @NonNull
    public final TextView title;

    /**
     * Private; bind is its single caller and passes views already checked for null.
     */
    private ViewHolderSectionBrandsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView brands, @NonNull TextView title) {
        this.rootView = rootView;
        this.brands = brands;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderSectionBrandsBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is inflated detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderSectionBrandsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false only lets the inflater produce layout params for it; the view
        // is added by hand when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_holder_section_brands, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderSectionBrandsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // brands is checked before title, so if both are missing the exception names brands.
        missingId: {
            id = R.id.brands;
            RecyclerView brands = ViewBindings.findChildViewById(rootView, id);
            if (brands == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other class throws ClassCastException here.
            return new ViewHolderSectionBrandsBinding((LinearLayout) rootView, brands, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
