/*
 * A checkable row for one filter item whose checked state is not kept in a field but read back
 * from whether the icon shows any text; setChecked writes that text together with the title color.
 * create builds the generated subclass, which supplies the child views, and attaches the item that
 * bind and onRebind both need. bind shows the title, marks the row checked if the selected list
 * holds the item, and flips the state on each click, passing the new value to the listener.
 */
package com.zalrelio.zalrelio.controls.filter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.controls.OnFilterClickListener;
import com.zalrelio.zalrelio.controls.filter.chapter.FilterChapter;
import com.zalrelio.util.StringUtils;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.accordion_item_view)
public class AccordionItemView extends FrameLayout implements FilterChapter {

    @ViewById(R.id.accordion_item_icon)
    protected TextView mIcon;

    @ViewById(R.id.accordion_item_title)
    protected TextView mTitle;

    private FilterItem mItem;

    public AccordionItemView(@NonNull Context context) {
        super(context);
    }

    public static AccordionItemView create(Context context, FilterItem item) {
        AccordionItemView view = AccordionItemView_.build(context);
        view.mItem = item;

        return view;
    }

    @Override
    public void bind(OnFilterClickListener listener, List<FilterItem> items, boolean menuVisibility) {
        mTitle.setText(mItem.getText(getContext()));

        // This branch only ever turns the check on, so a row already checked stays checked here;
        // onRebind sets the state both ways from the list.
        if (items.contains(mItem)) {
            setChecked(true);
        }

        // The listener passed to bind must be non-null, since the click handler calls it directly.
        setOnClickListener(v -> {
            boolean isChecked = !isChecked();
            setChecked(isChecked);
            listener.onClick(mItem, isChecked);
        });
    }

    @Override
    public String getChapterTitle() {
        return null;
    }

    /**
     * Checked means the icon text is not blank, so setChecked(false) writing an empty string is
     * what clears it.
     */
    public boolean isChecked() {
        return StringUtils.isNotBlank(mIcon.getText());
    }

    @Override
    public void onRebind(List<FilterItem> items) {
        mTitle.setText(mItem.getText(getContext()));
        setChecked(items.contains(mItem));
    }

    public void setChecked(boolean checked) {
        mIcon.setText(checked ? getResources().getString(R.string.ic_app_check) : "");
        mTitle.setTextColor(getResources().getColor(checked ? R.color.kis_red : R.color.kis_secondary_dark_grey));
    }
}
