/*
 * Year header row for the legacy shopping history list. The @EViewGroup layout is inflated and
 * mTextYear is injected by the underscore subclass, and bind writes the given year into it.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.crm.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.shopping_history_item_header_legacy)
public class ShoppingHistoryHeaderViewLegacy extends RelativeLayout {
    @ViewById(R.id.text_year)
    protected TextView mTextYear;

    public ShoppingHistoryHeaderViewLegacy(@NonNull Context context) {
        super(context);
    }

    public ShoppingHistoryHeaderViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingHistoryHeaderViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingHistoryHeaderViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Call only on an instance built through ShoppingHistoryHeaderViewLegacy_, because mTextYear
     * stays null until that subclass inflates the layout and looks up text_year.
     */
    public void bind(String year) {
        mTextYear.setText(year);
    }
}
