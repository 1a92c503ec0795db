package com.zalrelio.zalrelio.controls;

import com.zalrelio.common.filter.FilterItem;

/**
 * Told of each filter item a control checks or unchecks (FilterView collects them).
 */
public interface OnFilterClickListener {
    void onClick(FilterItem filterItem, boolean isChecked);
}
