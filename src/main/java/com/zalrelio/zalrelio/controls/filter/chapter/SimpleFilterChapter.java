/*
 * Shows one filter chapter as a grid of tappable cells, one per filter value, and reports taps to
 * an OnFilterClickListener. create copies the values and settings into a freshly built instance.
 * bind rebuilds the grid and records each value's cell in mCells, and onRebind sets each cell's
 * selection and colour from the checked list. A tap reads the shared checked list, lets the
 * listener change it and then redraws from that same list, so the cells show the list as the
 * listener left it.
 */
package com.zalrelio.zalrelio.controls.filter.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.controls.OnFilterClickListener;
import com.zalrelio.uicore.util.TypefaceGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;

/**
 * A titled grid of filter values (icon glyph above the text, the value's image behind them when it
 * has one), a tap toggles a value; with single selection a checked value is unchecked when
 * another one of the chapter is checked. The grid has the given number of columns, or all values
 * in one row.
 */
@EViewGroup(R.layout.filter_simple_chapter)
public class SimpleFilterChapter extends FrameLayout implements FilterChapter {
    /**
     * Own copy made in create, so later changes to the caller's list don't reach the chapter;
     * never null once create has run.
     */
    private List<FilterItem> mFilterItems;
    /**
     * Null means one column per value, which puts all values in a single row.
     */
    private Integer mColumnCount;
    private String mTitle;
    private boolean mSingleSelection;
    /**
     * Filled by bind and read by onRebind, so onRebind before bind changes nothing. Lookups use
     * FilterItem's equals and hashCode; two equal values leave only the later cell in the map.
     */
    private final Map<FilterItem, LinearLayout> mCells = new HashMap<>();

    /**
     * Assigned in the subclass's init_ during construction, before any cell exists; createCell
     * takes both fonts from it.
     */
    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    public SimpleFilterChapter(Context context) {
        super(context);
    }

    public SimpleFilterChapter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleFilterChapter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleFilterChapter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static SimpleFilterChapter create(Context context, List<? extends FilterItem> filterItems, @Nullable Integer columnCount, String title) {
        return create(context, filterItems, columnCount, title, false);
    }

    public static SimpleFilterChapter create(Context context, List<? extends FilterItem> filterItems, @Nullable Integer columnCount, String title, boolean singleSelection) {
        // build has already inflated the layout and set the typeface bean before the fields below
        // are filled.
        SimpleFilterChapter result = SimpleFilterChapter_.build(context);
        // A null list becomes an empty one, which gives a one-column grid with no cells.
        result.mFilterItems = filterItems == null ? new ArrayList<>() : new ArrayList<>(filterItems);
        result.mColumnCount = columnCount;
        result.mTitle = title;
        result.mSingleSelection = singleSelection;
        return result;
    }

    @Override
    public void bind(OnFilterClickListener listener, List<FilterItem> checkedFilters, boolean showSubFilters) {
        // Removes every child, including the ones added from the inflated layout, and clears
        // mCells, so bind can run again without duplicate cells and onRebind never touches removed
        // ones.
        removeAllViews();
        mCells.clear();
        GridLayout grid = new GridLayout(getContext());
        // Example: a null count with 5 values gives 5 columns; a null count with no values, or an
        // explicit 0 or negative count, gives max(1, ...) = 1.
        grid.setColumnCount(Math.max(1, mColumnCount != null ? mColumnCount : mFilterItems.size()));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (FilterItem filterItem : mFilterItems) {
            LinearLayout cell = createCell(filterItem);
            cell.setOnClickListener(v -> {
                // The list is read at tap time, not at bind time: a value absent from it is being
                // checked, a present one unchecked.
                boolean isChecked = !checkedFilters.contains(filterItem);
                if (isChecked && mSingleSelection) {
                    // With single selection, every other checked value of this chapter is reported
                    // as unchecked before the new check; checked values of other chapters are not
                    // affected.
                    for (FilterItem other : mFilterItems) {
                        if (other != filterItem && checkedFilters.contains(other)) {
                            listener.onClick(other, false);
                        }
                    }
                }
                listener.onClick(filterItem, isChecked);
                // Redraws from the list the listener was given; if the listener left the list
                // unchanged, the cells stay as they were.
                onRebind(checkedFilters);
            });
            // Row and column positions are left for GridLayout to assign in order; a column weight
            // of 1 with width 0 splits the row width equally among the cells.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(cell, params);
            mCells.put(filterItem, cell);
        }
        // Draws the initial state once every cell exists.
        onRebind(checkedFilters);
    }

    private LinearLayout createCell(FilterItem filterItem) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // Image and icon are nullable resource ids; null skips the background or the glyph, which
        // can leave a text-only cell.
        if (filterItem.getImage() != null) {
            cell.setBackgroundResource(filterItem.getImage());
        }
        if (filterItem.getIcon() != null) {
            TextView icon = new TextView(getContext());
            icon.setText(getResources().getString(filterItem.getIcon()));
            icon.setTypeface(mTypefaceGenerator.getZalrelioIconFont());
            if (filterItem.getIconSize() != null) {
                // The size is in dp; without one the TextView keeps its default size.
                icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, filterItem.getIconSize());
            }
            icon.setGravity(Gravity.CENTER);
            cell.addView(icon);
        }
        // The text is always the last child, so every child of a cell is a TextView, which the
        // cast in onRebind depends on.
        TextView text = new TextView(getContext());
        text.setText(filterItem.getText(getContext()));
        text.setTypeface(mTypefaceGenerator.getZalrelioMedium());
        text.setGravity(Gravity.CENTER);
        cell.addView(text);
        return cell;
    }

    @Override
    public String getChapterTitle() {
        return mTitle;
    }

    @Override
    public void onRebind(List<FilterItem> checkedFilters) {
        // HashMap order does not matter, because each cell is updated independently of the others.
        for (Map.Entry<FilterItem, LinearLayout> entry : mCells.entrySet()) {
            boolean checked = checkedFilters.contains(entry.getKey());
            LinearLayout cell = entry.getValue();
            cell.setSelected(checked);
            // Checked cells get kis_red and the selected state, all others
            // kis_secondary_dark_grey; the loop colours the glyph and the text alike.
            int color = ContextCompat.getColor(getContext(), checked ? R.color.kis_red : R.color.kis_secondary_dark_grey);
            for (int i = 0; i < cell.getChildCount(); i++) {
                ((TextView) cell.getChildAt(i)).setTextColor(color);
            }
        }
    }
}
