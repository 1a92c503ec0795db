/*
 * Built through create, which wraps the main categories in a two-column SimpleFilterChapter and
 * makes one AccordionFilterChapter per category from its sub-filter values, titled with the
 * category text. bind then puts these chapters into the holders and binds each with the same
 * listener and checked filters; onRebind refreshes their checked state without rebuilding, and
 * expand and collapse only toggle the lower holder.
 */
package com.zalrelio.zalrelio.controls.filter.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.controls.OnFilterClickListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;

/**
 * The main categories as a grid of tiles (upper holder, always shown) and, below them, one
 * accordion of each main category's sub-categories (lower holder), shown only while the filter
 * sheet is expanded.
 */
@EViewGroup(R.layout.expand_filter_chapter)
public class ExpandFilterChapterCollection extends LinearLayout implements FilterChapter {
    private static final int MAIN_CATEGORY_COLUMNS = 2;

    /**
     * Not assigned in this class; bind, expand and collapse rely on them being set by the time
     * they run.
     */
    protected FrameLayout mUpperLayout;
    protected LinearLayout mLowerLayout;

    private String mTitle;
    private SimpleFilterChapter mMainCategories;
    private final List<AccordionFilterChapter> mSubCategories = new ArrayList<>();

    public ExpandFilterChapterCollection(Context context) {
        super(context);
    }

    public ExpandFilterChapterCollection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandFilterChapterCollection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandFilterChapterCollection(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static ExpandFilterChapterCollection create(Context context, List<? extends FilterItem> mainCategories, String title) {
        ExpandFilterChapterCollection collection = ExpandFilterChapterCollection_.build(context);
        // A null list is treated as empty: the grid then has no tiles and no accordions are made.
        List<? extends FilterItem> categories = mainCategories == null ? new ArrayList<>() : mainCategories;
        collection.mTitle = title;
        collection.mMainCategories = SimpleFilterChapter.create(context, categories, MAIN_CATEGORY_COLUMNS, null);
        for (FilterItem category : categories) {
            collection.mSubCategories.add(AccordionFilterChapter.create(context, category.getSubFilterValues(), category.getText(context)));
        }
        return collection;
    }

    @Override
    public void bind(OnFilterClickListener listener, List<FilterItem> checkedFilters, boolean showSubFilters) {
        // Holders are cleared first, so binding again does not add the same chapter a second time;
        // a view cannot be added while it still has a parent.
        mUpperLayout.removeAllViews();
        mUpperLayout.addView(mMainCategories);
        mMainCategories.bind(listener, checkedFilters, showSubFilters);

        mLowerLayout.removeAllViews();
        mLowerLayout.setOrientation(VERTICAL);
        for (AccordionFilterChapter chapter : mSubCategories) {
            mLowerLayout.addView(chapter);
            chapter.bind(listener, checkedFilters, showSubFilters);
        }
        // Visibility follows showSubFilters, so after bind the lower holder matches the sheet
        // state passed in; expand and collapse change it later.
        mLowerLayout.setVisibility(showSubFilters ? VISIBLE : GONE);
    }

    @Override
    public String getChapterTitle() {
        return mTitle;
    }

    @Override
    public void onRebind(List<FilterItem> checkedFilters) {
        // Only the checked state is refreshed; the child views stay where bind put them.
        mMainCategories.onRebind(checkedFilters);
        for (AccordionFilterChapter chapter : mSubCategories) {
            chapter.onRebind(checkedFilters);
        }
    }

    public void expand() {
        mLowerLayout.setVisibility(VISIBLE);
    }

    public void collapse() {
        mLowerLayout.setVisibility(GONE);
    }
}
