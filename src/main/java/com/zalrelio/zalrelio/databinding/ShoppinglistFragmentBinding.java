/*
 * Holds the main shopping-list screen layout: a ConstraintLayout root with an app bar, the list
 * RecyclerView, an add button, tabs and an empty-state text. The inflate overloads inflate the
 * layout unattached, add it to the parent only when attachToParent is true, and then call bind.
 * bind finds all five views by id in a fixed order and constructs the binding only when every one
 * exists. Otherwise it throws a NullPointerException with the resource name of the first id it
 * could not find.
 */
package com.zalrelio.zalrelio.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zalrelio.zalrelio.R;

public final class ShoppinglistFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView listShopping;

    @NonNull
    public final FloatingActionButton shoppingListAddFab;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView textEmptyView;

    /**
     * Private, so instances come only from bind, which guarantees that each field is non-null.
     */
    private ShoppinglistFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull RecyclerView listShopping, @NonNull FloatingActionButton shoppingListAddFab,
            @NonNull TabLayout tabs, @NonNull TextView textEmptyView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.listShopping = listShopping;
        this.shoppingListAddFab = shoppingListAddFab;
        this.tabs = tabs;
        this.textEmptyView = textEmptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppinglistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppinglistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; the root is attached below when requested,
        // and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.shoppinglist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppinglistFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order app bar, list, add button, tabs, empty text. A null result
        // breaks out at once with id still set to that view's id, so only the first missing view
        // is reported.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.list_shopping;
            RecyclerView listShopping = ViewBindings.findChildViewById(rootView, id);
            if (listShopping == null) {
                break missingId;
            }

            id = R.id.shopping_list_add_fab;
            FloatingActionButton shoppingListAddFab = ViewBindings.findChildViewById(rootView, id);
            if (shoppingListAddFab == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.text_empty_view;
            TextView textEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (textEmptyView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ShoppinglistFragmentBinding((ConstraintLayout) rootView, appBarLayout, listShopping,
                    shoppingListAddFab, tabs, textEmptyView);
        }
        // Reached only through a break, so getResourceName resolves the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
