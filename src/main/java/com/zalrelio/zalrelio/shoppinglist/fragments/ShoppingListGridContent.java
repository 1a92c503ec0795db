/*
 * Function1 that captures the shopping list's items, view model, name, context, click handler,
 * update listener and grid state. When invoked with a LazyGridScope, it hands all of these to
 * populateSearchGrid and returns that call's result. This lets the captured data be passed
 * wherever a one-argument grid-content function is expected.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2;
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Grid content lambda that forwards its captured state to the grid builder
public final class ShoppingListGridContent implements Function1 {
    public final ArrayList items;
    public final MutableState gridState;
    public final ShoppingListViewModelV2 viewModel;
    public final Context context;
    public final Function1 itemClickHandler;
    public final String listName;
    public final SL2ItemsUpdateListener itemsUpdateListener;


    /**
     * Parameter order differs from the field order and from the order used in invoke: the
     * constructor takes items, viewModel, listName, context, itemClickHandler,
     * itemsUpdateListener, gridState.
     */
    public ShoppingListGridContent(ArrayList items, ShoppingListViewModelV2 viewModel, String listName, Context context, Function1 itemClickHandler, SL2ItemsUpdateListener itemsUpdateListener, MutableState gridState) {
        this.items = items;
        this.viewModel = viewModel;
        this.listName = listName;
        this.context = context;
        this.itemClickHandler = itemClickHandler;
        this.itemsUpdateListener = itemsUpdateListener;
        this.gridState = gridState;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-LazyGridScope argument fails here with ClassCastException.
        return ShoppingListFragmentV2Kt.populateSearchGrid(items, viewModel, listName, context, itemClickHandler, itemsUpdateListener, gridState, (LazyGridScope) o);
    }
}
