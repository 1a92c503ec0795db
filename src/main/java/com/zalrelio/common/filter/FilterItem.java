package com.zalrelio.common.filter;

import android.content.Context;

import java.util.List;

/**
 * One entry of a filter list (a store service, a concessionaire, a recipe category ...): the value it filters by,
 * what it shows, and the entries below it.
 */
public interface FilterItem {
    /** The value the filter matches (an id). */
    Object getValue();

    /** Which kind of filter the entry belongs to. */
    String getType();

    Integer getIcon();

    Integer getIconSize();

    Integer getImage();

    /** The entry's text in the context's language. */
    String getText(Context context);

    /** The entries below this one; null when there are none. */
    List<FilterItem> getSubFilterValues();

    String getParentId();
}
