package com.zalrelio.zalrelio.utils;

import java.util.Arrays;
import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

/**
 * Utility class containing helper methods for data type conversions
 */

public final class ConversionUtil {
    private ConversionUtil() {
    }

    //region Public API

    /**
     * Convert an array of filter items to list.
     *
     * @param filterItems - To be transformed into list.
     * @return a list view of the given items
     */
    public static List<FilterItem> filterArrayToList(final FilterItem[] filterItems) {
        // The list is backed by the given array: writes pass through to the array, and adding or
        // removing throws UnsupportedOperationException.
        return Arrays.asList(filterItems);
    }
    //endregion
}
