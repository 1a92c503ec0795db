/*
 * A collapsible group of filter items. A header row toggles a holder that contains one
 * AccordionItemView per item. bind() rebuilds the rows and records each row in a map keyed by its
 * item. onRebind() re-syncs the rows with the checked list, then expands the group if any of its
 * items is checked and collapses it otherwise. The title is shown in the group's own header, and
 * getChapterTitle returns null, so FilterView adds no separate title row for it.
 */
package com.zalrelio.zalrelio.controls.filter.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.controls.OnFilterClickListener;
import com.zalrelio.zalrelio.controls.filter.AccordionItemView;
import com.zalrelio.uicore.util.TypefaceGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.accordion_root_view)
public class AccordionFilterChapter extends LinearLayout implements FilterChapter {
    /**
     * Filled only by bind(), so select, setChecked, onRebind and isAtLeastOneItemChecked find
     * nothing before the first bind. Lookups rely on FilterItem equality and hashing.
     */
    private Map<FilterItem, AccordionItemView> mSubFiltersViews = new HashMap<>();
    private List<FilterItem> mFilterItems;
    private String mTitle;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @ViewById(R.id.root_group_top_holder)
    protected RelativeLayout mGroupTitleHolder;

    @ViewById(R.id.root_group_children_holder)
    protected LinearLayout mGroupChildrenHolder;

    @ViewById(R.id.root_group_title)
    protected TextView mGroupTitle;

    @ViewById(R.id.root_group_arrow_image)
    protected TextView mRootGroupImage;

    private ItemHolderClickListener mItemHolderClickListener;

    public AccordionFilterChapter(Context context) {
        super(context);
    }

    public AccordionFilterChapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccordionFilterChapter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AccordionFilterChapter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null item list becomes an empty one, so bind and onRebind simply loop zero times.
     */
    public static AccordionFilterChapter create(Context context, List<FilterItem> filterItems, String title) {
        AccordionFilterChapter root = AccordionFilterChapter_.build(context);
        root.mFilterItems = filterItems == null ? new ArrayList<>() : filterItems;
        root.mTitle = title;
        return root;
    }

    @Override
    public void bind(OnFilterClickListener onClickListener, List<FilterItem> checkedFilters, boolean showSubFilters) {
        // Both are cleared so that rebinding replaces the rows rather than adding a second set.
        mSubFiltersViews.clear();
        mGroupChildrenHolder.removeAllViews();

        // A null title is shown as empty text.
        mGroupTitle.setText((mTitle == null) ? "" : mTitle);
        mGroupTitle.setTypeface(mTypefaceGenerator.getZalrelioMedium());

        for (FilterItem filterItem : mFilterItems) {
            AccordionItemView itemView = AccordionItemView.create(getContext(), filterItem);
            mSubFiltersViews.put(filterItem, itemView);
            // The show flag is passed on to each row unchanged.
            itemView.bind(onClickListener, checkedFilters, showSubFilters);
            mGroupChildrenHolder.addView(itemView);
        }
    }

    /**
     * Unlike expand(), collapse does not notify the holder click listener.
     */
    public void collapse() {
        mGroupChildrenHolder.setVisibility(GONE);
        mRootGroupImage.setText(getContext().getResources().getString(R.string.ic_app_arrow_up));
        mGroupTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey));
    }

    public void expand() {
        mGroupChildrenHolder.setVisibility(VISIBLE);
        mRootGroupImage.setText(getContext().getResources().getString(R.string.ic_app_arrow_down));
        mGroupTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.kis_red));

        // Notified only on expanding, and only when a listener has been set.
        if (mItemHolderClickListener != null) {
            mItemHolderClickListener.onItemHolderClicked(this);
        }
    }

    @Override
    public String getChapterTitle() {
        // Null keeps FilterView from adding a header row, because the title already appears in
        // this group's header.
        return null;
    }

    public boolean isAtLeastOneItemChecked() {
        // Reads the rows from the last bind; it returns false if bind has never run.
        for (AccordionItemView itemView : mSubFiltersViews.values()) {
            if (itemView.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Click(R.id.root_group_top_holder)
    public void onGroupClick() {
        // Toggles on the current visibility of the children holder, so the first click depends on
        // the visibility the layout sets.
        if (mGroupChildrenHolder.getVisibility() == GONE) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public void onRebind(List<FilterItem> checkedFilters) {
        boolean checkedItemFound = false;
        for (FilterItem filterItem : mFilterItems) {
            // Items without a row from the last bind are skipped and do not count toward
            // expanding.
            if (mSubFiltersViews.containsKey(filterItem)) {
                mSubFiltersViews.get(filterItem).onRebind(checkedFilters);
                if (checkedFilters.contains(filterItem)) {
                    checkedItemFound = true;
                }
            }

        }

        // For example, after a reset sends an empty list, every accordion group collapses.
        if (checkedItemFound) {
            expand();
        } else {
            collapse();
        }
    }

    public void select(FilterItem item) {
        if (mSubFiltersViews.containsKey(item)) {
            AccordionItemView accordionItemView = mSubFiltersViews.get(item);
            // Passes the row up the view hierarchy as the child that wants focus, so an enclosing
            // container can bring it into view.
            accordionItemView.getParent().requestChildFocus(accordionItemView, accordionItemView);
        }
    }

    public void setChecked(FilterItem item, boolean checked) {
        if (mSubFiltersViews.containsKey(item)) {
            mSubFiltersViews.get(item).setChecked(checked);
        }
    }

    public void setCheckedAll(boolean checked) {
        for (AccordionItemView itemView : mSubFiltersViews.values()) {
            itemView.setChecked(checked);
        }
    }

    /**
     * Receives the group itself when it expands.
     */
    interface ItemHolderClickListener {
        void onItemHolderClicked(View view);
    }
}
