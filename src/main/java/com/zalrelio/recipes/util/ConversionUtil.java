/*
 * Turns a FilterItem array into a fixed-size List view backed by that same array.
 */
package com.zalrelio.recipes.util;

import com.zalrelio.common.filter.FilterItem;

import java.util.Arrays;
import java.util.List;

public final class ConversionUtil {

    private ConversionUtil(){

    }

    public static List<FilterItem> filterArrayToList(FilterItem[] filterOptions){
        return Arrays.asList(filterOptions);
    }
}
