/*
 * A flat chapter of checkbox rows, one row per filter item, each inflated from a row layout.
 * bind() rebuilds all rows, sets their initial check state from the shared list and reports each
 * toggle to the click listener. It also shows or hides the whole chapter according to the flag it
 * is given. onRebind() only updates the check state of the existing rows, and getChapterTitle
 * returns null, so no header row is added for it.
 */
package com.zalrelio.zalrelio.controls.filter.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.controls.OnFilterClickListener;
import com.zalrelio.uicore.util.TypefaceGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;

@EViewGroup
public class CheckBoxFilterChapter extends LinearLayout implements FilterChapter {
    private List<FilterItem> mFilterItems;
    @SystemService
    protected LayoutInflater mLayoutInflater;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    /**
     * Maps each item to its row view. It is filled by bind() and read by onRebind.
     */
    private Map<FilterItem, View> mAddedViews = new HashMap<>();

    public CheckBoxFilterChapter(Context context) {
        super(context);
    }

    public CheckBoxFilterChapter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxFilterChapter(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CheckBoxFilterChapter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Items are stored exactly as given, with no empty-list default. Because bind iterates them,
     * the list must be non-null.
     */
    public static CheckBoxFilterChapter create(Context context, List<FilterItem> filterItems) {

        CheckBoxFilterChapter result = CheckBoxFilterChapter_.build(context);
        result.mFilterItems = filterItems;
        return result;
    }

    @Override
    public void bind(OnFilterClickListener onClickListener, List<FilterItem> checkedFilters, boolean showInvisibles) {
        // The rows and the map are reset together, so rebinding replaces the old rows instead of
        // adding more.
        removeAllViews();
        mAddedViews.clear();
        // A false flag hides the whole chapter. FilterView passes its expand switch state here.
        setVisibility(showInvisibles ? View.VISIBLE : View.GONE);

        for (FilterItem filterItem : mFilterItems) {
            // inflate detached so each item keeps its own row view
            View view = mLayoutInflater.inflate(R.layout.filter_checkbox_view, this, false);
            addView(view);
            CheckBox checkBox = view.findViewById(R.id.checkbox);
            TextView title = view.findViewById(R.id.title);
            // The initial state is set before the listener is attached, so showing a row does not
            // report a click.
            checkBox.setChecked(checkedFilters.contains(filterItem));
            // Each toggle reports the item and its new state, which updates the shared list and
            // refilters.
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onClickListener.onClick(filterItem, isChecked));
            title.setText(filterItem.getText(getContext()));
            title.setTypeface(mTypefaceGenerator.getZalrelioBold());

            mAddedViews.put(filterItem, view);
        }
    }

    @Override
    public String getChapterTitle() {
        return null;
    }

    @Override
    public void onRebind(List<FilterItem> checkedFilters) {
        for (FilterItem filterItem : mFilterItems) {
            // Items without a row from the last bind are skipped.
            if (mAddedViews.containsKey(filterItem)) {
                View view = mAddedViews.get(filterItem);
                CheckBox checkBox = view.findViewById(R.id.checkbox);
                // The listener from bind is still attached, so a state change made here is
                // reported through onClick just like a tap. setChecked notifies only when the
                // state actually differs.
                checkBox.setChecked(checkedFilters.contains(filterItem));
            }
        }
    }
}
