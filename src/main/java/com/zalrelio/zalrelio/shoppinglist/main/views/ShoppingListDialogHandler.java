/*
 * Describes what a shopping list dialog is built from: non-null title, subtitle and icon strings,
 * an optional option button label, a content view group, and click listeners created for the given
 * dialog fragment, the option one nullable.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment;

/**
 * interface that provides mandatory properties for a shopping list dialog
 */

public interface ShoppingListDialogHandler {
    View.OnClickListener getClickListener(ShoppingListDialogFragment dialogFragment);

    @NonNull
    String getDialogTitle();

    @NonNull
    String getDialogSubtitle();

    @NonNull
    String getDialogIcon();

    @Nullable
    String getOptionButtonText();

    ViewGroup getViewGroup();

    @Nullable
    View.OnClickListener getOptionClickListener(ShoppingListDialogFragment dialogFragment);
}
