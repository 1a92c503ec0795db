/*
 * Holds the overlay layout of the shopping-list floating button: a FrameLayout root, a
 * LinearLayout container and a FloatingActionButton. The inflate overloads inflate the layout
 * unattached, attach it to the parent only when asked, and pass the root to bind. bind resolves
 * the container first and then the button, and throws a NullPointerException naming the first id
 * that cannot be found.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;

public final class ShoppinglistFabOverlayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout fabContainer;

    @NonNull
    public final FloatingActionButton parentFabClone;

    private ShoppinglistFabOverlayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout fabContainer,
            @NonNull FloatingActionButton parentFabClone) {
        this.rootView = rootView;
        this.fabContainer = fabContainer;
        this.parentFabClone = parentFabClone;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppinglistFabOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppinglistFabOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below, and attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.shoppinglist_fab_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppinglistFabOverlayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.fab_container;
            LinearLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
            if (fabContainer == null) {
                break missingId;
            }

            // This lookup is reached only if fab_container was found, so at most one missing id is
            // ever reported.
            id = R.id.parent_fab_clone;
            FloatingActionButton parentFabClone = ViewBindings.findChildViewById(rootView, id);
            if (parentFabClone == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new ShoppinglistFabOverlayBinding((FrameLayout) rootView, fabContainer, parentFabClone);
        }
        // id names the lookup that failed, so the message points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
