package com.zalrelio.zalrelio.controls.filter.chapter;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.controls.OnFilterClickListener;

import java.util.List;

/**
 * One section of the FilterView: bound to the view's shared selection and told to redraw it
 * after each filter run.
 */
public interface FilterChapter {
    void bind(OnFilterClickListener listener, List<FilterItem> checkedFilters, boolean showSubFilters);

    String getChapterTitle();

    void onRebind(List<FilterItem> checkedFilters);
}
